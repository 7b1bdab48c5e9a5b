/*
 * Holds the trial-class entries a response carries, each with an image URL, a title and a link.
 * All are read through getters only.
 */
package com.velvevel.xuebang.bean;

import java.util.List;

/**
 * Response of class/getTrialClassList: the trial-class videos.
 */
public class TrialClassBean extends BaseBean {

    /**
     * Stays null unless the response fills it, since nothing here sets it.
     */
    private List<ClassListBean> classList;

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public static class ClassListBean {

        private String imgUrl;
        private String title;
        private String url;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
