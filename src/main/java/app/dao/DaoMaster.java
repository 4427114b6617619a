/*
 * Defines the SQLite schema of twenty-seven greenDAO entity tables and hands out sessions over it.
 * createSession opens the named database through UpgradeHelper. On the first open of a new file,
 * UpgradeHelper builds every table through createAllTables; on a version change it wipes and
 * rebuilds them through dropAllTables. The opened Database is wrapped in a DaoMaster whose
 * constructor registers each DAO class, and newSession turns that registry into a DaoSession. The
 * same list of DAO classes appears in createAllTables, dropAllTables, the constructor and
 * DaoSession, so an entity added to one of them must be added to all four.
 */
package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evnotra.crazy.dao.AntenatalFileDao;
import com.evnotra.crazy.dao.BabyDao;
import com.evnotra.crazy.dao.BabyHeightWeightDao;
import com.evnotra.crazy.dao.BabyInfoDao;
import com.evnotra.crazy.dao.BscanDao;
import com.evnotra.crazy.dao.CalendarDao;
import com.evnotra.crazy.dao.CommonMessageDao;
import com.evnotra.crazy.dao.DetailMessageDao;
import com.evnotra.crazy.dao.DraftPostDao;
import com.evnotra.crazy.dao.DraftReplyDao;
import com.evnotra.crazy.dao.EarlyPregnancyDao;
import com.evnotra.crazy.dao.HormoneDao;
import com.evnotra.crazy.dao.InitPersonalDao;
import com.evnotra.crazy.dao.MessageDao;
import com.evnotra.crazy.dao.OvarianReserveDao;
import com.evnotra.crazy.dao.OvulationDao;
import com.evnotra.crazy.dao.PregnancyDao;
import com.evnotra.crazy.dao.PrenatalDao;
import com.evnotra.crazy.dao.QuoteDao;
import com.evnotra.crazy.dao.RemarkDao;
import com.evnotra.crazy.dao.RestReportDao;
import com.evnotra.crazy.dao.SemenDao;
import com.evnotra.crazy.dao.SexDao;
import com.evnotra.crazy.dao.TemperatureDao;
import com.evnotra.crazy.dao.TestKitDao;
import com.evnotra.crazy.dao.ThyroidDao;
import com.evnotra.crazy.dao.TodoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
	/**
	 * Passed both to the open helper and to AbstractDaoMaster. Raising it makes an existing
	 * database file go through UpgradeHelper.onUpgrade on its next open, which deletes every
	 * stored row.
	 */
	public static final int SCHEMA_VERSION = 25;

	/**
	 * Issues one CREATE TABLE per entity through each generated DAO. With ifNotExists true, a
	 * table that already exists is skipped; with false, an existing table makes its statement
	 * throw, and the tables after it in this list are then not created.
	 */
	public static void createAllTables(Database db, boolean ifNotExists) {
		AntenatalFileDao.createTable(db, ifNotExists);
		BabyDao.createTable(db, ifNotExists);
		BabyHeightWeightDao.createTable(db, ifNotExists);
		BabyInfoDao.createTable(db, ifNotExists);
		BscanDao.createTable(db, ifNotExists);
		CalendarDao.createTable(db, ifNotExists);
		CommonMessageDao.createTable(db, ifNotExists);
		DetailMessageDao.createTable(db, ifNotExists);
		DraftPostDao.createTable(db, ifNotExists);
		DraftReplyDao.createTable(db, ifNotExists);
		EarlyPregnancyDao.createTable(db, ifNotExists);
		HormoneDao.createTable(db, ifNotExists);
		InitPersonalDao.createTable(db, ifNotExists);
		MessageDao.createTable(db, ifNotExists);
		OvarianReserveDao.createTable(db, ifNotExists);
		OvulationDao.createTable(db, ifNotExists);
		PregnancyDao.createTable(db, ifNotExists);
		PrenatalDao.createTable(db, ifNotExists);
		QuoteDao.createTable(db, ifNotExists);
		RemarkDao.createTable(db, ifNotExists);
		RestReportDao.createTable(db, ifNotExists);
		SemenDao.createTable(db, ifNotExists);
		SexDao.createTable(db, ifNotExists);
		TemperatureDao.createTable(db, ifNotExists);
		TestKitDao.createTable(db, ifNotExists);
		ThyroidDao.createTable(db, ifNotExists);
		TodoDao.createTable(db, ifNotExists);
	}

	/**
	 * Mirrors createAllTables in the same order. With ifExists true a missing table is skipped
	 * instead of raising an error, which matters in onUpgrade when an older schema lacks some of
	 * these tables.
	 */
	public static void dropAllTables(Database db, boolean ifExists) {
		AntenatalFileDao.dropTable(db, ifExists);
		BabyDao.dropTable(db, ifExists);
		BabyHeightWeightDao.dropTable(db, ifExists);
		BabyInfoDao.dropTable(db, ifExists);
		BscanDao.dropTable(db, ifExists);
		CalendarDao.dropTable(db, ifExists);
		CommonMessageDao.dropTable(db, ifExists);
		DetailMessageDao.dropTable(db, ifExists);
		DraftPostDao.dropTable(db, ifExists);
		DraftReplyDao.dropTable(db, ifExists);
		EarlyPregnancyDao.dropTable(db, ifExists);
		HormoneDao.dropTable(db, ifExists);
		InitPersonalDao.dropTable(db, ifExists);
		MessageDao.dropTable(db, ifExists);
		OvarianReserveDao.dropTable(db, ifExists);
		OvulationDao.dropTable(db, ifExists);
		PregnancyDao.dropTable(db, ifExists);
		PrenatalDao.dropTable(db, ifExists);
		QuoteDao.dropTable(db, ifExists);
		RemarkDao.dropTable(db, ifExists);
		RestReportDao.dropTable(db, ifExists);
		SemenDao.dropTable(db, ifExists);
		SexDao.dropTable(db, ifExists);
		TemperatureDao.dropTable(db, ifExists);
		TestKitDao.dropTable(db, ifExists);
		ThyroidDao.dropTable(db, ifExists);
		TodoDao.dropTable(db, ifExists);
	}

	/**
	 * Opens the database through an {@link UpgradeHelper} and returns a new session on it.
	 */
	public static DaoSession createSession(Context context, String name) {
		// getWritableDb opens or creates the file, so onCreate or onUpgrade runs here, before the
		// DaoMaster exists. Each call builds a fresh helper and master, so a caller that wants one
		// shared session must keep the returned object.
		Database db = new UpgradeHelper(context, name).getWritableDb();
		return new DaoMaster(db).newSession();
	}

	/**
	 * Fixes SCHEMA_VERSION for every helper and builds all tables on a brand-new database file;
	 * subclasses decide what a version change does.
	 */
	public static abstract class DatabaseHelper extends DatabaseOpenHelper {
		public DatabaseHelper(Context context, String name) {
			super(context, name, SCHEMA_VERSION);
		}

		public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(Database db) {
			// false is enough here because this runs only on a database with no tables yet, or in
			// onUpgrade right after every table was dropped.
			createAllTables(db, false);
		}
	}

	public static class UpgradeHelper extends DatabaseHelper {
		public UpgradeHelper(Context context, String name) {
			super(context, name);
		}

		public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(Database db, int oldVersion, int newVersion) {
			StringBuilder log = new StringBuilder();
			log.append("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion).append(" by dropping all tables");
			// All data is dropped on any version change, including downgrades that reach this
			// method; the tables are then rebuilt empty by onCreate(db).
			dropAllTables(db, true);
			onCreate(db);
		}
	}

	/**
	 * Wraps the Android database in greenDAO's StandardDatabase so both constructors go through
	 * the same registration path.
	 */
	public DaoMaster(SQLiteDatabase db) {
		this(new StandardDatabase(db));
	}

	/**
	 * Registering each DAO class fills daoConfigMap with that DAO's table metadata. DaoSession
	 * looks up every entry by class, so a class left out here makes building a session throw a
	 * NullPointerException.
	 */
	public DaoMaster(Database db) {
		super(db, SCHEMA_VERSION);
		
		registerDaoClass(AntenatalFileDao.class);
		registerDaoClass(BabyDao.class);
		registerDaoClass(BabyHeightWeightDao.class);
		registerDaoClass(BabyInfoDao.class);
		registerDaoClass(BscanDao.class);
		registerDaoClass(CalendarDao.class);
		registerDaoClass(CommonMessageDao.class);
		registerDaoClass(DetailMessageDao.class);
		registerDaoClass(DraftPostDao.class);
		registerDaoClass(DraftReplyDao.class);
		registerDaoClass(EarlyPregnancyDao.class);
		registerDaoClass(HormoneDao.class);
		registerDaoClass(InitPersonalDao.class);
		registerDaoClass(MessageDao.class);
		registerDaoClass(OvarianReserveDao.class);
		registerDaoClass(OvulationDao.class);
		registerDaoClass(PregnancyDao.class);
		registerDaoClass(PrenatalDao.class);
		registerDaoClass(QuoteDao.class);
		registerDaoClass(RemarkDao.class);
		registerDaoClass(RestReportDao.class);
		registerDaoClass(SemenDao.class);
		registerDaoClass(SexDao.class);
		registerDaoClass(TemperatureDao.class);
		registerDaoClass(TestKitDao.class);
		registerDaoClass(ThyroidDao.class);
		registerDaoClass(TodoDao.class);
	}

	@Override
	public DaoSession newSession() {
		// Default sessions use a session-wide identity scope, so loading the same primary key
		// twice within one session returns the same object instance.
		return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	@Override
	public DaoSession newSession(IdentityScopeType type) {
		// Lets the caller pick the scope, for example IdentityScopeType.None, under which each
		// load builds a new object.
		return new DaoSession(db, type, daoConfigMap);
	}

}
