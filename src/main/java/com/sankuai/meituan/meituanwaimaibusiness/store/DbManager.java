/*
 * Opens the kydb.db greenDAO database once and hands out the single DaoSession, which stays null
 * until init runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.store.dao.DaoMaster;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.DaoSession;

/**
 * 数据库管理：打开数据库，提供 DaoSession
 */
public class DbManager {
    private static final String DB_NAME = "kydb.db";
    private static DaoSession daoSession;

    /**
     * Opens the database once per process; DbUtil keeps services built on this session.
     */
    public static synchronized void init(Context context) {
        if (daoSession == null) {
            // The application context keeps the helper from holding an activity; getWritableDb
            // creates or upgrades the schema on first open.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
