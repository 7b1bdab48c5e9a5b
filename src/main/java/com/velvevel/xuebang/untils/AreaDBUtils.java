/*
 * Looks up province, city and county names and child lists in a bundled SQLite database opened
 * through AssetsDatabaseManager. One shared instance holds the database handle: create() builds it
 * once, and every query method reads from that handle. Name lookups return the first matching
 * row's name, or an empty string when no row has that id. List lookups return the rows whose
 * parent column matches the given id, as beans carrying id and name.
 */
package com.velvevel.xuebang.untils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvevel.xuebang.bean.GetCitiesBean;
import com.velvevel.xuebang.bean.GetCountiesBean;
import com.velvevel.xuebang.dao.AssetsDatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class AreaDBUtils {

    /**
     * Asset file name that AssetsDatabaseManager opens as the area database.
     */
    private static final String AreaDB = "provicedata_2.sqlite";

    private static final String TAG = "AreaDBUtils";

    private static AreaDBUtils areaDBUtils = null;

    private AreaDBUtils(Context ctx) {
        AssetsDatabaseManager.initManager(ctx);

        db_area = AssetsDatabaseManager.getManager().getDatabase(AreaDB);
    }

    /**
     * Lazily builds the single instance. The Context is used only on the first call; later calls
     * return the existing instance whatever ctx they pass.
     */
    public static AreaDBUtils create(Context ctx) {
        if (areaDBUtils == null) {
            areaDBUtils = new AreaDBUtils(ctx);
        }
        return areaDBUtils;
    }

    /**
     * This null initializer runs before the constructor body, so the handle the constructor
     * assigns is the one kept.
     */
    private SQLiteDatabase db_area = null;

    //根据id查询省份名
    public String getProvinceName(String pid){
        String sql = "select provinces from provinces where id = ?";

        Cursor cursor = db_area.rawQuery(sql, new String[]{String.valueOf(pid)});
        String rStr = "";
        // Only the first row is read; with no match rStr stays empty.
        if (cursor.moveToNext()) {
            rStr = cursor.getString(0);
        }
        // The cursor is closed before returning, so each lookup releases it.
        cursor.close();
        return rStr;
    }

    //根据id查询城市名
    public String getCityName(String cid){
        String sql = "select cities from cities where id = ?";

        Cursor cursor = db_area.rawQuery(sql, new String[]{String.valueOf(cid)});
        String rStr = "";
        if (cursor.moveToNext()) {
            rStr = cursor.getString(0);
        }
        cursor.close();
        return rStr;
    }

    //根据id查询区县名
    public String getCountyName(String cid){
        String sql = "select counties from counties where id = ?";

        Cursor cursor = db_area.rawQuery(sql, new String[]{String.valueOf(cid)});
        String rStr = "";
        if (cursor.moveToNext()) {
            rStr = cursor.getString(0);
        }
        cursor.close();
        return rStr;

    }

    public List<GetCitiesBean> getCitiesList(String pid) {
        List<GetCitiesBean> cities = new ArrayList<>();
        String sql = "select id, cities from cities where pid=?";
        Cursor cursor = db_area.rawQuery(sql, new String[]{String.valueOf(pid)});
        // Rows are added in the order SQLite returns them. The query has no ORDER BY, so callers
        // get no guaranteed sort.
        while (cursor.moveToNext()) {
            GetCitiesBean bean = new GetCitiesBean();
            bean.setId(cursor.getLong(0));
            bean.setCities(cursor.getString(1));
            cities.add(bean);
        }
        cursor.close();
        return cities;
    }

    public List<GetCountiesBean> getCountiesList(String cid) {
        List<GetCountiesBean> counties = new ArrayList<>();
        // Filters on the parent city column cid, as getCitiesList filters on pid.
        String sql = "select id, counties from counties where cid=?";
        Cursor cursor = db_area.rawQuery(sql, new String[]{String.valueOf(cid)});
        while (cursor.moveToNext()) {
            GetCountiesBean bean = new GetCountiesBean();
            bean.setId(cursor.getLong(0));
            bean.setCounties(cursor.getString(1));
            counties.add(bean);
        }
        cursor.close();
        return counties;
    }
}
