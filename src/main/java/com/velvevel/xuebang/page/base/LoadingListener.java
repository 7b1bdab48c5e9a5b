/*
 * Declares the show and hide calls for a loading indicator.
 */
package com.velvevel.xuebang.page.base;

public interface LoadingListener {
    void loadingShow();
    void loadingDismiss();
}
