/*
 * Opens the greenDAO database and, when its stored schema version is older, throws away every
 * table instead of migrating it.
 */
package com.evnotra.crazy.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.dao.DaoMaster;
import org.greenrobot.greendao.database.Database;

public class DbRecreateHelper extends DaoMaster.DatabaseHelper {

	public DbRecreateHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	// 任何版本升级都直接删除所有表并重建
	@Override
	public void onUpgrade(Database db, int oldVersion, int newVersion) {
		DaoMaster.dropAllTables(db, true);
		// Rebuilds the current schema with empty tables, so no rows survive.
		onCreate(db);
	}

}
