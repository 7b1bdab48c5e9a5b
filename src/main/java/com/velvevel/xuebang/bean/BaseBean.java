package com.velvevel.xuebang.bean;

/**
 * Envelope of the app's JSON responses: the result code recode and the server's message errmsg.
 */
public class BaseBean {

    private int recode;
    private String errmsg;

    public int getRecode() {
        return recode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
