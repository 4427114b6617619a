/*
 * Maps Hormone objects to rows of the SQLite table HORMONE_DB through greenDAO, which calls these
 * methods when it inserts, updates, loads and refreshes entities. Properties gives each column an
 * ordinal, and createTable lays the columns out in that same order. The bindValues overloads write
 * an entity into statement slots numbered ordinal plus one, and the readEntity overloads read them
 * back at cursor position offset plus ordinal. All of these must agree column for column, so
 * adding, removing or reordering a field means editing Properties, createTable, both bindValues,
 * both readEntity and the Hormone constructor argument order together. The only key is the
 * nullable Long id: SQLite assigns it on insert when it is null, and updateKeyAfterInsert then
 * copies it back into the entity.
 */
package com.evnotra.crazy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Hormone;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

/**
 * DAO for table "HORMONE_DB".
*/
public class HormoneDao extends AbstractDao<Hormone, Long> {

    /**
     * Table name exposed as a constant; createTable and dropTable spell the same name inline as a
     * quoted literal, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "HORMONE_DB";

    /**
     * Properties of entity Hormone, one per column.
    */
    public static class Properties {
        /**
         * The first constructor argument is the ordinal, which equals the column position in
         * createTable and the cursor offset used by readEntity; the true flag marks id as the
         * primary key, stored in the column named _id and typed Long so it can be null before the
         * first insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive-typed properties such as this long date map to NOT NULL columns, while
         * String-typed ones map to nullable TEXT columns; the Java type here decides which bind
         * and get calls the methods below use.
         */
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        /**
         * Measured values are Java floats stored in REAL columns; they are written with bindDouble
         * and read back with getFloat, and a float widened to double and narrowed again returns
         * exactly the same value.
         */
        public final static Property Fsh = new Property(2, float.class, "fsh", false, "FSH");
        public final static Property Fsh_unit = new Property(3, String.class, "fsh_unit", false, "FSH_UNIT");
        public final static Property Lh = new Property(4, float.class, "lh", false, "LH");
        public final static Property Lh_unit = new Property(5, String.class, "lh_unit", false, "LH_UNIT");
        public final static Property E2 = new Property(6, float.class, "e2", false, "E2");
        public final static Property E2_unit = new Property(7, String.class, "e2_unit", false, "E2_UNIT");
        public final static Property Prog = new Property(8, float.class, "prog", false, "PROG");
        public final static Property Prog_unit = new Property(9, String.class, "prog_unit", false, "PROG_UNIT");
        public final static Property Prl = new Property(10, float.class, "prl", false, "PRL");
        public final static Property Prl_unit = new Property(11, String.class, "prl_unit", false, "PRL_UNIT");
        public final static Property Testosterone = new Property(12, float.class, "testosterone", false, "TESTOSTERONE");
        public final static Property Testosterone_unit = new Property(13, String.class, "testosterone_unit", false, "TESTOSTERONE_UNIT");
        /**
         * The int properties (isdelete, sync_time, sync_status, sid, is_new, gender, age) are
         * stored in INTEGER NOT NULL columns, bound through bindLong, which widens an int without
         * loss, and read back with getInt.
         */
        public final static Property Isdelete = new Property(14, int.class, "isdelete", false, "ISDELETE");
        public final static Property Sync_time = new Property(15, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Sync_status = new Property(16, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Sid = new Property(17, int.class, "sid", false, "SID");
        public final static Property Rid = new Property(18, String.class, "rid", false, "RID");
        public final static Property Is_new = new Property(19, int.class, "is_new", false, "IS_NEW");
        public final static Property Name = new Property(20, String.class, "name", false, "NAME");
        public final static Property Gender = new Property(21, int.class, "gender", false, "GENDER");
        public final static Property Age = new Property(22, int.class, "age", false, "AGE");
        public final static Property Report_url = new Property(23, String.class, "report_url", false, "REPORT_URL");
        public final static Property Remarks = new Property(24, String.class, "remarks", false, "REMARKS");
        public final static Property Original_report = new Property(25, String.class, "original_report", false, "ORIGINAL_REPORT");
        /**
         * Ordinals 26 to 37 hold nullable text pairs per measurement; the PRL pair comes after the
         * testosterone pair here, unlike the value and unit columns above, so a column's position
         * has to be taken from its ordinal, not inferred from the measurement order.
         */
        public final static Property Fsh_range = new Property(26, String.class, "fsh_range", false, "FSH_RANGE");
        public final static Property Fsh_suggestion = new Property(27, String.class, "fsh_suggestion", false, "FSH_SUGGESTION");
        public final static Property Lh_range = new Property(28, String.class, "lh_range", false, "LH_RANGE");
        public final static Property Lh_suggestion = new Property(29, String.class, "lh_suggestion", false, "LH_SUGGESTION");
        public final static Property E2_range = new Property(30, String.class, "e2_range", false, "E2_RANGE");
        public final static Property E2_suggestion = new Property(31, String.class, "e2_suggestion", false, "E2_SUGGESTION");
        public final static Property Prog_range = new Property(32, String.class, "prog_range", false, "PROG_RANGE");
        public final static Property Prog_suggestion = new Property(33, String.class, "prog_suggestion", false, "PROG_SUGGESTION");
        public final static Property Testosterone_range = new Property(34, String.class, "testosterone_range", false, "TESTOSTERONE_RANGE");
        public final static Property Testosterone_suggestion = new Property(35, String.class, "testosterone_suggestion", false, "TESTOSTERONE_SUGGESTION");
        public final static Property Prl_range = new Property(36, String.class, "prl_range", false, "PRL_RANGE");
        /**
         * Ordinal 37 is the last column, so a full row spans 38 cursor columns and 38 statement
         * slots.
         */
        public final static Property Prl_suggestion = new Property(37, String.class, "prl_suggestion", false, "PRL_SUGGESTION");
    }


    public HormoneDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor but also hands the DaoSession to AbstractDao; both simply
     * delegate to the superclass.
     */
    public HormoneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing with an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals shown in the trailing comments,
        // because readEntity reads by position. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row
        // inserted with a NULL id gets a fresh rowid that SQLite does not reuse after deletes;
        // primitive fields get NOT NULL, while String fields allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HORMONE_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"FSH\" REAL NOT NULL ," + // 2: fsh
                "\"FSH_UNIT\" TEXT," + // 3: fsh_unit
                "\"LH\" REAL NOT NULL ," + // 4: lh
                "\"LH_UNIT\" TEXT," + // 5: lh_unit
                "\"E2\" REAL NOT NULL ," + // 6: e2
                "\"E2_UNIT\" TEXT," + // 7: e2_unit
                "\"PROG\" REAL NOT NULL ," + // 8: prog
                "\"PROG_UNIT\" TEXT," + // 9: prog_unit
                "\"PRL\" REAL NOT NULL ," + // 10: prl
                "\"PRL_UNIT\" TEXT," + // 11: prl_unit
                "\"TESTOSTERONE\" REAL NOT NULL ," + // 12: testosterone
                "\"TESTOSTERONE_UNIT\" TEXT," + // 13: testosterone_unit
                "\"ISDELETE\" INTEGER NOT NULL ," + // 14: isdelete
                "\"SYNC_TIME\" INTEGER NOT NULL ," + // 15: sync_time
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 16: sync_status
                "\"SID\" INTEGER NOT NULL ," + // 17: sid
                "\"RID\" TEXT," + // 18: rid
                "\"IS_NEW\" INTEGER NOT NULL ," + // 19: is_new
                "\"NAME\" TEXT," + // 20: name
                "\"GENDER\" INTEGER NOT NULL ," + // 21: gender
                "\"AGE\" INTEGER NOT NULL ," + // 22: age
                "\"REPORT_URL\" TEXT," + // 23: report_url
                "\"REMARKS\" TEXT," + // 24: remarks
                "\"ORIGINAL_REPORT\" TEXT," + // 25: original_report
                "\"FSH_RANGE\" TEXT," + // 26: fsh_range
                "\"FSH_SUGGESTION\" TEXT," + // 27: fsh_suggestion
                "\"LH_RANGE\" TEXT," + // 28: lh_range
                "\"LH_SUGGESTION\" TEXT," + // 29: lh_suggestion
                "\"E2_RANGE\" TEXT," + // 30: e2_range
                "\"E2_SUGGESTION\" TEXT," + // 31: e2_suggestion
                "\"PROG_RANGE\" TEXT," + // 32: prog_range
                "\"PROG_SUGGESTION\" TEXT," + // 33: prog_suggestion
                "\"TESTOSTERONE_RANGE\" TEXT," + // 34: testosterone_range
                "\"TESTOSTERONE_SUGGESTION\" TEXT," + // 35: testosterone_suggestion
                "\"PRL_RANGE\" TEXT," + // 36: prl_range
                "\"PRL_SUGGESTION\" TEXT);"); // 37: prl_suggestion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS so dropping an absent table succeeds quietly; with false,
        // dropping a table that is not there is an SQL error raised through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HORMONE_DB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Hormone entity) {
        // Statements can be reused for several entities, and every nullable field below is simply
        // left unbound when null; only this reset guarantees such a slot becomes NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        // Slot numbers are the Properties ordinal plus one because SQLite parameters are 1-based;
        // for example Fsh has ordinal 2 and is bound to slot 3, and Rid has ordinal 18 and goes to
        // slot 19.
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so on insert the AUTOINCREMENT column lets SQLite
            // choose the key.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        // Float fields are bound as double, since the statement offers no float binder; the
        // widening is exact.
        stmt.bindDouble(3, entity.getFsh());
 
        // Each nullable String follows the same pattern: read once, bind only when non-null,
        // otherwise rely on clearBindings to leave the slot NULL.
        String fsh_unit = entity.getFsh_unit();
        if (fsh_unit != null) {
            stmt.bindString(4, fsh_unit);
        }
        stmt.bindDouble(5, entity.getLh());
 
        String lh_unit = entity.getLh_unit();
        if (lh_unit != null) {
            stmt.bindString(6, lh_unit);
        }
        stmt.bindDouble(7, entity.getE2());
 
        String e2_unit = entity.getE2_unit();
        if (e2_unit != null) {
            stmt.bindString(8, e2_unit);
        }
        stmt.bindDouble(9, entity.getProg());
 
        String prog_unit = entity.getProg_unit();
        if (prog_unit != null) {
            stmt.bindString(10, prog_unit);
        }
        stmt.bindDouble(11, entity.getPrl());
 
        String prl_unit = entity.getPrl_unit();
        if (prl_unit != null) {
            stmt.bindString(12, prl_unit);
        }
        stmt.bindDouble(13, entity.getTestosterone());
 
        String testosterone_unit = entity.getTestosterone_unit();
        if (testosterone_unit != null) {
            stmt.bindString(14, testosterone_unit);
        }
        // Int fields go through bindLong; the values are widened, never truncated.
        stmt.bindLong(15, entity.getIsdelete());
        stmt.bindLong(16, entity.getSync_time());
        stmt.bindLong(17, entity.getSync_status());
        stmt.bindLong(18, entity.getSid());
 
        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(19, rid);
        }
        stmt.bindLong(20, entity.getIs_new());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(21, name);
        }
        // gender and age are plain ints, so a Hormone whose fields were never set stores 0 here
        // rather than NULL.
        stmt.bindLong(22, entity.getGender());
        stmt.bindLong(23, entity.getAge());
 
        String report_url = entity.getReport_url();
        if (report_url != null) {
            stmt.bindString(24, report_url);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(25, remarks);
        }
 
        String original_report = entity.getOriginal_report();
        if (original_report != null) {
            stmt.bindString(26, original_report);
        }
 
        // From slot 27 the range and suggestion strings follow in ordinal order; slots 35 and 36
        // carry the testosterone pair and 37 and 38 the PRL pair, matching createTable.
        String fsh_range = entity.getFsh_range();
        if (fsh_range != null) {
            stmt.bindString(27, fsh_range);
        }
 
        String fsh_suggestion = entity.getFsh_suggestion();
        if (fsh_suggestion != null) {
            stmt.bindString(28, fsh_suggestion);
        }
 
        String lh_range = entity.getLh_range();
        if (lh_range != null) {
            stmt.bindString(29, lh_range);
        }
 
        String lh_suggestion = entity.getLh_suggestion();
        if (lh_suggestion != null) {
            stmt.bindString(30, lh_suggestion);
        }
 
        String e2_range = entity.getE2_range();
        if (e2_range != null) {
            stmt.bindString(31, e2_range);
        }
 
        String e2_suggestion = entity.getE2_suggestion();
        if (e2_suggestion != null) {
            stmt.bindString(32, e2_suggestion);
        }
 
        String prog_range = entity.getProg_range();
        if (prog_range != null) {
            stmt.bindString(33, prog_range);
        }
 
        String prog_suggestion = entity.getProg_suggestion();
        if (prog_suggestion != null) {
            stmt.bindString(34, prog_suggestion);
        }
 
        String testosterone_range = entity.getTestosterone_range();
        if (testosterone_range != null) {
            stmt.bindString(35, testosterone_range);
        }
 
        String testosterone_suggestion = entity.getTestosterone_suggestion();
        if (testosterone_suggestion != null) {
            stmt.bindString(36, testosterone_suggestion);
        }
 
        String prl_range = entity.getPrl_range();
        if (prl_range != null) {
            stmt.bindString(37, prl_range);
        }
 
        String prl_suggestion = entity.getPrl_suggestion();
        if (prl_suggestion != null) {
            // Slot 38 is the last parameter, one per column of the 38-column table.
            stmt.bindString(38, prl_suggestion);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but against the Android framework statement
     * type; the two bodies must stay identical slot for slot, or rows written through one path
     * would differ from rows written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Hormone entity) {
        // Cleared first for the same reason as in the other overload: null fields are left unbound
        // and must come out as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindDouble(3, entity.getFsh());
 
        String fsh_unit = entity.getFsh_unit();
        if (fsh_unit != null) {
            stmt.bindString(4, fsh_unit);
        }
        stmt.bindDouble(5, entity.getLh());
 
        String lh_unit = entity.getLh_unit();
        if (lh_unit != null) {
            stmt.bindString(6, lh_unit);
        }
        stmt.bindDouble(7, entity.getE2());
 
        String e2_unit = entity.getE2_unit();
        if (e2_unit != null) {
            stmt.bindString(8, e2_unit);
        }
        stmt.bindDouble(9, entity.getProg());
 
        String prog_unit = entity.getProg_unit();
        if (prog_unit != null) {
            stmt.bindString(10, prog_unit);
        }
        // The PRL value goes to slot 11 and its unit to slot 12, ahead of testosterone at 13 and
        // 14, while the PRL range and suggestion come last at 37 and 38.
        stmt.bindDouble(11, entity.getPrl());
 
        String prl_unit = entity.getPrl_unit();
        if (prl_unit != null) {
            stmt.bindString(12, prl_unit);
        }
        stmt.bindDouble(13, entity.getTestosterone());
 
        String testosterone_unit = entity.getTestosterone_unit();
        if (testosterone_unit != null) {
            stmt.bindString(14, testosterone_unit);
        }
        stmt.bindLong(15, entity.getIsdelete());
        stmt.bindLong(16, entity.getSync_time());
        stmt.bindLong(17, entity.getSync_status());
        stmt.bindLong(18, entity.getSid());
 
        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(19, rid);
        }
        stmt.bindLong(20, entity.getIs_new());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(21, name);
        }
        stmt.bindLong(22, entity.getGender());
        stmt.bindLong(23, entity.getAge());
 
        String report_url = entity.getReport_url();
        if (report_url != null) {
            stmt.bindString(24, report_url);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(25, remarks);
        }
 
        String original_report = entity.getOriginal_report();
        if (original_report != null) {
            stmt.bindString(26, original_report);
        }
 
        String fsh_range = entity.getFsh_range();
        if (fsh_range != null) {
            stmt.bindString(27, fsh_range);
        }
 
        String fsh_suggestion = entity.getFsh_suggestion();
        if (fsh_suggestion != null) {
            stmt.bindString(28, fsh_suggestion);
        }
 
        String lh_range = entity.getLh_range();
        if (lh_range != null) {
            stmt.bindString(29, lh_range);
        }
 
        String lh_suggestion = entity.getLh_suggestion();
        if (lh_suggestion != null) {
            stmt.bindString(30, lh_suggestion);
        }
 
        String e2_range = entity.getE2_range();
        if (e2_range != null) {
            stmt.bindString(31, e2_range);
        }
 
        String e2_suggestion = entity.getE2_suggestion();
        if (e2_suggestion != null) {
            stmt.bindString(32, e2_suggestion);
        }
 
        String prog_range = entity.getProg_range();
        if (prog_range != null) {
            stmt.bindString(33, prog_range);
        }
 
        String prog_suggestion = entity.getProg_suggestion();
        if (prog_suggestion != null) {
            stmt.bindString(34, prog_suggestion);
        }
 
        String testosterone_range = entity.getTestosterone_range();
        if (testosterone_range != null) {
            stmt.bindString(35, testosterone_range);
        }
 
        String testosterone_suggestion = entity.getTestosterone_suggestion();
        if (testosterone_suggestion != null) {
            stmt.bindString(36, testosterone_suggestion);
        }
 
        String prl_range = entity.getPrl_range();
        if (prl_range != null) {
            stmt.bindString(37, prl_range);
        }
 
        String prl_suggestion = entity.getPrl_suggestion();
        if (prl_suggestion != null) {
            stmt.bindString(38, prl_suggestion);
        }
    }

    /**
     * Reads only the primary key, at position offset; isNull is checked first so a NULL _id
     * becomes null rather than whatever getLong returns for a NULL column.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new Hormone from the 38 columns starting at offset and passes them positionally, so
     * the Hormone constructor's parameter order must match the ordinals. offset lets the row start
     * partway through the cursor: with offset 5, id is read from column 5 and prl_suggestion from
     * column 42. Nullable text columns are checked with isNull first, while primitive columns are
     * read directly, relying on their NOT NULL constraint.
     */
    @Override
    public Hormone readEntity(Cursor cursor, int offset) {
        return new Hormone(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // date
            cursor.getFloat(offset + 2), // fsh
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fsh_unit
            cursor.getFloat(offset + 4), // lh
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lh_unit
            cursor.getFloat(offset + 6), // e2
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // e2_unit
            cursor.getFloat(offset + 8), // prog
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // prog_unit
            cursor.getFloat(offset + 10), // prl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // prl_unit
            cursor.getFloat(offset + 12), // testosterone
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // testosterone_unit
            cursor.getInt(offset + 14), // isdelete
            cursor.getInt(offset + 15), // sync_time
            cursor.getInt(offset + 16), // sync_status
            cursor.getInt(offset + 17), // sid
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // rid
            cursor.getInt(offset + 19), // is_new
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // name
            cursor.getInt(offset + 21), // gender
            cursor.getInt(offset + 22), // age
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // report_url
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // remarks
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // original_report
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // fsh_range
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // fsh_suggestion
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // lh_range
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // lh_suggestion
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // e2_range
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // e2_suggestion
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // prog_range
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // prog_suggestion
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // testosterone_range
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // testosterone_suggestion
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // prl_range
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37) // prl_suggestion
        );
    }
     
    /**
     * Refills an existing entity in place instead of allocating one, using the same offsets as the
     * constructor form; every field is overwritten, so no value from the entity's earlier state
     * survives.
     */
    @Override
    public void readEntity(Cursor cursor, Hormone entity, int offset) {
        // The id is taken from the row too, so it replaces whatever key the entity held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setFsh(cursor.getFloat(offset + 2));
        entity.setFsh_unit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLh(cursor.getFloat(offset + 4));
        entity.setLh_unit(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setE2(cursor.getFloat(offset + 6));
        entity.setE2_unit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProg(cursor.getFloat(offset + 8));
        entity.setProg_unit(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPrl(cursor.getFloat(offset + 10));
        entity.setPrl_unit(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTestosterone(cursor.getFloat(offset + 12));
        entity.setTestosterone_unit(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Int columns are read with getInt, the counterpart of the bindLong calls that stored them
        // from int fields.
        entity.setIsdelete(cursor.getInt(offset + 14));
        entity.setSync_time(cursor.getInt(offset + 15));
        entity.setSync_status(cursor.getInt(offset + 16));
        entity.setSid(cursor.getInt(offset + 17));
        entity.setRid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIs_new(cursor.getInt(offset + 19));
        entity.setName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGender(cursor.getInt(offset + 21));
        entity.setAge(cursor.getInt(offset + 22));
        entity.setReport_url(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRemarks(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOriginal_report(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFsh_range(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFsh_suggestion(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setLh_range(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setLh_suggestion(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setE2_range(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setE2_suggestion(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setProg_range(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setProg_suggestion(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTestosterone_range(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTestosterone_suggestion(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setPrl_range(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setPrl_suggestion(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
     }
    
    /**
     * Receives the rowid SQLite produced for an insert; writing it into the entity is what makes
     * getKey and hasKey see the new key afterwards, and the same value is returned as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(Hormone entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Tolerates a null entity by returning a null key instead of throwing.
     */
    @Override
    public Long getKey(Hormone entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this dereferences the entity, so it needs a non-null argument; a Hormone whose
     * id is still null, such as one not yet inserted, reports false.
     */
    @Override
    public boolean hasKey(Hormone entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO run update operations against Hormone rows.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
