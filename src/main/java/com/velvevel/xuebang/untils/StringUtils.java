package com.velvevel.xuebang.untils;

/**
 * Input checks for phone numbers, passwords and required strings.
 */
public class StringUtils {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 6 to 20 letters and digits, with at least one letter and one digit.
     */
    public static boolean isCorrectUserPwd(String password) {
        return password != null && password.matches("(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}");
    }

    public static boolean noNull(String str) {
        return str != null && str.length() > 0;
    }
}
