/*
 * Adds two ints, advanceTime and ifEnter, to what BaseBean carries; both read 0 until set.
 */
package com.velvevel.xuebang.bean;

public class MeetingEntryBean extends BaseBean {

    private int advanceTime;
    private int ifEnter;

    public int getAdvanceTime() {
        return advanceTime;
    }

    public void setAdvanceTime(int advanceTime) {
        this.advanceTime = advanceTime;
    }

    public int getIfEnter() {
        return ifEnter;
    }

    public void setIfEnter(int ifEnter) {
        this.ifEnter = ifEnter;
    }
}
