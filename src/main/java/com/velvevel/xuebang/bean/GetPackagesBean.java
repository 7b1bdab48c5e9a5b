/*
 * Pairs a coursePackageId with a packageName; a plain holder that does not extend BaseBean,
 * reading 0 and null until set.
 */
package com.velvevel.xuebang.bean;

public class GetPackagesBean {

    private int coursePackageId;
    private String packageName;

    public int getCoursePackageId() {
        return coursePackageId;
    }

    public void setCoursePackageId(int coursePackageId) {
        this.coursePackageId = coursePackageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
