/*
 * Maps Semen entities to rows of the SEMEN_DB SQLite table for greenDAO's AbstractDao base class,
 * which drives inserts, updates, queries and key handling through the overrides here. createTable
 * and dropTable manage the schema. The two bindValues overloads copy an entity's 38 fields into
 * statement parameters, and readKey and the two readEntity overloads copy cursor columns back.
 * Every mapping relies on one shared column order: Properties ordinal n is cursor column offset +
 * n and bound parameter n + 1. Adding, removing or reordering a field therefore means changing the
 * Properties list, the CREATE statement, both bindValues bodies and both readEntity bodies
 * together.
 */
package com.evnotra.crazy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Semen;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by Long, backed by the nullable _id column, so an entity without an id can be inserted and
 * receive its key from SQLite.
 */
public class SemenDao extends AbstractDao<Semen, Long> {

    /**
     * Must match the table name that createTable and dropTable write out as a quoted literal,
     * since they do not use this constant.
     */
    public static final String TABLENAME = "SEMEN_DB";

    /**
     * Properties of entity Semen.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * Id is the only property flagged as primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date is a primitive long, so its column is INTEGER NOT NULL and readEntity reads it
         * without a null check.
         */
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Vol = new Property(2, float.class, "vol", false, "VOL");
        /**
         * String properties such as Aggl1 map to nullable TEXT columns; apart from _id they are
         * the only columns that may hold NULL.
         */
        public final static Property Aggl1 = new Property(3, String.class, "aggl1", false, "AGGL1");
        public final static Property Appr1 = new Property(4, String.class, "appr1", false, "APPR1");
        public final static Property Qw = new Property(5, String.class, "qw", false, "QW");
        public final static Property Ph = new Property(6, float.class, "ph", false, "PH");
        public final static Property Abstinency = new Property(7, float.class, "abstinency", false, "ABSTINENCY");
        public final static Property Liquefy = new Property(8, float.class, "liquefy", false, "LIQUEFY");
        public final static Property Liquefy_time = new Property(9, float.class, "liquefy_time", false, "LIQUEFY_TIME");
        public final static Property Total_sample = new Property(10, String.class, "total_sample", false, "TOTAL_SAMPLE");
        public final static Property Density = new Property(11, float.class, "density", false, "DENSITY");
        public final static Property Detectedtotal = new Property(12, float.class, "detectedtotal", false, "DETECTEDTOTAL");
        public final static Property Abnormalrate = new Property(13, float.class, "abnormalrate", false, "ABNORMALRATE");
        public final static Property Wbc = new Property(14, float.class, "wbc", false, "WBC");
        public final static Property Rbc = new Property(15, float.class, "rbc", false, "RBC");
        public final static Property Msctotal = new Property(16, float.class, "msctotal", false, "MSCTOTAL");
        public final static Property Msc = new Property(17, float.class, "msc", false, "MSC");
        public final static Property Livingrate = new Property(18, float.class, "livingrate", false, "LIVINGRATE");
        public final static Property Alv = new Property(19, float.class, "alv", false, "ALV");
        public final static Property Blv = new Property(20, float.class, "blv", false, "BLV");
        public final static Property Clv = new Property(21, float.class, "clv", false, "CLV");
        public final static Property Dlv = new Property(22, float.class, "dlv", false, "DLV");
        public final static Property Funcs = new Property(23, float.class, "funcs", false, "FUNCS");
        public final static Property Fsc = new Property(24, float.class, "fsc", false, "FSC");
        public final static Property Livingindex = new Property(25, float.class, "livingindex", false, "LIVINGINDEX");
        public final static Property Is_new = new Property(26, int.class, "is_new", false, "IS_NEW");
        public final static Property Name = new Property(27, String.class, "name", false, "NAME");
        public final static Property Gender = new Property(28, int.class, "gender", false, "GENDER");
        public final static Property Age = new Property(29, int.class, "age", false, "AGE");
        public final static Property Report_url = new Property(30, String.class, "report_url", false, "REPORT_URL");
        public final static Property Remarks = new Property(31, String.class, "remarks", false, "REMARKS");
        public final static Property Original_report = new Property(32, String.class, "original_report", false, "ORIGINAL_REPORT");
        public final static Property Isdelete = new Property(33, int.class, "isdelete", false, "ISDELETE");
        /**
         * Sync_time is an int, unlike the long Date, so it is widened for bindLong and read back
         * with getInt.
         */
        public final static Property Sync_time = new Property(34, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Sync_status = new Property(35, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Sid = new Property(36, int.class, "sid", false, "SID");
        /**
         * Rid has the last ordinal, 37, so with offset 0 it is cursor column 37 and statement
         * parameter 38.
         */
        public final static Property Rid = new Property(37, String.class, "rid", false, "RID");
    }


    /**
     * The config carries the database and table metadata that the base class uses for its
     * statements and cursors.
     */
    public SemenDao(DaoConfig config) {
        super(config);
    }
    
    public SemenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must equal the Properties ordinals. Primitive fields get NOT NULL and
        // String fields stay nullable. _id is an AUTOINCREMENT primary key, so SQLite assigns ids
        // and does not reuse ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SEMEN_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"VOL\" REAL NOT NULL ," + // 2: vol
                "\"AGGL1\" TEXT," + // 3: aggl1
                "\"APPR1\" TEXT," + // 4: appr1
                "\"QW\" TEXT," + // 5: qw
                "\"PH\" REAL NOT NULL ," + // 6: ph
                "\"ABSTINENCY\" REAL NOT NULL ," + // 7: abstinency
                "\"LIQUEFY\" REAL NOT NULL ," + // 8: liquefy
                "\"LIQUEFY_TIME\" REAL NOT NULL ," + // 9: liquefy_time
                "\"TOTAL_SAMPLE\" TEXT," + // 10: total_sample
                "\"DENSITY\" REAL NOT NULL ," + // 11: density
                "\"DETECTEDTOTAL\" REAL NOT NULL ," + // 12: detectedtotal
                "\"ABNORMALRATE\" REAL NOT NULL ," + // 13: abnormalrate
                "\"WBC\" REAL NOT NULL ," + // 14: wbc
                "\"RBC\" REAL NOT NULL ," + // 15: rbc
                "\"MSCTOTAL\" REAL NOT NULL ," + // 16: msctotal
                "\"MSC\" REAL NOT NULL ," + // 17: msc
                "\"LIVINGRATE\" REAL NOT NULL ," + // 18: livingrate
                "\"ALV\" REAL NOT NULL ," + // 19: alv
                "\"BLV\" REAL NOT NULL ," + // 20: blv
                "\"CLV\" REAL NOT NULL ," + // 21: clv
                "\"DLV\" REAL NOT NULL ," + // 22: dlv
                "\"FUNCS\" REAL NOT NULL ," + // 23: funcs
                "\"FSC\" REAL NOT NULL ," + // 24: fsc
                "\"LIVINGINDEX\" REAL NOT NULL ," + // 25: livingindex
                "\"IS_NEW\" INTEGER NOT NULL ," + // 26: is_new
                "\"NAME\" TEXT," + // 27: name
                "\"GENDER\" INTEGER NOT NULL ," + // 28: gender
                "\"AGE\" INTEGER NOT NULL ," + // 29: age
                "\"REPORT_URL\" TEXT," + // 30: report_url
                "\"REMARKS\" TEXT," + // 31: remarks
                "\"ORIGINAL_REPORT\" TEXT," + // 32: original_report
                "\"ISDELETE\" INTEGER NOT NULL ," + // 33: isdelete
                "\"SYNC_TIME\" INTEGER NOT NULL ," + // 34: sync_time
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 35: sync_status
                "\"SID\" INTEGER NOT NULL ," + // 36: sid
                "\"RID\" TEXT);"); // 37: rid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail; with
        // true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEMEN_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, Semen entity) {
        // Clears parameters first because the statement may be reused across entities while null
        // fields below are skipped rather than bound. After clearing, a skipped parameter is NULL;
        // without it, a null name could carry over the previous entity's name.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, one above the Properties ordinal. A null id is left
        // unbound, so the insert stores NULL in _id and SQLite picks the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        // Float fields are bound as doubles into REAL columns, and readEntity narrows them back
        // with getFloat; a value such as 2.5f comes back unchanged.
        stmt.bindDouble(3, entity.getVol());
 
        // Each String is bound only when non-null, leaving the cleared parameter as NULL in its
        // TEXT column.
        String aggl1 = entity.getAggl1();
        if (aggl1 != null) {
            stmt.bindString(4, aggl1);
        }
 
        String appr1 = entity.getAppr1();
        if (appr1 != null) {
            stmt.bindString(5, appr1);
        }
 
        String qw = entity.getQw();
        if (qw != null) {
            stmt.bindString(6, qw);
        }
        stmt.bindDouble(7, entity.getPh());
        stmt.bindDouble(8, entity.getAbstinency());
        stmt.bindDouble(9, entity.getLiquefy());
        stmt.bindDouble(10, entity.getLiquefy_time());
 
        String total_sample = entity.getTotal_sample();
        if (total_sample != null) {
            stmt.bindString(11, total_sample);
        }
        stmt.bindDouble(12, entity.getDensity());
        stmt.bindDouble(13, entity.getDetectedtotal());
        stmt.bindDouble(14, entity.getAbnormalrate());
        stmt.bindDouble(15, entity.getWbc());
        stmt.bindDouble(16, entity.getRbc());
        stmt.bindDouble(17, entity.getMsctotal());
        stmt.bindDouble(18, entity.getMsc());
        stmt.bindDouble(19, entity.getLivingrate());
        stmt.bindDouble(20, entity.getAlv());
        stmt.bindDouble(21, entity.getBlv());
        stmt.bindDouble(22, entity.getClv());
        stmt.bindDouble(23, entity.getDlv());
        stmt.bindDouble(24, entity.getFuncs());
        stmt.bindDouble(25, entity.getFsc());
        stmt.bindDouble(26, entity.getLivingindex());
        // int fields such as is_new are widened to long for bindLong and read back with getInt.
        stmt.bindLong(27, entity.getIs_new());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(28, name);
        }
        stmt.bindLong(29, entity.getGender());
        stmt.bindLong(30, entity.getAge());
 
        String report_url = entity.getReport_url();
        if (report_url != null) {
            stmt.bindString(31, report_url);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(32, remarks);
        }
 
        String original_report = entity.getOriginal_report();
        if (original_report != null) {
            stmt.bindString(33, original_report);
        }
        stmt.bindLong(34, entity.getIsdelete());
        stmt.bindLong(35, entity.getSync_time());
        stmt.bindLong(36, entity.getSync_status());
        stmt.bindLong(37, entity.getSid());
 
        String rid = entity.getRid();
        if (rid != null) {
            // Parameter 38 is the last one, matching ordinal 37 and the 38 columns of the CREATE
            // statement.
            stmt.bindString(38, rid);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, Semen entity) {
        // Binds the same values as the DatabaseStatement overload, but on Android's
        // SQLiteStatement. Both bodies must bind the same fields at the same indexes, or rows
        // written through one path would read back differently.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindDouble(3, entity.getVol());
 
        String aggl1 = entity.getAggl1();
        if (aggl1 != null) {
            stmt.bindString(4, aggl1);
        }
 
        String appr1 = entity.getAppr1();
        if (appr1 != null) {
            stmt.bindString(5, appr1);
        }
 
        String qw = entity.getQw();
        if (qw != null) {
            stmt.bindString(6, qw);
        }
        stmt.bindDouble(7, entity.getPh());
        stmt.bindDouble(8, entity.getAbstinency());
        stmt.bindDouble(9, entity.getLiquefy());
        stmt.bindDouble(10, entity.getLiquefy_time());
 
        String total_sample = entity.getTotal_sample();
        if (total_sample != null) {
            stmt.bindString(11, total_sample);
        }
        stmt.bindDouble(12, entity.getDensity());
        stmt.bindDouble(13, entity.getDetectedtotal());
        stmt.bindDouble(14, entity.getAbnormalrate());
        stmt.bindDouble(15, entity.getWbc());
        stmt.bindDouble(16, entity.getRbc());
        stmt.bindDouble(17, entity.getMsctotal());
        stmt.bindDouble(18, entity.getMsc());
        stmt.bindDouble(19, entity.getLivingrate());
        stmt.bindDouble(20, entity.getAlv());
        stmt.bindDouble(21, entity.getBlv());
        stmt.bindDouble(22, entity.getClv());
        stmt.bindDouble(23, entity.getDlv());
        stmt.bindDouble(24, entity.getFuncs());
        stmt.bindDouble(25, entity.getFsc());
        stmt.bindDouble(26, entity.getLivingindex());
        stmt.bindLong(27, entity.getIs_new());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(28, name);
        }
        stmt.bindLong(29, entity.getGender());
        stmt.bindLong(30, entity.getAge());
 
        String report_url = entity.getReport_url();
        if (report_url != null) {
            stmt.bindString(31, report_url);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(32, remarks);
        }
 
        String original_report = entity.getOriginal_report();
        if (original_report != null) {
            stmt.bindString(33, original_report);
        }
        stmt.bindLong(34, entity.getIsdelete());
        stmt.bindLong(35, entity.getSync_time());
        stmt.bindLong(36, entity.getSync_status());
        stmt.bindLong(37, entity.getSid());
 
        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(38, rid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and it can be nonzero when
        // other columns precede them. The isNull check yields null for a NULL _id, which getLong
        // alone cannot signal.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Semen readEntity(Cursor cursor, int offset) {
        // Arguments follow the Semen constructor's parameter order, which matches the ordinals.
        // Primitive fields are read without isNull checks because their columns are NOT NULL,
        // while nullable TEXT columns become null. With offset 3, for example, date is column 4
        // and rid is column 40.
        return new Semen(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // date
            cursor.getFloat(offset + 2), // vol
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // aggl1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // appr1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // qw
            cursor.getFloat(offset + 6), // ph
            cursor.getFloat(offset + 7), // abstinency
            cursor.getFloat(offset + 8), // liquefy
            cursor.getFloat(offset + 9), // liquefy_time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // total_sample
            cursor.getFloat(offset + 11), // density
            cursor.getFloat(offset + 12), // detectedtotal
            cursor.getFloat(offset + 13), // abnormalrate
            cursor.getFloat(offset + 14), // wbc
            cursor.getFloat(offset + 15), // rbc
            cursor.getFloat(offset + 16), // msctotal
            cursor.getFloat(offset + 17), // msc
            cursor.getFloat(offset + 18), // livingrate
            cursor.getFloat(offset + 19), // alv
            cursor.getFloat(offset + 20), // blv
            cursor.getFloat(offset + 21), // clv
            cursor.getFloat(offset + 22), // dlv
            cursor.getFloat(offset + 23), // funcs
            cursor.getFloat(offset + 24), // fsc
            cursor.getFloat(offset + 25), // livingindex
            cursor.getInt(offset + 26), // is_new
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // name
            cursor.getInt(offset + 28), // gender
            cursor.getInt(offset + 29), // age
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // report_url
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // remarks
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // original_report
            cursor.getInt(offset + 33), // isdelete
            cursor.getInt(offset + 34), // sync_time
            cursor.getInt(offset + 35), // sync_status
            cursor.getInt(offset + 36), // sid
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37) // rid
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Semen entity, int offset) {
        // Fills an instance the caller already holds, using the same column mapping as the
        // constructor-based readEntity. Every field is overwritten, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setVol(cursor.getFloat(offset + 2));
        entity.setAggl1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppr1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQw(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPh(cursor.getFloat(offset + 6));
        entity.setAbstinency(cursor.getFloat(offset + 7));
        entity.setLiquefy(cursor.getFloat(offset + 8));
        entity.setLiquefy_time(cursor.getFloat(offset + 9));
        entity.setTotal_sample(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDensity(cursor.getFloat(offset + 11));
        entity.setDetectedtotal(cursor.getFloat(offset + 12));
        entity.setAbnormalrate(cursor.getFloat(offset + 13));
        entity.setWbc(cursor.getFloat(offset + 14));
        entity.setRbc(cursor.getFloat(offset + 15));
        entity.setMsctotal(cursor.getFloat(offset + 16));
        entity.setMsc(cursor.getFloat(offset + 17));
        entity.setLivingrate(cursor.getFloat(offset + 18));
        entity.setAlv(cursor.getFloat(offset + 19));
        entity.setBlv(cursor.getFloat(offset + 20));
        entity.setClv(cursor.getFloat(offset + 21));
        entity.setDlv(cursor.getFloat(offset + 22));
        entity.setFuncs(cursor.getFloat(offset + 23));
        entity.setFsc(cursor.getFloat(offset + 24));
        entity.setLivingindex(cursor.getFloat(offset + 25));
        entity.setIs_new(cursor.getInt(offset + 26));
        entity.setName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setGender(cursor.getInt(offset + 28));
        entity.setAge(cursor.getInt(offset + 29));
        entity.setReport_url(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setRemarks(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setOriginal_report(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIsdelete(cursor.getInt(offset + 33));
        entity.setSync_time(cursor.getInt(offset + 34));
        entity.setSync_status(cursor.getInt(offset + 35));
        entity.setSid(cursor.getInt(offset + 36));
        entity.setRid(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Semen entity, long rowId) {
        // Copies the row id that SQLite returned for the insert into the entity, so a Semen
        // inserted with a null id holds its key afterwards; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Semen entity) {
        // A null entity yields null rather than an exception, and a non-null entity without an id
        // also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Semen entity) {
        // Dereferences entity directly, so the argument must be non-null. The result is false
        // while the id is still null, as for a new entity before updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Tells the base class that Semen instances can be changed after creation, which
        // updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }
    
}
