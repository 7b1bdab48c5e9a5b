package com.velvevel.xuebang.page.base;

import android.support.annotation.StringRes;

/**
 * 所有MVP View层的基础接口
 * 继承BaseView后可以直接控制Toast + Loading
 */
public interface BaseView<T> extends LoadingListener {

    /**
     * 显示Toast
     * @param msg
     */
    void showToast(String msg);
    /**
     * Same as the String form, but takes a string resource id.
     */
    void showToast(@StringRes int msg);

}
