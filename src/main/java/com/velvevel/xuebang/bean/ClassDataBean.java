package com.velvevel.xuebang.bean;

import java.util.List;

/**
 * Response of class/getCompleteYearAndMonth: the months (yyyy-MM) that have finished classes.
 */
public class ClassDataBean extends BaseBean {

    private List<String> monthArray;

    public List<String> getMonthArray() {
        return monthArray;
    }
}
