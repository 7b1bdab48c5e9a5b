/*
 * Holds what a login returns: BaseBean's result code and message plus the student's account in
 * StudentInfoBean. The account fields are read through getters. nickName, gender, birth, location
 * and headUrl also have setters, so code holding the object can update those five in place while
 * the rest stay as read.
 */
package com.velvevel.xuebang.bean;

/**
 * Login response: the envelope plus the logged-in student's account.
 */
public class UserInfoBean extends BaseBean {

    /**
     * Stays null unless the response fills it; nothing here sets it.
     */
    private StudentInfoBean studentInfo;

    public StudentInfoBean getStudentInfo() {
        return studentInfo;
    }

    /**
     * The student's account: id is the old endpoints' userId, userId the one of the 1.0.0 endpoints.
     */
    public static class StudentInfoBean {

        /**
         * This id is a long while userId is an int, so keep the two apart when passing ids to
         * requests.
         */
        private long id;
        private int userId;
        private String username;
        private String nickName;
        private String name;
        private int gender;
        /**
         * Birth is kept as the String received; nothing here parses or checks its format.
         */
        private String birth;
        private String location;
        private String headUrl;
        private int userType;
        private String mechanismName;
        private String schoolPhone;
        private String schoolAddress;
        private String phone;
        private String androidVersion;
        private String zhumuUsername;

        public long getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getName() {
            return name;
        }

        public int getGender() {
            return gender;
        }

        /**
         * Like the other setters, this changes only this object, not any stored or server copy.
         */
        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public int getUserType() {
            return userType;
        }

        public String getMechanismName() {
            return mechanismName;
        }

        public String getSchoolPhone() {
            return schoolPhone;
        }

        public String getSchoolAddress() {
            return schoolAddress;
        }

        public String getPhone() {
            return phone;
        }

        public String getAndroidVersion() {
            return androidVersion;
        }

        public String getZhumuUsername() {
            return zhumuUsername;
        }
    }
}
