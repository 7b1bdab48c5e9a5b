package com.velvevel.xuebang.untils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Builds the Gson that reads the 1.0.0 endpoints' bare JSON bodies.
 */
public class GsonUtils {

    public static Gson buildGson() {
        return new GsonBuilder().create();
    }
}
