/*
 * Carries a course list on top of whatever BaseBean holds. Each entry is a CourseListBean with
 * plain getters and setters and no validation, so a field that is never set keeps its Java default
 * of 0 or null.
 */
package com.velvevel.xuebang.bean;

import java.util.List;

public class AllCoursesBean extends BaseBean {

    /**
     * Stays null until setCourseList is called. The getter returns this same list reference, so a
     * caller that changes the returned list changes this bean.
     */
    private List<CourseListBean> courseList;

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    /**
     * Static nested, so instances need no enclosing AllCoursesBean. Here section is an int and the
     * ids are ints.
     */
    public static class CourseListBean {

        private int teachingMaterialId;
        private int rUserPackageClassId;
        private String courseName;
        private int textbookId;
        private int section;

        public int getTeachingMaterialId() {
            return teachingMaterialId;
        }

        public void setTeachingMaterialId(int teachingMaterialId) {
            this.teachingMaterialId = teachingMaterialId;
        }

        /**
         * The accessor names capitalise the R of rUserPackageClassId.
         */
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

        public int getSection() {
            return section;
        }

        public void setSection(int section) {
            this.section = section;
        }
    }
}
