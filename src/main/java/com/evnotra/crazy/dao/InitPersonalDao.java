package com.evnotra.crazy.dao;

import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.InitPersonal;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for {@link InitPersonal}: table "INITPERSONAL_DB", one column a field.
 */
public class InitPersonalDao extends AbstractDao<InitPersonal, Long> {

    public static final String TABLENAME = "INITPERSONAL_DB";

    /** Properties of entity InitPersonal, for queries and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Lastday = new Property(1, long.class, "lastday", false, "LASTDAY");
        public final static Property Law = new Property(2, boolean.class, "law", false, "LAW");
        public final static Property Cycle = new Property(3, int.class, "cycle", false, "CYCLE");
        public final static Property Days = new Property(4, int.class, "days", false, "DAYS");
        public final static Property Shortest = new Property(5, int.class, "shortest", false, "SHORTEST");
        public final static Property Longest = new Property(6, int.class, "longest", false, "LONGEST");
        public final static Property Luteal_phase = new Property(7, int.class, "luteal_phase", false, "LUTEAL_PHASE");
        public final static Property Height = new Property(8, double.class, "height", false, "HEIGHT");
        public final static Property Birthday = new Property(9, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Fetus_num = new Property(10, int.class, "fetus_num", false, "FETUS_NUM");
        public final static Property By_duration = new Property(11, int.class, "by_duration", false, "BY_DURATION");
        public final static Property By_problem = new Property(12, int.class, "by_problem", false, "BY_PROBLEM");
        public final static Property By_problems = new Property(13, String.class, "by_problems", false, "BY_PROBLEMS");
    }

    public InitPersonalDao(DaoConfig config) {
        super(config);
    }

    public InitPersonalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"INITPERSONAL_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0
                "\"LASTDAY\" INTEGER NOT NULL," + // 1
                "\"LAW\" INTEGER NOT NULL," + // 2
                "\"CYCLE\" INTEGER NOT NULL," + // 3
                "\"DAYS\" INTEGER NOT NULL," + // 4
                "\"SHORTEST\" INTEGER NOT NULL," + // 5
                "\"LONGEST\" INTEGER NOT NULL," + // 6
                "\"LUTEAL_PHASE\" INTEGER NOT NULL," + // 7
                "\"HEIGHT\" REAL NOT NULL," + // 8
                "\"BIRTHDAY\" TEXT," + // 9
                "\"FETUS_NUM\" INTEGER NOT NULL," + // 10
                "\"BY_DURATION\" INTEGER NOT NULL," + // 11
                "\"BY_PROBLEM\" INTEGER NOT NULL," + // 12
                "\"BY_PROBLEMS\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INITPERSONAL_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InitPersonal entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getLastday());
        stmt.bindLong(3, entity.getLaw() ? 1L : 0L);
        stmt.bindLong(4, entity.getCycle());
        stmt.bindLong(5, entity.getDays());
        stmt.bindLong(6, entity.getShortest());
        stmt.bindLong(7, entity.getLongest());
        stmt.bindLong(8, entity.getLuteal_phase());
        stmt.bindDouble(9, entity.getHeight());
        String v10 = entity.getBirthday();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
        stmt.bindLong(11, entity.getFetus_num());
        stmt.bindLong(12, entity.getBy_duration());
        stmt.bindLong(13, entity.getBy_problem());
        String v14 = entity.getBy_problems();
        if (v14 != null) {
            stmt.bindString(14, v14);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InitPersonal entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getLastday());
        stmt.bindLong(3, entity.getLaw() ? 1L : 0L);
        stmt.bindLong(4, entity.getCycle());
        stmt.bindLong(5, entity.getDays());
        stmt.bindLong(6, entity.getShortest());
        stmt.bindLong(7, entity.getLongest());
        stmt.bindLong(8, entity.getLuteal_phase());
        stmt.bindDouble(9, entity.getHeight());
        String v10 = entity.getBirthday();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
        stmt.bindLong(11, entity.getFetus_num());
        stmt.bindLong(12, entity.getBy_duration());
        stmt.bindLong(13, entity.getBy_problem());
        String v14 = entity.getBy_problems();
        if (v14 != null) {
            stmt.bindString(14, v14);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InitPersonal readEntity(Cursor cursor, int offset) {
        InitPersonal entity = new InitPersonal();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InitPersonal entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLastday(cursor.getLong(offset + 1));
        entity.setLaw(cursor.getShort(offset + 2) != 0);
        entity.setCycle(cursor.getInt(offset + 3));
        entity.setDays(cursor.getInt(offset + 4));
        entity.setShortest(cursor.getInt(offset + 5));
        entity.setLongest(cursor.getInt(offset + 6));
        entity.setLuteal_phase(cursor.getInt(offset + 7));
        entity.setHeight(cursor.getDouble(offset + 8));
        entity.setBirthday(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFetus_num(cursor.getInt(offset + 10));
        entity.setBy_duration(cursor.getInt(offset + 11));
        entity.setBy_problem(cursor.getInt(offset + 12));
        entity.setBy_problems(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(InitPersonal entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InitPersonal entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(InitPersonal entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
