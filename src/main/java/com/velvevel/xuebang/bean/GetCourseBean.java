/*
 * Holds one course's ids, name and section as plain fields with getters and setters. It repeats
 * the fields of AllCoursesBean.CourseListBean but does not extend BaseBean.
 */
package com.velvevel.xuebang.bean;

public class GetCourseBean {


    private int teachingMaterialId;
    private int rUserPackageClassId;
    private String courseName;
    private int textbookId;
    /**
     * section is a String here, while AllCoursesBean.CourseListBean stores it as an int, so moving
     * values between the two needs a conversion.
     */
    private String section;

    public int getTeachingMaterialId() {
        return teachingMaterialId;
    }

    public void setTeachingMaterialId(int teachingMaterialId) {
        this.teachingMaterialId = teachingMaterialId;
    }

    public int getRUserPackageClassId() {
        return rUserPackageClassId;
    }

    public void setRUserPackageClassId(int rUserPackageClassId) {
        this.rUserPackageClassId = rUserPackageClassId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(int textbookId) {
        this.textbookId = textbookId;
    }


    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
