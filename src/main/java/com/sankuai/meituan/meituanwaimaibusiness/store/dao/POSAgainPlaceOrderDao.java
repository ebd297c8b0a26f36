/*
 * Maps POSAgainPlaceOrder objects to rows of POSAGAIN_PLACE_ORDER. The key _id and the TIME column
 * are primitive longs and NOT NULL, so both are bound on every write and read without null checks;
 * the four text columns are optional. Field ordinals in Properties, column order in createTable,
 * one-based bind indexes and cursor offsets all follow one order and must stay in step.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness.POSAgainPlaceOrder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "POSAGAIN_PLACE_ORDER".
*/
public class POSAgainPlaceOrderDao extends AbstractDao<POSAgainPlaceOrder, Long> {

    public static final String TABLENAME = "POSAGAIN_PLACE_ORDER";

    /**
     * Properties of entity POSAgainPlaceOrder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * long.class key: the entity always carries some id, so each insert writes the id it holds
         * rather than letting SQLite choose; a plain insert of a second object with an id already
         * stored fails on the primary key.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property OrderData = new Property(2, String.class, "orderData", false, "ORDER_DATA");
        public final static Property Order_id = new Property(3, String.class, "order_id", false, "ORDER_ID");
        public final static Property Endtimes = new Property(4, String.class, "endtimes", false, "ENDTIMES");
        public final static Property Remarks = new Property(5, String.class, "remarks", false, "REMARKS");
    }


    public POSAgainPlaceOrderDao(DaoConfig config) {
        super(config);
    }
    
    public POSAgainPlaceOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is NOT NULL here, matching the primitive key field.
        db.execSQL("CREATE TABLE " + constraint + "\"POSAGAIN_PLACE_ORDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: _id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"ORDER_DATA\" TEXT," + // 2: orderData
                "\"ORDER_ID\" TEXT," + // 3: order_id
                "\"ENDTIMES\" TEXT," + // 4: endtimes
                "\"REMARKS\" TEXT);"); // 5: remarks
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POSAGAIN_PLACE_ORDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, POSAgainPlaceOrder entity) {
        // Clearing stops an optional column from keeping the previous entity's string when this
        // one's is null.
        stmt.clearBindings();
 
        // Bound unconditionally, so whatever id the object holds, 0 included, becomes the row's
        // key.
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
 
        String endtimes = entity.getEndtimes();
        if (endtimes != null) {
            stmt.bindString(5, endtimes);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(6, remarks);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, POSAgainPlaceOrder entity) {
        // Android SQLiteStatement twin of the overload above; keep the two identical.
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
 
        String endtimes = entity.getEndtimes();
        if (endtimes != null) {
            stmt.bindString(5, endtimes);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(6, remarks);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check because the column is NOT NULL, so the key read back is never null.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public POSAgainPlaceOrder readEntity(Cursor cursor, int offset) {
        // Primitive columns 0 and 1 are read directly; the text columns map NULL to Java null.
        POSAgainPlaceOrder entity = new POSAgainPlaceOrder( //
            cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderData
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // order_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // endtimes
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // remarks
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, POSAgainPlaceOrder entity, int offset) {
        // Refills an existing object field by field in the same column order.
        entity.set_id(cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setOrderData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrder_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndtimes(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemarks(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(POSAgainPlaceOrder entity, long rowId) {
        // The row id SQLite reports after insert equals _id, since an INTEGER PRIMARY KEY column
        // is the row id.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(POSAgainPlaceOrder entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(POSAgainPlaceOrder entity) {
        // Always throws, so inherited operations that ask whether an entity has a key fail with
        // this exception for this type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
