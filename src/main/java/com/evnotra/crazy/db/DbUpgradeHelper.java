/*
 * Brings an existing greenDAO SQLite schema up to date in place by running version-gated steps in
 * ascending order. Each block is guarded by oldVersion <= N, so the blocks add up: a database at
 * version 3 runs the version 3 block and every later one, while one at version 24 runs only the
 * last. Later ALTERs rely on tables that earlier blocks create, so the blocks must keep their
 * order and new steps belong at the end. A stored version below 1 takes a separate path that drops
 * every table and rebuilds the current schema, which discards the data.
 */
package com.evnotra.crazy.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.dao.DaoMaster;
import com.evnotra.crazy.dao.BabyDao;
import com.evnotra.crazy.dao.CommonMessageDao;
import com.evnotra.crazy.dao.DetailMessageDao;
import com.evnotra.crazy.dao.EarlyPregnancyDao;
import com.evnotra.crazy.dao.HormoneDao;
import com.evnotra.crazy.dao.MessageDao;
import com.evnotra.crazy.dao.OvarianReserveDao;
import com.evnotra.crazy.dao.PregnancyDao;
import com.evnotra.crazy.dao.PrenatalDao;
import com.evnotra.crazy.dao.QuoteDao;
import com.evnotra.crazy.dao.RestReportDao;
import com.evnotra.crazy.dao.SemenDao;
import com.evnotra.crazy.dao.TestKitDao;
import com.evnotra.crazy.dao.ThyroidDao;
import org.greenrobot.greendao.database.Database;

public class DbUpgradeHelper extends DaoMaster.DatabaseHelper {

	public DbUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

    /**
     * newVersion is never read here; which blocks run depends only on oldVersion.
     */
    @Override
	public void onUpgrade(Database db, int oldVersion, int newVersion) {
		// Example: oldVersion 0 fails this test and goes to the drop-and-rebuild branch.
		// oldVersion 1 enters it and runs every block whose guard admits 1, including all the
		// createTable steps.
		if (oldVersion >=1) { //需要升级，而不是重建
			if (oldVersion <= 1) {
				db.execSQL("ALTER TABLE 'OVULATION_DB' ADD 'LH' INTEGER;"); //添加LH字段到OvulationDB表
			}
			if (oldVersion <= 2) {
				db.execSQL("ALTER TABLE 'SEX_DB' ADD 'PLACE' INTEGER;"); //添加PLACE字段到SexDB表
			}
			// The true passed to every DAO createTable call makes greenDAO emit CREATE TABLE IF
			// NOT EXISTS, so a table that is already present is left as it is instead of raising
			// an error.
			if (oldVersion <= 3) {
				//添加相关字段到CALENDAR_DB表
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'ISBAIDAI' INTEGER;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'MOOD' INTEGER;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'BLOODVOLUME' INTEGER;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'FOLATE' INTEGER;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'PREENDREASON' INTEGER;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'PREENDMSG' TEXT;");
				//创建TestKitDB表
				TestKitDao.createTable(db, true);
			}
			if (oldVersion <= 4) {
				//新增相关表EARLYPREGNANCY_DB & HORMONE_DB
				EarlyPregnancyDao.createTable(db, true);
				HormoneDao.createTable(db,true);
			}
			if (oldVersion <= 5) {
				//新增表
				CommonMessageDao.createTable(db, true);        //常用语
				DetailMessageDao.createTable(db, true);        //会话内容
				MessageDao.createTable(db, true);            //记录常用语使用次数
			}
            if (oldVersion <= 6) {
                db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'MATE_FOLATE' INTEGER;");
            }
            if (oldVersion <= 7) {
                QuoteDao.createTable(db, true);
            }
			if (oldVersion <= 8) {
				db.execSQL("ALTER TABLE 'OVULATION_DB' ADD 'IS_SMART' INTEGER;");
			}
			if (oldVersion <= 9) {
				PregnancyDao.createTable(db, true);
			}
			if (oldVersion <= 10){
				db.execSQL("ALTER TABLE 'INITPERSONAL_DB' ADD 'HEIGHT' REAL;");
			}
			if (oldVersion <= 11){
				//新增休息室测单 卵巢储备 精液 甲状腺表
				RestReportDao.createTable(db, true);
				OvarianReserveDao.createTable(db,true);
				SemenDao.createTable(db,true);
				ThyroidDao.createTable(db,true);
				// HORMONE_DB and EARLYPREGNANCY_DB existed before only if the user came from
				// version 5 or later. For older users the version 4 block's createTable builds
				// them, so ALTER here would fail on a duplicate column.
				if (oldVersion >= 5){
					//HORMONE_DB & EARLYPREGNANCY_DB 已存在，补充新增字段
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'IS_NEW' INTEGER;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'NAME' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'GENDER' INTEGER;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'AGE' INTEGER;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'REPORT_URL' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'REMARKS' TEXT;");
					db.execSQL("ALTER TABLE 'HORMONE_DB' ADD 'ORIGINAL_REPORT' TEXT;");
					// SQLite accepts a NOT NULL column in ADD only with a non-null default, so
					// each row already stored gets E2 = 0.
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
				// Runs for every stored version from 1 to 11 with no lower bound, because
				// INITPERSONAL_DB is never created in this method.
				db.execSQL("ALTER TABLE 'INITPERSONAL_DB' ADD 'BIRTHDAY' TEXT;");
			}
			if (oldVersion <= 12){
				// The ovarian reserve and thyroid tables exist before this point only for users
				// from version 12 or later. Users from version 11 or earlier get them from the
				// version 11 block above in this same run.
				if (oldVersion >= 12){
					//卵巢储备、甲状腺表新增建议相关字段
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
				// Runs for stored versions 5 through 12. A database from 4 or earlier had
				// HORMONE_DB and EARLYPREGNANCY_DB built by the version 4 block's createTable
				// during this same call, so these range and suggestion columns are not added to it
				// a second time.
				if (oldVersion >= 5){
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
			if (oldVersion <= 13){
				//新增表 PrenatalDao
				PrenatalDao.createTable(db,true);
				// COMMONMESSAGESESSION_DB is altered only when it predates this run. For users
				// from version 5 or earlier it comes from the version 5 block.
				if (oldVersion >= 6){
					db.execSQL("ALTER TABLE 'COMMONMESSAGESESSION_DB' ADD 'AVATAR' TEXT;");
				}
			}
			if (oldVersion <= 14){
				BabyDao.createTable(db,true);
			}
			// The lower bound matches the version 5 table creation. Users from version 5 or earlier
			// have DETAILMESSAGESESSION_DB built in this run, so it is not altered here.
			if (oldVersion <= 15 && oldVersion >= 6){
				db.execSQL("ALTER TABLE 'DETAILMESSAGESESSION_DB' ADD 'SYSTEM_ID' LONG NOT NULL DEFAULT 0;");
			}
			if (oldVersion <= 16){
				// Rows stored before the upgrade receive RECORD_TIME 0 from the default.
				db.execSQL("ALTER TABLE 'TODO_DB' ADD 'RECORD_TIME' INTEGER NOT NULL DEFAULT 0;");
			}
			if (oldVersion <= 17 && oldVersion >= 6){
				// Like the version 15 step, this ALTER has a lower-bound guard, so it skips
				// users whose
				// DETAILMESSAGESESSION_DB was created in this same run.
				db.execSQL("ALTER TABLE 'DETAILMESSAGESESSION_DB' ADD 'TAGS' TEXT;");
			}
			if (oldVersion <= 18){
                // Ovulation rows that existed before this step get USER_LH -1, not 0, so readers
                // see -1 for every record made before the column was added.
                db.execSQL("ALTER TABLE 'OVULATION_DB' ADD 'USER_LH' INTEGER NOT NULL DEFAULT -1;");
			}
			if (oldVersion <= 19){
				db.execSQL("ALTER TABLE 'OVULATION_DB' ADD 'IS_FAIL' INTEGER NOT NULL DEFAULT 0;");
			}
			if (oldVersion <= 20){
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'BAIDAI_STATUS' INTEGER NOT NULL DEFAULT 0;");
				// The table is defined by an inline column list rather than a DAO's createTable,
				// so what this step builds stays fixed at these columns. IF NOT EXISTS leaves a
				// REMARK_DB that is already present untouched.
				db.execSQL("CREATE TABLE IF NOT EXISTS \"REMARK_DB\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"SID\" INTEGER NOT NULL ,\"RID\" TEXT,\"SYNC_STATUS\" INTEGER NOT NULL ,\"SYNC_TIME\" INTEGER NOT NULL ,\"ISDELETE\" INTEGER NOT NULL ,\"DATE\" INTEGER NOT NULL ,\"CONTENT\" TEXT,\"CLOCK_TIME\" TEXT,\"DERAIL\" INTEGER NOT NULL ,\"TYPE\" TEXT,\"VALUE\" TEXT,\"IMGS\" TEXT,\"RECORD_TIME\" INTEGER NOT NULL );");
			}
			if (oldVersion <= 21) {
				db.execSQL("ALTER TABLE 'OVULATION_DB' ADD 'REMARK' TEXT;");
				db.execSQL("ALTER TABLE 'INITPERSONAL_DB' ADD 'FETUS_NUM' INTEGER NOT NULL DEFAULT 0;");
				db.execSQL("ALTER TABLE 'INITPERSONAL_DB' ADD 'BY_DURATION' INTEGER NOT NULL DEFAULT 0;");
				db.execSQL("ALTER TABLE 'INITPERSONAL_DB' ADD 'BY_PROBLEM' INTEGER NOT NULL DEFAULT 0;");
			}
			if (oldVersion <= 22) {
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'MENSES_VOMITUS' INTEGER NOT NULL DEFAULT 0;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'MENSES_EMOTION' INTEGER NOT NULL DEFAULT 0;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'MENSES_PRESSURE' INTEGER NOT NULL DEFAULT 0;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'VAGINAL_DISCHARGE' TEXT;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'MENSES_BREAST' INTEGER NOT NULL DEFAULT 0;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'MENSES_STOMACH' INTEGER NOT NULL DEFAULT 0;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'MENSES_OTHERSYMPTOM' TEXT;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'MENSES_BODYSYMPTOM' TEXT;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'MENSES_BLOODCOLOR' INTEGER NOT NULL DEFAULT 0;");
				db.execSQL("ALTER TABLE 'CALENDAR_DB' ADD 'MENSES_BLOODSHAPE' INTEGER NOT NULL DEFAULT 0;");
			}
			if (oldVersion <= 23) {
				// Uses the same inline pattern as REMARK_DB: the column list is fixed here, and a
				// database that already has ANTENATALFILE_DB keeps that table unchanged.
				db.execSQL("CREATE TABLE IF NOT EXISTS \"ANTENATALFILE_DB\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"DATE\" INTEGER NOT NULL ,\"SID\" INTEGER NOT NULL ,\"RID\" TEXT,\"ISDELETE\" INTEGER NOT NULL ,\"SYNC_TIME\" INTEGER NOT NULL ,\"SYNC_STATUS\" INTEGER NOT NULL ,\"WEEK\" INTEGER NOT NULL ,\"DAY\" INTEGER NOT NULL ,\"WEIGHT\" INTEGER NOT NULL ,\"BABYWEIGHT\" INTEGER NOT NULL ,\"FUNDUSHEIGHT\" INTEGER NOT NULL ,\"BPD\" INTEGER NOT NULL ,\"AC\" INTEGER NOT NULL ,\"HC\" INTEGER NOT NULL ,\"FL\" INTEGER NOT NULL ,\"HL\" INTEGER NOT NULL ,\"CRL\" INTEGER NOT NULL ,\"H\" INTEGER NOT NULL ,\"TIPS\" TEXT,\"SUGGEST\" TEXT,\"NEXTCHECKDATE\" INTEGER NOT NULL ,\"IMGS\" TEXT,\"FILEID\" INTEGER NOT NULL ,\"CREATETIME\" INTEGER NOT NULL );");
			}
			if (oldVersion <= 24) {
				// This is the last step, so a database already at version 24 runs only this ALTER.
				// A further schema change needs a new block after this one, guarded by the next
				// bound.
				db.execSQL("ALTER TABLE 'INITPERSONAL_DB' ADD 'BY_PROBLEMS' TEXT;");
			}
		} else { 
			//不需要升级，直接重建
			DaoMaster.dropAllTables(db, true);
			// Reached only when oldVersion is 0 or lower. After dropAllTables has removed whatever
			// tables exist, onCreate builds every table of the current schema empty, and all
			// stored rows are lost.
			onCreate(db);
		}
	}

}
