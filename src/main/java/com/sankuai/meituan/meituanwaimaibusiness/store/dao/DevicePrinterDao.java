/*
 * Maps DevicePrinter objects to rows of the DEVICE_PRINTER table for greenDAO. Properties fixes
 * each field's ordinal and column name, and createTable writes the columns in that same order.
 * bindValues fills statement parameters at ordinal plus one, and readEntity reads cursor columns
 * at offset plus ordinal, so all four must change together. The key is a nullable Long: an entity
 * inserted with no id gets one from SQLite, updateKeyAfterInsert copies it back, and hasKey
 * reports whether the id is set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_PRINTER".
*/
public class DevicePrinterDao extends AbstractDao<DevicePrinter, Long> {

    /**
     * Kept equal to the table name used in the create and drop statements below.
     */
    public static final String TABLENAME = "DEVICE_PRINTER";

    /**
     * Properties of entity DevicePrinter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index that readEntity relies on and matches the create
         * statement's order; true marks the primary key, and Long rather than long lets the id be
         * null before insert.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property State = new Property(2, String.class, "state", false, "STATE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Seletor = new Property(5, String.class, "seletor", false, "SELETOR");
        /**
         * int fields map to primitives, so their columns are NOT NULL in the table and are bound
         * on every write.
         */
        public final static Property Printer_type = new Property(6, int.class, "printer_type", false, "PRINTER_TYPE");
        public final static Property Printer_tag = new Property(7, String.class, "printer_tag", false, "PRINTER_TAG");
        public final static Property Printer_num = new Property(8, int.class, "printer_num", false, "PRINTER_NUM");
        public final static Property Printer_name = new Property(9, String.class, "printer_name", false, "PRINTER_NAME");
        public final static Property Printer_beizhu = new Property(10, String.class, "printer_beizhu", false, "PRINTER_BEIZHU");
        public final static Property Printer_usbdevic = new Property(11, String.class, "printer_usbdevic", false, "PRINTER_USBDEVIC");
        public final static Property Printer_serialnumber = new Property(12, String.class, "printer_serialnumber", false, "PRINTER_SERIALNUMBER");
    }


    public DevicePrinterDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession builds this DAO through this two-argument form; the one-argument constructor
     * above leaves the session unset.
     */
    public DevicePrinterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call is harmless on a database that already has the table;
        // with false it fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so SQLite assigns the row id when none is
        // bound; only PRINTER_TYPE and PRINTER_NUM are NOT NULL because their Java fields are
        // primitive ints.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_PRINTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"STATE\" TEXT," + // 2: state
                "\"TYPE\" TEXT," + // 3: type
                "\"NAME\" TEXT," + // 4: name
                "\"SELETOR\" TEXT," + // 5: seletor
                "\"PRINTER_TYPE\" INTEGER NOT NULL ," + // 6: printer_type
                "\"PRINTER_TAG\" TEXT," + // 7: printer_tag
                "\"PRINTER_NUM\" INTEGER NOT NULL ," + // 8: printer_num
                "\"PRINTER_NAME\" TEXT," + // 9: printer_name
                "\"PRINTER_BEIZHU\" TEXT," + // 10: printer_beizhu
                "\"PRINTER_USBDEVIC\" TEXT," + // 11: printer_usbdevic
                "\"PRINTER_SERIALNUMBER\" TEXT);"); // 12: printer_serialnumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_PRINTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DevicePrinter entity) {
        // Statements are reused across entities, so clearing first makes a null field write NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        // Parameter indexes are one-based, so ordinal 0 goes to index 1; a null _id stays unbound
        // and SQLite picks the id, for example 1 for the first row in an empty table.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String seletor = entity.getSeletor();
        if (seletor != null) {
            stmt.bindString(6, seletor);
        }
        // Primitive field, bound unconditionally; bindLong widens the int.
        stmt.bindLong(7, entity.getPrinter_type());
 
        String printer_tag = entity.getPrinter_tag();
        if (printer_tag != null) {
            stmt.bindString(8, printer_tag);
        }
        stmt.bindLong(9, entity.getPrinter_num());
 
        String printer_name = entity.getPrinter_name();
        if (printer_name != null) {
            stmt.bindString(10, printer_name);
        }
 
        String printer_beizhu = entity.getPrinter_beizhu();
        if (printer_beizhu != null) {
            stmt.bindString(11, printer_beizhu);
        }
 
        String printer_usbdevic = entity.getPrinter_usbdevic();
        if (printer_usbdevic != null) {
            stmt.bindString(12, printer_usbdevic);
        }
 
        String printer_serialnumber = entity.getPrinter_serialnumber();
        if (printer_serialnumber != null) {
            stmt.bindString(13, printer_serialnumber);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DevicePrinter entity) {
        // Same bindings as the DatabaseStatement overload but for Android's raw statement type;
        // any column change must be made in both.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String seletor = entity.getSeletor();
        if (seletor != null) {
            stmt.bindString(6, seletor);
        }
        stmt.bindLong(7, entity.getPrinter_type());
 
        String printer_tag = entity.getPrinter_tag();
        if (printer_tag != null) {
            stmt.bindString(8, printer_tag);
        }
        stmt.bindLong(9, entity.getPrinter_num());
 
        String printer_name = entity.getPrinter_name();
        if (printer_name != null) {
            stmt.bindString(10, printer_name);
        }
 
        String printer_beizhu = entity.getPrinter_beizhu();
        if (printer_beizhu != null) {
            stmt.bindString(11, printer_beizhu);
        }
 
        String printer_usbdevic = entity.getPrinter_usbdevic();
        if (printer_usbdevic != null) {
            stmt.bindString(12, printer_usbdevic);
        }
 
        String printer_serialnumber = entity.getPrinter_serialnumber();
        if (printer_serialnumber != null) {
            stmt.bindString(13, printer_serialnumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in a wider cursor row; column i is read
        // at offset + i.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DevicePrinter readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first so a NULL stays Java null rather than
        // whatever the getter yields; columns 6 and 8 are read directly because the table forbids
        // NULL there.
        DevicePrinter entity = new DevicePrinter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // state
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // seletor
            cursor.getInt(offset + 6), // printer_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // printer_tag
            cursor.getInt(offset + 8), // printer_num
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // printer_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // printer_beizhu
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // printer_usbdevic
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // printer_serialnumber
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DevicePrinter entity, int offset) {
        // Overwrites every field of an existing object in place, in the same column order as the
        // constructor form above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSeletor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrinter_type(cursor.getInt(offset + 6));
        entity.setPrinter_tag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrinter_num(cursor.getInt(offset + 8));
        entity.setPrinter_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPrinter_beizhu(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPrinter_usbdevic(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPrinter_serialnumber(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DevicePrinter entity, long rowId) {
        // Copies the SQLite row id into the entity so later update or delete calls find the row;
        // here the row id is the _id column, since an INTEGER PRIMARY KEY column is SQLite's row
        // id.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DevicePrinter entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DevicePrinter entity) {
        // Unlike getKey, a null entity throws here; the result is false whenever _id is null, as
        // for a new object before insert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
