/*
 * Bridges model callbacks to a view by forwarding each one unchanged: beforeRequest and
 * requestComplete show and hide progress, success passes the data and error passes the message,
 * each with its request tag.
 */
package com.velvevel.xuebang.netlib.base;

import android.content.Context;

public class BasePresenterImpl <T extends BaseView, V>implements BasePresenter <V>
{
    /**
     * This is a raw type, so data of type V is handed to loadDataSuccess without a type check.
     */
    public BaseView iView;
    public Context context;

    public BasePresenterImpl(T view,Context context) {
        this.iView = view;
        this.context = context;
    }


    @Override
    public void beforeRequest(int requestTag)
    {
        iView.showProgress(requestTag);
    }

    @Override
    public void requestError(String errorMsg, int requestTag)
    {
        iView.loadDataError(errorMsg, requestTag);
    }

    @Override
    public void requestComplete(int requestTag)
    {
        iView.hideProgress(requestTag);
    }

    @Override
    public void requestSuccess(V data, int requestTag)
    {
        iView.loadDataSuccess(data, requestTag);
    }
}
