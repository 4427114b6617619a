package com.evnotra.crazy.dao;

import app.dao.DaoSession;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evnotra.crazy.db.DraftPost;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for {@link DraftPost}: table "DRAFTPOST_DB", one column a field.
 */
public class DraftPostDao extends AbstractDao<DraftPost, Long> {

    public static final String TABLENAME = "DRAFTPOST_DB";

    /** Properties of entity DraftPost, for queries and column names. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Fid = new Property(1, int.class, "fid", false, "FID");
        public final static Property Typeid = new Property(2, int.class, "typeid", false, "TYPEID");
        public final static Property Sortid = new Property(3, int.class, "sortid", false, "SORTID");
        public final static Property Posttype = new Property(4, int.class, "posttype", false, "POSTTYPE");
        public final static Property Fname = new Property(5, String.class, "fname", false, "FNAME");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Data = new Property(8, String.class, "data", false, "DATA");
        public final static Property Images = new Property(9, String.class, "images", false, "IMAGES");
        public final static Property Additional = new Property(10, String.class, "additional", false, "ADDITIONAL");
        public final static Property CreateDate = new Property(11, Long.class, "createDate", false, "CREATE_DATE");
    }

    public DraftPostDao(DaoConfig config) {
        super(config);
    }

    public DraftPostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFTPOST_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0
                "\"FID\" INTEGER NOT NULL," + // 1
                "\"TYPEID\" INTEGER NOT NULL," + // 2
                "\"SORTID\" INTEGER NOT NULL," + // 3
                "\"POSTTYPE\" INTEGER NOT NULL," + // 4
                "\"FNAME\" TEXT," + // 5
                "\"TITLE\" TEXT," + // 6
                "\"CONTENT\" TEXT," + // 7
                "\"DATA\" TEXT," + // 8
                "\"IMAGES\" TEXT," + // 9
                "\"ADDITIONAL\" TEXT," + // 10
                "\"CREATE_DATE\" INTEGER);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFTPOST_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DraftPost entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getFid());
        stmt.bindLong(3, entity.getTypeid());
        stmt.bindLong(4, entity.getSortid());
        stmt.bindLong(5, entity.getPosttype());
        String v6 = entity.getFname();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        String v7 = entity.getTitle();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        String v8 = entity.getContent();
        if (v8 != null) {
            stmt.bindString(8, v8);
        }
        String v9 = entity.getData();
        if (v9 != null) {
            stmt.bindString(9, v9);
        }
        String v10 = entity.getImages();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
        String v11 = entity.getAdditional();
        if (v11 != null) {
            stmt.bindString(11, v11);
        }
        Long v12 = entity.getCreateDate();
        if (v12 != null) {
            stmt.bindLong(12, v12);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DraftPost entity) {
        stmt.clearBindings();
        Long v1 = entity.getId();
        if (v1 != null) {
            stmt.bindLong(1, v1);
        }
        stmt.bindLong(2, entity.getFid());
        stmt.bindLong(3, entity.getTypeid());
        stmt.bindLong(4, entity.getSortid());
        stmt.bindLong(5, entity.getPosttype());
        String v6 = entity.getFname();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        String v7 = entity.getTitle();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        String v8 = entity.getContent();
        if (v8 != null) {
            stmt.bindString(8, v8);
        }
        String v9 = entity.getData();
        if (v9 != null) {
            stmt.bindString(9, v9);
        }
        String v10 = entity.getImages();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
        String v11 = entity.getAdditional();
        if (v11 != null) {
            stmt.bindString(11, v11);
        }
        Long v12 = entity.getCreateDate();
        if (v12 != null) {
            stmt.bindLong(12, v12);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DraftPost readEntity(Cursor cursor, int offset) {
        DraftPost entity = new DraftPost();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DraftPost entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFid(cursor.getInt(offset + 1));
        entity.setTypeid(cursor.getInt(offset + 2));
        entity.setSortid(cursor.getInt(offset + 3));
        entity.setPosttype(cursor.getInt(offset + 4));
        entity.setFname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setData(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImages(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAdditional(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateDate(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(DraftPost entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DraftPost entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DraftPost entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
