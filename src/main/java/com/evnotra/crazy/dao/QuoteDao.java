package com.evnotra.crazy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Quote;

import java.util.List;

import app.dao.DaoSession;

import rf.a_2;
import rf.h_2;

import wf.c_2;

import zf.j_2;
import zf.k_2;

/**
 * Maps Quote entities to rows of QUOTESESSION_DB, keyed by a Long row id. Column order in
 * createTable, the bind indexes, the cursor offsets and the Properties ordinals must all agree.
 */
public class QuoteDao extends a_2<Quote, Long> {
    public static final String TABLENAME = "QUOTESESSION_DB";

    public j_2<Quote> detailMessageQuery;

    public QuoteDao(yf.a_2 config) {
        super(config);
    }

    public QuoteDao(yf.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(wf.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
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
    public static void dropTable(wf.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUOTESESSION_DB\"";
        db.execSQL(sql);
    }

    @Override
    public final void d(SQLiteStatement stmt, Quote entity) {
        // Bindings are cleared first because a null field skips its bind. Without the clear, a
        // reused statement would keep the previous entity's value in that slot rather than writing
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so column 0 (_id) binds at index 1. A null id leaves
            // the slot NULL so AUTOINCREMENT assigns one.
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
        // tid and pid are NOT NULL columns, so they are always bound and never skipped.
        stmt.bindLong(4, entity.getTid());
        stmt.bindLong(5, entity.getPid());

        Long detailMessageId = entity.getDetailMessageId();
        if (detailMessageId != null) {
            stmt.bindLong(6, detailMessageId);
        }
    }

    @Override
    public final void e(c_2 stmt, Quote entity) {
        // This has the same binding order and null rules as the SQLiteStatement variant above. Any
        // change to one must be mirrored in the other.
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
    public Long v(Quote entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean E(Quote entity) {
        // A quote counts as having a key only once its id is set. Here that means after t0 copies
        // the insert row id into it.
        return entity.getId() != null;
    }

    @Override
    public Quote f0(Cursor cursor, int offset) {
        // Offsets are relative, so the same mapping works when this table's columns start partway
        // into a wider cursor. tid and pid read as int without a null check because their columns
        // are NOT NULL.
        Quote entity = new Quote( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
                cursor.getInt(offset + 3), // tid
                cursor.getInt(offset + 4), // pid
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // detailMessageId
        );
        return entity;
    }

    @Override
    public void g0(Cursor cursor, Quote entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTid(cursor.getInt(offset + 3));
        entity.setPid(cursor.getInt(offset + 4));
        entity.setDetailMessageId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    public final Long t0(Quote entity, long rowId) {
        // The generated row id is written back so later updates and deletes on this entity target
        // the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long h0(Cursor cursor, int offset) {
        // This reads only the _id column at offset + 0. It returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final boolean P() {
        return true;
    }

    /**
     * Queries the quotes that belong to the given detail message.
     */
    public List<Quote> queryByDetailMessageId(Long detailMessageId) {
        // The lock covers only building the shared query template once. Each call then works on
        // its own copy from l(), so concurrent callers do not share parameter state.
        synchronized (this) {
            if (detailMessageQuery == null) {
                k_2<Quote> queryBuilder = b0();
                // The null here is only a placeholder. The real value is set per call as parameter
                // 0 below.
                queryBuilder.M(Properties.DetailMessageId.b(null));
                detailMessageQuery = queryBuilder.e();
            }
        }
        j_2<Quote> query = detailMessageQuery.l();
        query.c(0, detailMessageId);
        return query.n();
    }

    /**
     * Properties of entity Quote.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument must match the column's position in createTable and the cursor offset
         * used in f0/g0.
         */
        public final static h_2 Id = new h_2(0, Long.class, "id", true,
                "_id");
        public final static h_2 Type = new h_2(1, String.class, "type", false,
                "TYPE");
        public final static h_2 Content = new h_2(2, String.class, "content", false,
                "CONTENT");
        public final static h_2 Tid = new h_2(3, Integer.TYPE, "tid", false,
                "TID");
        public final static h_2 Pid = new h_2(4, Integer.TYPE, "pid", false,
                "PID");
        public final static h_2 DetailMessageId = new h_2(5, Long.class, "detailMessageId",
                false, "DETAIL_MESSAGE_ID");
    }

}
