/*
 * Pairs an ERP store id with its list of TableInfo entries so both can be sent as one Serializable
 * object.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;
import java.util.List;

public class DeskBash implements Serializable{
    private String storeid;//	String(20)	是	ERP机器码
    private List<TableInfo> table_info;
    /**
     * The deskinfo argument becomes table_info by reference, so later edits to that list show
     * here. This class has no no-argument constructor.
     */
    public DeskBash(String storeid, List<TableInfo> deskinfo) {
        this.storeid = storeid;
        this.table_info = deskinfo;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public List<TableInfo> getTable_info() {
        return table_info;
    }

    public void setTable_info(List<TableInfo> table_info) {
        this.table_info = table_info;
    }
}
