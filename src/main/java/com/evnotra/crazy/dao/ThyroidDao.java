/*
 * Maps Thyroid entities to rows of a 49-column SQLite table through greenDAO's AbstractDao.
 * Properties gives each column its ordinal, Java type and column name, and createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity's fields into a
 * prepared statement, and the two readEntity methods rebuild fields from a cursor row. All of
 * these share one positional layout: a field's ordinal in Properties is its column position in the
 * CREATE TABLE statement and its cursor column relative to offset, and it is one less than its
 * bind index. Keys live in the _id column, which SQLite fills on insert when the id is null;
 * updateKeyAfterInsert then copies the new row id back into the entity.
 */
package com.evnotra.crazy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Thyroid;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/** DAO for table "THYROID_DB". */
public class ThyroidDao extends AbstractDao<Thyroid, Long> {

    /**
     * Table name. The same literal is written out again in the SQL of createTable and dropTable,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "THYROID_DB";

    /** Properties of entity Thyroid. */
    public static class Properties {
        /**
         * Each Property takes an ordinal, the Java type, the entity field name, a primary-key flag
         * and the column name. Id is the only property with the flag set, and it maps to the _id
         * column. Its boxed Long type is what lets an unsaved entity carry a null key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive-typed properties such as this one map to NOT NULL columns and are always bound
         * and read without a null check. String properties map to nullable TEXT columns.
         */
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Tt3 = new Property(2, float.class, "tt3", false, "TT3");
        public final static Property Tt3_unit = new Property(3, String.class, "tt3_unit", false, "TT3_UNIT");
        /**
         * Min values are Strings stored as TEXT and may be null, unlike the float max values kept
         * in NOT NULL REAL columns. Conditions built on a min property therefore compare text, so
         * for example "10" sorts before "9".
         */
        public final static Property Tt3_minValue = new Property(4, String.class, "tt3_minValue", false, "TT3_MIN_VALUE");
        public final static Property Tt3_maxValue = new Property(5, float.class, "tt3_maxValue", false, "TT3_MAX_VALUE");
        public final static Property Tt4 = new Property(6, float.class, "tt4", false, "TT4");
        public final static Property Tt4_unit = new Property(7, String.class, "tt4_unit", false, "TT4_UNIT");
        public final static Property Tt4_minValue = new Property(8, String.class, "tt4_minValue", false, "TT4_MIN_VALUE");
        public final static Property Tt4_maxValue = new Property(9, float.class, "tt4_maxValue", false, "TT4_MAX_VALUE");
        public final static Property Tsh = new Property(10, float.class, "tsh", false, "TSH");
        public final static Property Tsh_unit = new Property(11, String.class, "tsh_unit", false, "TSH_UNIT");
        public final static Property Tsh_minValue = new Property(12, String.class, "tsh_minValue", false, "TSH_MIN_VALUE");
        public final static Property Tsh_maxValue = new Property(13, float.class, "tsh_maxValue", false, "TSH_MAX_VALUE");
        public final static Property Ft3 = new Property(14, float.class, "ft3", false, "FT3");
        public final static Property Ft3_unit = new Property(15, String.class, "ft3_unit", false, "FT3_UNIT");
        public final static Property Ft3_minValue = new Property(16, String.class, "ft3_minValue", false, "FT3_MIN_VALUE");
        public final static Property Ft3_maxValue = new Property(17, float.class, "ft3_maxValue", false, "FT3_MAX_VALUE");
        public final static Property Ft4 = new Property(18, float.class, "ft4", false, "FT4");
        public final static Property Ft4_unit = new Property(19, String.class, "ft4_unit", false, "FT4_UNIT");
        public final static Property Ft4_minValue = new Property(20, String.class, "ft4_minValue", false, "FT4_MIN_VALUE");
        public final static Property Ft4_maxValue = new Property(21, float.class, "ft4_maxValue", false, "FT4_MAX_VALUE");
        /**
         * The group of value, unit, min and max repeats every four ordinals from 2 to 29, once for
         * each of seven measurements. Tpo_ab and Tg_ab follow the same layout as the groups before
         * them.
         */
        public final static Property Tpo_ab = new Property(22, float.class, "tpo_ab", false, "TPO_AB");
        public final static Property Tpo_ab_unit = new Property(23, String.class, "tpo_ab_unit", false, "TPO_AB_UNIT");
        public final static Property Tpo_ab_minValue = new Property(24, String.class, "tpo_ab_minValue", false, "TPO_AB_MIN_VALUE");
        public final static Property Tpo_ab_maxValue = new Property(25, float.class, "tpo_ab_maxValue", false, "TPO_AB_MAX_VALUE");
        public final static Property Tg_ab = new Property(26, float.class, "tg_ab", false, "TG_AB");
        public final static Property Tg_ab_unit = new Property(27, String.class, "tg_ab_unit", false, "TG_AB_UNIT");
        public final static Property Tg_ab_minValue = new Property(28, String.class, "tg_ab_minValue", false, "TG_AB_MIN_VALUE");
        public final static Property Tg_ab_maxValue = new Property(29, float.class, "tg_ab_maxValue", false, "TG_AB_MAX_VALUE");
        /**
         * Is_new, Gender, Age and the fields from Isdelete through Sid are Java ints kept in NOT
         * NULL INTEGER columns and read back with getInt.
         */
        public final static Property Is_new = new Property(30, int.class, "is_new", false, "IS_NEW");
        public final static Property Name = new Property(31, String.class, "name", false, "NAME");
        public final static Property Gender = new Property(32, int.class, "gender", false, "GENDER");
        public final static Property Age = new Property(33, int.class, "age", false, "AGE");
        public final static Property Report_url = new Property(34, String.class, "report_url", false, "REPORT_URL");
        public final static Property Remarks = new Property(35, String.class, "remarks", false, "REMARKS");
        public final static Property Original_report = new Property(36, String.class, "original_report", false, "ORIGINAL_REPORT");
        public final static Property Isdelete = new Property(37, int.class, "isdelete", false, "ISDELETE");
        public final static Property Sync_time = new Property(38, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Sync_status = new Property(39, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Sid = new Property(40, int.class, "sid", false, "SID");
        /**
         * Rid is a nullable String, unlike the int Sid just before it.
         */
        public final static Property Rid = new Property(41, String.class, "rid", false, "RID");
        /**
         * The suggestion columns take ordinals 42 to 48 after Rid, in the same measurement order
         * as the value groups, so their bind indexes are 43 to 49.
         */
        public final static Property Tt3_suggestion = new Property(42, String.class, "tt3_suggestion", false, "TT3_SUGGESTION");
        public final static Property Tt4_suggestion = new Property(43, String.class, "tt4_suggestion", false, "TT4_SUGGESTION");
        public final static Property Tsh_suggestion = new Property(44, String.class, "tsh_suggestion", false, "TSH_SUGGESTION");
        public final static Property Ft3_suggestion = new Property(45, String.class, "ft3_suggestion", false, "FT3_SUGGESTION");
        public final static Property Ft4_suggestion = new Property(46, String.class, "ft4_suggestion", false, "FT4_SUGGESTION");
        public final static Property Tpo_ab_suggestion = new Property(47, String.class, "tpo_ab_suggestion", false, "TPO_AB_SUGGESTION");
        public final static Property Tg_ab_suggestion = new Property(48, String.class, "tg_ab_suggestion", false, "TG_AB_SUGGESTION");
    }


    /**
     * Builds the DAO from a configuration alone, without a DaoSession.
     */
    public ThyroidDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a DaoSession, which is handed on to AbstractDao together with the
     * configuration.
     */
    public ThyroidDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The IF NOT EXISTS clause carries a trailing space so it joins the quoted table name,
        // giving CREATE TABLE IF NOT EXISTS "THYROID_DB" (...). With false, the statement fails if
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the ordinals used everywhere else, and the trailing numbered
        // comments give each column's ordinal. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so
        // inserting NULL there makes SQLite assign a new row id that is not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"THYROID_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"TT3\" REAL NOT NULL ," + // 2: tt3
                "\"TT3_UNIT\" TEXT," + // 3: tt3_unit
                "\"TT3_MIN_VALUE\" TEXT," + // 4: tt3_minValue
                "\"TT3_MAX_VALUE\" REAL NOT NULL ," + // 5: tt3_maxValue
                "\"TT4\" REAL NOT NULL ," + // 6: tt4
                "\"TT4_UNIT\" TEXT," + // 7: tt4_unit
                "\"TT4_MIN_VALUE\" TEXT," + // 8: tt4_minValue
                "\"TT4_MAX_VALUE\" REAL NOT NULL ," + // 9: tt4_maxValue
                "\"TSH\" REAL NOT NULL ," + // 10: tsh
                "\"TSH_UNIT\" TEXT," + // 11: tsh_unit
                "\"TSH_MIN_VALUE\" TEXT," + // 12: tsh_minValue
                "\"TSH_MAX_VALUE\" REAL NOT NULL ," + // 13: tsh_maxValue
                "\"FT3\" REAL NOT NULL ," + // 14: ft3
                "\"FT3_UNIT\" TEXT," + // 15: ft3_unit
                "\"FT3_MIN_VALUE\" TEXT," + // 16: ft3_minValue
                "\"FT3_MAX_VALUE\" REAL NOT NULL ," + // 17: ft3_maxValue
                "\"FT4\" REAL NOT NULL ," + // 18: ft4
                "\"FT4_UNIT\" TEXT," + // 19: ft4_unit
                "\"FT4_MIN_VALUE\" TEXT," + // 20: ft4_minValue
                "\"FT4_MAX_VALUE\" REAL NOT NULL ," + // 21: ft4_maxValue
                "\"TPO_AB\" REAL NOT NULL ," + // 22: tpo_ab
                "\"TPO_AB_UNIT\" TEXT," + // 23: tpo_ab_unit
                "\"TPO_AB_MIN_VALUE\" TEXT," + // 24: tpo_ab_minValue
                "\"TPO_AB_MAX_VALUE\" REAL NOT NULL ," + // 25: tpo_ab_maxValue
                "\"TG_AB\" REAL NOT NULL ," + // 26: tg_ab
                "\"TG_AB_UNIT\" TEXT," + // 27: tg_ab_unit
                "\"TG_AB_MIN_VALUE\" TEXT," + // 28: tg_ab_minValue
                "\"TG_AB_MAX_VALUE\" REAL NOT NULL ," + // 29: tg_ab_maxValue
                "\"IS_NEW\" INTEGER NOT NULL ," + // 30: is_new
                "\"NAME\" TEXT," + // 31: name
                "\"GENDER\" INTEGER NOT NULL ," + // 32: gender
                "\"AGE\" INTEGER NOT NULL ," + // 33: age
                "\"REPORT_URL\" TEXT," + // 34: report_url
                "\"REMARKS\" TEXT," + // 35: remarks
                "\"ORIGINAL_REPORT\" TEXT," + // 36: original_report
                "\"ISDELETE\" INTEGER NOT NULL ," + // 37: isdelete
                "\"SYNC_TIME\" INTEGER NOT NULL ," + // 38: sync_time
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 39: sync_status
                "\"SID\" INTEGER NOT NULL ," + // 40: sid
                "\"RID\" TEXT," + // 41: rid
                "\"TT3_SUGGESTION\" TEXT," + // 42: tt3_suggestion
                "\"TT4_SUGGESTION\" TEXT," + // 43: tt4_suggestion
                "\"TSH_SUGGESTION\" TEXT," + // 44: tsh_suggestion
                "\"FT3_SUGGESTION\" TEXT," + // 45: ft3_suggestion
                "\"FT4_SUGGESTION\" TEXT," + // 46: ft4_suggestion
                "\"TPO_AB_SUGGESTION\" TEXT," + // 47: tpo_ab_suggestion
                "\"TG_AB_SUGGESTION\" TEXT);"); // 48: tg_ab_suggestion
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS "THYROID_DB". With false, dropping a
        // table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THYROID_DB\"";
        db.execSQL(sql);
    }

    /**
     * Fills an Android SQLiteStatement for insert or update. Bind indexes are 1-based, so each
     * property is bound at its ordinal plus one; for example date, ordinal 1, goes to index 2.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Thyroid entity) {
        // The statement can be reused across entities, and a null field is written by leaving its
        // index unbound. Clearing first is what makes that work; without it, a null name would
        // keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves index 1 as NULL, which makes SQLite generate the _id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        // Float values widen to double for bindDouble. Reading them back with getFloat narrows the
        // stored double to the original float.
        stmt.bindDouble(3, entity.getTt3());
 
        // Unit Strings are bound only when non-null; otherwise the cleared index stays NULL in the
        // TEXT column.
        String tt3_unit = entity.getTt3_unit();
        if (tt3_unit != null) {
            stmt.bindString(4, tt3_unit);
        }
 
        // The min value is bound as a String to match its TEXT column, while the max value on the
        // following bind goes through bindDouble.
        String tt3_minValue = entity.getTt3_minValue();
        if (tt3_minValue != null) {
            stmt.bindString(5, tt3_minValue);
        }
        // Max values are primitive floats and are always bound, so the NOT NULL REAL column always
        // receives a number.
        stmt.bindDouble(6, entity.getTt3_maxValue());
        stmt.bindDouble(7, entity.getTt4());
 
        String tt4_unit = entity.getTt4_unit();
        if (tt4_unit != null) {
            stmt.bindString(8, tt4_unit);
        }
 
        String tt4_minValue = entity.getTt4_minValue();
        if (tt4_minValue != null) {
            stmt.bindString(9, tt4_minValue);
        }
        stmt.bindDouble(10, entity.getTt4_maxValue());
        stmt.bindDouble(11, entity.getTsh());
 
        String tsh_unit = entity.getTsh_unit();
        if (tsh_unit != null) {
            stmt.bindString(12, tsh_unit);
        }
 
        String tsh_minValue = entity.getTsh_minValue();
        if (tsh_minValue != null) {
            stmt.bindString(13, tsh_minValue);
        }
        stmt.bindDouble(14, entity.getTsh_maxValue());
        stmt.bindDouble(15, entity.getFt3());
 
        String ft3_unit = entity.getFt3_unit();
        if (ft3_unit != null) {
            stmt.bindString(16, ft3_unit);
        }
 
        String ft3_minValue = entity.getFt3_minValue();
        if (ft3_minValue != null) {
            stmt.bindString(17, ft3_minValue);
        }
        stmt.bindDouble(18, entity.getFt3_maxValue());
        stmt.bindDouble(19, entity.getFt4());
 
        String ft4_unit = entity.getFt4_unit();
        if (ft4_unit != null) {
            stmt.bindString(20, ft4_unit);
        }
 
        String ft4_minValue = entity.getFt4_minValue();
        if (ft4_minValue != null) {
            stmt.bindString(21, ft4_minValue);
        }
        stmt.bindDouble(22, entity.getFt4_maxValue());
        stmt.bindDouble(23, entity.getTpo_ab());
 
        String tpo_ab_unit = entity.getTpo_ab_unit();
        if (tpo_ab_unit != null) {
            stmt.bindString(24, tpo_ab_unit);
        }
 
        String tpo_ab_minValue = entity.getTpo_ab_minValue();
        if (tpo_ab_minValue != null) {
            stmt.bindString(25, tpo_ab_minValue);
        }
        stmt.bindDouble(26, entity.getTpo_ab_maxValue());
        stmt.bindDouble(27, entity.getTg_ab());
 
        String tg_ab_unit = entity.getTg_ab_unit();
        if (tg_ab_unit != null) {
            stmt.bindString(28, tg_ab_unit);
        }
 
        String tg_ab_minValue = entity.getTg_ab_minValue();
        if (tg_ab_minValue != null) {
            stmt.bindString(29, tg_ab_minValue);
        }
        stmt.bindDouble(30, entity.getTg_ab_maxValue());
        // Int fields widen to long for bindLong; they come back through getInt into the same
        // 32-bit int fields.
        stmt.bindLong(31, entity.getIs_new());
 
        // Name, report URL, remarks and original report use the same bind-only-if-non-null pattern
        // as the units.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(32, name);
        }
        stmt.bindLong(33, entity.getGender());
        stmt.bindLong(34, entity.getAge());
 
        String report_url = entity.getReport_url();
        if (report_url != null) {
            stmt.bindString(35, report_url);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(36, remarks);
        }
 
        String original_report = entity.getOriginal_report();
        if (original_report != null) {
            stmt.bindString(37, original_report);
        }
        // Isdelete, sync time, sync status and sid are ints bound unconditionally at indexes 38 to
        // 41.
        stmt.bindLong(38, entity.getIsdelete());
        stmt.bindLong(39, entity.getSync_time());
        stmt.bindLong(40, entity.getSync_status());
        // Index 41 is ordinal 40, sid. After it the int run ends and the nullable Strings resume.
        stmt.bindLong(41, entity.getSid());
 
        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(42, rid);
        }
 
        String tt3_suggestion = entity.getTt3_suggestion();
        if (tt3_suggestion != null) {
            stmt.bindString(43, tt3_suggestion);
        }
 
        String tt4_suggestion = entity.getTt4_suggestion();
        if (tt4_suggestion != null) {
            stmt.bindString(44, tt4_suggestion);
        }
 
        String tsh_suggestion = entity.getTsh_suggestion();
        if (tsh_suggestion != null) {
            stmt.bindString(45, tsh_suggestion);
        }
 
        String ft3_suggestion = entity.getFt3_suggestion();
        if (ft3_suggestion != null) {
            stmt.bindString(46, ft3_suggestion);
        }
 
        String ft4_suggestion = entity.getFt4_suggestion();
        if (ft4_suggestion != null) {
            stmt.bindString(47, ft4_suggestion);
        }
 
        String tpo_ab_suggestion = entity.getTpo_ab_suggestion();
        if (tpo_ab_suggestion != null) {
            stmt.bindString(48, tpo_ab_suggestion);
        }
 
        String tg_ab_suggestion = entity.getTg_ab_suggestion();
        if (tg_ab_suggestion != null) {
            // Index 49 is the last bind position and corresponds to ordinal 48, the final column
            // of the CREATE TABLE statement.
            stmt.bindString(49, tg_ab_suggestion);
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
     * wrapper. Any change to the indexes in one overload must be mirrored in the other and in both
     * readEntity methods.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Thyroid entity) {
        // Cleared for the same reason as above, so that skipped nulls do not inherit a value bound
        // for an earlier entity.
        stmt.clearBindings();
 
        // A null id again binds nothing, letting SQLite assign _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindDouble(3, entity.getTt3());
 
        String tt3_unit = entity.getTt3_unit();
        if (tt3_unit != null) {
            stmt.bindString(4, tt3_unit);
        }
 
        String tt3_minValue = entity.getTt3_minValue();
        if (tt3_minValue != null) {
            stmt.bindString(5, tt3_minValue);
        }
        stmt.bindDouble(6, entity.getTt3_maxValue());
        stmt.bindDouble(7, entity.getTt4());
 
        String tt4_unit = entity.getTt4_unit();
        if (tt4_unit != null) {
            stmt.bindString(8, tt4_unit);
        }
 
        String tt4_minValue = entity.getTt4_minValue();
        if (tt4_minValue != null) {
            stmt.bindString(9, tt4_minValue);
        }
        stmt.bindDouble(10, entity.getTt4_maxValue());
        stmt.bindDouble(11, entity.getTsh());
 
        String tsh_unit = entity.getTsh_unit();
        if (tsh_unit != null) {
            stmt.bindString(12, tsh_unit);
        }
 
        String tsh_minValue = entity.getTsh_minValue();
        if (tsh_minValue != null) {
            stmt.bindString(13, tsh_minValue);
        }
        stmt.bindDouble(14, entity.getTsh_maxValue());
        stmt.bindDouble(15, entity.getFt3());
 
        String ft3_unit = entity.getFt3_unit();
        if (ft3_unit != null) {
            stmt.bindString(16, ft3_unit);
        }
 
        String ft3_minValue = entity.getFt3_minValue();
        if (ft3_minValue != null) {
            stmt.bindString(17, ft3_minValue);
        }
        stmt.bindDouble(18, entity.getFt3_maxValue());
        stmt.bindDouble(19, entity.getFt4());
 
        String ft4_unit = entity.getFt4_unit();
        if (ft4_unit != null) {
            stmt.bindString(20, ft4_unit);
        }
 
        String ft4_minValue = entity.getFt4_minValue();
        if (ft4_minValue != null) {
            stmt.bindString(21, ft4_minValue);
        }
        stmt.bindDouble(22, entity.getFt4_maxValue());
        stmt.bindDouble(23, entity.getTpo_ab());
 
        String tpo_ab_unit = entity.getTpo_ab_unit();
        if (tpo_ab_unit != null) {
            stmt.bindString(24, tpo_ab_unit);
        }
 
        String tpo_ab_minValue = entity.getTpo_ab_minValue();
        if (tpo_ab_minValue != null) {
            stmt.bindString(25, tpo_ab_minValue);
        }
        stmt.bindDouble(26, entity.getTpo_ab_maxValue());
        stmt.bindDouble(27, entity.getTg_ab());
 
        String tg_ab_unit = entity.getTg_ab_unit();
        if (tg_ab_unit != null) {
            stmt.bindString(28, tg_ab_unit);
        }
 
        String tg_ab_minValue = entity.getTg_ab_minValue();
        if (tg_ab_minValue != null) {
            stmt.bindString(29, tg_ab_minValue);
        }
        stmt.bindDouble(30, entity.getTg_ab_maxValue());
        // Index 31 is ordinal 30, is_new. From here up to index 42, the fields are not part of the
        // four-column measurement groups.
        stmt.bindLong(31, entity.getIs_new());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(32, name);
        }
        stmt.bindLong(33, entity.getGender());
        stmt.bindLong(34, entity.getAge());
 
        String report_url = entity.getReport_url();
        if (report_url != null) {
            stmt.bindString(35, report_url);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(36, remarks);
        }
 
        String original_report = entity.getOriginal_report();
        if (original_report != null) {
            stmt.bindString(37, original_report);
        }
        stmt.bindLong(38, entity.getIsdelete());
        stmt.bindLong(39, entity.getSync_time());
        stmt.bindLong(40, entity.getSync_status());
        stmt.bindLong(41, entity.getSid());
 
        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(42, rid);
        }
 
        String tt3_suggestion = entity.getTt3_suggestion();
        if (tt3_suggestion != null) {
            stmt.bindString(43, tt3_suggestion);
        }
 
        String tt4_suggestion = entity.getTt4_suggestion();
        if (tt4_suggestion != null) {
            stmt.bindString(44, tt4_suggestion);
        }
 
        String tsh_suggestion = entity.getTsh_suggestion();
        if (tsh_suggestion != null) {
            stmt.bindString(45, tsh_suggestion);
        }
 
        String ft3_suggestion = entity.getFt3_suggestion();
        if (ft3_suggestion != null) {
            stmt.bindString(46, ft3_suggestion);
        }
 
        String ft4_suggestion = entity.getFt4_suggestion();
        if (ft4_suggestion != null) {
            stmt.bindString(47, ft4_suggestion);
        }
 
        String tpo_ab_suggestion = entity.getTpo_ab_suggestion();
        if (tpo_ab_suggestion != null) {
            stmt.bindString(48, tpo_ab_suggestion);
        }
 
        String tg_ab_suggestion = entity.getTg_ab_suggestion();
        if (tg_ab_suggestion != null) {
            // The final index, 49, matches ordinal 48 here as well.
            stmt.bindString(49, tg_ab_suggestion);
        }
    }

    /**
     * Returns the entity's id, or null for an entity not yet inserted. Unlike hasKey, it also
     * accepts a null argument and returns null for it.
     */
    @Override
    public Long getKey(Thyroid entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Thyroid entity) {
        // True only when the id is non-null, as after an insert or after loading a row. The entity
        // itself must not be null, because getId is called on it directly.
        return entity.getId() != null;
    }

    /**
     * Creates a new Thyroid from the current cursor row. offset is the column where this entity's
     * data begins, so ordinal n is read from column offset + n; with offset 0, tsh comes from
     * column 10, and with offset 49 it comes from column 59.
     */
    @Override
    public Thyroid readEntity(Cursor cursor, int offset) {
        // Arguments must follow the Thyroid constructor's parameter order, which mirrors the
        // ordinals. Nullable columns are tested with isNull before getString or getLong so that
        // NULL becomes Java null; NOT NULL columns are read directly.
        Thyroid entity = new Thyroid( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // date
            cursor.getFloat(offset + 2), // tt3
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tt3_unit
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tt3_minValue
            cursor.getFloat(offset + 5), // tt3_maxValue
            cursor.getFloat(offset + 6), // tt4
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tt4_unit
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tt4_minValue
            cursor.getFloat(offset + 9), // tt4_maxValue
            cursor.getFloat(offset + 10), // tsh
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tsh_unit
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tsh_minValue
            cursor.getFloat(offset + 13), // tsh_maxValue
            cursor.getFloat(offset + 14), // ft3
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ft3_unit
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ft3_minValue
            cursor.getFloat(offset + 17), // ft3_maxValue
            cursor.getFloat(offset + 18), // ft4
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ft4_unit
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ft4_minValue
            cursor.getFloat(offset + 21), // ft4_maxValue
            cursor.getFloat(offset + 22), // tpo_ab
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // tpo_ab_unit
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // tpo_ab_minValue
            cursor.getFloat(offset + 25), // tpo_ab_maxValue
            cursor.getFloat(offset + 26), // tg_ab
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // tg_ab_unit
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // tg_ab_minValue
            cursor.getFloat(offset + 29), // tg_ab_maxValue
            cursor.getInt(offset + 30), // is_new
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // name
            cursor.getInt(offset + 32), // gender
            cursor.getInt(offset + 33), // age
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // report_url
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // remarks
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // original_report
            cursor.getInt(offset + 37), // isdelete
            cursor.getInt(offset + 38), // sync_time
            cursor.getInt(offset + 39), // sync_status
            cursor.getInt(offset + 40), // sid
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // rid
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // tt3_suggestion
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // tt4_suggestion
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // tsh_suggestion
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // ft3_suggestion
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // ft4_suggestion
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // tpo_ab_suggestion
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48) // tg_ab_suggestion
        );
        return entity;
    }
     
    /**
     * Overwrites the fields of an existing entity from the row instead of allocating a new one. It
     * uses the same offset-plus-ordinal columns as the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, Thyroid entity, int offset) {
        // A NULL _id sets the id to null, after which hasKey returns false for this entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive fields are set straight from the cursor, since their columns are NOT NULL.
        entity.setDate(cursor.getLong(offset + 1));
        entity.setTt3(cursor.getFloat(offset + 2));
        // String fields are set to null when the column is NULL, rather than keeping whatever
        // value the entity held before.
        entity.setTt3_unit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTt3_minValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTt3_maxValue(cursor.getFloat(offset + 5));
        entity.setTt4(cursor.getFloat(offset + 6));
        entity.setTt4_unit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTt4_minValue(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTt4_maxValue(cursor.getFloat(offset + 9));
        entity.setTsh(cursor.getFloat(offset + 10));
        entity.setTsh_unit(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTsh_minValue(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTsh_maxValue(cursor.getFloat(offset + 13));
        entity.setFt3(cursor.getFloat(offset + 14));
        entity.setFt3_unit(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFt3_minValue(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFt3_maxValue(cursor.getFloat(offset + 17));
        entity.setFt4(cursor.getFloat(offset + 18));
        entity.setFt4_unit(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFt4_minValue(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFt4_maxValue(cursor.getFloat(offset + 21));
        entity.setTpo_ab(cursor.getFloat(offset + 22));
        entity.setTpo_ab_unit(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTpo_ab_minValue(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTpo_ab_maxValue(cursor.getFloat(offset + 25));
        entity.setTg_ab(cursor.getFloat(offset + 26));
        entity.setTg_ab_unit(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTg_ab_minValue(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTg_ab_maxValue(cursor.getFloat(offset + 29));
        // getInt matches the int setters; these columns were written by bindLong from int values,
        // so they fit the int range.
        entity.setIs_new(cursor.getInt(offset + 30));
        entity.setName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setGender(cursor.getInt(offset + 32));
        entity.setAge(cursor.getInt(offset + 33));
        entity.setReport_url(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setRemarks(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setOriginal_report(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setIsdelete(cursor.getInt(offset + 37));
        entity.setSync_time(cursor.getInt(offset + 38));
        entity.setSync_status(cursor.getInt(offset + 39));
        entity.setSid(cursor.getInt(offset + 40));
        entity.setRid(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setTt3_suggestion(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setTt4_suggestion(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setTsh_suggestion(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setFt3_suggestion(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setFt4_suggestion(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setTpo_ab_suggestion(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        // Ordinal 48 is the last column this entity reads; columns at offset + 49 and beyond are
        // left untouched.
        entity.setTg_ab_suggestion(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
     }
    
    /**
     * Stores the row id SQLite returned for the insert in the entity, so hasKey becomes true and
     * later updates and deletes can find the row. The same value is returned, boxed, as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(Thyroid entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Reads only the key column at offset + 0, returning null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /**
     * Returning true tells AbstractDao that entity instances may be changed in place. The
     * setter-based readEntity and updateKeyAfterInsert both change entities this way.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
