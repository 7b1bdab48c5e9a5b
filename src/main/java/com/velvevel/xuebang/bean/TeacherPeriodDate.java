package com.velvevel.xuebang.bean;

/**
 * One day of a teacher's bookable range: the date as yyyy-MM-dd and its weekday label.
 */
public class TeacherPeriodDate {

    private String date;
    private String week;

    public TeacherPeriodDate(String date, String week) {
        this.date = date;
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }
}
