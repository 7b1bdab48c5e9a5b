package com.velvevel.xuebang.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens SQLite databases shipped in assets/: each is copied once into the app's databases
 * directory, opened read-only and kept open.
 */
public class AssetsDatabaseManager {

    private static AssetsDatabaseManager mInstance = null;

    private final Context context;
    private final Map<String, SQLiteDatabase> databases = new HashMap<>();

    private AssetsDatabaseManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call creates the manager; later contexts are ignored.
     */
    public static void initManager(Context context) {
        if (mInstance == null) {
            mInstance = new AssetsDatabaseManager(context.getApplicationContext());
        }
    }

    public static AssetsDatabaseManager getManager() {
        return mInstance;
    }

    /**
     * The open database of assets/assetName, or null when it cannot be copied.
     */
    public SQLiteDatabase getDatabase(String assetName) {
        SQLiteDatabase db = databases.get(assetName);
        if (db != null) {
            return db;
        }
        File file = context.getDatabasePath(assetName);
        if (!file.exists()) {
            try {
                copyAsset(assetName, file);
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                return null;
            }
        }
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        databases.put(assetName, db);
        return db;
    }

    private void copyAsset(String assetName, File file) throws IOException {
        file.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(assetName);
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }
}
