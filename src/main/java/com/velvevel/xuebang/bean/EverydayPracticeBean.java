/*
 * Holds two strings, recordingUrl and content, on top of whatever BaseBean carries; both stay null
 * until set.
 */
package com.velvevel.xuebang.bean;

public class EverydayPracticeBean extends BaseBean {

    private String recordingUrl;
    private String content;

    public String getRecordingUrl() {
        return recordingUrl;
    }

    public void setRecordingUrl(String recordingUrl) {
        this.recordingUrl = recordingUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
