package com.velvevel.xuebang.bean;

import java.util.List;

/**
 * Response of textbook/selectBeginByBookId and selectEndByBookId: the preview or review pages as HTML fragments.
 */
public class PractiveListBean extends BaseBean {

    private List<PractiveBean> list;

    public List<PractiveBean> getList() {
        return list;
    }

    public static class PractiveBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
