/*
 * HTTP base addresses and query constants; OFFICIAL_SERVER picks the base that COMMON uses.
 */
package com.velvevel.xuebang.constant;

/**
 * 主要功能：http常量地址
 */

public interface Address {
    boolean OFFICIAL_SERVER = true;

    String COMMON = OFFICIAL_SERVER ? "http://app.portal.example/" : "http://10.130.32.84:8088/";
    String COMMON_TEST = "http://10.130.32.84:8088/";
    String COMMON_FORMAL = "http://app.portal.example/";

    //参数数据
    String HEAD = "?v=" + Address.HEAD_V + "&d=" + Address.HEAD_D + "&";
    /**
     * HEAD reads this constant and HEAD_V by qualified name before they are declared; since all
     * three are compile-time constants, HEAD becomes ?v=1.2.4&d=android&.
     */
    String HEAD_D = "android";
    String HEAD_V = "1.2.4";

    //修改学生资料
    String EDITSTU = "/studentinfo/editStuNew";

    //主木平台获取用户信息
    String ZHUMU_GET_USER = "https://api.zhumu.me/v1/user/get";

}
