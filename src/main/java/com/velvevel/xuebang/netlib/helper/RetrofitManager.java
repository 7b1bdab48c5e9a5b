/*
 * Builds the app's single Retrofit client lazily and hands out the UrlAddressService made from it,
 * so every request shares one converter and call-adapter setup.
 */
package com.velvevel.xuebang.netlib.helper;

import com.velvevel.xuebang.netlib.urlconstant.UrlAddressService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: Gson bodies, rx.Observable calls. The base URL is the system
 * property "xuebang.baseUrl" when set, else UrlAddressService.BASE_URL.
 */
public class RetrofitManager {

    private static RetrofitManager retrofitManager;

    private final UrlAddressService service;

    private RetrofitManager() {
        // The base URL is read only here, so setting the property after the first
        // getRetrofitManager call has no effect.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("xuebang.baseUrl", UrlAddressService.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(UrlAddressService.class);
    }

    /**
     * Synchronized, so two first calls at once still make only one client.
     */
    public static synchronized RetrofitManager getRetrofitManager() {
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager();
        }
        return retrofitManager;
    }

    public UrlAddressService getService() {
        return service;
    }
}
