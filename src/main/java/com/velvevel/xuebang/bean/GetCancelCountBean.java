/*
 * Plain holder for a count and a systemTime. It does not extend BaseBean, and systemTime is kept
 * as a string that is never parsed here.
 */
package com.velvevel.xuebang.bean;

public class GetCancelCountBean {

    private int count;
    private String systemTime;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }
}
