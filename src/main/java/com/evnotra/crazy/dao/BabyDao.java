package com.evnotra.crazy.dao;

import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Baby;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for {@link Baby}: table "BABY_DB", one column a field.
 */
public class BabyDao extends AbstractDao<Baby, Long> {

    public static final String TABLENAME = "BABY_DB";

    /** Properties of entity Baby, for queries and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Isdelete = new Property(1, int.class, "isdelete", false, "ISDELETE");
        public final static Property Sync_time = new Property(2, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Sync_status = new Property(3, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Sid = new Property(4, int.class, "sid", false, "SID");
        public final static Property Rid = new Property(5, String.class, "rid", false, "RID");
        public final static Property Gender = new Property(6, int.class, "gender", false, "GENDER");
        public final static Property Birthday = new Property(7, long.class, "birthday", false, "BIRTHDAY");
        public final static Property Avatar = new Property(8, String.class, "avatar", false, "AVATAR");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
    }

    public BabyDao(DaoConfig config) {
        super(config);
    }

    public BabyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0
                "\"ISDELETE\" INTEGER NOT NULL," + // 1
                "\"SYNC_TIME\" INTEGER NOT NULL," + // 2
                "\"SYNC_STATUS\" INTEGER NOT NULL," + // 3
                "\"SID\" INTEGER NOT NULL," + // 4
                "\"RID\" TEXT," + // 5
                "\"GENDER\" INTEGER NOT NULL," + // 6
                "\"BIRTHDAY\" INTEGER NOT NULL," + // 7
                "\"AVATAR\" TEXT," + // 8
                "\"NAME\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Baby entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getIsdelete());
        stmt.bindLong(3, entity.getSync_time());
        stmt.bindLong(4, entity.getSync_status());
        stmt.bindLong(5, entity.getSid());
        String v6 = entity.getRid();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        stmt.bindLong(7, entity.getGender());
        stmt.bindLong(8, entity.getBirthday());
        String v9 = entity.getAvatar();
        if (v9 != null) {
            stmt.bindString(9, v9);
        }
        String v10 = entity.getName();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Baby entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getIsdelete());
        stmt.bindLong(3, entity.getSync_time());
        stmt.bindLong(4, entity.getSync_status());
        stmt.bindLong(5, entity.getSid());
        String v6 = entity.getRid();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        stmt.bindLong(7, entity.getGender());
        stmt.bindLong(8, entity.getBirthday());
        String v9 = entity.getAvatar();
        if (v9 != null) {
            stmt.bindString(9, v9);
        }
        String v10 = entity.getName();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Baby readEntity(Cursor cursor, int offset) {
        Baby entity = new Baby();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Baby entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsdelete(cursor.getInt(offset + 1));
        entity.setSync_time(cursor.getInt(offset + 2));
        entity.setSync_status(cursor.getInt(offset + 3));
        entity.setSid(cursor.getInt(offset + 4));
        entity.setRid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGender(cursor.getInt(offset + 6));
        entity.setBirthday(cursor.getLong(offset + 7));
        entity.setAvatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(Baby entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Baby entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Baby entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
