package com.evnotra.crazy.dao;

import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Ovulation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for {@link Ovulation}: table "OVULATION_DB", one column a field.
 */
public class OvulationDao extends AbstractDao<Ovulation, Long> {

    public static final String TABLENAME = "OVULATION_DB";

    /** Properties of entity Ovulation, for queries and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Sync_status = new Property(2, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Sync_time = new Property(3, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Isdelete = new Property(4, int.class, "isdelete", false, "ISDELETE");
        public final static Property Color = new Property(5, int.class, "color", false, "COLOR");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Sid = new Property(7, int.class, "sid", false, "SID");
        public final static Property Lh = new Property(8, int.class, "lh", false, "LH");
        public final static Property Rid = new Property(9, String.class, "rid", false, "RID");
        public final static Property Image = new Property(10, String.class, "image", false, "IMAGE");
        public final static Property Location = new Property(11, String.class, "location", false, "LOCATION");
        public final static Property Is_smart = new Property(12, int.class, "is_smart", false, "IS_SMART");
        public final static Property User_lh = new Property(13, int.class, "user_lh", false, "USER_LH");
        public final static Property Is_fail = new Property(14, int.class, "is_fail", false, "IS_FAIL");
        public final static Property Remark = new Property(15, String.class, "remark", false, "REMARK");
    }

    public OvulationDao(DaoConfig config) {
        super(config);
    }

    public OvulationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OVULATION_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0
                "\"DATE\" INTEGER NOT NULL," + // 1
                "\"SYNC_STATUS\" INTEGER NOT NULL," + // 2
                "\"SYNC_TIME\" INTEGER NOT NULL," + // 3
                "\"ISDELETE\" INTEGER NOT NULL," + // 4
                "\"COLOR\" INTEGER NOT NULL," + // 5
                "\"STATUS\" INTEGER NOT NULL," + // 6
                "\"SID\" INTEGER NOT NULL," + // 7
                "\"LH\" INTEGER NOT NULL," + // 8
                "\"RID\" TEXT," + // 9
                "\"IMAGE\" TEXT," + // 10
                "\"LOCATION\" TEXT," + // 11
                "\"IS_SMART\" INTEGER NOT NULL," + // 12
                "\"USER_LH\" INTEGER NOT NULL," + // 13
                "\"IS_FAIL\" INTEGER NOT NULL," + // 14
                "\"REMARK\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OVULATION_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Ovulation entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getSync_status());
        stmt.bindLong(4, entity.getSync_time());
        stmt.bindLong(5, entity.getIsdelete());
        stmt.bindLong(6, entity.getColor());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getSid());
        stmt.bindLong(9, entity.getLh());
        String v10 = entity.getRid();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
        String v11 = entity.getImage();
        if (v11 != null) {
            stmt.bindString(11, v11);
        }
        String v12 = entity.getLocation();
        if (v12 != null) {
            stmt.bindString(12, v12);
        }
        stmt.bindLong(13, entity.getIs_smart());
        stmt.bindLong(14, entity.getUser_lh());
        stmt.bindLong(15, entity.getIs_fail());
        String v16 = entity.getRemark();
        if (v16 != null) {
            stmt.bindString(16, v16);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Ovulation entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getSync_status());
        stmt.bindLong(4, entity.getSync_time());
        stmt.bindLong(5, entity.getIsdelete());
        stmt.bindLong(6, entity.getColor());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getSid());
        stmt.bindLong(9, entity.getLh());
        String v10 = entity.getRid();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
        String v11 = entity.getImage();
        if (v11 != null) {
            stmt.bindString(11, v11);
        }
        String v12 = entity.getLocation();
        if (v12 != null) {
            stmt.bindString(12, v12);
        }
        stmt.bindLong(13, entity.getIs_smart());
        stmt.bindLong(14, entity.getUser_lh());
        stmt.bindLong(15, entity.getIs_fail());
        String v16 = entity.getRemark();
        if (v16 != null) {
            stmt.bindString(16, v16);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Ovulation readEntity(Cursor cursor, int offset) {
        Ovulation entity = new Ovulation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Ovulation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setSync_status(cursor.getInt(offset + 2));
        entity.setSync_time(cursor.getInt(offset + 3));
        entity.setIsdelete(cursor.getInt(offset + 4));
        entity.setColor(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setSid(cursor.getInt(offset + 7));
        entity.setLh(cursor.getInt(offset + 8));
        entity.setRid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLocation(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIs_smart(cursor.getInt(offset + 12));
        entity.setUser_lh(cursor.getInt(offset + 13));
        entity.setIs_fail(cursor.getInt(offset + 14));
        entity.setRemark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(Ovulation entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Ovulation entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Ovulation entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
