/*
 * Maps Remark objects to the fourteen-column REMARK_DB table through greenDAO's AbstractDao.
 * createTable fixes the column order, bindValues writes fields into statement parameters 1 to 14,
 * and both readEntity overloads read them back from cursor offsets 0 to 13. The nullable id is the
 * key; updateKeyAfterInsert fills it after an insert, and getKey, hasKey and readKey read it. The
 * NOT NULL numeric columns are bound on every write, while text columns are bound only when
 * non-null. Adding or moving a column means changing createTable, both bindValues, both readEntity
 * and Properties at the same position.
 */
package com.evnotra.crazy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Remark;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "REMARK_DB".
 */
public class RemarkDao extends AbstractDao<Remark, Long> {

    /**
     * createTable and dropTable repeat this name as literals rather than reading the constant, so
     * all three must change together on a rename.
     */
    public static final String TABLENAME = "REMARK_DB";

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when REMARK_DB already exists does nothing instead
        // of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Seven INTEGER columns (SID, SYNC_STATUS, SYNC_TIME, ISDELETE, DATE, DERAIL, RECORD_TIME)
        // are NOT NULL and map to fields bound unconditionally. The six TEXT columns may hold
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"REMARK_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SID\" INTEGER NOT NULL ," + // 1: sid
                "\"RID\" TEXT," + // 2: rid
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 3: sync_status
                "\"SYNC_TIME\" INTEGER NOT NULL ," + // 4: sync_time
                "\"ISDELETE\" INTEGER NOT NULL ," + // 5: isdelete
                "\"DATE\" INTEGER NOT NULL ," + // 6: date
                "\"CONTENT\" TEXT," + // 7: content
                "\"CLOCK_TIME\" TEXT," + // 8: clockTime
                "\"DERAIL\" INTEGER NOT NULL ," + // 9: derail
                "\"TYPE\" TEXT," + // 10: type
                "\"VALUE\" TEXT," + // 11: value
                "\"IMGS\" TEXT," + // 12: imgs
                "\"RECORD_TIME\" INTEGER NOT NULL );"); // 13: record_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing REMARK_DB makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMARK_DB\"";
        db.execSQL(sql);
    }

    public RemarkDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public RemarkDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Remark entity) {
        // Clearing sets every parameter to NULL first. Each nullable text field that is skipped
        // below then writes NULL instead of a value from an earlier use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving parameter 1 NULL for a new remark lets SQLite assign the next row id to the
        // AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are 1-based while Properties ordinals and cursor offsets are 0-based. sid is
        // parameter 2, ordinal 1 and offset+1.
        stmt.bindLong(2, entity.getSid());

        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(3, rid);
        }
        // Parameters 4 to 6 carry sync_status, sync_time and isdelete, matching ordinals 3 to 5 in
        // createTable.
        stmt.bindLong(4, entity.getSync_status());
        stmt.bindLong(5, entity.getSync_time());
        stmt.bindLong(6, entity.getIsdelete());
        // date is bound as a long and read back with getLong. sync_time, however, is read back
        // with getInt in both readEntity methods.
        stmt.bindLong(7, entity.getDate());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }

        String clockTime = entity.getClockTime();
        if (clockTime != null) {
            stmt.bindString(9, clockTime);
        }
        // derail is NOT NULL and sits between the clockTime and type text columns, as parameter 10
        // and ordinal 9.
        stmt.bindLong(10, entity.getDerail());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(12, value);
        }

        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(13, imgs);
        }
        // record_time is the last column, parameter 14 and ordinal 13, and readEntity reads it
        // back with getLong.
        stmt.bindLong(14, entity.getRecord_time());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Remark entity) {
        // This must stay identical to the SQLiteStatement overload above, including each parameter
        // position and null check.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSid());

        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(3, rid);
        }
        stmt.bindLong(4, entity.getSync_status());
        stmt.bindLong(5, entity.getSync_time());
        stmt.bindLong(6, entity.getIsdelete());
        stmt.bindLong(7, entity.getDate());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }

        String clockTime = entity.getClockTime();
        if (clockTime != null) {
            stmt.bindString(9, clockTime);
        }
        stmt.bindLong(10, entity.getDerail());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(12, value);
        }

        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(13, imgs);
        }
        stmt.bindLong(14, entity.getRecord_time());
    }

    @Override
    public Long getKey(Remark entity) {
        // A null entity yields a null key here, whereas hasKey requires a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Remark entity) {
        // A remark has a key only once its id is non-null, for example after updateKeyAfterInsert stores the insert
        // row id.
        return entity.getId() != null;
    }

    @Override
    public Remark readEntity(Cursor cursor, int offset) {
        // offset is where _id sits in the cursor. With offset 0, record_time is read from column
        // 13; with offset 5 it is read from column 18.
        return new Remark( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // sid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rid
                cursor.getInt(offset + 3), // sync_status
                cursor.getInt(offset + 4), // sync_time
                cursor.getInt(offset + 5), // isdelete
                cursor.getLong(offset + 6), // date
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // clockTime
                cursor.getInt(offset + 9), // derail
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // value
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // imgs
                cursor.getLong(offset + 13) // record_time
        );
    }

    @Override
    public void readEntity(Cursor cursor, Remark entity, int offset) {
        // This fills an existing entity in place using the same offsets and types as readEntity(Cursor, int). A NULL
        // string column sets the field to null rather than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSid(cursor.getInt(offset + 1));
        entity.setRid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSync_status(cursor.getInt(offset + 3));
        entity.setSync_time(cursor.getInt(offset + 4));
        entity.setIsdelete(cursor.getInt(offset + 5));
        entity.setDate(cursor.getLong(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClockTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDerail(cursor.getInt(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setValue(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImgs(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRecord_time(cursor.getLong(offset + 13));
    }

    @Override
    public final Long updateKeyAfterInsert(Remark entity, long rowId) {
        // The insert row id is copied into the entity so it now passes hasKey and can be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the _id column is read, and a NULL there becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity Remark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0..13 must equal the column order in createTable and the cursor offsets in
         * both readEntity methods. Date and Record_time are long; the other numeric fields are int.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Sid uses the primitive Integer.TYPE, matching its NOT NULL column. Properties typed with
         * object classes such as String.class or Long.class belong to columns that may be NULL.
         */
        public final static Property Sid = new Property(1, Integer.TYPE, "sid", false, "SID");
        /**
         * Rid is a nullable TEXT column, unlike the sid integer before it.
         */
        public final static Property Rid = new Property(2, String.class, "rid", false, "RID");
        public final static Property Sync_status = new Property(3, Integer.TYPE, "sync_status", false, "SYNC_STATUS");
        public final static Property Sync_time = new Property(4, Integer.TYPE, "sync_time", false, "SYNC_TIME");
        public final static Property Isdelete = new Property(5, Integer.TYPE, "isdelete", false, "ISDELETE");
        public final static Property Date = new Property(6, Long.TYPE, "date", false, "DATE");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property ClockTime = new Property(8, String.class, "clockTime", false, "CLOCK_TIME");
        public final static Property Derail = new Property(9, Integer.TYPE, "derail", false, "DERAIL");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property Value = new Property(11, String.class, "value", false, "VALUE");
        public final static Property Imgs = new Property(12, String.class, "imgs", false, "IMGS");
        /**
         * Record_time is the last ordinal, 13, which corresponds to parameter 14 in bindValues.
         */
        public final static Property Record_time = new Property(13, Long.TYPE, "record_time", false, "RECORD_TIME");
    }

}
