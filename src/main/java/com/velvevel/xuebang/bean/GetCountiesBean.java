package com.velvevel.xuebang.bean;

/**
 * A county row of the bundled area database.
 */
public class GetCountiesBean {

    private long id;
    private String counties;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCounties() {
        return counties;
    }

    public void setCounties(String counties) {
        this.counties = counties;
    }
}
