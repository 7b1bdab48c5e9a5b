/*
 * IDs and keys for third-party services, with the Zhumu key and secret pair picked by
 * Address.OFFICIAL_SERVER.
 */
package com.velvevel.xuebang.constant;

/**
 * 主要功能：常量ID
 */

public interface AppId {

    //腾讯BuglyID
    String BUGLY_APPID = "YOUR_BUGLY_APP_ID";

    //TalkingData数据分析ID
    String talkingDataId = "YOUR_TALKINGDATA_APP_ID";


    ////////// 主木开发参数 正式环境 ///////////////////////
    String ZHUMU_APP_KEY_FORMAL = "YOUR_ZHUMU_APP_KEY_FORMAL";
    String ZHUMU_APP_SECRET_FORMAL = "YOUR_ZHUMU_APP_SECRET_FORMAL";

    ////////// 主木开发参数 测试环境 ///////////////////////
    String ZHUMU_APP_KEY_TEST = "YOUR_ZHUMU_APP_KEY_TEST";
    String ZHUMU_APP_SECRET_TEST = "YOUR_ZHUMU_APP_SECRET_TEST";

    /**
     * With OFFICIAL_SERVER true, both APP_KEY and APP_SECRET take the formal pair; flipping it
     * switches both to the test pair together.
     */
    String APP_KEY = Address.OFFICIAL_SERVER ? ZHUMU_APP_KEY_FORMAL : ZHUMU_APP_KEY_TEST;
    String APP_SECRET = Address.OFFICIAL_SERVER ? ZHUMU_APP_SECRET_FORMAL : ZHUMU_APP_SECRET_TEST;
    String WEB_DOMAIN = "launcher.zhumu.me";

}
