package com.velvevel.xuebang.bean;

import java.util.ArrayList;

/**
 * Response of class/replayClass: the replay video URLs (Gson fills an ArrayList).
 */
public class GetReplayBean extends BaseBean {

    private ArrayList<String> urlList;

    public ArrayList<String> getUrlList() {
        return urlList;
    }
}
