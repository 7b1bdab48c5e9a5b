package com.velvevel.xuebang.bean;

/**
 * A city row of the bundled area database.
 */
public class GetCitiesBean {

    private long id;
    private String cities;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }
}
