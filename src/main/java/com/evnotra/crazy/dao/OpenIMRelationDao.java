package com.evnotra.crazy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.OpenIMRelation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps OpenIMRelation entities to rows of OPEN_IMRELATION, keyed by a Long row id. Column order in
 * createTable, the bind indexes, the cursor offsets and the Properties ordinals agree.
 */
public class OpenIMRelationDao extends AbstractDao<OpenIMRelation, Long> {
    public static final String TABLENAME = "OPEN_IMRELATION";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Uid = new Property(2, Integer.TYPE, "uid", false, "UID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Dateline = new Property(4, Long.TYPE, "dateline", false, "DATELINE");
        public final static Property Msgcount = new Property(5, Integer.TYPE, "msgcount", false, "MSGCOUNT");
        public final static Property Relationship = new Property(6, Integer.TYPE, "relationship", false,
                "RELATIONSHIP");
    }

    public OpenIMRelationDao(DaoConfig config) {
        super(config);
    }

    public OpenIMRelationDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OPEN_IMRELATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"UID\" INTEGER NOT NULL ," + // 2: uid
                "\"NAME\" TEXT," + // 3: name
                "\"DATELINE\" INTEGER NOT NULL ," + // 4: dateline
                "\"MSGCOUNT\" INTEGER NOT NULL ," + // 5: msgcount
                "\"RELATIONSHIP\" INTEGER NOT NULL );"); // 6: relationship
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPEN_IMRELATION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OpenIMRelation entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getUid());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getDateline());
        stmt.bindLong(6, entity.getMsgcount());
        stmt.bindLong(7, entity.getRelationship());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OpenIMRelation entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getUid());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getDateline());
        stmt.bindLong(6, entity.getMsgcount());
        stmt.bindLong(7, entity.getRelationship());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public OpenIMRelation readEntity(Cursor cursor, int offset) {
        return new OpenIMRelation(
                cursor.isNull(offset) ? null : cursor.getLong(offset), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
                cursor.getInt(offset + 2), // uid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.getLong(offset + 4), // dateline
                cursor.getInt(offset + 5), // msgcount
                cursor.getInt(offset + 6)); // relationship
    }

    @Override
    public void readEntity(Cursor cursor, OpenIMRelation entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDateline(cursor.getLong(offset + 4));
        entity.setMsgcount(cursor.getInt(offset + 5));
        entity.setRelationship(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(OpenIMRelation entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OpenIMRelation entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OpenIMRelation entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
