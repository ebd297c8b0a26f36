/*
 * Maps managemententity objects to rows of the MANAGEMENTENTITY SQLite table and back for the
 * greenDAO AbstractDao base class, which calls the overriding methods here. The table has nineteen
 * columns: a Long id, a Long time and seventeen TEXT columns, every one of them nullable.
 * Properties fixes each column's ordinal, createTable and dropTable manage the schema, the two
 * bindValues overloads copy an entity into a prepared statement, and readKey and the readEntity
 * methods rebuild data from a cursor row. Ordinal n is statement parameter n+1 and cursor column
 * offset+n. For example, wm_dishes_kitchenip is ordinal 18, parameter 19 and column offset+18. A
 * null id lets SQLite assign one on insert, and the new id is then copied back into the entity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sankuai.meituan.meituanwaimaibusiness.store.kyentity.managemententity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The boxed Long key lets an entity without an id be represented with a null key, which hasKey and
 * updateKeyAfterInsert depend on.
 */
public class managemententityDao extends AbstractDao<managemententity, Long> {

    /**
     * Matches the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "MANAGEMENTENTITY";

    /**
     * Properties of entity managemententity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag; declared as Long.class so the id may be null before
         * the first insert.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Unlike most other tables' timestamp columns, TIME is a nullable Long here, so bind and
         * read code must null-check it.
         */
        public final static Property Time = new Property(1, Long.class, "time", false, "TIME");
        /**
         * All columns from here to the end of Properties are strings, at ordinals 2 to 18.
         */
        public final static Property Dishe_chass = new Property(2, String.class, "dishe_chass", false, "DISHE_CHASS");
        public final static Property Dishe_name = new Property(3, String.class, "dishe_name", false, "DISHE_NAME");
        public final static Property Dishe_price = new Property(4, String.class, "dishe_price", false, "DISHE_PRICE");
        public final static Property Dishe_guqing = new Property(5, String.class, "dishe_guqing", false, "DISHE_GUQING");
        public final static Property Dishe_chl = new Property(6, String.class, "dishe_chl", false, "DISHE_CHL");
        public final static Property Dishe_binding_name = new Property(7, String.class, "dishe_binding_name", false, "DISHE_BINDING_NAME");
        public final static Property Dishe_binding_guqing = new Property(8, String.class, "dishe_binding_guqing", false, "DISHE_BINDING_GUQING");
        public final static Property Pricesjudge = new Property(9, String.class, "pricesjudge", false, "PRICESJUDGE");
        public final static Property Dishe_binding_setting = new Property(10, String.class, "dishe_binding_setting", false, "DISHE_BINDING_SETTING");
        public final static Property Dishe_binding_estimates = new Property(11, String.class, "dishe_binding_estimates", false, "DISHE_BINDING_ESTIMATES");
        public final static Property Dishes_beizhu = new Property(12, String.class, "dishes_beizhu", false, "DISHES_BEIZHU");
        public final static Property Wm_beizhu = new Property(13, String.class, "wm_beizhu", false, "WM_BEIZHU");
        public final static Property Dishe_wm_code = new Property(14, String.class, "dishe_wm_code", false, "DISHE_WM_CODE");
        public final static Property Cashier_dishes_code = new Property(15, String.class, "cashier_dishes_code", false, "CASHIER_DISHES_CODE");
        public final static Property Wm_dishes_spccode = new Property(16, String.class, "wm_dishes_spccode", false, "WM_DISHES_SPCCODE");
        public final static Property Wm_dishes_kitchen = new Property(17, String.class, "wm_dishes_kitchen", false, "WM_DISHES_KITCHEN");
        /**
         * The last ordinal is 18, so any code walking the columns must cover nineteen positions,
         * from offset+0 to offset+18.
         */
        public final static Property Wm_dishes_kitchenip = new Property(18, String.class, "wm_dishes_kitchenip", false, "WM_DISHES_KITCHENIP");
    }


    /**
     * A config-only DAO has no session.
     */
    public managemententityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to the base class together with the table configuration.
     */
    public managemententityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table is a no-op when it already exists instead of
        // an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column has no NOT NULL, so inserting with an unbound id stores NULL, which
        // SQLite replaces with a newly chosen rowid. Every other column also accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MANAGEMENTENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"TIME\" INTEGER," + // 1: time
                "\"DISHE_CHASS\" TEXT," + // 2: dishe_chass
                "\"DISHE_NAME\" TEXT," + // 3: dishe_name
                "\"DISHE_PRICE\" TEXT," + // 4: dishe_price
                "\"DISHE_GUQING\" TEXT," + // 5: dishe_guqing
                "\"DISHE_CHL\" TEXT," + // 6: dishe_chl
                "\"DISHE_BINDING_NAME\" TEXT," + // 7: dishe_binding_name
                "\"DISHE_BINDING_GUQING\" TEXT," + // 8: dishe_binding_guqing
                "\"PRICESJUDGE\" TEXT," + // 9: pricesjudge
                "\"DISHE_BINDING_SETTING\" TEXT," + // 10: dishe_binding_setting
                "\"DISHE_BINDING_ESTIMATES\" TEXT," + // 11: dishe_binding_estimates
                "\"DISHES_BEIZHU\" TEXT," + // 12: dishes_beizhu
                "\"WM_BEIZHU\" TEXT," + // 13: wm_beizhu
                "\"DISHE_WM_CODE\" TEXT," + // 14: dishe_wm_code
                "\"CASHIER_DISHES_CODE\" TEXT," + // 15: cashier_dishes_code
                "\"WM_DISHES_SPCCODE\" TEXT," + // 16: wm_dishes_spccode
                "\"WM_DISHES_KITCHEN\" TEXT," + // 17: wm_dishes_kitchen
                "\"WM_DISHES_KITCHENIP\" TEXT);"); // 18: wm_dishes_kitchenip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MANAGEMENTENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, managemententity entity) {
        // Statements may be reused across entities, so clearing first makes every skipped null
        // field bind as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so an insert lets SQLite pick the rowid. A
        // non-null id makes the insert write that exact key.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // time is boxed, so it gets the same null check as the strings and binds at parameter 2.
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
 
        // Each string field follows one pattern: read the getter, and bind only when non-null at
        // its ordinal plus one. Here dishe_chass has ordinal 2 and binds at parameter 3.
        String dishe_chass = entity.getDishe_chass();
        if (dishe_chass != null) {
            stmt.bindString(3, dishe_chass);
        }
 
        String dishe_name = entity.getDishe_name();
        if (dishe_name != null) {
            stmt.bindString(4, dishe_name);
        }
 
        String dishe_price = entity.getDishe_price();
        if (dishe_price != null) {
            stmt.bindString(5, dishe_price);
        }
 
        String dishe_guqing = entity.getDishe_guqing();
        if (dishe_guqing != null) {
            stmt.bindString(6, dishe_guqing);
        }
 
        String dishe_chl = entity.getDishe_chl();
        if (dishe_chl != null) {
            stmt.bindString(7, dishe_chl);
        }
 
        // Parameters 8 to 12 carry the dishe_binding fields and pricesjudge in the same order as
        // their Properties ordinals 7 to 11.
        String dishe_binding_name = entity.getDishe_binding_name();
        if (dishe_binding_name != null) {
            stmt.bindString(8, dishe_binding_name);
        }
 
        String dishe_binding_guqing = entity.getDishe_binding_guqing();
        if (dishe_binding_guqing != null) {
            stmt.bindString(9, dishe_binding_guqing);
        }
 
        String pricesjudge = entity.getPricesjudge();
        if (pricesjudge != null) {
            stmt.bindString(10, pricesjudge);
        }
 
        String dishe_binding_setting = entity.getDishe_binding_setting();
        if (dishe_binding_setting != null) {
            stmt.bindString(11, dishe_binding_setting);
        }
 
        String dishe_binding_estimates = entity.getDishe_binding_estimates();
        if (dishe_binding_estimates != null) {
            stmt.bindString(12, dishe_binding_estimates);
        }
 
        String dishes_beizhu = entity.getDishes_beizhu();
        if (dishes_beizhu != null) {
            stmt.bindString(13, dishes_beizhu);
        }
 
        String wm_beizhu = entity.getWm_beizhu();
        if (wm_beizhu != null) {
            stmt.bindString(14, wm_beizhu);
        }
 
        String dishe_wm_code = entity.getDishe_wm_code();
        if (dishe_wm_code != null) {
            stmt.bindString(15, dishe_wm_code);
        }
 
        String cashier_dishes_code = entity.getCashier_dishes_code();
        if (cashier_dishes_code != null) {
            stmt.bindString(16, cashier_dishes_code);
        }
 
        String wm_dishes_spccode = entity.getWm_dishes_spccode();
        if (wm_dishes_spccode != null) {
            stmt.bindString(17, wm_dishes_spccode);
        }
 
        String wm_dishes_kitchen = entity.getWm_dishes_kitchen();
        if (wm_dishes_kitchen != null) {
            stmt.bindString(18, wm_dishes_kitchen);
        }
 
        // Parameter 19 is the last one. A column appended after wm_dishes_kitchenip would bind at
        // 20 here and in the other overload.
        String wm_dishes_kitchenip = entity.getWm_dishes_kitchenip();
        if (wm_dishes_kitchenip != null) {
            stmt.bindString(19, wm_dishes_kitchenip);
        }
    }

    /**
     * Must mirror the DatabaseStatement overload exactly, since the base class may bind through
     * either statement type. A column added to one but not the other would be silently dropped on
     * that path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, managemententity entity) {
        // Clears leftovers from a previous entity, for the same reason as in the other overload.
        stmt.clearBindings();
 
        // The null id check is repeated so that inserts through this statement type also let
        // SQLite assign the key.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(2, time);
        }
 
        String dishe_chass = entity.getDishe_chass();
        if (dishe_chass != null) {
            stmt.bindString(3, dishe_chass);
        }
 
        String dishe_name = entity.getDishe_name();
        if (dishe_name != null) {
            stmt.bindString(4, dishe_name);
        }
 
        String dishe_price = entity.getDishe_price();
        if (dishe_price != null) {
            stmt.bindString(5, dishe_price);
        }
 
        String dishe_guqing = entity.getDishe_guqing();
        if (dishe_guqing != null) {
            stmt.bindString(6, dishe_guqing);
        }
 
        String dishe_chl = entity.getDishe_chl();
        if (dishe_chl != null) {
            stmt.bindString(7, dishe_chl);
        }
 
        String dishe_binding_name = entity.getDishe_binding_name();
        if (dishe_binding_name != null) {
            stmt.bindString(8, dishe_binding_name);
        }
 
        String dishe_binding_guqing = entity.getDishe_binding_guqing();
        if (dishe_binding_guqing != null) {
            stmt.bindString(9, dishe_binding_guqing);
        }
 
        String pricesjudge = entity.getPricesjudge();
        if (pricesjudge != null) {
            stmt.bindString(10, pricesjudge);
        }
 
        String dishe_binding_setting = entity.getDishe_binding_setting();
        if (dishe_binding_setting != null) {
            stmt.bindString(11, dishe_binding_setting);
        }
 
        String dishe_binding_estimates = entity.getDishe_binding_estimates();
        if (dishe_binding_estimates != null) {
            stmt.bindString(12, dishe_binding_estimates);
        }
 
        String dishes_beizhu = entity.getDishes_beizhu();
        if (dishes_beizhu != null) {
            stmt.bindString(13, dishes_beizhu);
        }
 
        String wm_beizhu = entity.getWm_beizhu();
        if (wm_beizhu != null) {
            stmt.bindString(14, wm_beizhu);
        }
 
        String dishe_wm_code = entity.getDishe_wm_code();
        if (dishe_wm_code != null) {
            stmt.bindString(15, dishe_wm_code);
        }
 
        String cashier_dishes_code = entity.getCashier_dishes_code();
        if (cashier_dishes_code != null) {
            stmt.bindString(16, cashier_dishes_code);
        }
 
        String wm_dishes_spccode = entity.getWm_dishes_spccode();
        if (wm_dishes_spccode != null) {
            stmt.bindString(17, wm_dishes_spccode);
        }
 
        String wm_dishes_kitchen = entity.getWm_dishes_kitchen();
        if (wm_dishes_kitchen != null) {
            stmt.bindString(18, wm_dishes_kitchen);
        }
 
        String wm_dishes_kitchenip = entity.getWm_dishes_kitchenip();
        if (wm_dishes_kitchenip != null) {
            stmt.bindString(19, wm_dishes_kitchenip);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column instead of the 0 that Cursor.getLong would give, so a
        // missing key stays distinguishable from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public managemententity readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before it is read, so a NULL cell becomes a null field
        // rather than 0 or an empty value. The arguments follow column order, so the entity
        // constructor's parameter order must match the ordinals.
        managemententity entity = new managemententity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dishe_chass
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dishe_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dishe_price
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dishe_guqing
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dishe_chl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dishe_binding_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dishe_binding_guqing
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pricesjudge
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dishe_binding_setting
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dishe_binding_estimates
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dishes_beizhu
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // wm_beizhu
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // dishe_wm_code
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // cashier_dishes_code
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wm_dishes_spccode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // wm_dishes_kitchen
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // wm_dishes_kitchenip
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, managemententity entity, int offset) {
        // Overwrites every field of an existing instance, including setting any whose cell is NULL
        // back to null, with the same mapping as the constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDishe_chass(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDishe_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDishe_price(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDishe_guqing(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDishe_chl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDishe_binding_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDishe_binding_guqing(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPricesjudge(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDishe_binding_setting(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDishe_binding_estimates(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDishes_beizhu(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWm_beizhu(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDishe_wm_code(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCashier_dishes_code(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWm_dishes_spccode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWm_dishes_kitchen(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWm_dishes_kitchenip(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(managemententity entity, long rowId) {
        // Since _id is the INTEGER PRIMARY KEY, the rowid returned by the insert is the stored id.
        // For example, an entity inserted with a null id that SQLite stores at rowid 42 ends up
        // with _id 42 after this call.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(managemententity entity) {
        // A null entity yields a null key, and an entity never inserted also yields null from its
        // unset id.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(managemententity entity) {
        // Reports whether the entity already carries an id. A fresh entity built with a null _id
        // returns false until updateKeyAfterInsert sets it.
        return entity.get_id() != null;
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
