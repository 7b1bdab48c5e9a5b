/*
 * Wraps Gson behind one shared instance to turn JSON text into a single object, a typed list, a
 * list of string-keyed maps, or a list built element by element from a top-level array; each call
 * makes its own Gson, and parse errors reach the caller.
 */
package com.velvevel.xuebang.netlib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * GSON工具类
 */
public class GsonUtils {

    public static final GsonUtils getInstance() {
        return LazyGsonUtils.INSTANCE;
    }

    /**
     * This holder class is initialized only when getInstance first reads INSTANCE, so the instance
     * is created once, on first use.
     */
    private static class LazyGsonUtils {

        private static final GsonUtils INSTANCE = new GsonUtils();
    }


    /**
     * parseJson
     * 解析数据 {}
     * @param data 数据源
     * @param clazz 对象class
     * @return 返回对象
     */
    public <T> T parseJson(String data,Class<T> clazz){
        Gson gson = new Gson();
        return gson.fromJson(data, clazz);
    }


    /**
     * parseJsonArray
     * 解析数据 []
     * @param data 数据源
     * @param clazz 元素class
     * @return 返回集合对象
     */
    public  <T> List<T> parseJsonArray(String data,Class<T> clazz){
        Gson gson = new Gson();
        // getParameterized builds List<clazz> at run time, so elements come back as clazz rather
        // than as untyped maps.
        List<T> list= gson.fromJson(data, TypeToken.getParameterized(List.class, clazz).getType());
        return list;
    }

    /**
     * changeGsonToListMaps
     * 转化数据 任意数据 集合
     * @param data 数据源
     * @return 返回集合对象
     */
    public  <T> List<Map<String, T>> changeGsonToListMaps(String data) {
        Gson gson = new Gson();
        // T is erased here, so Gson sees a type variable and builds map values as if T were
        // Object.
        List<Map<String, T>> list = gson.fromJson(data, new TypeToken<List<Map<String, T>>>() {
        }.getType());
        return list;
    }



    /**
     * 针对  "[ {function:1,name:新任务},{function:2,name:新任务},{}..."
     * 没有字头的["","",""......]
     * @param data
     * @return
     */
   public  <T> List<T> parseNoHeaderJArray(String data,Class<T> clazz ) {
        JsonParser parser = new JsonParser();
        Gson gson = new Gson();
        List<T> list =new ArrayList<T>();
        // getAsJsonArray throws when the text is not a top-level array; an empty array skips the
        // loop and returns an empty list.
        JsonArray jsonArray = parser.parse(data).getAsJsonArray();
        if (jsonArray.size() != 0) {
            for (JsonElement element : jsonArray) {
                T t = gson.fromJson(element, clazz);
                list.add(t);
            }
        }
        return list;
    }



}
