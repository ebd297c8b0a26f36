/*
 * Generic single-table service that forwards each call to the greenDAO AbstractDao it is given,
 * with T as the entity type and K as the key type.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 单表增删改查，各表的 Service 继承它
 */
public class BaseService<T, K> {
    protected final AbstractDao<T, K> mDao;

    public BaseService(AbstractDao<T, K> dao) {
        mDao = dao;
    }

    public void save(T item) {
        // insert fails when the key already exists; saveOrUpdate replaces that row instead.
        mDao.insert(item);
    }

    public void saveOrUpdate(T item) {
        mDao.insertOrReplace(item);
    }

    public void update(T item) {
        mDao.update(item);
    }

    public void delete(T item) {
        mDao.delete(item);
    }

    public void deleteByKey(K key) {
        mDao.deleteByKey(key);
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    public List<T> queryAll() {
        return mDao.loadAll();
    }

    /**
     * Returns a builder for filtered or ordered queries beyond loadAll.
     */
    public QueryBuilder<T> queryBuilder() {
        return mDao.queryBuilder();
    }
}
