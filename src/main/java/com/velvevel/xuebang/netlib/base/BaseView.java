/*
 * Screen-side callbacks that show and hide progress and receive a request's result or error
 * message.
 */
package com.velvevel.xuebang.netlib.base;

public interface BaseView <T>
{
    void showProgress(int requestTag);

    void hideProgress(int requestTag);

    void loadDataSuccess(T data, int requestTag);

    void loadDataError(String msg, int requestTag);
}
