package com.evnotra.crazy.dao;

import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Prenatal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for {@link Prenatal}: table "PRENATAL_DB", one column a field.
 */
public class PrenatalDao extends AbstractDao<Prenatal, Long> {

    public static final String TABLENAME = "PRENATAL_DB";

    /** Properties of entity Prenatal, for queries and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Picurl = new Property(2, String.class, "picurl", false, "PICURL");
        public final static Property Suggest = new Property(3, String.class, "suggest", false, "SUGGEST");
        public final static Property Pregnancy_date = new Property(4, long.class, "pregnancy_date", false, "PREGNANCY_DATE");
        public final static Property Order = new Property(5, int.class, "order", false, "ORDER");
        public final static Property Isdelete = new Property(6, int.class, "isdelete", false, "ISDELETE");
        public final static Property Sync_time = new Property(7, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Sync_status = new Property(8, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Sid = new Property(9, int.class, "sid", false, "SID");
        public final static Property Rid = new Property(10, String.class, "rid", false, "RID");
    }

    public PrenatalDao(DaoConfig config) {
        super(config);
    }

    public PrenatalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRENATAL_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0
                "\"DATE\" INTEGER NOT NULL," + // 1
                "\"PICURL\" TEXT," + // 2
                "\"SUGGEST\" TEXT," + // 3
                "\"PREGNANCY_DATE\" INTEGER NOT NULL," + // 4
                "\"ORDER\" INTEGER NOT NULL," + // 5
                "\"ISDELETE\" INTEGER NOT NULL," + // 6
                "\"SYNC_TIME\" INTEGER NOT NULL," + // 7
                "\"SYNC_STATUS\" INTEGER NOT NULL," + // 8
                "\"SID\" INTEGER NOT NULL," + // 9
                "\"RID\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRENATAL_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Prenatal entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getDate());
        String v3 = entity.getPicurl();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        String v4 = entity.getSuggest();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        stmt.bindLong(5, entity.getPregnancy_date());
        stmt.bindLong(6, entity.getOrder());
        stmt.bindLong(7, entity.getIsdelete());
        stmt.bindLong(8, entity.getSync_time());
        stmt.bindLong(9, entity.getSync_status());
        stmt.bindLong(10, entity.getSid());
        String v11 = entity.getRid();
        if (v11 != null) {
            stmt.bindString(11, v11);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Prenatal entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getDate());
        String v3 = entity.getPicurl();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        String v4 = entity.getSuggest();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        stmt.bindLong(5, entity.getPregnancy_date());
        stmt.bindLong(6, entity.getOrder());
        stmt.bindLong(7, entity.getIsdelete());
        stmt.bindLong(8, entity.getSync_time());
        stmt.bindLong(9, entity.getSync_status());
        stmt.bindLong(10, entity.getSid());
        String v11 = entity.getRid();
        if (v11 != null) {
            stmt.bindString(11, v11);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Prenatal readEntity(Cursor cursor, int offset) {
        Prenatal entity = new Prenatal();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Prenatal entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setPicurl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSuggest(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPregnancy_date(cursor.getLong(offset + 4));
        entity.setOrder(cursor.getInt(offset + 5));
        entity.setIsdelete(cursor.getInt(offset + 6));
        entity.setSync_time(cursor.getInt(offset + 7));
        entity.setSync_status(cursor.getInt(offset + 8));
        entity.setSid(cursor.getInt(offset + 9));
        entity.setRid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(Prenatal entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Prenatal entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Prenatal entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
