/*
 * Maps Quote objects to rows of the QUOTESESSION_DB table through greenDAO's AbstractDao.
 * createTable fixes the column order, bindValues writes an entity's fields into statement
 * parameters 1 to 6, and both readEntity overloads read the same columns back from cursor offsets
 * 0 to 5. The id column serves as the key: updateKeyAfterInsert copies the insert row id into it,
 * and getKey, hasKey and readKey read it. queryByDetailMessageId adds a lookup of quotes by detail
 * message id, built once and then shared. Adding a column means changing createTable, both
 * bindValues, both readEntity and Properties at the same position.
 */
package com.evnotra.crazy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Quote;

import java.util.List;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The Long key type matches the nullable _id column, so a Quote whose id is null has no key until
 * it is inserted.
 */
public class QuoteDao extends AbstractDao<Quote, Long> {
    /**
     * createTable and dropTable spell this table name as literals instead of reading the constant,
     * so renaming the table means changing all three.
     */
    public static final String TABLENAME = "QUOTESESSION_DB";

    /**
     * Stays null until the first queryByDetailMessageId call builds it. After that it holds the
     * template that each call copies for its own thread.
     */
    public Query<Quote> detailMessageQuery;

    public QuoteDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public QuoteDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column n here is bound at parameter n+1 and read at cursor offset+n. For example,
        // CONTENT is column 2, parameter 3 and offset+2. TID and PID are the only NOT NULL columns
        // besides the key.
        db.execSQL("CREATE TABLE " + constraint + "\"QUOTESESSION_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"CONTENT\" TEXT," + // 2: content
                "\"TID\" INTEGER NOT NULL ," + // 3: tid
                "\"PID\" INTEGER NOT NULL ," + // 4: pid
                "\"DETAIL_MESSAGE_ID\" INTEGER);"); // 5: detailMessageId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUOTESESSION_DB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Quote entity) {
        // Clearing first sets every parameter to NULL. A null field that skips its bind then
        // writes NULL rather than a value left over from an earlier use of the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the next row id to the
        // INTEGER PRIMARY KEY AUTOINCREMENT column.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        // tid and pid fill the NOT NULL columns and are bound on every call without a null check.
        stmt.bindLong(4, entity.getTid());
        stmt.bindLong(5, entity.getPid());

        Long detailMessageId = entity.getDetailMessageId();
        if (detailMessageId != null) {
            stmt.bindLong(6, detailMessageId);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Quote entity) {
        // This has the same bindings as the SQLiteStatement overload, written against greenDAO's
        // database-neutral statement type; the two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getTid());
        stmt.bindLong(5, entity.getPid());

        Long detailMessageId = entity.getDetailMessageId();
        if (detailMessageId != null) {
            stmt.bindLong(6, detailMessageId);
        }
    }

    @Override
    public Long getKey(Quote entity) {
        // Unlike hasKey, this accepts a null entity and returns null for it.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Quote entity) {
        // A quote counts as having a key only once its id is set. Here that means after updateKeyAfterInsert copies
        // the insert row id into it.
        return entity.getId() != null;
    }

    @Override
    public Quote readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column. With offset 0, content is column 2; with
        // offset 6, where the quote's columns follow six others, content is column 8.
        return new Quote( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
                cursor.getInt(offset + 3), // tid
                cursor.getInt(offset + 4), // pid
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // detailMessageId
        );
    }

    @Override
    public void readEntity(Cursor cursor, Quote entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTid(cursor.getInt(offset + 3));
        entity.setPid(cursor.getInt(offset + 4));
        entity.setDetailMessageId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    public final Long updateKeyAfterInsert(Quote entity, long rowId) {
        // Storing the returned row id makes hasKey true, so later updates and deletes by key reach
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Queries the quotes that belong to the given detail message.
     */
    public List<Quote> queryByDetailMessageId(Long detailMessageId) {
        // The lock covers only building the shared query template once. Each call then works on
        // its own copy from forCurrentThread(), so concurrent callers do not share parameter state.
        synchronized (this) {
            // The check runs inside the lock so that two first callers cannot both build the
            // template.
            if (detailMessageQuery == null) {
                QueryBuilder<Quote> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 in the template; setParameter below supplies
                // the real value on each call.
                queryBuilder.where(Properties.DetailMessageId.eq(null));
                detailMessageQuery = queryBuilder.build();
            }
        }
        // The copy belongs to the calling thread, so setting parameter 0 on it leaves other
        // threads' parameters untouched.
        Query<Quote> query = detailMessageQuery.forCurrentThread();
        query.setParameter(0, detailMessageId);
        // Returns every matching quote; the list is empty when none match.
        return query.list();
    }

    /**
     * Properties of entity Quote.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument must match the column's position in createTable and the cursor offset
         * used in both readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true,
                "_id");
        /**
         * Type, Content and DetailMessageId use object types because their columns allow NULL. Tid
         * and Pid use Integer.TYPE for NOT NULL columns that are read with getInt and no null
         * check.
         */
        public final static Property Type = new Property(1, String.class, "type", false,
                "TYPE");
        public final static Property Content = new Property(2, String.class, "content", false,
                "CONTENT");
        public final static Property Tid = new Property(3, Integer.TYPE, "tid", false,
                "TID");
        public final static Property Pid = new Property(4, Integer.TYPE, "pid", false,
                "PID");
        public final static Property DetailMessageId = new Property(5, Long.class, "detailMessageId",
                false, "DETAIL_MESSAGE_ID");
    }

}
