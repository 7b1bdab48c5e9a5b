package com.velvevel.xuebang.bean;

import java.util.List;

/**
 * Response of common/getStudentNotification read as the list of notification texts.
 */
public class StudentNotificationsBean extends BaseBean {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
