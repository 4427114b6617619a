/*
 * Maps RestReport objects to the thirteen-column RESTREPORT_DB table through greenDAO's
 * AbstractDao. createTable sets the column order, both bindValues overloads write fields into
 * parameters 1 to 13, and both readEntity overloads read them back from cursor offsets 0 to 12.
 * The nullable id is the key: updateKeyAfterInsert fills it after an insert, and getKey, hasKey
 * and readKey read it. Numeric NOT NULL columns are bound on every write, and text columns only
 * when non-null. A column change must be made in createTable, both bindValues, both readEntity and
 * Properties at the same position.
 */
package com.evnotra.crazy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.RestReport;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The Long key type fits the nullable _id column; a report without an id has no key until it is
 * inserted.
 */
public class RestReportDao extends AbstractDao<RestReport, Long> {
    /**
     * createTable and dropTable use the same name as literals, not this constant, so a rename must
     * update all three.
     */
    public static final String TABLENAME = "RESTREPORT_DB";

    public RestReportDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public RestReportDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing RESTREPORT_DB table is left as it is instead of
        // causing an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Six INTEGER columns are NOT NULL (DATE, IS_NEW, ISDELETE, SYNC_TIME, SYNC_STATUS, SID)
        // and six TEXT columns allow NULL. SID and RID come last here, unlike their positions in
        // REMARK_DB, so indexes cannot be copied between the two DAOs.
        db.execSQL("CREATE TABLE " + constraint + "\"RESTREPORT_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"REPORT_NAME\" TEXT," + // 2: report_name
                "\"REPORT_IMAGE\" TEXT," + // 3: report_image
                "\"REMARKS\" TEXT," + // 4: remarks
                "\"IS_NEW\" INTEGER NOT NULL ," + // 5: is_new
                "\"REPORT_URL\" TEXT," + // 6: report_url
                "\"ORIGINAL_REPORT\" TEXT," + // 7: original_report
                "\"ISDELETE\" INTEGER NOT NULL ," + // 8: isdelete
                "\"SYNC_TIME\" INTEGER NOT NULL ," + // 9: sync_time
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 10: sync_status
                "\"SID\" INTEGER NOT NULL ," + // 11: sid
                "\"RID\" TEXT);"); // 12: rid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESTREPORT_DB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RestReport entity) {
        // Resetting every parameter to NULL first means that a skipped nullable field writes NULL,
        // not a value left on the statement from earlier.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the next row id for the AUTOINCREMENT
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // date is parameter 2, ordinal 1, and readEntity reads it with getLong.
        stmt.bindLong(2, entity.getDate());

        String report_name = entity.getReport_name();
        if (report_name != null) {
            stmt.bindString(3, report_name);
        }

        String report_image = entity.getReport_image();
        if (report_image != null) {
            stmt.bindString(4, report_image);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(5, remarks);
        }
        // is_new is NOT NULL and is bound on every call, as parameter 6 and ordinal 5.
        stmt.bindLong(6, entity.getIs_new());

        String report_url = entity.getReport_url();
        if (report_url != null) {
            stmt.bindString(7, report_url);
        }

        String original_report = entity.getOriginal_report();
        if (original_report != null) {
            stmt.bindString(8, original_report);
        }
        stmt.bindLong(9, entity.getIsdelete());
        // Columns 9..12 (isdelete, sync_time, sync_status, sid) are NOT NULL and always bound.
        // They are read back as int in both readEntity methods.
        stmt.bindLong(10, entity.getSync_time());
        stmt.bindLong(11, entity.getSync_status());
        stmt.bindLong(12, entity.getSid());

        // rid is the last column, parameter 13 and ordinal 12, and stays NULL when the field is
        // null.
        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(13, rid);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RestReport entity) {
        // The bindings match the SQLiteStatement overload one for one; change both together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());

        String report_name = entity.getReport_name();
        if (report_name != null) {
            stmt.bindString(3, report_name);
        }

        String report_image = entity.getReport_image();
        if (report_image != null) {
            stmt.bindString(4, report_image);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(5, remarks);
        }
        stmt.bindLong(6, entity.getIs_new());

        String report_url = entity.getReport_url();
        if (report_url != null) {
            stmt.bindString(7, report_url);
        }

        String original_report = entity.getOriginal_report();
        if (original_report != null) {
            stmt.bindString(8, original_report);
        }
        stmt.bindLong(9, entity.getIsdelete());
        stmt.bindLong(10, entity.getSync_time());
        stmt.bindLong(11, entity.getSync_status());
        stmt.bindLong(12, entity.getSid());

        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(13, rid);
        }
    }

    @Override
    public Long getKey(RestReport entity) {
        // A null entity gives a null key here, while hasKey needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RestReport entity) {
        // An entity has a key only after its id is set, as updateKeyAfterInsert does after insert.
        return entity.getId() != null;
    }

    @Override
    public RestReport readEntity(Cursor cursor, int offset) {
        // offset locates _id in the cursor. With offset 0, rid is column 12; with offset 3, where
        // other columns come first, rid is column 15.
        return new RestReport( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // date
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // report_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // report_image
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remarks
                cursor.getInt(offset + 5), // is_new
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // report_url
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // original_report
                cursor.getInt(offset + 8), // isdelete
                cursor.getInt(offset + 9), // sync_time
                cursor.getInt(offset + 10), // sync_status
                cursor.getInt(offset + 11), // sid
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // rid
        );
    }

    @Override
    public void readEntity(Cursor cursor, RestReport entity, int offset) {
        // This updates an existing entity in place with the same offset/type mapping as readEntity(Cursor, int). NULL
        // text columns overwrite fields with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // date is the only numeric field read with getLong; the five other numeric columns use
        // getInt.
        entity.setDate(cursor.getLong(offset + 1));
        entity.setReport_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReport_image(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemarks(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIs_new(cursor.getInt(offset + 5));
        entity.setReport_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOriginal_report(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsdelete(cursor.getInt(offset + 8));
        entity.setSync_time(cursor.getInt(offset + 9));
        entity.setSync_status(cursor.getInt(offset + 10));
        entity.setSid(cursor.getInt(offset + 11));
        entity.setRid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    public final Long updateKeyAfterInsert(RestReport entity, long rowId) {
        // After this the entity carries its row id, so hasKey is true and later updates or deletes
        // by key target this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the _id column and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity RestReport.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 12 must equal the createTable column order and the cursor offsets used
         * in both readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true,
                "_id");
        /**
         * Date is the only Long.TYPE property; the other NOT NULL numbers use Integer.TYPE and the
         * nullable text columns use String.class.
         */
        public final static Property Date = new Property(1, Long.TYPE, "date", false,
                "DATE");
        public final static Property Report_name = new Property(2, String.class, "report_name", false,
                "REPORT_NAME");
        public final static Property Report_image = new Property(3, String.class, "report_image", false,
                "REPORT_IMAGE");
        public final static Property Remarks = new Property(4, String.class, "remarks", false,
                "REMARKS");
        public final static Property Is_new = new Property(5, Integer.TYPE, "is_new", false,
                "IS_NEW");
        public final static Property Report_url = new Property(6, String.class, "report_url", false,
                "REPORT_URL");
        public final static Property Original_report = new Property(7, String.class, "original_report",
                false, "ORIGINAL_REPORT");
        public final static Property Isdelete = new Property(8, Integer.TYPE, "isdelete", false,
                "ISDELETE");
        public final static Property Sync_time = new Property(9, Integer.TYPE, "sync_time", false,
                "SYNC_TIME");
        public final static Property Sync_status = new Property(10, Integer.TYPE, "sync_status", false,
                "SYNC_STATUS");
        public final static Property Sid = new Property(11, Integer.TYPE, "sid", false,
                "SID");
        /**
         * Rid holds the last ordinal, 12, which is bound as parameter 13.
         */
        public final static Property Rid = new Property(12, String.class, "rid", false,
                "RID");
    }

}
