package com.velvevel.xuebang.bean;

/**
 * Response of 1.0.0/periods: the bookable date range, yyyy-MM-dd.
 */
public class GetPeriodsBean {

    private String beginTime;
    private String endTime;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
