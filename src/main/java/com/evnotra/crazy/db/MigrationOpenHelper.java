/*
 * Upgrades an existing greenDAO SQLite schema in place rather than discarding it. onUpgrade walks
 * a chain of numbered steps, each adding columns with ALTER TABLE or creating tables through the
 * DAO classes. Every step numbered at or above the stored version runs, in ascending order, so a
 * database several versions behind gets all the intervening changes in one call. Only a stored
 * version below 1 is wiped and rebuilt.
 */
package com.evnotra.crazy.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evnotra.crazy.dao.BabyDao;
import com.evnotra.crazy.dao.CommonMessageDao;
import app.dao.DaoMaster;
import com.evnotra.crazy.dao.DetailMessageDao;
import com.evnotra.crazy.dao.EarlyPregnancyDao;
import com.evnotra.crazy.dao.HormoneDao;
import com.evnotra.crazy.dao.MessageDao;
import com.evnotra.crazy.dao.OpenIMRelationDao;
import com.evnotra.crazy.dao.OvarianReserveDao;
import com.evnotra.crazy.dao.PregnancyDao;
import com.evnotra.crazy.dao.PrenatalDao;
import com.evnotra.crazy.dao.QuoteDao;
import com.evnotra.crazy.dao.RestReportDao;
import com.evnotra.crazy.dao.SemenDao;
import com.evnotra.crazy.dao.TestKitDao;
import com.evnotra.crazy.dao.ThyroidDao;

import org.greenrobot.greendao.database.Database;

/**
 * 更新DB
 */
public class MigrationOpenHelper extends DaoMaster.UpgradeHelper {

	public MigrationOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	/**
	 * newVersion is never read; the chain always runs through to its last step, whatever the
	 * target number.
	 */
	@Override
	public void onUpgrade(Database db, int oldVersion, int newVersion) {
		// The steps are separate ifs, not else-ifs, so they fall through: from version 3, steps 3
		// to 17 all run in order. Later ALTERs such as those on HORMONE_DB rely on tables created
		// by earlier steps, so the order must be kept.
		if (oldVersion >= 1) {
			if (oldVersion <= 1) {
				db.execSQL("ALTER TABLE 'OVULATION_DB' ADD 'LH' INTEGER;"); // 添加LH字段
			}

			if (oldVersion <= 2) {
				db.execSQL("ALTER TABLE 'SEX_DB' ADD 'PLACE' INTEGER;"); // 添加Place字段
			}

			if (oldVersion <= 3) {
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'ISBAIDAI' INTEGER;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'MOOD' INTEGER;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'BLOODVOLUME' INTEGER;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'FOLATE' INTEGER;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'PREENDREASON' INTEGER;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'PREENDMSG' TEXT;");

				// With true, createTable uses IF NOT EXISTS, so a table that is already present is
				// left as it is instead of raising an error.
				TestKitDao.createTable(db, true);
			}

			if (oldVersion <= 4) {
				EarlyPregnancyDao.createTable(db, true);
				HormoneDao.createTable(db, true);
			}

			if (oldVersion <= 5) {
				CommonMessageDao.createTable(db, true);
				DetailMessageDao.createTable(db, true);
				MessageDao.createTable(db, true);
			}

			if (oldVersion <= 6) {
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'MATE_FOLATE' INTEGER;");
			}

			if (oldVersion <= 7) {
				QuoteDao.createTable(db, true);
				OpenIMRelationDao.createTable(db, true);
			}

			if (oldVersion <= 8) {
				db.execSQL("ALTER TABLE 'OVULATION_DB' ADD 'IS_SMART' INTEGER;"); // 添加是否为智能测量字段
			}

			if (oldVersion <= 9) {
				PregnancyDao.createTable(db, true);
			}

			if (oldVersion <= 10) {
				db.execSQL("ALTER TABLE 'INITPERSONAL_DB' ADD 'HEIGHT' REAL;");
			}

			if (oldVersion <= 11) {
				RestReportDao.createTable(db, true);
				OvarianReserveDao.createTable(db, true);
				SemenDao.createTable(db, true);
				ThyroidDao.createTable(db, true);

				// This guard follows step 4, where the EarlyPregnancyDao and HormoneDao tables are
				// created. A database at version 4 or older got those tables from the DAO schema
				// earlier in this same pass, so these ALTERs run only on tables that existed before
				// the upgrade.
				if (oldVersion >= 5) {
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'IS_NEW' INTEGER;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'NAME' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'GENDER' INTEGER;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'AGE' INTEGER;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'REPORT_URL' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'REMARKS' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'ORIGINAL_REPORT' TEXT;");

					// SQLite will not add a NOT NULL column without a default, so DEFAULT 0 lets
					// existing rows take the column, and they all read E2 as 0.
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'E2' REAL NOT NULL DEFAULT 0;");
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'E2_UNIT' TEXT;");
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'IS_NEW' INTEGER;");
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'NAME' TEXT;");
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'GENDER' INTEGER;");
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'AGE' INTEGER;");
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'REPORT_URL' TEXT;");
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'REMARKS' TEXT;");
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'ORIGINAL_REPORT' TEXT;");
				}

				// No step here creates INITPERSONAL_DB, so this ALTER runs without a guard for
				// every version up to 11.
				db.execSQL("ALTER TABLE 'INITPERSONAL_DB' ADD 'BIRTHDAY' TEXT;");
			}

			if (oldVersion <= 12) {
				// Same pattern as above: only version 12 already had the tables that step
				// 11 creates.
				if (oldVersion >= 12) {
					db.execSQL("ALTER TABLE 'OVARIANRESERVE_DB' ADD 'AMH_MIN_VALUE' TEXT;");
					db.execSQL("ALTER TABLE 'OVARIANRESERVE_DB' ADD 'AMH_MAX_VALUE' REAL NOT NULL DEFAULT 0;");
					db.execSQL("ALTER TABLE 'OVARIANRESERVE_DB' ADD 'AMH_SUGGESTION' TEXT;");

					db.execSQL("ALTER TABLE 'THYROID_DB' ADD 'TT3_SUGGESTION' TEXT;");
					db.execSQL("ALTER TABLE 'THYROID_DB' ADD 'TT4_SUGGESTION' TEXT;");
					db.execSQL("ALTER TABLE 'THYROID_DB' ADD 'TSH_SUGGESTION' TEXT;");
					db.execSQL("ALTER TABLE 'THYROID_DB' ADD 'FT3_SUGGESTION' TEXT;");
					db.execSQL("ALTER TABLE 'THYROID_DB' ADD 'FT4_SUGGESTION' TEXT;");
					db.execSQL("ALTER TABLE 'THYROID_DB' ADD 'TPO_AB_SUGGESTION' TEXT;");
					db.execSQL("ALTER TABLE 'THYROID_DB' ADD 'TG_AB_SUGGESTION' TEXT;");
				}
				if (oldVersion >= 5) {
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'FSH_RANGE' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'FSH_SUGGESTION' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'LH_RANGE' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'LH_SUGGESTION' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'E2_RANGE' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'E2_SUGGESTION' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'PROG_RANGE' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'PROG_SUGGESTION' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'TESTOSTERONE_RANGE' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'TESTOSTERONE_SUGGESTION' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'PRL_RANGE' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'PRL_SUGGESTION' TEXT;");

					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'HCG_RANGE' TEXT;");
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'HCG_SUGGESTION' TEXT;");
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'PROG_RANGE' TEXT;");
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'PROG_SUGGESTION' TEXT;");
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'E2_RANGE' TEXT;");
					db.execSQL("ALTER TABLE 'EARLYPREGNANCY_DB' ADD 'E2_SUGGESTION' TEXT;");
				}
			}

			if (oldVersion <= 13) {
				PrenatalDao.createTable(db, true);
				// Version 5 is where step 5 creates the message tables; databases at version 5 or
				// older have just got them from the DAO schema.
				if (oldVersion >= 6) {
					db.execSQL("ALTER TABLE 'COMMONMESSAGESESSION_DB' ADD 'AVATAR' TEXT;");
				}
			}

			if (oldVersion <= 14) {
				BabyDao.createTable(db, true);
			}


			// The lower bound of 6 skips databases whose message tables were created in this pass.
			if (oldVersion <= 15 && oldVersion >= 6) {
				db.execSQL("ALTER TABLE 'DETAILMESSAGESESSION_DB' ADD 'SYSTEM_ID' LONG NOT NULL DEFAULT 0;");
			}

			if (oldVersion <= 16) {
				db.execSQL("ALTER TABLE 'TODO_DB' ADD 'RECORD_TIME' INTEGER NOT NULL DEFAULT 0;");
			}

			if (oldVersion <= 17 && oldVersion >= 6) {
				db.execSQL("ALTER TABLE 'DETAILMESSAGESESSION_DB' ADD 'TAGS' TEXT;");
			}

			// 以后有数据库结构更新，就在后面加

		} else {
			// A stored version below 1 has no steps to replay, so every table is dropped and
			// onCreate rebuilds the current schema, losing all stored data.
			DaoMaster.dropAllTables(db, true);
			onCreate(db);
		}
	}
}
