/*
 * Adds a single int, statusRecode, to what BaseBean carries; it reads 0 until set.
 */
package com.velvevel.xuebang.bean;

public class GetStudentNotificationBean extends BaseBean {


    private int statusRecode;

    public int getStatusRecode() {
        return statusRecode;
    }

    public void setStatusRecode(int statusRecode) {
        this.statusRecode = statusRecode;
    }
}
