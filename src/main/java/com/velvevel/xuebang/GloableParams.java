/*
 * Holds process-wide mutable static state (studentInfoBean, SID, UID, HEADER, POINT) that any
 * class can read or overwrite; it starts as null, empty strings and 0.
 */
package com.velvevel.xuebang;

import com.velvevel.xuebang.bean.UserInfoBean;

public class GloableParams {

    public static UserInfoBean.StudentInfoBean studentInfoBean=null;
    public static String SID="";
    public static String UID="";

    public static String HEADER="";
    public static int POINT=0;
}
