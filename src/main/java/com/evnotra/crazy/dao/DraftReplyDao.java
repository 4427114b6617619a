/*
 * Maps DraftReply objects to rows of a four-column SQLite table that has no primary key, using
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes the
 * entity's fields into statement parameters 1 to 4 in column order, and both readEntity forms read
 * the same columns back starting at a cursor offset. The Void key type and the key methods that
 * return null or false mean rows are never identified by key through this class.
 */
package com.evnotra.crazy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.DraftReply;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The key type is Void: readKey, getKey and updateKeyAfterInsert all return null, and hasKey
 * always returns false.
 */
public class DraftReplyDao extends AbstractDao<DraftReply, Void> {

	public static final String TABLENAME = "DRAFTREPLY_DB";

	public DraftReplyDao(DaoConfig config) {
		super(config);
	}

	public DraftReplyDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// The same prefix is applied to both the table and the index statements, so with
		// ifNotExists true a second call on an existing schema does not fail.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// "tid" holds the entity's id but is a plain nullable INTEGER, not a primary key, so
		// several rows may share one value or have none.
		db.execSQL("CREATE TABLE " + constraint + "\"DRAFTREPLY_DB\" (" + //
				"\"tid\" INTEGER," + // 0: id
				"\"CONTENT\" TEXT," + // 1: content
				"\"IMAGES\" TEXT," + // 2: images
				"\"CREATE_DATE\" INTEGER);"); // 3: createDate
		// The index on tid is not unique, so it speeds lookups by id without stopping duplicate
		// drafts for the same tid.
		db.execSQL("CREATE INDEX " + constraint + "IDX_DRAFTREPLY_DB_tid ON \"DRAFTREPLY_DB\"" + " (\"tid\" ASC);");
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFTREPLY_DB\"";
		db.execSQL(sql);
	}

	@Override
	public final void bindValues(final SQLiteStatement stmt, final DraftReply entity) {
		// Null fields are skipped rather than bound, so clearing first is what leaves those slots
		// as SQL NULL. Without it, a reused statement would keep the previous entity's value
		// there.
		stmt.clearBindings();
 
		// Parameter indexes are 1-based and follow the column order, so Properties ordinal n
		// corresponds to parameter n+1.
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
 
		String content = entity.getContent();
		if (content != null) {
			stmt.bindString(2, content);
		}
 
		String images = entity.getImages();
		if (images != null) {
			stmt.bindString(3, images);
		}
 
		Long createDate = entity.getCreateDate();
		if (createDate != null) {
			stmt.bindLong(4, createDate);
		}
	}

	@Override
	public final void bindValues(final DatabaseStatement stmt, final DraftReply entity) {
		// Same binding as the SQLiteStatement overload but through greenDAO's Database
		// abstraction. Both overloads must be kept identical.
		stmt.clearBindings();
 
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
 
		String content = entity.getContent();
		if (content != null) {
			stmt.bindString(2, content);
		}
 
		String images = entity.getImages();
		if (images != null) {
			stmt.bindString(3, images);
		}
 
		Long createDate = entity.getCreateDate();
		if (createDate != null) {
			stmt.bindLong(4, createDate);
		}
	}

	@Override
	public Void readKey(Cursor cursor, int offset) {
		return null;
	}
  
	@Override
	public DraftReply readEntity(Cursor cursor, int offset) {
		// offset is where this entity's columns begin in the cursor row; with offset 3, content is
		// read from column 4. The isNull checks keep SQL NULL as Java null instead of 0.
		return new DraftReply( //
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
			cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // images
			cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // createDate
		);
	}
	 
	@Override
	public void readEntity(Cursor cursor, DraftReply entity, int offset) {
		// Refreshes an existing instance in place, using the same column order as the constructor
		// form.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setImages(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setCreateDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
	 }
	
	@Override
	public final Void updateKeyAfterInsert(DraftReply entity, long rowId) {
		// The rowId produced by the insert is discarded and the entity's id is left unchanged.
		return null;
	}
	
	@Override
	public Void getKey(DraftReply entity) {
 		return null;
	}

	// The table has no primary key column
	@Override
	public boolean hasKey(DraftReply entity) {
		return false;
	}
	
	@Override
	public final boolean isEntityUpdateable() {
		return true;
	}
	
	/** Properties of entity DraftReply. */
	public static class Properties {
	
					/**
					 * Id is not flagged as a primary key (false) and maps to the column "tid".
					 */
					public final static Property Id = new Property(0, Long.class, "id", false, "tid");
					public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
					public final static Property Images = new Property(2, String.class, "images", false, "IMAGES");
					public final static Property CreateDate = new Property(3, Long.class, "createDate", false, "CREATE_DATE");
	}


}
