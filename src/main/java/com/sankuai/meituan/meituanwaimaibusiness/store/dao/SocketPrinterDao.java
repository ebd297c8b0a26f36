/*
 * Maps SocketPrinter objects to rows of SOCKET_PRINTER: a primitive long key, a NOT NULL TIME
 * column and two optional text columns. Writes bind the key and time every time and bind each text
 * column only when it is non-null; reads map NULL text back to Java null. The ordinals in
 * Properties, the column order in createTable, the one-based bind indexes and the cursor offsets
 * share one order. A column added or moved must be changed in all of them.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.SocketPrinter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SOCKET_PRINTER".
*/
public class SocketPrinterDao extends AbstractDao<SocketPrinter, Long> {

    public static final String TABLENAME = "SOCKET_PRINTER";

    /**
     * Properties of entity SocketPrinter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a primitive long, so the id the object holds, even 0, is what gets written;
         * SQLite does not pick one.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property OrderData = new Property(2, String.class, "orderData", false, "ORDER_DATA");
        public final static Property Order_id = new Property(3, String.class, "order_id", false, "ORDER_ID");
    }


    public SocketPrinterDao(DaoConfig config) {
        super(config);
    }
    
    public SocketPrinterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Four columns in this order; readEntity reads them at offsets 0 to 3 from the cursor.
        db.execSQL("CREATE TABLE " + constraint + "\"SOCKET_PRINTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: _id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"ORDER_DATA\" TEXT," + // 2: orderData
                "\"ORDER_ID\" TEXT);"); // 3: order_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOCKET_PRINTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SocketPrinter entity) {
        // Clearing first keeps a null text field from inheriting the last entity's bound string.
        stmt.clearBindings();
 
        // Index 1 carries ordinal 0; key and time are primitives and always bound.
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
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SocketPrinter entity) {
        // Same binding order for Android's raw statement type; both overloads must change
        // together.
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this table's columns begin in the cursor row; the key column is NOT
        // NULL, so there is no null check.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SocketPrinter readEntity(Cursor cursor, int offset) {
        // The text columns keep NULL as Java null; the two long columns are read directly.
        SocketPrinter entity = new SocketPrinter( //
            cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderData
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // order_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SocketPrinter entity, int offset) {
        entity.set_id(cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setOrderData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrder_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SocketPrinter entity, long rowId) {
        // The row id SQLite returns is the _id column itself, so writing it back keeps object and
        // row in step.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SocketPrinter entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SocketPrinter entity) {
        // Always throws, so inherited operations that ask whether an entity has a key fail for
        // this type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
