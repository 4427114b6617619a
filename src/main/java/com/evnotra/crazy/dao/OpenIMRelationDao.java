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
 * DAO for {@link OpenIMRelation}: table "OPEN_IMRELATION", one column a field.
 */
public class OpenIMRelationDao extends AbstractDao<OpenIMRelation, Long> {

    public static final String TABLENAME = "OPEN_IMRELATION";

    /** Properties of entity OpenIMRelation, for queries and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Uid = new Property(2, int.class, "uid", false, "UID");
        public final static Property ShowName = new Property(3, String.class, "showName", false, "SHOW_NAME");
        public final static Property Timestamp = new Property(4, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Msgcount = new Property(5, int.class, "msgcount", false, "MSGCOUNT");
        public final static Property Relationship = new Property(6, int.class, "relationship", false, "RELATIONSHIP");
    }

    public OpenIMRelationDao(DaoConfig config) {
        super(config);
    }

    public OpenIMRelationDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OPEN_IMRELATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"USER_ID\" TEXT," +
                "\"UID\" INTEGER NOT NULL," +
                "\"SHOW_NAME\" TEXT," +
                "\"TIMESTAMP\" INTEGER NOT NULL," +
                "\"MSGCOUNT\" INTEGER NOT NULL," +
                "\"RELATIONSHIP\" INTEGER NOT NULL);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPEN_IMRELATION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OpenIMRelation entity) {
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getUserId() != null) stmt.bindString(2, entity.getUserId());
        stmt.bindLong(3, entity.getUid());
        if (entity.getShowName() != null) stmt.bindString(4, entity.getShowName());
        stmt.bindLong(5, entity.getTimestamp());
        stmt.bindLong(6, entity.getMsgcount());
        stmt.bindLong(7, entity.getRelationship());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OpenIMRelation entity) {
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getUserId() != null) stmt.bindString(2, entity.getUserId());
        stmt.bindLong(3, entity.getUid());
        if (entity.getShowName() != null) stmt.bindString(4, entity.getShowName());
        stmt.bindLong(5, entity.getTimestamp());
        stmt.bindLong(6, entity.getMsgcount());
        stmt.bindLong(7, entity.getRelationship());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public OpenIMRelation readEntity(Cursor cursor, int offset) {
        OpenIMRelation entity = new OpenIMRelation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OpenIMRelation entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.getInt(offset + 2));
        entity.setShowName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimestamp(cursor.getLong(offset + 4));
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
