package com.evnotra.crazy.dao;

import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Todo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for {@link Todo}: table "TODO_DB", one column a field.
 */
public class TodoDao extends AbstractDao<Todo, Long> {

    public static final String TABLENAME = "TODO_DB";

    /** Properties of entity Todo, for queries and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sync_status = new Property(1, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Sync_time = new Property(2, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Isdelete = new Property(3, int.class, "isdelete", false, "ISDELETE");
        public final static Property Derail = new Property(4, int.class, "derail", false, "DERAIL");
        public final static Property ClockTime = new Property(5, String.class, "clockTime", false, "CLOCK_TIME");
        public final static Property Record_time = new Property(6, long.class, "record_time", false, "RECORD_TIME");
        public final static Property Sid = new Property(7, int.class, "sid", false, "SID");
        public final static Property Rid = new Property(8, String.class, "rid", false, "RID");
    }

    public TodoDao(DaoConfig config) {
        super(config);
    }

    public TodoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TODO_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0
                "\"SYNC_STATUS\" INTEGER NOT NULL," + // 1
                "\"SYNC_TIME\" INTEGER NOT NULL," + // 2
                "\"ISDELETE\" INTEGER NOT NULL," + // 3
                "\"DERAIL\" INTEGER NOT NULL," + // 4
                "\"CLOCK_TIME\" TEXT," + // 5
                "\"RECORD_TIME\" INTEGER NOT NULL," + // 6
                "\"SID\" INTEGER NOT NULL," + // 7
                "\"RID\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Todo entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getSync_status());
        stmt.bindLong(3, entity.getSync_time());
        stmt.bindLong(4, entity.getIsdelete());
        stmt.bindLong(5, entity.getDerail());
        String v6 = entity.getClockTime();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        stmt.bindLong(7, entity.getRecord_time());
        stmt.bindLong(8, entity.getSid());
        String v9 = entity.getRid();
        if (v9 != null) {
            stmt.bindString(9, v9);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Todo entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getSync_status());
        stmt.bindLong(3, entity.getSync_time());
        stmt.bindLong(4, entity.getIsdelete());
        stmt.bindLong(5, entity.getDerail());
        String v6 = entity.getClockTime();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        stmt.bindLong(7, entity.getRecord_time());
        stmt.bindLong(8, entity.getSid());
        String v9 = entity.getRid();
        if (v9 != null) {
            stmt.bindString(9, v9);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Todo readEntity(Cursor cursor, int offset) {
        Todo entity = new Todo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Todo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSync_status(cursor.getInt(offset + 1));
        entity.setSync_time(cursor.getInt(offset + 2));
        entity.setIsdelete(cursor.getInt(offset + 3));
        entity.setDerail(cursor.getInt(offset + 4));
        entity.setClockTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRecord_time(cursor.getLong(offset + 6));
        entity.setSid(cursor.getInt(offset + 7));
        entity.setRid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Todo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Todo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Todo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
