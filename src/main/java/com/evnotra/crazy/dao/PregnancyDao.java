package com.evnotra.crazy.dao;

import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Pregnancy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for {@link Pregnancy}: table "PREGNANCY_DB", one column a field.
 */
public class PregnancyDao extends AbstractDao<Pregnancy, Long> {

    public static final String TABLENAME = "PREGNANCY_DB";

    /** Properties of entity Pregnancy, for queries and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, int.class, "date", false, "DATE");
        public final static Property Sync_status = new Property(2, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Sync_time = new Property(3, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Isdelete = new Property(4, int.class, "isdelete", false, "ISDELETE");
        public final static Property Fetus = new Property(5, int.class, "fetus", false, "FETUS");
        public final static Property Weight_before = new Property(6, double.class, "weight_before", false, "WEIGHT_BEFORE");
        public final static Property Due_date_period = new Property(7, long.class, "due_date_period", false, "DUE_DATE_PERIOD");
        public final static Property Due_date_final = new Property(8, long.class, "due_date_final", false, "DUE_DATE_FINAL");
        public final static Property Due_date_history = new Property(9, String.class, "due_date_history", false, "DUE_DATE_HISTORY");
    }

    public PregnancyDao(DaoConfig config) {
        super(config);
    }

    public PregnancyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PREGNANCY_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0
                "\"DATE\" INTEGER NOT NULL," + // 1
                "\"SYNC_STATUS\" INTEGER NOT NULL," + // 2
                "\"SYNC_TIME\" INTEGER NOT NULL," + // 3
                "\"ISDELETE\" INTEGER NOT NULL," + // 4
                "\"FETUS\" INTEGER NOT NULL," + // 5
                "\"WEIGHT_BEFORE\" REAL NOT NULL," + // 6
                "\"DUE_DATE_PERIOD\" INTEGER NOT NULL," + // 7
                "\"DUE_DATE_FINAL\" INTEGER NOT NULL," + // 8
                "\"DUE_DATE_HISTORY\" TEXT);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PREGNANCY_DB_DATE ON \"PREGNANCY_DB\" (\"DATE\" ASC);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PREGNANCY_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pregnancy entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getSync_status());
        stmt.bindLong(4, entity.getSync_time());
        stmt.bindLong(5, entity.getIsdelete());
        stmt.bindLong(6, entity.getFetus());
        stmt.bindDouble(7, entity.getWeight_before());
        stmt.bindLong(8, entity.getDue_date_period());
        stmt.bindLong(9, entity.getDue_date_final());
        String v10 = entity.getDue_date_history();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pregnancy entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getSync_status());
        stmt.bindLong(4, entity.getSync_time());
        stmt.bindLong(5, entity.getIsdelete());
        stmt.bindLong(6, entity.getFetus());
        stmt.bindDouble(7, entity.getWeight_before());
        stmt.bindLong(8, entity.getDue_date_period());
        stmt.bindLong(9, entity.getDue_date_final());
        String v10 = entity.getDue_date_history();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Pregnancy readEntity(Cursor cursor, int offset) {
        Pregnancy entity = new Pregnancy();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Pregnancy entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getInt(offset + 1));
        entity.setSync_status(cursor.getInt(offset + 2));
        entity.setSync_time(cursor.getInt(offset + 3));
        entity.setIsdelete(cursor.getInt(offset + 4));
        entity.setFetus(cursor.getInt(offset + 5));
        entity.setWeight_before(cursor.getDouble(offset + 6));
        entity.setDue_date_period(cursor.getLong(offset + 7));
        entity.setDue_date_final(cursor.getLong(offset + 8));
        entity.setDue_date_history(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(Pregnancy entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Pregnancy entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Pregnancy entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
