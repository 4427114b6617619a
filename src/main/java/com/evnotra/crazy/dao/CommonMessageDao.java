/*
 * Stores message entries in the COMMONMESSAGESESSION_DB table through greenDAO's AbstractDao,
 * keyed by a Long "_id". Each entity carries a type string, numeric uid, tid, pid, count and isnew
 * fields, and an optional title, message, dateline and avatar. bindValues writes these fields into
 * statements in column order, and readEntity reads them back by the same positions. The DAO keeps
 * its DaoSession and passes it to every entity it attaches, so loaded entities can reach the
 * session themselves.
 */
package com.evnotra.crazy.dao;


import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.entity.CommonMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CommonMessageDao extends AbstractDao<CommonMessage, Long> {
	/**
	 * Set once in the constructor and read only by attachEntity.
	 */
	private DaoSession daoSession;

	/**
	 * Unlike the calendar table, no index is created here, so nothing stops rows with the same
	 * field values from repeating.
	 */
	public static final String TABLENAME = "COMMONMESSAGESESSION_DB";

	public static class Properties {
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
		public final static Property Uid = new Property(2, int.class, "uid", false, "UID");
		public final static Property Tid = new Property(3, int.class, "tid", false, "TID");
		public final static Property Pid = new Property(4, int.class, "pid", false, "PID");
		public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
		public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
		public final static Property Message = new Property(7, String.class, "message", false, "MESSAGE");
		/**
		 * Dateline is a boxed Long and nullable, unlike the int fields; its column has no NOT
		 * NULL.
		 */
		public final static Property Dateline = new Property(8, Long.class, "dateline", false, "DATELINE");
		public final static Property Isnew = new Property(9, int.class, "isnew", false, "ISNEW");
		public final static Property Avatar = new Property(10, String.class, "avatar", false, "AVATAR");
	}

	public CommonMessageDao(DaoConfig config,
			DaoSession daoSession) {
		super(config, daoSession);
		// The session must be kept, because attachEntity needs it after construction.
		this.daoSession = daoSession;
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// The trailing numbers in these comments are the property ordinals. TYPE is the only TEXT
		// column declared NOT NULL.
		db.execSQL("CREATE TABLE "
				+ constraint
				+ "\""
				+ TABLENAME
				+ "\" ("
				+ "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
				+ "\"TYPE\" TEXT NOT NULL ,"
				+ "\"UID\" INTEGER NOT NULL ,"
				+ "\"TID\" INTEGER NOT NULL ,"
				+ "\"PID\" INTEGER NOT NULL ,"
				+ "\"COUNT\" INTEGER NOT NULL ," // 5
				+ "\"TITLE\" TEXT," + // 6
				"\"MESSAGE\" TEXT," + // 7
				"\"DATELINE\" INTEGER," + // 8
				"\"ISNEW\" INTEGER NOT NULL ," + // 9
				"\"AVATAR\" TEXT);"); // 10

	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\""
				+ TABLENAME + "\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt,
			CommonMessage entity) {
		// Clearing keeps values bound for an earlier entity from leaking into fields this method
		// skips when they are null.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		// Bound unconditionally, so getType must not be null; the TYPE column cannot hold NULL in
		// any case.
		stmt.bindString(2, entity.getType());
		stmt.bindLong(3, entity.getUid());
		stmt.bindLong(4, entity.getTid());
		stmt.bindLong(5, entity.getPid());
		stmt.bindLong(6, entity.getCount());

		String Title = entity.getTitle();
		if (Title != null) {
			stmt.bindString(7, Title);
		}

		String Message = entity.getMessage();
		if (Message != null) {
			stmt.bindString(8, Message);
		}

		// A null dateline is left unbound, so it is stored as NULL; the readers keep that distinct
		// from 0.
		Long Dateline = entity.getDateline();
		if (Dateline != null) {
			stmt.bindLong(9, Dateline);
		}
		stmt.bindLong(10, entity.getIsnew());

		String Avatar = entity.getAvatar();
		if (Avatar != null) {
			stmt.bindString(11, Avatar);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, CommonMessage entity) {
		// Mirrors the DatabaseStatement overload binding for binding, and must be kept in step
		// with it.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		stmt.bindString(2, entity.getType());
		stmt.bindLong(3, entity.getUid());
		stmt.bindLong(4, entity.getTid());
		stmt.bindLong(5, entity.getPid());
		stmt.bindLong(6, entity.getCount());

		String Title = entity.getTitle();
		if (Title != null) {
			stmt.bindString(7, Title);
		}

		String Message = entity.getMessage();
		if (Message != null) {
			stmt.bindString(8, Message);
		}

		Long Dateline = entity.getDateline();
		if (Dateline != null) {
			stmt.bindLong(9, Dateline);
		}
		stmt.bindLong(10, entity.getIsnew());

		String Avatar = entity.getAvatar();
		if (Avatar != null) {
			stmt.bindString(11, Avatar);
		}
	}

	@Override
	protected final void attachEntity(CommonMessage entity) {
		// Runs the base attach step first, then gives the entity this DAO's session.
		super.attachEntity(entity);
		entity.__setDaoSession(daoSession);
	}

	@Override
	public Long readKey(Cursor cursor, int cursorOffset) {
		// A NULL "_id" comes back as a null key.
		return cursor.isNull(cursorOffset + 0) ? null : cursor.getLong(cursorOffset + 0);
	}

	@Override
	public CommonMessage readEntity(Cursor cursor, int cursorOffset) {
		// Arguments follow the CommonMessage constructor order: id, type, uid, tid, pid, count,
		// title, message, dateline, isnew, avatar.
		CommonMessage entity = new CommonMessage( //
				cursor.isNull(cursorOffset + 0) ? null
						: cursor.getLong(cursorOffset + 0), // id
				cursor.getString(cursorOffset + 1), // type
				cursor.getInt(cursorOffset + 2), // uid
				cursor.getInt(cursorOffset + 3), // tid
				cursor.getInt(cursorOffset + 4), // pid
				cursor.getInt(cursorOffset + 5), // Count
				cursor
						.isNull(cursorOffset + 6) ? null : cursor
						.getString(cursorOffset + 6), // Title
				cursor.isNull(cursorOffset + 7) ? null : cursor
						.getString(cursorOffset + 7), // Message
				cursor.isNull(cursorOffset + 8) ? null : cursor
						.getLong(cursorOffset + 8), // Dateline
				cursor.getInt(cursorOffset + 9), // Isnew
				cursor.isNull(cursorOffset + 10) ? null : cursor
						.getString(cursorOffset + 10)); // Avatar
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, CommonMessage entity,
			int cursorOffset) {
		entity
				.setId(cursor.isNull(cursorOffset + 0) ? null : cursor
						.getLong(cursorOffset + 0));
		// Read without a NULL check, which relies on the TYPE column being NOT NULL.
		entity.setType(cursor.getString(cursorOffset + 1));
		entity.setUid(cursor.getInt(cursorOffset + 2));
		entity.setTid(cursor.getInt(cursorOffset + 3));
		entity.setPid(cursor.getInt(cursorOffset + 4));
		entity.setCount(cursor.getInt(cursorOffset + 5));
		entity.setTitle(cursor.isNull(cursorOffset + 6) ? null : cursor
				.getString(cursorOffset + 6));
		entity.setMessage(cursor.isNull(cursorOffset + 7) ? null : cursor
				.getString(cursorOffset + 7));
		entity.setDateline(cursor.isNull(cursorOffset + 8) ? null : cursor
				.getLong(cursorOffset + 8));
		entity.setIsnew(cursor.getInt(cursorOffset + 9));
		entity.setAvatar(cursor.isNull(cursorOffset + 10) ? null : cursor
				.getString(cursorOffset + 10));
	}

	@Override
	protected final Long updateKeyAfterInsert(CommonMessage entity, long rowId) {
		// Copies the generated row id into the entity so that later updates and deletes address
		// the right row.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(CommonMessage entity) {
		// Returns null both for a null entity and for one not yet inserted.
		return entity != null ? entity.getId() : null;
	}

	@Override
	public boolean hasKey(CommonMessage entity) {
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		// true allows entities of this type to be updated after insert.
		return true;
	}

}
