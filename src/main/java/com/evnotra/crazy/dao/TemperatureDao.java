package com.evnotra.crazy.dao;

import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Temperature;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for {@link Temperature}: table "TEMPERATURE_DB", one column a field.
 */
public class TemperatureDao extends AbstractDao<Temperature, Long> {

    public static final String TABLENAME = "TEMPERATURE_DB";

    /** Properties of entity Temperature, for queries and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, int.class, "date", false, "DATE");
        public final static Property Temperature = new Property(2, double.class, "temperature", false, "TEMPERATURE");
        public final static Property Isdelete = new Property(3, int.class, "isdelete", false, "ISDELETE");
        public final static Property Sync_time = new Property(4, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Sync_status = new Property(5, int.class, "sync_status", false, "SYNC_STATUS");
    }

    public TemperatureDao(DaoConfig config) {
        super(config);
    }

    public TemperatureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPERATURE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0
                "\"DATE\" INTEGER NOT NULL," + // 1
                "\"TEMPERATURE\" REAL NOT NULL," + // 2
                "\"ISDELETE\" INTEGER NOT NULL," + // 3
                "\"SYNC_TIME\" INTEGER NOT NULL," + // 4
                "\"SYNC_STATUS\" INTEGER NOT NULL);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TEMPERATURE_DB_DATE ON \"TEMPERATURE_DB\" (\"DATE\" ASC);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPERATURE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Temperature entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindDouble(3, entity.getTemperature());
        stmt.bindLong(4, entity.getIsdelete());
        stmt.bindLong(5, entity.getSync_time());
        stmt.bindLong(6, entity.getSync_status());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Temperature entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindDouble(3, entity.getTemperature());
        stmt.bindLong(4, entity.getIsdelete());
        stmt.bindLong(5, entity.getSync_time());
        stmt.bindLong(6, entity.getSync_status());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Temperature readEntity(Cursor cursor, int offset) {
        Temperature entity = new Temperature();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Temperature entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getInt(offset + 1));
        entity.setTemperature(cursor.getDouble(offset + 2));
        entity.setIsdelete(cursor.getInt(offset + 3));
        entity.setSync_time(cursor.getInt(offset + 4));
        entity.setSync_status(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Temperature entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Temperature entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Temperature entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
