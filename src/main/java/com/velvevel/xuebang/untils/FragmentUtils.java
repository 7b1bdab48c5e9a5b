/*
 * Declares an empty utility class with no fields or methods.
 */
package com.velvevel.xuebang.untils;

public class FragmentUtils {
}
