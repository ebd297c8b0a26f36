/*
 * Base adapter whose subclasses bind each item in convert, which receives every onBindViewHolder
 * call from SimpleAdapter. getData and replaceData pass through to SimpleAdapter's getList and
 * replace.
 */
package cn.syrora.base.adapter;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * 列表适配器基类：子类在 convert 中绑定每一项
 */
public abstract class YzBaseAdapter<T> extends SimpleAdapter<T> {

    public YzBaseAdapter(int itemLayoutRes, @Nullable List<T> data) {
        super(itemLayoutRes, data);
    }

    @Override
    public void onBindViewHolder(BaseRecViewHolder holder, T item, int position) {
        convert(holder, item, position);
    }

    protected abstract void convert(BaseRecViewHolder holder, T item, int position);

    public List<T> getData() {
        return getList();
    }

    /**
     * 替换数据
     */
    public void replaceData(@Nullable List<T> data) {
        replace(data);
    }
}
