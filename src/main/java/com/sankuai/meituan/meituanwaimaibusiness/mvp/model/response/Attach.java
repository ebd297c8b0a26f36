/*
 * Describes one add-on item as eight strings, all set through the only constructor and changed
 * afterwards through setters that return this. It is the element type of the attach list in
 * AttachBean, so each entry there is one of these.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class Attach implements Serializable {

    /**
     * outPCode :
     * proName : 炸奶酪
     * price : 0.01
     * unit : 次
     * cate : 炸物
     * parent : 推荐
     * type : 0
     * select_num : 0
     */

    private String outPCode;
    private String proName;
    /**
     * The price stays text, as with 0.01 in the sample, so callers parse it before doing
     * arithmetic.
     */
    private String price;
    private String unit;
    private String cate;
    private String parent;
    private String type;
    private String select_num;

    /**
     * With no no-argument constructor, every instance needs all eight values; because all are
     * String, passing them in the wrong order still compiles, so keep the order outPCode, proName,
     * price, unit, cate, parent, type, select_num.
     */
    public Attach(String outPCode, String proName, String price, String unit, String cate, String parent, String type, String select_num) {
        this.outPCode = outPCode;
        this.proName = proName;
        this.price = price;
        this.unit = unit;
        this.cate = cate;
        this.parent = parent;
        this.type = type;
        this.select_num = select_num;
    }

    public String getOutPCode() {
        return outPCode;
    }

    public Attach setOutPCode(String outPCode) {
        this.outPCode = outPCode;
        return this;
    }

    public String getProName() {
        return proName;
    }

    public Attach setProName(String proName) {
        this.proName = proName;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public Attach setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getUnit() {
        return unit;
    }

    public Attach setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public String getCate() {
        return cate;
    }

    public Attach setCate(String cate) {
        this.cate = cate;
        return this;
    }

    public String getParent() {
        return parent;
    }

    public Attach setParent(String parent) {
        this.parent = parent;
        return this;
    }

    public String getType() {
        return type;
    }

    public Attach setType(String type) {
        this.type = type;
        return this;
    }

    public String getSelect_num() {
        return select_num;
    }

    /**
     * Like every setter here it returns this, so calls chain as
     * attach.setType(t).setSelect_num(n).
     */
    public Attach setSelect_num(String select_num) {
        this.select_num = select_num;
        return this;
    }
}
