/*
 * Maps Sex entities to rows of the SEX_DB SQLite table for greenDAO's AbstractDao, in the same way
 * as SemenDao. createTable and dropTable manage the schema, the two bindValues overloads write the
 * 11 fields into statement parameters, and readKey and the two readEntity overloads read cursor
 * columns back. Every field except the Long id and the String rid is a primitive int or long
 * stored NOT NULL. Properties ordinal n, cursor column offset + n and parameter n + 1 must line
 * up, so any field change touches the CREATE statement and every mapping method together.
 */
package com.evnotra.crazy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.Sex;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class SexDao extends AbstractDao<Sex, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable write out as a literal.
     */
    public static final String TABLENAME = "SEX_DB";

    /**
     * Properties of entity Sex.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, and it maps to the nullable _id column
         * so that SQLite can assign it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Sync_status = new Property(2, int.class, "sync_status", false, "SYNC_STATUS");
        public final static Property Sync_time = new Property(3, int.class, "sync_time", false, "SYNC_TIME");
        public final static Property Isdelete = new Property(4, int.class, "isdelete", false, "ISDELETE");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Post = new Property(6, int.class, "post", false, "POST");
        /**
         * LIKE is an SQL keyword, so the column works only because the CREATE statement quotes
         * every column name.
         */
        public final static Property Like = new Property(7, int.class, "like", false, "LIKE");
        /**
         * Rid is the only String field, and so the only nullable column besides _id.
         */
        public final static Property Rid = new Property(8, String.class, "rid", false, "RID");
        public final static Property Sid = new Property(9, int.class, "sid", false, "SID");
        /**
         * Place has the last ordinal, 10, so with offset 0 it is cursor column 10 and statement
         * parameter 11.
         */
        public final static Property Place = new Property(10, int.class, "place", false, "PLACE");
    }


    public SexDao(DaoConfig config) {
        super(config);
    }
    
    public SexDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals. The double quotes around each name let
        // the keyword LIKE serve as a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"SEX_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"SYNC_STATUS\" INTEGER NOT NULL ," + // 2: sync_status
                "\"SYNC_TIME\" INTEGER NOT NULL ," + // 3: sync_time
                "\"ISDELETE\" INTEGER NOT NULL ," + // 4: isdelete
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"POST\" INTEGER NOT NULL ," + // 6: post
                "\"LIKE\" INTEGER NOT NULL ," + // 7: like
                "\"RID\" TEXT," + // 8: rid
                "\"SID\" INTEGER NOT NULL ," + // 9: sid
                "\"PLACE\" INTEGER NOT NULL );"); // 10: place
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEX_DB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, Sex entity) {
        // Clears parameters so that a skipped null rid is bound as NULL rather than keeping a
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert stores NULL in _id and SQLite assigns the row
        // id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getSync_status());
        stmt.bindLong(4, entity.getSync_time());
        stmt.bindLong(5, entity.getIsdelete());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getPost());
        stmt.bindLong(8, entity.getLike());
 
        // rid is bound only when non-null; all other fields are primitives and always bound.
        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(9, rid);
        }
        stmt.bindLong(10, entity.getSid());
        stmt.bindLong(11, entity.getPlace());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, Sex entity) {
        // Must bind the same fields at the same indexes as the DatabaseStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getSync_status());
        stmt.bindLong(4, entity.getSync_time());
        stmt.bindLong(5, entity.getIsdelete());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getPost());
        stmt.bindLong(8, entity.getLike());
 
        String rid = entity.getRid();
        if (rid != null) {
            stmt.bindString(9, rid);
        }
        stmt.bindLong(10, entity.getSid());
        stmt.bindLong(11, entity.getPlace());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the cursor; a NULL _id gives null
        // rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Sex readEntity(Cursor cursor, int offset) {
        // Arguments follow the Sex constructor's parameter order. Only id and rid are
        // null-checked, because every other column is NOT NULL. With offset 5, id is column 5 and
        // place is column 15.
        return new Sex(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // date
            cursor.getInt(offset + 2), // sync_status
            cursor.getInt(offset + 3), // sync_time
            cursor.getInt(offset + 4), // isdelete
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6), // post
            cursor.getInt(offset + 7), // like
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // rid
            cursor.getInt(offset + 9), // sid
            cursor.getInt(offset + 10) // place
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Sex entity, int offset) {
        // Overwrites every field of an existing instance, id included, using the same mapping as
        // the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setSync_status(cursor.getInt(offset + 2));
        entity.setSync_time(cursor.getInt(offset + 3));
        entity.setIsdelete(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setPost(cursor.getInt(offset + 6));
        entity.setLike(cursor.getInt(offset + 7));
        entity.setRid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSid(cursor.getInt(offset + 9));
        entity.setPlace(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Sex entity, long rowId) {
        // Stores the row id that SQLite assigned on insert into the entity and returns it as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Sex entity) {
        // A null entity, or an entity whose id is unset, yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Sex entity) {
        // Dereferences entity directly, so the argument must be non-null; the result is false
        // while id is null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Lets the base class change Sex instances in place, as updateKeyAfterInsert and the
        // setter-based readEntity do.
        return true;
    }
    
}
