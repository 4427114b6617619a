/*
 * Treats every schema upgrade as a full reset: whatever the stored and target versions, onUpgrade
 * drops all tables and onCreate rebuilds them empty, losing existing data.
 */
package com.evnotra.crazy.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class ResetOpenHelper extends DaoMaster.UpgradeHelper {

    public ResetOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
