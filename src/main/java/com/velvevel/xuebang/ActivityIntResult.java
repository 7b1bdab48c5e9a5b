/*
 * Holds one int constant, CHECK_CAMERA_RESULT, which as an interface field is implicitly public,
 * static and final.
 */
package com.velvevel.xuebang;

public interface ActivityIntResult {
    int CHECK_CAMERA_RESULT = 0x6f;
}
