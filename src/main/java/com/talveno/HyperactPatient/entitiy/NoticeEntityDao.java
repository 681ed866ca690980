/*
 * Maps NoticeEntity to the NOTICE_ENTITY table for greenDAO. The static methods create and drop
 * the table, the bindValues overloads write an entity into an insert or update statement, and the
 * read methods build or refresh an entity from a cursor row. Column order is fixed by Properties,
 * with _id at index 0 and NOTICE_STRING at index 1, and every bind position and cursor offset
 * relies on it.
 */
package com.talveno.HyperactPatient.entitiy;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// In the shape greenDAO's generator gives (no generator plugin in this build: written by hand).

/**
 * DAO for table "NOTICE_ENTITY".
 */
public class NoticeEntityDao extends AbstractDao<NoticeEntity, Long> {

    public static final String TABLENAME = "NOTICE_ENTITY";

    /**
     * Properties of entity NoticeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal and column name here must match the CREATE TABLE order and the offsets used
         * in readKey and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NoticeString = new Property(1, String.class, "noticeString", false, "NOTICE_STRING");
    }

    public NoticeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating over an existing table makes SQLite raise an error.
        // DaoMaster.OpenHelper passes false because onCreate runs only for a new database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOTICE_STRING\" TEXT);"); // 1: noticeString
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticeEntity entity) {
        // Statements are reused, so old bindings are cleared first. A null field is then left
        // unbound and stored as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL, which lets AUTOINCREMENT assign the next row id.
        // updateKeyAfterInsert then copies that id back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String noticeString = entity.getNoticeString();
        if (noticeString != null) {
            stmt.bindString(2, noticeString);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticeEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String noticeString = entity.getNoticeString();
        if (noticeString != null) {
            stmt.bindString(2, noticeString);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is the cursor column where this entity's columns start. A value of 0 reads a plain
     * row, and a larger value reads from a row that carries other columns first.
     */
    @Override
    public NoticeEntity readEntity(Cursor cursor, int offset) {
        NoticeEntity entity = new NoticeEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // noticeString
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NoticeEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNoticeString(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(NoticeEntity entity, long rowId) {
        // Storing the new row id in the entity lets later update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NoticeEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NoticeEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
