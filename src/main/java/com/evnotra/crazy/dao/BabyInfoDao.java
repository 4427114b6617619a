/*
 * Maps BabyInfo objects to and from the BABY_GROWTH_INFO table through greenDAO's AbstractDao.
 * Each object holds an index, year, month and day plus two strings. Property ordinals, the CREATE
 * TABLE column order, the 1-based bind indexes and the cursor offsets all follow one six-column
 * order, so a field change must touch each of them. There is no primary key, so the key hooks
 * return null.
 */
package com.evnotra.crazy.dao;


import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.BabyInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BabyInfoDao extends AbstractDao<BabyInfo, Void> {

    public static final String TABLENAME = "BABY_GROWTH_INFO";

    /**
     * Properties of entity BabyInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position. Period, at ordinal 5, binds at index 6 and is read
         * from offset + 5.
         */
        public final static Property Index = new Property(0, int.class, "index", false, "INDEX");
        public final static Property Year = new Property(1, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(2, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(3, int.class, "day", false, "DAY");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Period = new Property(5, String.class, "period", false, "PERIOD");
    }


    public BabyInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DESCRIPTION and PERIOD are NOT NULL even though a String field can hold null, so both
        // strings must be set before an insert or update.
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_GROWTH_INFO\" (" + //
                "\"INDEX\" INTEGER NOT NULL ," + // 0: index
                "\"YEAR\" INTEGER NOT NULL ," + // 1: year
                "\"MONTH\" INTEGER NOT NULL ," + // 2: month
                "\"DAY\" INTEGER NOT NULL ," + // 3: day
                "\"DESCRIPTION\" TEXT NOT NULL ," + // 4: description
                "\"PERIOD\" TEXT NOT NULL );"); // 5: period
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_GROWTH_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyInfo entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getIndex());
        stmt.bindLong(2, entity.getYear());
        stmt.bindLong(3, entity.getMonth());
        stmt.bindLong(4, entity.getDay());
        // The two strings are bound with no null check, so callers must supply non-null values, as
        // the NOT NULL columns also demand.
        stmt.bindString(5, entity.getDescription());
        stmt.bindString(6, entity.getPeriod());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement, and its indexes must
     * stay identical to that overload's.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyInfo entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getIndex());
        stmt.bindLong(2, entity.getYear());
        stmt.bindLong(3, entity.getMonth());
        stmt.bindLong(4, entity.getDay());
        stmt.bindString(5, entity.getDescription());
        stmt.bindString(6, entity.getPeriod());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BabyInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal, where offset marks where this entity's columns
        // begin in the cursor. With offset 0, year is column 1 and period is column 5.
        return new BabyInfo( //
            cursor.getInt(offset + 0), // index
            cursor.getInt(offset + 1), // year
            cursor.getInt(offset + 2), // month
            cursor.getInt(offset + 3), // day
            cursor.getString(offset + 4), // description
            cursor.getString(offset + 5) // period
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BabyInfo entity, int offset) {
        // This in-place variant overwrites every field of an existing instance, using the same
        // layout.
        entity.setIndex(cursor.getInt(offset + 0));
        entity.setYear(cursor.getInt(offset + 1));
        entity.setMonth(cursor.getInt(offset + 2));
        entity.setDay(cursor.getInt(offset + 3));
        entity.setDescription(cursor.getString(offset + 4));
        entity.setPeriod(cursor.getString(offset + 5));
     }
    
    /**
     * The row id is discarded because BabyInfo has no key field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(BabyInfo entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(BabyInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(BabyInfo entity) {
        // Entities of this table have no key.
        return false;
    }

    /**
     * Returns true, declaring instances changeable, which the setter-based readEntity overload
     * relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
