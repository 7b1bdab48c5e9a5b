package com.velvevel.xuebang.bean;

import java.util.List;

/**
 * Response of textbook/selectBeginByBookId and selectEndByBookId: the preview or review pages as HTML fragments.
 */
public class PractiveListBean extends BaseBean {

    private List<PracticeBean> list;

    public List<PracticeBean> getList() {
        return list;
    }

    public static class PracticeBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
