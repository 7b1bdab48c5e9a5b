/*
 * Sorts each raw response body into one of four abstract callbacks: empty text goes to
 * onResultEmpty, text that looks like a server error object and parses goes to onResultError,
 * other text goes to onSuccess, and read failures go to onThrowException.
 */
package com.velvevel.xuebang.netlib.result;

import com.velvevel.xuebang.untils.GsonUtils;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import rx.Subscriber;

public abstract class CommonRestfulSubseriber extends Subscriber<ResponseBody> {

    @Override
    public void onNext(ResponseBody t) {

            try {

                // OkHttp's string() reads and consumes the body, so the text is kept here and
                // reused below.
                String result = t.string();
                if (!"".equals(result)) {
                    //请注意:这里必须有1个标致,即判断body返回的是否是规范的
                    if (isErrorResult(result)) {
                        Gson gson = GsonUtils.buildGson();

                        // This catch also covers onResultError itself, so if that callback throws,
                        // onSuccess then receives the same raw text.
                        try {
                            RestfulErrorResultBean restfulErrorResultBean = gson.fromJson(result, RestfulErrorResultBean.class);
                            onResultError(restfulErrorResultBean);
                        } catch (Exception e) {
                            onSuccess(result);
                        }


                    } else {

                        onSuccess(result);
                    }
                } else {
                    onResultEmpty();
                }


            } catch (Exception e) {
                onThrowException(e);
            }

        }


     private  boolean isErrorResult(String result) {
        boolean isResult = false;
        // Each key is matched as a substring anywhere in the text, so all six must appear, but
        // they may occur inside values as well as keys.
        if (result.contains("timestamp") && result.contains("status") && result.contains("error") && result.contains("exception") && result.contains("message") && result.contains("path")) {
            isResult = true;
        }

        return isResult;
    }

    /**
     * onSuccess
     * 输出返回结果
     */
    protected abstract void onSuccess(String result);


    /**
     * onResultEmpty
     * 返回结果为空
     */
    protected abstract void onResultEmpty();

    /**
     * onResultError
     * 输出包体错误结果
     */
    protected abstract void onResultError(RestfulErrorResultBean restfulErrorResultBean);


    /**
     * onThrowException
     * 读取或解析出错
     */
    protected abstract void onThrowException(Exception e);


}
