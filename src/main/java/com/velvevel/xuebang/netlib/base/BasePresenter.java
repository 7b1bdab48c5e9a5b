/*
 * Callbacks a model invokes around a request, each given the tag that identifies it.
 */
package com.velvevel.xuebang.netlib.base;

public interface BasePresenter <T>
{
    void beforeRequest(int requestTag);

    void requestError(String errorMsg, int requestTag);

    void requestComplete(int requestTag);

    void requestSuccess(T data, int requestTag);
}
