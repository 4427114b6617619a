/*
 * Opens the SQLite file "diet.db" at schema version 1, creating the Category, Diet and Node tables
 * on first use. Diet and Category both carry a cid text column, and Diet and Node both carry a
 * code column.
 */
package com.evnotra.crazy.ui.diet;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DietDatabaseWrapper extends SQLiteOpenHelper{
	
	public DietDatabaseWrapper(Context context){
		super(context,"diet.db",null,1);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Category (id INTEGER PRIMARY KEY," +
				"cid TEXT," +
				"category_name TEXT)");
		db.execSQL("CREATE TABLE Diet (id INTEGER PRIMARY KEY," +
				"code INTEGER," +
				"title TEXT," +
				"sub_title TEXT," +
				"thumb TEXT," +
				"zid TEXT," +
				"cid TEXT," +
				"node_status1 INTEGER," +
				"node_status2 INTEGER," +
				"node_status3 INTEGER)");
		db.execSQL("CREATE TABLE Node (id INTEGER PRIMARY KEY," +
				"title TEXT," +
				"sub_title TEXT," +
				"code INTEGER," +
				"content TEXT)");
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS Category");
		db.execSQL("DROP TABLE IF EXISTS Diet");
		db.execSQL("DROP TABLE IF EXISTS Node");
		onCreate(db);
	}

}
