/*
 * Represents a first-level add-on entry that groups a list of Attach entries beneath it. Only
 * proName, type, select_num and attach have accessors, and each of their setters returns this for
 * chaining.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;
import java.util.List;

public class AttachBean implements Serializable {

    /**
     * Starts as an empty string rather than null, unlike the other fields, which stay null until
     * set.
     */
    private String    outPCode = "";//第一层
    private String    proName;//货品名称 ,第一层
    private String    type;//附加数 ,第一层
    private String    select_num;//选择数量 ,第一层

    private String    price;//第一层 || 第二层 填 ""
    private String    unit;//第一层 || 第二层 填 ""
    private String    cate;//第一层 || 第二层 的品类 填 ""
    private String    parent;//第一层 || 第二层 的父路径 填 ""

    /**
     * Child entries; this stays null until setAttach is called, so a reader should check for null
     * before iterating.
     */
    private List<Attach> attach;

    public String getProName() {
        return proName;
    }

    public AttachBean setProName(String proName) {
        this.proName = proName;
        return this;
    }

    public String getType() {
        return type;
    }

    public AttachBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getSelect_num() {
        return select_num;
    }

    public AttachBean setSelect_num(String select_num) {
        this.select_num = select_num;
        return this;
    }

    public List<Attach> getAttach() {
        return attach;
    }

    public AttachBean setAttach(List<Attach> attach) {
        this.attach = attach;
        return this;
    }
}
