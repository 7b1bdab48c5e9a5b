package com.velvevel.xuebang.bean;

import java.util.List;

/**
 * Response of common/getProvinces: every province, each with its id and name.
 */
public class GetProvincesBean extends BaseBean {

    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public static class ProvincesBean {

        private long id;
        private String provinces;

        public long getId() {
            return id;
        }

        public String getProvinces() {
            return provinces;
        }
    }
}
