/*
 * Opens the uid_other database and exposes DAOs for its BabyInfo and BabyHeightWeight tables. The
 * constructor builds the DaoMaster and DaoSession through the lazy getters, then takes both DAOs
 * from that session. All later save and load calls therefore share one session per instance, but
 * each new instance opens its own helper and database.
 */
package com.evnotra.crazy.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.evnotra.crazy.dao.BabyHeightWeightDao;
import com.evnotra.crazy.dao.BabyInfoDao;
import com.evnotra.crazy.utils.DebugLog;

import app.dao.DaoMaster;
import app.dao.DaoSession;

import java.util.List;

//这里操作的是uid_other库
//操作用BabyInfo、BabyHeightWeight这两个表
//对应实体类：BabyInfo、BabyHeightWeight
public class DbOtherUtils {
	public static final String DB_NAME = "uid_other";
	public final String tag = "DbOtherUtils";
	public Context context;


	public DaoMaster daoMaster;//用于初始化数据库
	public DaoSession daoSession;


	public BabyHeightWeightDao babyHeightWeightDao;
	public BabyInfoDao babyInfoDao;


	public DbOtherUtils(Context context) {
		if (this.context == null) {
			// Keeps the application context, not the caller's. The field is always null in a fresh
			// instance, so this branch always runs.
			this.context = context.getApplicationContext();
		}
		DaoSession daoSession = getDaoSession(this.context);
		babyInfoDao = daoSession.getBabyInfoDao();
		babyHeightWeightDao = daoSession.getBabyHeightWeightDao();
	}

	//保存身高体重标准数据
	public void saveBabyHeightWeights(@NonNull List<BabyHeightWeight> babyHeightWeights) {
		// insertInTx writes the whole list in one transaction, so a failure partway through leaves
		// none of it stored.
		babyHeightWeightDao.insertInTx(babyHeightWeights);
	}

	//读取身高体重标准数据
	@NonNull
	public List<BabyHeightWeight> loadBabyHeightWeights() {
		return babyHeightWeightDao.queryBuilder().list();
	}

	//保存发育测评数据
	public void saveBabyInfos(@NonNull List<BabyInfo> babyHeightWeights) {
		babyInfoDao.insertInTx(babyHeightWeights);
	}

	//读取发育测评数据
	@NonNull
	public List<BabyInfo> loadBabyInfos() {
		return babyInfoDao.queryBuilder().list();
	}

	// 取得DaoMaster
	public final DaoMaster getDaoMaster(Context context) {
		if (daoMaster == null) {
			SQLiteOpenHelper helper = new DbRecreateHelper(context, DB_NAME, null);
			DebugLog.logVerboseWithTag(tag, "DbName : " + DB_NAME);
			// Opening for writing lets DbRecreateHelper create or upgrade the file, which touches
			// disk on the calling thread.
			SQLiteDatabase db = helper.getWritableDatabase();
			daoMaster = new DaoMaster(db);
		}
		return daoMaster;
	}


	// 取得DaoSession
	public final DaoSession getDaoSession(Context context) {
		if (daoSession == null) {
			if (daoMaster == null) {
				daoMaster = getDaoMaster(context);
			}
			daoSession = daoMaster.newSession();
		}
		return daoSession;
	}

}
