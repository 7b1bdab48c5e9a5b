package com.velvevel.xuebang.netlib.result;

/**
 * The error body a Spring backend sends: when, HTTP status, reason, exception class, message and
 * request path.
 */
public class RestfulErrorResultBean {

    private String timestamp;
    private int status;
    private String error;
    private String exception;
    private String message;
    private String path;

    public String getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getException() {
        return exception;
    }

    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }
}
