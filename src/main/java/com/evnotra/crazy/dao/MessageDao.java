package com.evnotra.crazy.dao;

import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Message;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for {@link Message}: table "MESSAGE_DB", one column a field.
 */
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE_DB";

    /** Properties of entity Message, for queries and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property DetailMessageId = new Property(3, Long.class, "detailMessageId", false, "DETAIL_MESSAGE_ID");
    }

    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    private org.greenrobot.greendao.query.Query<Message> detailMessageQuery;

    /** The messages that belong to the given detail message (its to-many relation). */
    public java.util.List<Message> queryMessages(Long detailMessageId) {
        synchronized (this) {
            if (detailMessageQuery == null) {
                org.greenrobot.greendao.query.QueryBuilder<Message> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DetailMessageId.eq(null));
                detailMessageQuery = queryBuilder.build();
            }
        }
        org.greenrobot.greendao.query.Query<Message> query = detailMessageQuery.forCurrentThread();
        query.setParameter(0, detailMessageId);
        return query.list();
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0
                "\"TYPE\" TEXT," + // 1
                "\"CONTENT\" TEXT," + // 2
                "\"DETAIL_MESSAGE_ID\" INTEGER);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        String v2 = entity.getType();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        String v3 = entity.getContent();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        Long v4 = entity.getDetailMessageId();
        if (v4 != null) {
            stmt.bindLong(4, v4);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        String v2 = entity.getType();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        String v3 = entity.getContent();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        Long v4 = entity.getDetailMessageId();
        if (v4 != null) {
            stmt.bindLong(4, v4);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        Message entity = new Message();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetailMessageId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Message entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Message entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
