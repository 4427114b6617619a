package com.evnotra.crazy.dao;

import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.OvarianReserve;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for {@link OvarianReserve}: table "OVARIANRESERVE_DB", one column a field.
 */
public class OvarianReserveDao extends AbstractDao<OvarianReserve, Long> {

    public static final String TABLENAME = "OVARIANRESERVE_DB";

    /** Properties of entity OvarianReserve, for queries and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Amh = new Property(2, float.class, "amh", false, "AMH");
        public final static Property Amh_unit = new Property(3, String.class, "amh_unit", false, "AMH_UNIT");
        public final static Property Isdelete = new Property(4, int.class, "isdelete", false, "ISDELETE");
        public final static Property Sync_time = new Property(5, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Sync_status = new Property(6, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Sid = new Property(7, int.class, "sid", false, "SID");
        public final static Property Rid = new Property(8, String.class, "rid", false, "RID");
        public final static Property Is_new = new Property(9, int.class, "is_new", false, "IS_NEW");
        public final static Property Name = new Property(10, String.class, "name", false, "NAME");
        public final static Property Gender = new Property(11, int.class, "gender", false, "GENDER");
        public final static Property Age = new Property(12, int.class, "age", false, "AGE");
        public final static Property Report_url = new Property(13, String.class, "report_url", false, "REPORT_URL");
        public final static Property Remarks = new Property(14, String.class, "remarks", false, "REMARKS");
        public final static Property Original_report = new Property(15, String.class, "original_report", false, "ORIGINAL_REPORT");
        public final static Property Amh_minValue = new Property(16, String.class, "amh_minValue", false, "AMH_MIN_VALUE");
        public final static Property Amh_maxValue = new Property(17, float.class, "amh_maxValue", false, "AMH_MAX_VALUE");
        public final static Property Amh_suggestion = new Property(18, String.class, "amh_suggestion", false, "AMH_SUGGESTION");
    }

    public OvarianReserveDao(DaoConfig config) {
        super(config);
    }

    public OvarianReserveDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OVARIANRESERVE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0
                "\"DATE\" INTEGER NOT NULL," + // 1
                "\"AMH\" REAL NOT NULL," + // 2
                "\"AMH_UNIT\" TEXT," + // 3
                "\"ISDELETE\" INTEGER NOT NULL," + // 4
                "\"SYNC_TIME\" INTEGER NOT NULL," + // 5
                "\"SYNC_STATUS\" INTEGER NOT NULL," + // 6
                "\"SID\" INTEGER NOT NULL," + // 7
                "\"RID\" TEXT," + // 8
                "\"IS_NEW\" INTEGER NOT NULL," + // 9
                "\"NAME\" TEXT," + // 10
                "\"GENDER\" INTEGER NOT NULL," + // 11
                "\"AGE\" INTEGER NOT NULL," + // 12
                "\"REPORT_URL\" TEXT," + // 13
                "\"REMARKS\" TEXT," + // 14
                "\"ORIGINAL_REPORT\" TEXT," + // 15
                "\"AMH_MIN_VALUE\" TEXT," + // 16
                "\"AMH_MAX_VALUE\" REAL NOT NULL," + // 17
                "\"AMH_SUGGESTION\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OVARIANRESERVE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OvarianReserve entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindDouble(3, entity.getAmh());
        String v4 = entity.getAmh_unit();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        stmt.bindLong(5, entity.getIsdelete());
        stmt.bindLong(6, entity.getSync_time());
        stmt.bindLong(7, entity.getSync_status());
        stmt.bindLong(8, entity.getSid());
        String v9 = entity.getRid();
        if (v9 != null) {
            stmt.bindString(9, v9);
        }
        stmt.bindLong(10, entity.getIs_new());
        String v11 = entity.getName();
        if (v11 != null) {
            stmt.bindString(11, v11);
        }
        stmt.bindLong(12, entity.getGender());
        stmt.bindLong(13, entity.getAge());
        String v14 = entity.getReport_url();
        if (v14 != null) {
            stmt.bindString(14, v14);
        }
        String v15 = entity.getRemarks();
        if (v15 != null) {
            stmt.bindString(15, v15);
        }
        String v16 = entity.getOriginal_report();
        if (v16 != null) {
            stmt.bindString(16, v16);
        }
        String v17 = entity.getAmh_minValue();
        if (v17 != null) {
            stmt.bindString(17, v17);
        }
        stmt.bindDouble(18, entity.getAmh_maxValue());
        String v19 = entity.getAmh_suggestion();
        if (v19 != null) {
            stmt.bindString(19, v19);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OvarianReserve entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindDouble(3, entity.getAmh());
        String v4 = entity.getAmh_unit();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        stmt.bindLong(5, entity.getIsdelete());
        stmt.bindLong(6, entity.getSync_time());
        stmt.bindLong(7, entity.getSync_status());
        stmt.bindLong(8, entity.getSid());
        String v9 = entity.getRid();
        if (v9 != null) {
            stmt.bindString(9, v9);
        }
        stmt.bindLong(10, entity.getIs_new());
        String v11 = entity.getName();
        if (v11 != null) {
            stmt.bindString(11, v11);
        }
        stmt.bindLong(12, entity.getGender());
        stmt.bindLong(13, entity.getAge());
        String v14 = entity.getReport_url();
        if (v14 != null) {
            stmt.bindString(14, v14);
        }
        String v15 = entity.getRemarks();
        if (v15 != null) {
            stmt.bindString(15, v15);
        }
        String v16 = entity.getOriginal_report();
        if (v16 != null) {
            stmt.bindString(16, v16);
        }
        String v17 = entity.getAmh_minValue();
        if (v17 != null) {
            stmt.bindString(17, v17);
        }
        stmt.bindDouble(18, entity.getAmh_maxValue());
        String v19 = entity.getAmh_suggestion();
        if (v19 != null) {
            stmt.bindString(19, v19);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OvarianReserve readEntity(Cursor cursor, int offset) {
        OvarianReserve entity = new OvarianReserve();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OvarianReserve entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setAmh(cursor.getFloat(offset + 2));
        entity.setAmh_unit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsdelete(cursor.getInt(offset + 4));
        entity.setSync_time(cursor.getInt(offset + 5));
        entity.setSync_status(cursor.getInt(offset + 6));
        entity.setSid(cursor.getInt(offset + 7));
        entity.setRid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_new(cursor.getInt(offset + 9));
        entity.setName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGender(cursor.getInt(offset + 11));
        entity.setAge(cursor.getInt(offset + 12));
        entity.setReport_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemarks(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOriginal_report(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAmh_minValue(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAmh_maxValue(cursor.getFloat(offset + 17));
        entity.setAmh_suggestion(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    protected final Long updateKeyAfterInsert(OvarianReserve entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OvarianReserve entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OvarianReserve entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
