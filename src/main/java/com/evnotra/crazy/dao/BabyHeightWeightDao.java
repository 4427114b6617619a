/*
 * Maps BabyHeightWeight objects to and from the BABY_GROWTH_HEIGHT_WEIGHT table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues copies an object's nine
 * fields into statement parameters, and the readEntity overloads copy a cursor row back. All of
 * these share one column order: the Property ordinals, the CREATE TABLE column list, the 1-based
 * bind indexes and the cursor offsets. Adding or reordering a field means changing every one of
 * them. The entity has no primary key, so every key hook returns null.
 */
package com.evnotra.crazy.dao;


import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.BabyHeightWeight;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BabyHeightWeightDao extends AbstractDao<BabyHeightWeight, Void> {

    public static final String TABLENAME = "BABY_GROWTH_HEIGHT_WEIGHT";

    /**
     * Properties of entity BabyHeightWeight.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, a primary-key flag (false for
         * all nine) and the column name. The ordinal is the column's position, so Girl_min_height
         * at ordinal 3 binds at index 4 and is read from cursor column offset + 3.
         */
        public final static Property Index = new Property(0, int.class, "index", false, "INDEX");
        public final static Property Boy_min_height = new Property(1, float.class, "boy_min_height", false, "BOY_MIN_HEIGHT");
        public final static Property Boy_max_height = new Property(2, float.class, "boy_max_height", false, "BOY_MAX_HEIGHT");
        public final static Property Girl_min_height = new Property(3, float.class, "girl_min_height", false, "GIRL_MIN_HEIGHT");
        public final static Property Girl_max_height = new Property(4, float.class, "girl_max_height", false, "GIRL_MAX_HEIGHT");
        public final static Property Boy_min_weight = new Property(5, float.class, "boy_min_weight", false, "BOY_MIN_WEIGHT");
        public final static Property Boy_max_weight = new Property(6, float.class, "boy_max_weight", false, "BOY_MAX_WEIGHT");
        public final static Property Girl_min_weight = new Property(7, float.class, "girl_min_weight", false, "GIRL_MIN_WEIGHT");
        public final static Property Girl_max_weight = new Property(8, float.class, "girl_max_weight", false, "GIRL_MAX_WEIGHT");
    }


    public BabyHeightWeightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call is a no-op rather than a failure on the existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is NOT NULL, which matches the primitive int and float fields, since those
        // can never hold null. INDEX is quoted because it is an SQL keyword.
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_GROWTH_HEIGHT_WEIGHT\" (" + //
                "\"INDEX\" INTEGER NOT NULL ," + // 0: index
                "\"BOY_MIN_HEIGHT\" REAL NOT NULL ," + // 1: boy_min_height
                "\"BOY_MAX_HEIGHT\" REAL NOT NULL ," + // 2: boy_max_height
                "\"GIRL_MIN_HEIGHT\" REAL NOT NULL ," + // 3: girl_min_height
                "\"GIRL_MAX_HEIGHT\" REAL NOT NULL ," + // 4: girl_max_height
                "\"BOY_MIN_WEIGHT\" REAL NOT NULL ," + // 5: boy_min_weight
                "\"BOY_MAX_WEIGHT\" REAL NOT NULL ," + // 6: boy_max_weight
                "\"GIRL_MIN_WEIGHT\" REAL NOT NULL ," + // 7: girl_min_weight
                "\"GIRL_MAX_WEIGHT\" REAL NOT NULL );"); // 8: girl_max_weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this fails when the table is absent; with true it does nothing in
        // that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_GROWTH_HEIGHT_WEIGHT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyHeightWeight entity) {
        // Clearing first keeps each call independent of whatever a reused statement held before.
        // Bind indexes are 1-based, one more than the Property ordinal.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getIndex());
        // Floats are widened to double for the REAL column, and readEntity narrows them back with
        // getFloat. A stored 0.1f therefore reads back as the same float value.
        stmt.bindDouble(2, entity.getBoy_min_height());
        stmt.bindDouble(3, entity.getBoy_max_height());
        stmt.bindDouble(4, entity.getGirl_min_height());
        stmt.bindDouble(5, entity.getGirl_max_height());
        stmt.bindDouble(6, entity.getBoy_min_weight());
        stmt.bindDouble(7, entity.getBoy_max_weight());
        stmt.bindDouble(8, entity.getGirl_min_weight());
        stmt.bindDouble(9, entity.getGirl_max_weight());
    }

    /**
     * This overload does the same job for Android's SQLiteStatement. Both overloads must bind the
     * same values at the same indexes, or rows written through one path would differ from the
     * other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyHeightWeight entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getIndex());
        stmt.bindDouble(2, entity.getBoy_min_height());
        stmt.bindDouble(3, entity.getBoy_max_height());
        stmt.bindDouble(4, entity.getGirl_min_height());
        stmt.bindDouble(5, entity.getGirl_max_height());
        stmt.bindDouble(6, entity.getBoy_min_weight());
        stmt.bindDouble(7, entity.getBoy_max_weight());
        stmt.bindDouble(8, entity.getGirl_min_weight());
        stmt.bindDouble(9, entity.getGirl_max_weight());
    }

    /**
     * There is no key column, so nothing is read and the cursor is not touched.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BabyHeightWeight readEntity(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor, and columns are read
        // at offset + ordinal. With offset 0, index comes from column 0 and girl_max_weight from
        // column 8.
        return new BabyHeightWeight( //
            cursor.getInt(offset + 0), // index
            cursor.getFloat(offset + 1), // boy_min_height
            cursor.getFloat(offset + 2), // boy_max_height
            cursor.getFloat(offset + 3), // girl_min_height
            cursor.getFloat(offset + 4), // girl_max_height
            cursor.getFloat(offset + 5), // boy_min_weight
            cursor.getFloat(offset + 6), // boy_max_weight
            cursor.getFloat(offset + 7), // girl_min_weight
            cursor.getFloat(offset + 8) // girl_max_weight
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BabyHeightWeight entity, int offset) {
        // Overwrites an existing instance through its setters instead of allocating a new one,
        // using the same offset + ordinal layout.
        entity.setIndex(cursor.getInt(offset + 0));
        entity.setBoy_min_height(cursor.getFloat(offset + 1));
        entity.setBoy_max_height(cursor.getFloat(offset + 2));
        entity.setGirl_min_height(cursor.getFloat(offset + 3));
        entity.setGirl_max_height(cursor.getFloat(offset + 4));
        entity.setBoy_min_weight(cursor.getFloat(offset + 5));
        entity.setBoy_max_weight(cursor.getFloat(offset + 6));
        entity.setGirl_min_weight(cursor.getFloat(offset + 7));
        entity.setGirl_max_weight(cursor.getFloat(offset + 8));
     }
    
    /**
     * The row id from the insert is discarded, because the entity has no field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(BabyHeightWeight entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(BabyHeightWeight entity) {
        return null;
    }

    @Override
    public boolean hasKey(BabyHeightWeight entity) {
        // Entities of this table have no key.
        return false;
    }

    /**
     * Returns true, declaring instances changeable after creation, as the setter-based readEntity
     * overload needs.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
