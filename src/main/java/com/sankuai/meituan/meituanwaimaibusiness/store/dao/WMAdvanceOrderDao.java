/*
 * Maps WMAdvanceOrder objects to rows of the WMADVANCE_ORDER SQLite table and back, for the
 * greenDAO AbstractDao base class, which calls the overriding methods here. Properties lists the
 * seven columns and their ordinals. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity into a prepared statement, and readKey and the readEntity
 * methods rebuild keys and entities from a cursor row. Column order is the shared contract:
 * ordinal n in Properties is parameter n+1 when binding and column offset+n when reading. A new
 * column must therefore go in the same position in every one of these places.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.WMAdvanceOrder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Uses Long as the key type, while the entity stores its id as a primitive long, so an entity id
 * here can never be null.
 */
public class WMAdvanceOrderDao extends AbstractDao<WMAdvanceOrder, Long> {

    /**
     * Matches the quoted table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "WMADVANCE_ORDER";

    /**
     * Properties of entity WMAdvanceOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; as a primitive long column it maps to the NOT
         * NULL rowid alias below.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property OrderData = new Property(2, String.class, "orderData", false, "ORDER_DATA");
        public final static Property Order_id = new Property(3, String.class, "order_id", false, "ORDER_ID");
        public final static Property Endtime = new Property(4, long.class, "endtime", false, "ENDTIME");
        public final static Property Endtimes = new Property(5, String.class, "endtimes", false, "ENDTIMES");
        public final static Property Remarks = new Property(6, String.class, "remarks", false, "REMARKS");
    }


    public WMAdvanceOrderDao(DaoConfig config) {
        super(config);
    }
    
    public WMAdvanceOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds on a database that already holds the table
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME and ENDTIME are NOT NULL because the entity holds them as primitives; the four TEXT
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WMADVANCE_ORDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: _id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"ORDER_DATA\" TEXT," + // 2: orderData
                "\"ORDER_ID\" TEXT," + // 3: order_id
                "\"ENDTIME\" INTEGER NOT NULL ," + // 4: endtime
                "\"ENDTIMES\" TEXT," + // 5: endtimes
                "\"REMARKS\" TEXT);"); // 6: remarks
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WMADVANCE_ORDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WMAdvanceOrder entity) {
        // The same statement may be reused for several entities, so clearing first means a skipped
        // null field binds as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // The id is bound on every call, so the entity's own _id value becomes the rowid rather
        // than SQLite picking one.
        stmt.bindLong(1, entity.get_id());
        stmt.bindLong(2, entity.getTime());
 
        // A null string is left unbound, which stores NULL. For example, orderData has ordinal 2
        // and binds at parameter 3.
        String orderData = entity.getOrderData();
        if (orderData != null) {
            stmt.bindString(3, orderData);
        }
 
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(4, order_id);
        }
        // endtime is a primitive and is bound unconditionally, matching its NOT NULL column.
        stmt.bindLong(5, entity.getEndtime());
 
        String endtimes = entity.getEndtimes();
        if (endtimes != null) {
            stmt.bindString(6, endtimes);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(7, remarks);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WMAdvanceOrder entity) {
        // Must mirror the DatabaseStatement overload parameter for parameter, because the base
        // class may use either statement type.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.get_id());
        stmt.bindLong(2, entity.getTime());
 
        String orderData = entity.getOrderData();
        if (orderData != null) {
            stmt.bindString(3, orderData);
        }
 
        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(4, order_id);
        }
        stmt.bindLong(5, entity.getEndtime());
 
        String endtimes = entity.getEndtimes();
        if (endtimes != null) {
            stmt.bindString(6, endtimes);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(7, remarks);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so it is read without a null check.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WMAdvanceOrder readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, so the entity constructor's parameter order
        // must match the Properties ordinals.
        WMAdvanceOrder entity = new WMAdvanceOrder( //
            cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderData
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // order_id
            cursor.getLong(offset + 4), // endtime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // endtimes
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // remarks
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WMAdvanceOrder entity, int offset) {
        // Refreshes an existing instance in place instead of allocating one, with the same
        // column-to-field mapping as the constructor form.
        entity.set_id(cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setOrderData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrder_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndtime(cursor.getLong(offset + 4));
        entity.setEndtimes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemarks(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WMAdvanceOrder entity, long rowId) {
        // Because _id is the INTEGER PRIMARY KEY, the SQLite rowid returned by the insert equals
        // the stored id and is written back to the entity.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WMAdvanceOrder entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WMAdvanceOrder entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Every column has a setter on the entity, which lets it be modified in place by the
     * three-argument readEntity and updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
