/*
 * Holds one teacher time entry: its own id, a foreignTeacherId, a workingHoursId, a workingHours
 * string and a workingHoursDay long. It does not extend BaseBean and performs no checks.
 */
package com.velvevel.xuebang.bean;

public class GetTeachersTimes {


    private int id;
    private int foreignTeacherId;
    private int workingHoursId;
    private String workingHours;
    /**
     * workingHoursDay is a long while workingHours is a String; no conversion between them happens
     * here.
     */
    private long workingHoursDay;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getForeignTeacherId() {
        return foreignTeacherId;
    }

    public void setForeignTeacherId(int foreignTeacherId) {
        this.foreignTeacherId = foreignTeacherId;
    }

    public int getWorkingHoursId() {
        return workingHoursId;
    }

    public void setWorkingHoursId(int workingHoursId) {
        this.workingHoursId = workingHoursId;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public long getWorkingHoursDay() {
        return workingHoursDay;
    }

    public void setWorkingHoursDay(long workingHoursDay) {
        this.workingHoursDay = workingHoursDay;
    }
}
