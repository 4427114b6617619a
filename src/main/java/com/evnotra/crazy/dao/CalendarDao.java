/*
 * Maps the Calendar entity to the CALENDAR_DB SQLite table through greenDAO's AbstractDao, whose
 * base logic calls the overrides below. createTable and dropTable manage the schema. bindValues
 * copies an entity's 34 fields by position into an insert or update statement. The readEntity
 * methods build or refill an entity from a cursor row. The Properties ordinals, the column order
 * in createTable, the bind indices and the cursor offsets all describe one layout, so a column
 * added or moved must change in all four places. SQLite assigns ids on insert, and
 * updateKeyAfterInsert writes them back to the entity.
 */
package com.evnotra.crazy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Calendar;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession;

/**
 * The Long key type matches the nullable _id column: null means the entity has not been inserted
 * yet.
 */
public class CalendarDao extends AbstractDao<Calendar, Long> {

    /**
     * The SQL strings below spell this table name out literally. Renaming it here without changing
     * them leaves the code pointing at two different tables.
     */
    public static final String TABLENAME = "CALENDAR_DB";

    /**
     * Properties of entity Calendar.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the field name, the primary-key flag and
         * the column name. The ordinal is the cursor offset used in readEntity and one less than
         * the bind index, so Weight at ordinal 9 is read at offset+9 and bound at index 10. Only
         * Id is flagged as the key, and it maps to the column _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, int.class, "date", false, "DATE");
        public final static Property Sync_status = new Property(2, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Sync_time = new Property(3, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Isdelete = new Property(4, int.class, "isdelete", false, "ISDELETE");
        /**
         * Declared boolean but stored in an INTEGER column as 1 or 0, converted in bindValues and
         * readEntity.
         */
        public final static Property Forecast = new Property(5, boolean.class, "forecast", false, "FORECAST");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Dysmenorrhea = new Property(7, int.class, "dysmenorrhea", false, "DYSMENORRHEA");
        public final static Property Ovulate = new Property(8, int.class, "ovulate", false, "OVULATE");
        /**
         * Weight is the only double property and the only REAL column, so it alone goes through
         * bindDouble and getDouble.
         */
        public final static Property Weight = new Property(9, double.class, "weight", false, "WEIGHT");
        public final static Property Drug = new Property(10, int.class, "drug", false, "DRUG");
        public final static Property Night = new Property(11, int.class, "night", false, "NIGHT");
        public final static Property Baidai = new Property(12, int.class, "baidai", false, "BAIDAI");
        public final static Property Pregnancy = new Property(13, int.class, "pregnancy", false, "PREGNANCY");
        /**
         * The String properties map to TEXT columns without NOT NULL, so they may hold null. Every
         * other non-key column is NOT NULL.
         */
        public final static Property Zhengzhuang = new Property(14, String.class, "zhengzhuang", false, "ZHENGZHUANG");
        public final static Property Remarks = new Property(15, String.class, "remarks", false, "REMARKS");
        public final static Property Isbaidai = new Property(16, int.class, "isbaidai", false, "ISBAIDAI");
        public final static Property Mood = new Property(17, int.class, "mood", false, "MOOD");
        public final static Property Bloodvolume = new Property(18, int.class, "bloodvolume", false, "BLOODVOLUME");
        public final static Property Folate = new Property(19, int.class, "folate", false, "FOLATE");
        public final static Property Preendreason = new Property(20, int.class, "preendreason", false, "PREENDREASON");
        public final static Property Preendmsg = new Property(21, String.class, "preendmsg", false, "PREENDMSG");
        public final static Property Mate_folate = new Property(22, int.class, "mate_folate", false, "MATE_FOLATE");
        public final static Property Baidai_status = new Property(23, int.class, "baidai_status", false, "BAIDAI_STATUS");
        public final static Property Menses_vomitus = new Property(24, int.class, "menses_vomitus", false, "MENSES_VOMITUS");
        public final static Property Menses_emotion = new Property(25, int.class, "menses_emotion", false, "MENSES_EMOTION");
        public final static Property Menses_pressure = new Property(26, int.class, "menses_pressure", false, "MENSES_PRESSURE");
        public final static Property Vaginal_discharge = new Property(27, String.class, "vaginal_discharge", false, "VAGINAL_DISCHARGE");
        public final static Property Menses_breast = new Property(28, int.class, "menses_breast", false, "MENSES_BREAST");
        public final static Property Menses_stomach = new Property(29, int.class, "menses_stomach", false, "MENSES_STOMACH");
        public final static Property Menses_othersymptom = new Property(30, String.class, "menses_othersymptom", false, "MENSES_OTHERSYMPTOM");
        public final static Property Menses_bodysymptom = new Property(31, String.class, "menses_bodysymptom", false, "MENSES_BODYSYMPTOM");
        public final static Property Menses_bloodcolor = new Property(32, int.class, "menses_bloodcolor", false, "MENSES_BLOODCOLOR");
        public final static Property Menses_bloodshape = new Property(33, int.class, "menses_bloodshape", false, "MENSES_BLOODSHAPE");
    }


    /**
     * Builds the DAO from its table configuration alone, with no session passed to the base class.
     */
    public CalendarDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the owning DaoSession to the base
     * class.
     */
    public CalendarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index. With ifNotExists true, a repeat
        // call leaves the existing schema alone. With false, a second call fails because the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without a bound value, _id INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite choose the id.
        // The unique index on DATE created after the table means SQLite rejects a second row with
        // an equal date value. The column order here must match the bind indices and the cursor
        // offsets.
        db.execSQL("CREATE TABLE " + constraint + "\"CALENDAR_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 2: sync_status
                "\"SYNC_TIME\" INTEGER NOT NULL ," + // 3: sync_time
                "\"ISDELETE\" INTEGER NOT NULL ," + // 4: isdelete
                "\"FORECAST\" INTEGER NOT NULL ," + // 5: forecast
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"DYSMENORRHEA\" INTEGER NOT NULL ," + // 7: dysmenorrhea
                "\"OVULATE\" INTEGER NOT NULL ," + // 8: ovulate
                "\"WEIGHT\" REAL NOT NULL ," + // 9: weight
                "\"DRUG\" INTEGER NOT NULL ," + // 10: drug
                "\"NIGHT\" INTEGER NOT NULL ," + // 11: night
                "\"BAIDAI\" INTEGER NOT NULL ," + // 12: baidai
                "\"PREGNANCY\" INTEGER NOT NULL ," + // 13: pregnancy
                "\"ZHENGZHUANG\" TEXT," + // 14: zhengzhuang
                "\"REMARKS\" TEXT," + // 15: remarks
                "\"ISBAIDAI\" INTEGER NOT NULL ," + // 16: isbaidai
                "\"MOOD\" INTEGER NOT NULL ," + // 17: mood
                "\"BLOODVOLUME\" INTEGER NOT NULL ," + // 18: bloodvolume
                "\"FOLATE\" INTEGER NOT NULL ," + // 19: folate
                "\"PREENDREASON\" INTEGER NOT NULL ," + // 20: preendreason
                "\"PREENDMSG\" TEXT," + // 21: preendmsg
                "\"MATE_FOLATE\" INTEGER NOT NULL ," + // 22: mate_folate
                "\"BAIDAI_STATUS\" INTEGER NOT NULL ," + // 23: baidai_status
                "\"MENSES_VOMITUS\" INTEGER NOT NULL ," + // 24: menses_vomitus
                "\"MENSES_EMOTION\" INTEGER NOT NULL ," + // 25: menses_emotion
                "\"MENSES_PRESSURE\" INTEGER NOT NULL ," + // 26: menses_pressure
                "\"VAGINAL_DISCHARGE\" TEXT," + // 27: vaginal_discharge
                "\"MENSES_BREAST\" INTEGER NOT NULL ," + // 28: menses_breast
                "\"MENSES_STOMACH\" INTEGER NOT NULL ," + // 29: menses_stomach
                "\"MENSES_OTHERSYMPTOM\" TEXT," + // 30: menses_othersymptom
                "\"MENSES_BODYSYMPTOM\" TEXT," + // 31: menses_bodysymptom
                "\"MENSES_BLOODCOLOR\" INTEGER NOT NULL ," + // 32: menses_bloodcolor
                "\"MENSES_BLOODSHAPE\" INTEGER NOT NULL );"); // 33: menses_bloodshape
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CALENDAR_DB_DATE ON \"CALENDAR_DB\"" +
                " (\"DATE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its DATE index. With ifExists false, dropping
        // a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALENDAR_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, Calendar entity) {
        // Clearing first matters because the statement is reused. A null id or string below skips
        // its bind, and after the clear that parameter is NULL. Without the clear, the previous
        // entity's value would still be bound at that index.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the next row id, which
        // updateKeyAfterInsert then stores on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind index is ordinal plus one: date has ordinal 1 and goes to index 2, pregnancy has
        // ordinal 13 and goes to index 14.
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getSync_status());
        stmt.bindLong(4, entity.getSync_time());
        stmt.bindLong(5, entity.getIsdelete());
        // true is stored as 1L and false as 0L. readEntity turns any non-zero value back into
        // true.
        stmt.bindLong(6, entity.getForecast() ? 1L: 0L);
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getDysmenorrhea());
        stmt.bindLong(9, entity.getOvulate());
        stmt.bindDouble(10, entity.getWeight());
        stmt.bindLong(11, entity.getDrug());
        stmt.bindLong(12, entity.getNight());
        stmt.bindLong(13, entity.getBaidai());
        stmt.bindLong(14, entity.getPregnancy());
 
        // Each nullable string is bound only when present, so null reaches the TEXT column as NULL
        // through the earlier clearBindings.
        String zhengzhuang = entity.getZhengzhuang();
        if (zhengzhuang != null) {
            stmt.bindString(15, zhengzhuang);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(16, remarks);
        }
        // Primitive getters cannot be null, so the int columns are always bound and meet their NOT
        // NULL constraint.
        stmt.bindLong(17, entity.getIsbaidai());
        stmt.bindLong(18, entity.getMood());
        stmt.bindLong(19, entity.getBloodvolume());
        stmt.bindLong(20, entity.getFolate());
        stmt.bindLong(21, entity.getPreendreason());
 
        String preendmsg = entity.getPreendmsg();
        if (preendmsg != null) {
            stmt.bindString(22, preendmsg);
        }
        stmt.bindLong(23, entity.getMate_folate());
        stmt.bindLong(24, entity.getBaidai_status());
        stmt.bindLong(25, entity.getMenses_vomitus());
        stmt.bindLong(26, entity.getMenses_emotion());
        stmt.bindLong(27, entity.getMenses_pressure());
 
        String vaginal_discharge = entity.getVaginal_discharge();
        if (vaginal_discharge != null) {
            stmt.bindString(28, vaginal_discharge);
        }
        stmt.bindLong(29, entity.getMenses_breast());
        stmt.bindLong(30, entity.getMenses_stomach());
 
        String menses_othersymptom = entity.getMenses_othersymptom();
        if (menses_othersymptom != null) {
            stmt.bindString(31, menses_othersymptom);
        }
 
        String menses_bodysymptom = entity.getMenses_bodysymptom();
        if (menses_bodysymptom != null) {
            stmt.bindString(32, menses_bodysymptom);
        }
        // Indices 33 and 34 close the 34-column row. A new column needs its own index here and the
        // same line in the DatabaseStatement overload.
        stmt.bindLong(33, entity.getMenses_bloodcolor());
        stmt.bindLong(34, entity.getMenses_bloodshape());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, Calendar entity) {
        // Same mapping as the SQLiteStatement overload, through greenDAO's DatabaseStatement
        // interface. The two must stay identical, or rows written along one path would differ from
        // rows written along the other.
        stmt.clearBindings();
 
        // As in the other overload, a null id stays unbound so SQLite assigns the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getSync_status());
        stmt.bindLong(4, entity.getSync_time());
        stmt.bindLong(5, entity.getIsdelete());
        // Same boolean-to-1/0 conversion as the other overload, so either statement type writes
        // the same stored value.
        stmt.bindLong(6, entity.getForecast() ? 1L: 0L);
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getDysmenorrhea());
        stmt.bindLong(9, entity.getOvulate());
        stmt.bindDouble(10, entity.getWeight());
        stmt.bindLong(11, entity.getDrug());
        stmt.bindLong(12, entity.getNight());
        stmt.bindLong(13, entity.getBaidai());
        stmt.bindLong(14, entity.getPregnancy());
 
        String zhengzhuang = entity.getZhengzhuang();
        if (zhengzhuang != null) {
            stmt.bindString(15, zhengzhuang);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(16, remarks);
        }
        stmt.bindLong(17, entity.getIsbaidai());
        stmt.bindLong(18, entity.getMood());
        stmt.bindLong(19, entity.getBloodvolume());
        stmt.bindLong(20, entity.getFolate());
        stmt.bindLong(21, entity.getPreendreason());
 
        String preendmsg = entity.getPreendmsg();
        if (preendmsg != null) {
            stmt.bindString(22, preendmsg);
        }
        stmt.bindLong(23, entity.getMate_folate());
        stmt.bindLong(24, entity.getBaidai_status());
        stmt.bindLong(25, entity.getMenses_vomitus());
        stmt.bindLong(26, entity.getMenses_emotion());
        stmt.bindLong(27, entity.getMenses_pressure());
 
        String vaginal_discharge = entity.getVaginal_discharge();
        if (vaginal_discharge != null) {
            stmt.bindString(28, vaginal_discharge);
        }
        stmt.bindLong(29, entity.getMenses_breast());
        stmt.bindLong(30, entity.getMenses_stomach());
 
        String menses_othersymptom = entity.getMenses_othersymptom();
        if (menses_othersymptom != null) {
            stmt.bindString(31, menses_othersymptom);
        }
 
        String menses_bodysymptom = entity.getMenses_bodysymptom();
        if (menses_bodysymptom != null) {
            stmt.bindString(32, menses_bodysymptom);
        }
        stmt.bindLong(33, entity.getMenses_bloodcolor());
        stmt.bindLong(34, entity.getMenses_bloodshape());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Calendar entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Calendar entity) {
        // Unlike getKey there is no null check, so a null entity throws NullPointerException. An
        // entity that was never inserted has a null id and gives false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public Calendar readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 5 the id comes from
        // column 5 and date from column 6. Only the id and the six TEXT columns are checked for
        // NULL, since the rest are NOT NULL in the schema. forecast is rebuilt as getShort != 0.
        return new Calendar( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // date
            cursor.getInt(offset + 2), // sync_status
            cursor.getInt(offset + 3), // sync_time
            cursor.getInt(offset + 4), // isdelete
            cursor.getShort(offset + 5) != 0, // forecast
            cursor.getInt(offset + 6), // status
            cursor.getInt(offset + 7), // dysmenorrhea
            cursor.getInt(offset + 8), // ovulate
            cursor.getDouble(offset + 9), // weight
            cursor.getInt(offset + 10), // drug
            cursor.getInt(offset + 11), // night
            cursor.getInt(offset + 12), // baidai
            cursor.getInt(offset + 13), // pregnancy
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zhengzhuang
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // remarks
            cursor.getInt(offset + 16), // isbaidai
            cursor.getInt(offset + 17), // mood
            cursor.getInt(offset + 18), // bloodvolume
            cursor.getInt(offset + 19), // folate
            cursor.getInt(offset + 20), // preendreason
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // preendmsg
            cursor.getInt(offset + 22), // mate_folate
            cursor.getInt(offset + 23), // baidai_status
            cursor.getInt(offset + 24), // menses_vomitus
            cursor.getInt(offset + 25), // menses_emotion
            cursor.getInt(offset + 26), // menses_pressure
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // vaginal_discharge
            cursor.getInt(offset + 28), // menses_breast
            cursor.getInt(offset + 29), // menses_stomach
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // menses_othersymptom
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // menses_bodysymptom
            cursor.getInt(offset + 32), // menses_bloodcolor
            cursor.getInt(offset + 33) // menses_bloodshape
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Calendar entity, int offset) {
        // Refills an existing object in place with the same offsets and conversions as the
        // constructing readEntity. Every field is overwritten, so nothing from the entity's
        // earlier state remains.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getInt(offset + 1));
        entity.setSync_status(cursor.getInt(offset + 2));
        entity.setSync_time(cursor.getInt(offset + 3));
        entity.setIsdelete(cursor.getInt(offset + 4));
        // Any non-zero stored value reads as true, matching the 1L that bindValues writes for
        // true.
        entity.setForecast(cursor.getShort(offset + 5) != 0);
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setDysmenorrhea(cursor.getInt(offset + 7));
        entity.setOvulate(cursor.getInt(offset + 8));
        entity.setWeight(cursor.getDouble(offset + 9));
        entity.setDrug(cursor.getInt(offset + 10));
        entity.setNight(cursor.getInt(offset + 11));
        entity.setBaidai(cursor.getInt(offset + 12));
        entity.setPregnancy(cursor.getInt(offset + 13));
        // A NULL TEXT column is set to null without calling getString.
        entity.setZhengzhuang(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRemarks(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsbaidai(cursor.getInt(offset + 16));
        entity.setMood(cursor.getInt(offset + 17));
        entity.setBloodvolume(cursor.getInt(offset + 18));
        entity.setFolate(cursor.getInt(offset + 19));
        entity.setPreendreason(cursor.getInt(offset + 20));
        // preendmsg at offset+21 follows the same NULL check as the other TEXT columns.
        entity.setPreendmsg(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMate_folate(cursor.getInt(offset + 22));
        entity.setBaidai_status(cursor.getInt(offset + 23));
        entity.setMenses_vomitus(cursor.getInt(offset + 24));
        entity.setMenses_emotion(cursor.getInt(offset + 25));
        entity.setMenses_pressure(cursor.getInt(offset + 26));
        entity.setVaginal_discharge(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMenses_breast(cursor.getInt(offset + 28));
        entity.setMenses_stomach(cursor.getInt(offset + 29));
        entity.setMenses_othersymptom(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setMenses_bodysymptom(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setMenses_bloodcolor(cursor.getInt(offset + 32));
        // The last offset is 33, one less than the final bind index 34, in line with the ordinal
        // rule.
        entity.setMenses_bloodshape(cursor.getInt(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Calendar entity, long rowId) {
        // rowId is the id SQLite produced for the insert. Storing it on the entity means getKey
        // and hasKey see the new key afterwards, and the same value is returned boxed as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the given offset. A NULL there gives a null key rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns a constant true with no per-entity check.
        return true;
    }
}
