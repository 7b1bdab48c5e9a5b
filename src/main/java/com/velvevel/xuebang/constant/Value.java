/*
 * Shared constant values: a debug flag tied to the server switch, an image-resize suffix for
 * stored pictures, a market link, and Chinese page labels prefixed SN_ for each screen. LOG_DEBUG
 * is the negation of Address.OFFICIAL_SERVER, so it is false while the official server is selected
 * and true only for the test server. ALI_IMAGE_CODE is a query string to append to an image
 * address, asking for a 140 by 140 resize.
 */
package com.velvevel.xuebang.constant;

/**
 * 主要功能：常量值
 */

public interface Value {

    // 是否为调试工具
    boolean LOG_DEBUG = !Address.OFFICIAL_SERVER;

    // 阿里云存储的后缀名，用于进行图片压缩
    String ALI_IMAGE_CODE = "?x-oss-process=image/resize,h_140,w_140";

    //QQ一键打开应用市场
    String QQ_OPEN = "http://a.app.qq.com/o/simple.jsp?pkgname=com.velvevel.xuebang";



    //主页-当前的单独课程
    String SN_MAINPAGE_CURRENTCOURSE = "主页-当前课程";

    //主页-自主约课
    String SN_MAINPAGE_SELF_RESERVER = "主页-自主约课";

    //主页-自主约课-选择
    String SN_MAINPAGE_SELF_RESERVER_TIME = "主页-自主约课";

    //主页-自主约课-确定预约课程
    String SN_CONFIRM_TEACHER_COURSE = "确认预约课程";

    //主页-自主约课-选择日期预约
    String SN_CHOICE_DATE_RESERVATION = "选择预约老师时间";

    //主页-已约课程列表
    String SN_MAINPAGE_APPOINTMENTCOURSELIST = "主页-已约课程列表";

    //已约课程条目
    String SN_APPOINTMENT_COURSEDETAIL = "已约-已约课程详情";

    //主页-完成的课程
    String SN_MAINPAGE_DONECOURSELIST = "主页-完成课程列表";

    //完成条目中
    //完成课程详情
    String SN_DONE_COURSEDETAIL = "已完成-完成课程详情";

    //完成条目中
    //课后复习
    String SN_DONE_COURSEREVIEW = "已完成-课后复习";

    //完成条目中
    //外教评语
    String SN_DONE_TEACHERREMARK = "已完成-外教评语";


    //教程条目中
    //课前预习
    String SN_COURSEPREPARE = "课前预习";

    //教程条目中
    //开始上课
    String SN_COURSETIME = "开始上课";



    //每日一练
    String SN_EVERYDAY_PRACTICE = "每日一练";

    //设备检测-摄像头
    String SN_DEVICEDETECTION_CAMERA =  "设备检测-摄像头检测";

    //设备检测-麦克风
    String SN_DEVICEDETECTION_MICROPHONE = "设备检测-话筒检测";

    // 设备检测-扬声器
    String SN_DEVICEDETECTION_LOUDSPEAKER = "设备检测-扬声器检测";

    //已预约课程详情
    String SN_RESERVATION_INFO = "已预约的课程详情";

    /**
     * Fixed login name string, kept apart from the screen labels above.
     */
    String LOGIN_NAME = "demo_user@mail.example";
}
