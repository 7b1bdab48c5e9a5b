package com.velvevel.xuebang.bean;

import java.util.List;

/**
 * Response of every-day-practice/find: the days (yyyy-MM-dd) in the asked range that have a practice.
 */
public class CalendarBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dateTime;

        public String getDateTime() {
            return dateTime;
        }
    }
}
