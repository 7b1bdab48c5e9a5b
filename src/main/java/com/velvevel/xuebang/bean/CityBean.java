package com.velvevel.xuebang.bean;

import java.util.List;

/**
 * Response of common/getCitiesByProvinceId: the cities of one province, each with its id and name.
 */
public class CityBean extends BaseBean {

    private List<CitiesBean> cities;

    public List<CitiesBean> getCities() {
        return cities;
    }

    public static class CitiesBean {

        private String id;
        private String cities;

        public String getId() {
            return id;
        }

        public String getCities() {
            return cities;
        }
    }
}
