/*
 * Opens the local SQLite file and creates three tables, help, category and topic, when the file
 * does not exist yet.
 */
package com.velvevel.xuebang.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
	
	private static final String NAME = "hm.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on devices that already hold an older
	 * file; onCreate runs only for a new file.
	 */
	private static final int CURRENT_VERSION = 3;
	
	
	public DBHelper(Context context) {
		super(context, NAME, null, CURRENT_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE help (_id varchar(50), title varchar(50), version VARCHAR(5))");
		
		db.execSQL("CREATE TABLE category (_id varchar(50), " +
				"isleafnode varchar(50), name VARCHAR(20)," +
				"parentid VARCHAR(20)," +
				"pic VARCHAR(200)," +
				"tag VARCHAR(200)," +
				"version VARCHAR(5))");
		db.execSQL("CREATE TABLE topic (" +
				"_id varchar(50), " +
				"pic varchar(50), " +
				"title varchar(50), " +
				"version VARCHAR(5))");
	}

	/**
	 * The body is empty, so an existing file keeps the tables it already has when the version
	 * rises.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
