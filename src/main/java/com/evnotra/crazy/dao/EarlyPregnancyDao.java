/*
 * Persists EarlyPregnancy records in a 26-column SQLite table keyed by an auto-increment Long
 * "_id", using greenDAO's AbstractDao. On insert, bindValues fills parameters 1 to 26 in column
 * order. updateKeyAfterInsert then copies the generated row id back into the entity. Both
 * readEntity forms rebuild or refresh an entity from the same 26 columns starting at a cursor
 * offset. Numeric fields are primitives that are always bound and read without null checks,
 * matching their NOT NULL columns. Text fields and the id are nullable and are skipped or mapped
 * to null when absent. The constructor argument order, the bind indexes and the Properties
 * ordinals must all agree.
 */
package com.evnotra.crazy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.EarlyPregnancy;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The key is the Long stored in "_id"; getKey, hasKey, readKey and updateKeyAfterInsert all go
 * through it.
 */
public class EarlyPregnancyDao extends AbstractDao<EarlyPregnancy, Long> {

	public static final String TABLENAME = "EARLYPREGNANCY_DB";

	public EarlyPregnancyDao(DaoConfig config) {
		super(config);
	}

	public EarlyPregnancyDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// The prefix makes creation a no-op when the table already exists.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// Every numeric column is declared NOT NULL, while the text columns and "_id" accept NULL.
		// The bind and read code relies on this split.
		db.execSQL("CREATE TABLE " + constraint + "\"EARLYPREGNANCY_DB\" (" + //
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"\"DATE\" INTEGER NOT NULL ," + // 1: date
				"\"HCG\" REAL NOT NULL ," + // 2: hcg
				"\"HCG_UNIT\" TEXT," + // 3: hcg_unit
				"\"PROG\" REAL NOT NULL ," + // 4: prog
				"\"PROG_UNIT\" TEXT," + // 5: prog_unit
				"\"ISDELETE\" INTEGER NOT NULL ," + // 6: isdelete
				"\"SYNC_TIME\" INTEGER NOT NULL ," + // 7: sync_time
				"\"SYNC_STATUS\" INTEGER NOT NULL ," + // 8: sync_status
				"\"SID\" INTEGER NOT NULL ," + // 9: sid
				"\"RID\" TEXT," + // 10: rid
				"\"E2\" REAL NOT NULL ," + // 11: e2
				"\"E2_UNIT\" TEXT," + // 12: e2_unit
				"\"IS_NEW\" INTEGER NOT NULL ," + // 13: is_new
				"\"NAME\" TEXT," + // 14: name
				"\"GENDER\" INTEGER NOT NULL ," + // 15: gender
				"\"AGE\" INTEGER NOT NULL ," + // 16: age
				"\"REPORT_URL\" TEXT," + // 17: report_url
				"\"REMARKS\" TEXT," + // 18: remarks
				"\"ORIGINAL_REPORT\" TEXT," + // 19: original_report
				"\"HCG_RANGE\" TEXT," + // 20: hcg_range
				"\"HCG_SUGGESTION\" TEXT," + // 21: hcg_suggestion
				"\"PROG_RANGE\" TEXT," + // 22: prog_range
				"\"PROG_SUGGESTION\" TEXT," + // 23: prog_suggestion
				"\"E2_RANGE\" TEXT," + // 24: e2_range
				"\"E2_SUGGESTION\" TEXT);"); // 25: e2_suggestion
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		// With ifExists false, dropping a table that is not there raises an SQL error from
		// execSQL.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EARLYPREGNANCY_DB\"";
		db.execSQL(sql);
	}

	@Override
	public final void bindValues(final SQLiteStatement stmt, final EarlyPregnancy entity) {
		// Clearing matters because the id and text fields are skipped when null. Otherwise a
		// reused statement would carry the previous entity's values into those slots.
		stmt.clearBindings();
 
		// A new entity has a null id, so parameter 1 stays NULL and SQLite assigns the next row
		// id. AUTOINCREMENT keeps ids from deleted rows from being reused.
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		// Primitive getters cannot return null, so these values are bound unconditionally,
		// satisfying the NOT NULL columns.
		stmt.bindLong(2, entity.getDate());
		// The float hcg is widened to double for the REAL column. Reading it back with getFloat
		// narrows it again, so precision beyond float is never kept.
		stmt.bindDouble(3, entity.getHcg());
 
		String hcg_unit = entity.getHcg_unit();
		if (hcg_unit != null) {
			stmt.bindString(4, hcg_unit);
		}
		stmt.bindDouble(5, entity.getProg());
 
		String prog_unit = entity.getProg_unit();
		if (prog_unit != null) {
			stmt.bindString(6, prog_unit);
		}
		// The int fields from isdelete through sid are widened to long for binding. They are read
		// back with getInt, which is safe because they were ints when written.
		stmt.bindLong(7, entity.getIsdelete());
		stmt.bindLong(8, entity.getSync_time());
		stmt.bindLong(9, entity.getSync_status());
		stmt.bindLong(10, entity.getSid());
 
		String rid = entity.getRid();
		if (rid != null) {
			stmt.bindString(11, rid);
		}
		stmt.bindDouble(12, entity.getE2());
 
		String e2_unit = entity.getE2_unit();
		if (e2_unit != null) {
			stmt.bindString(13, e2_unit);
		}
		stmt.bindLong(14, entity.getIs_new());
 
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(15, name);
		}
		stmt.bindLong(16, entity.getGender());
		stmt.bindLong(17, entity.getAge());
 
		// Each nullable text field is bound at its ordinal plus one. For example, report_url has
		// ordinal 17 and is bound at parameter 18.
		String report_url = entity.getReport_url();
		if (report_url != null) {
			stmt.bindString(18, report_url);
		}
 
		String remarks = entity.getRemarks();
		if (remarks != null) {
			stmt.bindString(19, remarks);
		}
 
		String original_report = entity.getOriginal_report();
		if (original_report != null) {
			stmt.bindString(20, original_report);
		}
 
		String hcg_range = entity.getHcg_range();
		if (hcg_range != null) {
			stmt.bindString(21, hcg_range);
		}
 
		String hcg_suggestion = entity.getHcg_suggestion();
		if (hcg_suggestion != null) {
			stmt.bindString(22, hcg_suggestion);
		}
 
		String prog_range = entity.getProg_range();
		if (prog_range != null) {
			stmt.bindString(23, prog_range);
		}
 
		String prog_suggestion = entity.getProg_suggestion();
		if (prog_suggestion != null) {
			stmt.bindString(24, prog_suggestion);
		}
 
		String e2_range = entity.getE2_range();
		if (e2_range != null) {
			stmt.bindString(25, e2_range);
		}
 
		String e2_suggestion = entity.getE2_suggestion();
		if (e2_suggestion != null) {
			// Parameter 26 is the last column, e2_suggestion, at ordinal 25. Adding a column needs
			// a new index here, in the other overload, in both read methods and in Properties.
			stmt.bindString(26, e2_suggestion);
		}
	}

	@Override
	public final void bindValues(final DatabaseStatement stmt, final EarlyPregnancy entity) {
		// Mirrors the SQLiteStatement overload for greenDAO's Database abstraction. The two must
		// bind identical indexes.
		stmt.clearBindings();
 
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		stmt.bindLong(2, entity.getDate());
		stmt.bindDouble(3, entity.getHcg());
 
		String hcg_unit = entity.getHcg_unit();
		if (hcg_unit != null) {
			stmt.bindString(4, hcg_unit);
		}
		stmt.bindDouble(5, entity.getProg());
 
		String prog_unit = entity.getProg_unit();
		if (prog_unit != null) {
			stmt.bindString(6, prog_unit);
		}
		stmt.bindLong(7, entity.getIsdelete());
		stmt.bindLong(8, entity.getSync_time());
		stmt.bindLong(9, entity.getSync_status());
		stmt.bindLong(10, entity.getSid());
 
		String rid = entity.getRid();
		if (rid != null) {
			stmt.bindString(11, rid);
		}
		stmt.bindDouble(12, entity.getE2());
 
		String e2_unit = entity.getE2_unit();
		if (e2_unit != null) {
			stmt.bindString(13, e2_unit);
		}
		stmt.bindLong(14, entity.getIs_new());
 
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(15, name);
		}
		stmt.bindLong(16, entity.getGender());
		stmt.bindLong(17, entity.getAge());
 
		String report_url = entity.getReport_url();
		if (report_url != null) {
			stmt.bindString(18, report_url);
		}
 
		String remarks = entity.getRemarks();
		if (remarks != null) {
			stmt.bindString(19, remarks);
		}
 
		String original_report = entity.getOriginal_report();
		if (original_report != null) {
			stmt.bindString(20, original_report);
		}
 
		String hcg_range = entity.getHcg_range();
		if (hcg_range != null) {
			stmt.bindString(21, hcg_range);
		}
 
		String hcg_suggestion = entity.getHcg_suggestion();
		if (hcg_suggestion != null) {
			stmt.bindString(22, hcg_suggestion);
		}
 
		String prog_range = entity.getProg_range();
		if (prog_range != null) {
			stmt.bindString(23, prog_range);
		}
 
		String prog_suggestion = entity.getProg_suggestion();
		if (prog_suggestion != null) {
			stmt.bindString(24, prog_suggestion);
		}
 
		String e2_range = entity.getE2_range();
		if (e2_range != null) {
			stmt.bindString(25, e2_range);
		}
 
		String e2_suggestion = entity.getE2_suggestion();
		if (e2_suggestion != null) {
			stmt.bindString(26, e2_suggestion);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// Only the first column of the entity's range is read. A NULL "_id" yields a null key
		// rather than 0.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}
  
	@Override
	public EarlyPregnancy readEntity(Cursor cursor, int offset) {
		// Columns are read relative to offset; with offset 10, date comes from column 11 and
		// e2_suggestion from column 35. Primitive fields use direct getters with no isNull check
		// because their columns are NOT NULL.
		return new EarlyPregnancy( //
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
			cursor.getLong(offset + 1), // date
			cursor.getFloat(offset + 2), // hcg
			cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hcg_unit
			cursor.getFloat(offset + 4), // prog
			cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // prog_unit
			cursor.getInt(offset + 6), // isdelete
			cursor.getInt(offset + 7), // sync_time
			cursor.getInt(offset + 8), // sync_status
			cursor.getInt(offset + 9), // sid
			cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // rid
			cursor.getFloat(offset + 11), // e2
			cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // e2_unit
			cursor.getInt(offset + 13), // is_new
			cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // name
			cursor.getInt(offset + 15), // gender
			cursor.getInt(offset + 16), // age
			cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // report_url
			cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // remarks
			cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // original_report
			cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // hcg_range
			cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // hcg_suggestion
			cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // prog_range
			cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // prog_suggestion
			cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // e2_range
			cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // e2_suggestion
		);
	}
	 
	@Override
	public void readEntity(Cursor cursor, EarlyPregnancy entity, int offset) {
		// Overwrites every field of an existing instance from the cursor, in the same order and
		// with the same null handling as the constructor form.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setDate(cursor.getLong(offset + 1));
		entity.setHcg(cursor.getFloat(offset + 2));
		entity.setHcg_unit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setProg(cursor.getFloat(offset + 4));
		entity.setProg_unit(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setIsdelete(cursor.getInt(offset + 6));
		entity.setSync_time(cursor.getInt(offset + 7));
		entity.setSync_status(cursor.getInt(offset + 8));
		entity.setSid(cursor.getInt(offset + 9));
		entity.setRid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setE2(cursor.getFloat(offset + 11));
		entity.setE2_unit(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setIs_new(cursor.getInt(offset + 13));
		entity.setName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
		entity.setGender(cursor.getInt(offset + 15));
		entity.setAge(cursor.getInt(offset + 16));
		entity.setReport_url(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
		entity.setRemarks(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
		entity.setOriginal_report(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
		entity.setHcg_range(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
		entity.setHcg_suggestion(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
		entity.setProg_range(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
		entity.setProg_suggestion(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
		entity.setE2_range(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
		entity.setE2_suggestion(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
	 }
	
	@Override
	public final Long updateKeyAfterInsert(EarlyPregnancy entity, long rowId) {
		// Stores the id SQLite generated for the inserted row in the entity so later key-based
		// calls find it. The same value is returned as the key.
		entity.setId(rowId);
		return rowId;
	}
	
	@Override
	public Long getKey(EarlyPregnancy entity) {
		// A null entity gives a null key instead of a NullPointerException.
		if(entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	@Override
	public boolean hasKey(EarlyPregnancy entity) {
		// A null id means the entity has not received a row id yet. Unlike getKey, this method
		// does not accept a null entity.
		return entity.getId() != null;
	}
	
	@Override
	public final boolean isEntityUpdateable() {
		return true;
	}
	
	/** Properties of entity EarlyPregnancy. */
	public static class Properties {
	
					/**
					 * Id is the only property flagged as primary key (true) and maps to "_id".
					 * Each ordinal here equals the cursor offset used in readEntity.
					 */
					public final static Property Id = new Property(0, Long.class, "id", true, "_id");
					public final static Property Date = new Property(1, long.class, "date", false, "DATE");
					public final static Property Hcg = new Property(2, float.class, "hcg", false, "HCG");
					public final static Property Hcg_unit = new Property(3, String.class, "hcg_unit", false, "HCG_UNIT");
					public final static Property Prog = new Property(4, float.class, "prog", false, "PROG");
					public final static Property Prog_unit = new Property(5, String.class, "prog_unit", false, "PROG_UNIT");
					public final static Property Isdelete = new Property(6, int.class, "isdelete", false, "ISDELETE");
					public final static Property Sync_time = new Property(7, int.class, "sync_time", false, "SYNC_TIME");
					public final static Property Sync_status = new Property(8, int.class, "sync_status", false, "SYNC_STATUS");
					public final static Property Sid = new Property(9, int.class, "sid", false, "SID");
					public final static Property Rid = new Property(10, String.class, "rid", false, "RID");
					public final static Property E2 = new Property(11, float.class, "e2", false, "E2");
					public final static Property E2_unit = new Property(12, String.class, "e2_unit", false, "E2_UNIT");
					public final static Property Is_new = new Property(13, int.class, "is_new", false, "IS_NEW");
					public final static Property Name = new Property(14, String.class, "name", false, "NAME");
					public final static Property Gender = new Property(15, int.class, "gender", false, "GENDER");
					public final static Property Age = new Property(16, int.class, "age", false, "AGE");
					public final static Property Report_url = new Property(17, String.class, "report_url", false, "REPORT_URL");
					public final static Property Remarks = new Property(18, String.class, "remarks", false, "REMARKS");
					public final static Property Original_report = new Property(19, String.class, "original_report", false, "ORIGINAL_REPORT");
					public final static Property Hcg_range = new Property(20, String.class, "hcg_range", false, "HCG_RANGE");
					public final static Property Hcg_suggestion = new Property(21, String.class, "hcg_suggestion", false, "HCG_SUGGESTION");
					public final static Property Prog_range = new Property(22, String.class, "prog_range", false, "PROG_RANGE");
					public final static Property Prog_suggestion = new Property(23, String.class, "prog_suggestion", false, "PROG_SUGGESTION");
					public final static Property E2_range = new Property(24, String.class, "e2_range", false, "E2_RANGE");
					public final static Property E2_suggestion = new Property(25, String.class, "e2_suggestion", false, "E2_SUGGESTION");
	}


}
