package com.evnotra.crazy.dao;

import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.AntenatalFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for {@link AntenatalFile}: table "ANTENATALFILE_DB", one column a field.
 */
public class AntenatalFileDao extends AbstractDao<AntenatalFile, Long> {

    public static final String TABLENAME = "ANTENATALFILE_DB";

    /** Properties of entity AntenatalFile, for queries and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Sid = new Property(2, int.class, "sid", false, "SID");
        public final static Property Rid = new Property(3, String.class, "rid", false, "RID");
        public final static Property Isdelete = new Property(4, int.class, "isdelete", false, "ISDELETE");
        public final static Property Sync_time = new Property(5, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Sync_status = new Property(6, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Week = new Property(7, int.class, "week", false, "WEEK");
        public final static Property Day = new Property(8, int.class, "day", false, "DAY");
        public final static Property Weight = new Property(9, int.class, "weight", false, "WEIGHT");
        public final static Property Babyweight = new Property(10, int.class, "babyweight", false, "BABYWEIGHT");
        public final static Property Fundusheight = new Property(11, int.class, "fundusheight", false, "FUNDUSHEIGHT");
        public final static Property Bpd = new Property(12, int.class, "bpd", false, "BPD");
        public final static Property Ac = new Property(13, int.class, "ac", false, "AC");
        public final static Property Hc = new Property(14, int.class, "hc", false, "HC");
        public final static Property Fl = new Property(15, int.class, "fl", false, "FL");
        public final static Property Hl = new Property(16, int.class, "hl", false, "HL");
        public final static Property Crl = new Property(17, int.class, "crl", false, "CRL");
        public final static Property H = new Property(18, int.class, "h", false, "H");
        public final static Property Tips = new Property(19, String.class, "tips", false, "TIPS");
        public final static Property Suggest = new Property(20, String.class, "suggest", false, "SUGGEST");
        public final static Property Nextcheckdate = new Property(21, long.class, "nextcheckdate", false, "NEXTCHECKDATE");
        public final static Property Imgs = new Property(22, String.class, "imgs", false, "IMGS");
        public final static Property Fileid = new Property(23, int.class, "fileid", false, "FILEID");
        public final static Property Createtime = new Property(24, long.class, "createtime", false, "CREATETIME");
    }

    public AntenatalFileDao(DaoConfig config) {
        super(config);
    }

    public AntenatalFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ANTENATALFILE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0
                "\"DATE\" INTEGER NOT NULL," + // 1
                "\"SID\" INTEGER NOT NULL," + // 2
                "\"RID\" TEXT," + // 3
                "\"ISDELETE\" INTEGER NOT NULL," + // 4
                "\"SYNC_TIME\" INTEGER NOT NULL," + // 5
                "\"SYNC_STATUS\" INTEGER NOT NULL," + // 6
                "\"WEEK\" INTEGER NOT NULL," + // 7
                "\"DAY\" INTEGER NOT NULL," + // 8
                "\"WEIGHT\" INTEGER NOT NULL," + // 9
                "\"BABYWEIGHT\" INTEGER NOT NULL," + // 10
                "\"FUNDUSHEIGHT\" INTEGER NOT NULL," + // 11
                "\"BPD\" INTEGER NOT NULL," + // 12
                "\"AC\" INTEGER NOT NULL," + // 13
                "\"HC\" INTEGER NOT NULL," + // 14
                "\"FL\" INTEGER NOT NULL," + // 15
                "\"HL\" INTEGER NOT NULL," + // 16
                "\"CRL\" INTEGER NOT NULL," + // 17
                "\"H\" INTEGER NOT NULL," + // 18
                "\"TIPS\" TEXT," + // 19
                "\"SUGGEST\" TEXT," + // 20
                "\"NEXTCHECKDATE\" INTEGER NOT NULL," + // 21
                "\"IMGS\" TEXT," + // 22
                "\"FILEID\" INTEGER NOT NULL," + // 23
                "\"CREATETIME\" INTEGER NOT NULL);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANTENATALFILE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AntenatalFile entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getSid());
        String v4 = entity.getRid();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        stmt.bindLong(5, entity.getIsdelete());
        stmt.bindLong(6, entity.getSync_time());
        stmt.bindLong(7, entity.getSync_status());
        stmt.bindLong(8, entity.getWeek());
        stmt.bindLong(9, entity.getDay());
        stmt.bindLong(10, entity.getWeight());
        stmt.bindLong(11, entity.getBabyweight());
        stmt.bindLong(12, entity.getFundusheight());
        stmt.bindLong(13, entity.getBpd());
        stmt.bindLong(14, entity.getAc());
        stmt.bindLong(15, entity.getHc());
        stmt.bindLong(16, entity.getFl());
        stmt.bindLong(17, entity.getHl());
        stmt.bindLong(18, entity.getCrl());
        stmt.bindLong(19, entity.getH());
        String v20 = entity.getTips();
        if (v20 != null) {
            stmt.bindString(20, v20);
        }
        String v21 = entity.getSuggest();
        if (v21 != null) {
            stmt.bindString(21, v21);
        }
        stmt.bindLong(22, entity.getNextcheckdate());
        String v23 = entity.getImgs();
        if (v23 != null) {
            stmt.bindString(23, v23);
        }
        stmt.bindLong(24, entity.getFileid());
        stmt.bindLong(25, entity.getCreatetime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AntenatalFile entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getSid());
        String v4 = entity.getRid();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        stmt.bindLong(5, entity.getIsdelete());
        stmt.bindLong(6, entity.getSync_time());
        stmt.bindLong(7, entity.getSync_status());
        stmt.bindLong(8, entity.getWeek());
        stmt.bindLong(9, entity.getDay());
        stmt.bindLong(10, entity.getWeight());
        stmt.bindLong(11, entity.getBabyweight());
        stmt.bindLong(12, entity.getFundusheight());
        stmt.bindLong(13, entity.getBpd());
        stmt.bindLong(14, entity.getAc());
        stmt.bindLong(15, entity.getHc());
        stmt.bindLong(16, entity.getFl());
        stmt.bindLong(17, entity.getHl());
        stmt.bindLong(18, entity.getCrl());
        stmt.bindLong(19, entity.getH());
        String v20 = entity.getTips();
        if (v20 != null) {
            stmt.bindString(20, v20);
        }
        String v21 = entity.getSuggest();
        if (v21 != null) {
            stmt.bindString(21, v21);
        }
        stmt.bindLong(22, entity.getNextcheckdate());
        String v23 = entity.getImgs();
        if (v23 != null) {
            stmt.bindString(23, v23);
        }
        stmt.bindLong(24, entity.getFileid());
        stmt.bindLong(25, entity.getCreatetime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AntenatalFile readEntity(Cursor cursor, int offset) {
        AntenatalFile entity = new AntenatalFile();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AntenatalFile entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setSid(cursor.getInt(offset + 2));
        entity.setRid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsdelete(cursor.getInt(offset + 4));
        entity.setSync_time(cursor.getInt(offset + 5));
        entity.setSync_status(cursor.getInt(offset + 6));
        entity.setWeek(cursor.getInt(offset + 7));
        entity.setDay(cursor.getInt(offset + 8));
        entity.setWeight(cursor.getInt(offset + 9));
        entity.setBabyweight(cursor.getInt(offset + 10));
        entity.setFundusheight(cursor.getInt(offset + 11));
        entity.setBpd(cursor.getInt(offset + 12));
        entity.setAc(cursor.getInt(offset + 13));
        entity.setHc(cursor.getInt(offset + 14));
        entity.setFl(cursor.getInt(offset + 15));
        entity.setHl(cursor.getInt(offset + 16));
        entity.setCrl(cursor.getInt(offset + 17));
        entity.setH(cursor.getInt(offset + 18));
        entity.setTips(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSuggest(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setNextcheckdate(cursor.getLong(offset + 21));
        entity.setImgs(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setFileid(cursor.getInt(offset + 23));
        entity.setCreatetime(cursor.getLong(offset + 24));
    }

    @Override
    protected final Long updateKeyAfterInsert(AntenatalFile entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AntenatalFile entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AntenatalFile entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
