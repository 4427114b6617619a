/*
 * Maps Bscan records to and from the BSCAN_DB table through greenDAO's AbstractDao, keyed by an
 * auto-incremented Long id. createTable also builds a unique index on DATE, so the table holds at
 * most one row per date value. On insert, bindValues leaves a null id unbound so that SQLite
 * assigns one. updateKeyAfterInsert then writes that row id back into the entity, and readKey and
 * getKey expose the same id to the base class. As in the other DAOs, Property ordinals, column
 * order, bind indexes and cursor offsets share one layout.
 */
package com.evnotra.crazy.dao;


import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Bscan;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BscanDao extends AbstractDao<Bscan, Long> {

    public static final String TABLENAME = "BSCAN_DB";

    /**
     * Properties of entity Bscan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property (flag true) and the only boxed type, so it alone
         * among the numbers can be null. Its column is named _id, the Android convention for row
         * ids.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, int.class, "date", false, "DATE");
        public final static Property SyncStatus = new Property(2, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property SyncTime = new Property(3, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Isdelete = new Property(4, int.class, "isdelete", false, "ISDELETE");
        /**
         * Endothelium is the one double field: it is stored as REAL and bound with bindDouble. The
         * other non-key numbers are ints bound with bindLong.
         */
        public final static Property Endothelium = new Property(5, double.class, "endothelium", false, "ENDOTHELIUM");
        public final static Property Left1 = new Property(6, int.class, "left1", false, "LEFT1");
        public final static Property Left2 = new Property(7, int.class, "left2", false, "LEFT2");
        public final static Property Left3 = new Property(8, int.class, "left3", false, "LEFT3");
        public final static Property Right1 = new Property(9, int.class, "right1", false, "RIGHT1");
        public final static Property Right2 = new Property(10, int.class, "right2", false, "RIGHT2");
        public final static Property Right3 = new Property(11, int.class, "right3", false, "RIGHT3");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        /**
         * Picurl and Location are the only nullable columns besides the id. A null string is left
         * unbound and reads back as null.
         */
        public final static Property Picurl = new Property(13, String.class, "picurl", false, "PICURL");
        public final static Property Location = new Property(14, String.class, "location", false, "LOCATION");
    }


    public BscanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid, so the
        // rowId an insert returns equals the new _id. AUTOINCREMENT also keeps the ids of deleted
        // rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"BSCAN_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 2: sync_status
                "\"SYNC_TIME\" INTEGER NOT NULL ," + // 3: sync_time
                "\"ISDELETE\" INTEGER NOT NULL ," + // 4: isdelete
                "\"ENDOTHELIUM\" REAL NOT NULL ," + // 5: endothelium
                "\"LEFT1\" INTEGER NOT NULL ," + // 6: left1
                "\"LEFT2\" INTEGER NOT NULL ," + // 7: left2
                "\"LEFT3\" INTEGER NOT NULL ," + // 8: left3
                "\"RIGHT1\" INTEGER NOT NULL ," + // 9: right1
                "\"RIGHT2\" INTEGER NOT NULL ," + // 10: right2
                "\"RIGHT3\" INTEGER NOT NULL ," + // 11: right3
                "\"STATUS\" INTEGER NOT NULL ," + // 12: status
                "\"PICURL\" TEXT," + // 13: picurl
                "\"LOCATION\" TEXT);"); // 14: location
        // The index gets the same IF NOT EXISTS prefix as the table. Because it is UNIQUE,
        // inserting a row whose DATE equals an existing row's fails with a constraint violation,
        // whatever the other columns hold.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BSCAN_DB_DATE ON \"BSCAN_DB\"" +
                " (\"DATE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes IDX_BSCAN_DB_DATE, since SQLite drops a table's indexes
        // with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BSCAN_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Bscan entity) {
        // Clearing is required here: the statement can be reused, and the null checks below skip
        // parameters. Without it, a null id, picurl or location would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the next id on insert. For example,
        // a new Bscan inserted where the highest id ever used is 7 gets _id 8, which
        // updateKeyAfterInsert copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The bind index is ordinal + 1: date (ordinal 1) goes to parameter 2, and status (ordinal
        // 12) to parameter 13.
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getSync_status());
        stmt.bindLong(4, entity.getSync_time());
        stmt.bindLong(5, entity.getIsdelete());
        stmt.bindDouble(6, entity.getEndothelium());
        stmt.bindLong(7, entity.getLeft1());
        stmt.bindLong(8, entity.getLeft2());
        stmt.bindLong(9, entity.getLeft3());
        stmt.bindLong(10, entity.getRight1());
        stmt.bindLong(11, entity.getRight2());
        stmt.bindLong(12, entity.getRight3());
        stmt.bindLong(13, entity.getStatus());
 
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(14, picurl);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(15, location);
        }
    }

    /**
     * Binds the same values for Android's SQLiteStatement. Both overloads must keep the same null
     * checks and indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Bscan entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getSync_status());
        stmt.bindLong(4, entity.getSync_time());
        stmt.bindLong(5, entity.getIsdelete());
        stmt.bindDouble(6, entity.getEndothelium());
        stmt.bindLong(7, entity.getLeft1());
        stmt.bindLong(8, entity.getLeft2());
        stmt.bindLong(9, entity.getLeft3());
        stmt.bindLong(10, entity.getRight1());
        stmt.bindLong(11, entity.getRight2());
        stmt.bindLong(12, entity.getRight3());
        stmt.bindLong(13, entity.getStatus());
 
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(14, picurl);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(15, location);
        }
    }

    /**
     * The key is column offset + 0. isNull is checked first because getLong cannot report a
     * missing value as null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Bscan readEntity(Cursor cursor, int offset) {
        // The nullable columns (id, picurl, location) go through isNull so they come back as null,
        // while the NOT NULL int and double columns are read directly. With offset 0, status is
        // column 12 and location is column 14.
        return new Bscan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // date
            cursor.getInt(offset + 2), // sync_status
            cursor.getInt(offset + 3), // sync_time
            cursor.getInt(offset + 4), // isdelete
            cursor.getDouble(offset + 5), // endothelium
            cursor.getInt(offset + 6), // left1
            cursor.getInt(offset + 7), // left2
            cursor.getInt(offset + 8), // left3
            cursor.getInt(offset + 9), // right1
            cursor.getInt(offset + 10), // right2
            cursor.getInt(offset + 11), // right3
            cursor.getInt(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // picurl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // location
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Bscan entity, int offset) {
        // Overwrites every field of an existing instance, including its id, with the same layout
        // and null handling.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getInt(offset + 1));
        entity.setSync_status(cursor.getInt(offset + 2));
        entity.setSync_time(cursor.getInt(offset + 3));
        entity.setIsdelete(cursor.getInt(offset + 4));
        entity.setEndothelium(cursor.getDouble(offset + 5));
        entity.setLeft1(cursor.getInt(offset + 6));
        entity.setLeft2(cursor.getInt(offset + 7));
        entity.setLeft3(cursor.getInt(offset + 8));
        entity.setRight1(cursor.getInt(offset + 9));
        entity.setRight2(cursor.getInt(offset + 10));
        entity.setRight3(cursor.getInt(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setPicurl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLocation(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /**
     * Receives SQLite's row id after an insert, which equals _id here. Storing it on the entity
     * lets getKey return it for later key-based calls.
     */
    @Override
    protected final Long updateKeyAfterInsert(Bscan entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Both a null entity and an entity that was never inserted give null.
     */
    @Override
    public Long getKey(Bscan entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Bscan entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, declaring Bscan instances changeable, as the setter-based readEntity overload
     * requires.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
