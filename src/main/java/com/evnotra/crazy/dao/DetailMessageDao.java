package com.evnotra.crazy.dao;

import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.DetailMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for {@link DetailMessage}: table "DETAILMESSAGESESSION_DB", one column a field.
 */
public class DetailMessageDao extends AbstractDao<DetailMessage, Long> {

    public static final String TABLENAME = "DETAILMESSAGESESSION_DB";

    /** Properties of entity DetailMessage, for queries and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tid = new Property(1, int.class, "tid", false, "TID");
        public final static Property Pid = new Property(2, int.class, "pid", false, "PID");
        public final static Property Uid = new Property(3, int.class, "uid", false, "UID");
        public final static Property Username = new Property(4, String.class, "username", false, "USERNAME");
        public final static Property Fname = new Property(5, String.class, "fname", false, "FNAME");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property First = new Property(7, int.class, "first", false, "FIRST");
        public final static Property Dateline = new Property(8, Long.class, "dateline", false, "DATELINE");
        public final static Property CommonMessageId = new Property(9, Long.class, "commonMessageId", false, "COMMON_MESSAGE_ID");
        public final static Property System_id = new Property(10, long.class, "system_id", false, "SYSTEM_ID");
        public final static Property Tags = new Property(11, String.class, "tags", false, "TAGS");
    }

    public DetailMessageDao(DaoConfig config) {
        super(config);
    }

    public DetailMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    private DaoSession daoSession;

    /** Gives each saved or loaded entity this DAO's session, which its quotes and messages are read through. */
    @Override
    protected final void attachEntity(DetailMessage entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DETAILMESSAGESESSION_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0
                "\"TID\" INTEGER NOT NULL," + // 1
                "\"PID\" INTEGER NOT NULL," + // 2
                "\"UID\" INTEGER NOT NULL," + // 3
                "\"USERNAME\" TEXT," + // 4
                "\"FNAME\" TEXT," + // 5
                "\"TITLE\" TEXT," + // 6
                "\"FIRST\" INTEGER NOT NULL," + // 7
                "\"DATELINE\" INTEGER," + // 8
                "\"COMMON_MESSAGE_ID\" INTEGER," + // 9
                "\"SYSTEM_ID\" INTEGER NOT NULL," + // 10
                "\"TAGS\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DETAILMESSAGESESSION_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DetailMessage entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getTid());
        stmt.bindLong(3, entity.getPid());
        stmt.bindLong(4, entity.getUid());
        String v5 = entity.getUsername();
        if (v5 != null) {
            stmt.bindString(5, v5);
        }
        String v6 = entity.getFname();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        String v7 = entity.getTitle();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        stmt.bindLong(8, entity.getFirst());
        Long v9 = entity.getDateline();
        if (v9 != null) {
            stmt.bindLong(9, v9);
        }
        Long v10 = entity.getCommonMessageId();
        if (v10 != null) {
            stmt.bindLong(10, v10);
        }
        stmt.bindLong(11, entity.getSystem_id());
        String v12 = entity.getTags();
        if (v12 != null) {
            stmt.bindString(12, v12);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DetailMessage entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getTid());
        stmt.bindLong(3, entity.getPid());
        stmt.bindLong(4, entity.getUid());
        String v5 = entity.getUsername();
        if (v5 != null) {
            stmt.bindString(5, v5);
        }
        String v6 = entity.getFname();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        String v7 = entity.getTitle();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        stmt.bindLong(8, entity.getFirst());
        Long v9 = entity.getDateline();
        if (v9 != null) {
            stmt.bindLong(9, v9);
        }
        Long v10 = entity.getCommonMessageId();
        if (v10 != null) {
            stmt.bindLong(10, v10);
        }
        stmt.bindLong(11, entity.getSystem_id());
        String v12 = entity.getTags();
        if (v12 != null) {
            stmt.bindString(12, v12);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DetailMessage readEntity(Cursor cursor, int offset) {
        DetailMessage entity = new DetailMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DetailMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTid(cursor.getInt(offset + 1));
        entity.setPid(cursor.getInt(offset + 2));
        entity.setUid(cursor.getInt(offset + 3));
        entity.setUsername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFirst(cursor.getInt(offset + 7));
        entity.setDateline(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCommonMessageId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setSystem_id(cursor.getLong(offset + 10));
        entity.setTags(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(DetailMessage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DetailMessage entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DetailMessage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
