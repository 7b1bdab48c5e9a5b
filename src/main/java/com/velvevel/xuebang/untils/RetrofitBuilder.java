package com.velvevel.xuebang.untils;

/**
 * Holds the callback type the MVP contracts' models report through.
 */
public class RetrofitBuilder {

    public interface CallBack {
        void onSuccess(String result);

        void onFailure(String message);
    }
}
