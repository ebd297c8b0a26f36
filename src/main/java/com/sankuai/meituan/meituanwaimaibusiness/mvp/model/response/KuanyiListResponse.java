/*
 * Wraps one page of a list result: the items of type T plus the count and pagecount totals. The
 * int fields default to 0 when unset, while list stays null rather than empty.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表
 */
public class KuanyiListResponse<T> implements Serializable {
    private int count;
    private int pagecount;
    private List<T> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPagecount() {
        return pagecount;
    }

    public void setPagecount(int pagecount) {
        this.pagecount = pagecount;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
