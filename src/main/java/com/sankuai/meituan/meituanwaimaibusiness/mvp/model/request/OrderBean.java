/*
 * Describes one line of an order as a flat holder of identifiers, names, quantities, prices and
 * flags. Accessors store and return values unchanged, except setUnit and setA_unit, which replace
 * a null or empty unit with a fixed default. Nothing ties the fields together: quantities, prices
 * and the tax fee are never checked or recomputed against each other, so callers must keep them
 * consistent. It implements Serializable, and every field is a String or a primitive, with no
 * nested objects.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private String km_id;
    private String m_id;
    private String name;
    /**
     * num and a_num are doubles, so fractional quantities such as 0.5 are accepted and no rounding
     * is applied. Unset, they read 0.0.
     */
    private double num;
    /**
     * getUnit returns null until setUnit runs, because the default is applied only in the setter
     * and not at declaration.
     */
    private String unit;
    private double a_num;
    private String a_unit;
    /**
     * Price fields are doubles with no range check, so negative or NaN values are stored as given.
     */
    private double orgn_prz;
    private double prz;
    private String priceMode;
    private String memo;
    private String mk_id;
    private String mk_name;
    private double add_prz;
    /**
     * Unset booleans read false and unset ints read 0, so a flag or kind that was never set cannot
     * be told from one set to false or 0.
     */
    private boolean child;
    private boolean give;
    private boolean suitChild;
    /**
     * is_w is a String while is_r is an int, so each must be compared using the type it holds.
     */
    private String is_w;
    private int is_r;
    private int kind;
    private String o_id;
    private String op_id;
    private int opType;
    private String c_id;
    private String childId;
    private String bk_menu;
    private String p_id;
    private String pp_id;
    private String bsg;
    private String id;
    private String sd_id;
    private String tst;
    private String w_id;
    private String wk_id;
    private String ext;
    private String hasAddition;
    /**
     * hitPrice is a double while taxFee below is a String, so any arithmetic on the tax fee needs
     * parsing first.
     */
    private double hitPrice;
    private int optionalType;
    private String producePlansid;

    private String taxFee;

    public String getKm_id() {
        return km_id;
    }

    public void setKm_id(String km_id) {
        this.km_id = km_id;
    }

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * TextUtils.isEmpty is true for null or length 0. So setUnit(null) and setUnit("") both store
     * "份", while setUnit(" ") keeps the space because nothing is trimmed. This call needs
     * android.text.TextUtils, so plain-JVM tests must have that class available.
     */
    public void setUnit(String unit) {
        this.unit = TextUtils.isEmpty(unit) ? "份" : unit;
    }

    public double getA_num() {
        return a_num;
    }

    public void setA_num(double a_num) {
        this.a_num = a_num;
    }

    public String getA_unit() {
        return a_unit;
    }

    /**
     * Same default rule as setUnit, applied separately: setting unit does not fill a_unit, so both
     * setters must be called to get the default in both fields.
     */
    public void setA_unit(String a_unit) {
        this.a_unit = TextUtils.isEmpty(a_unit) ? "份" : a_unit;
    }

    public double getOrgn_prz() {
        return orgn_prz;
    }

    public void setOrgn_prz(double orgn_prz) {
        this.orgn_prz = orgn_prz;
    }

    public double getPrz() {
        return prz;
    }

    public void setPrz(double prz) {
        this.prz = prz;
    }

    public String getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMk_id() {
        return mk_id;
    }

    public void setMk_id(String mk_id) {
        this.mk_id = mk_id;
    }

    public String getMk_name() {
        return mk_name;
    }

    public void setMk_name(String mk_name) {
        this.mk_name = mk_name;
    }

    public double getAdd_prz() {
        return add_prz;
    }

    public void setAdd_prz(double add_prz) {
        this.add_prz = add_prz;
    }

    public boolean isChild() {
        return child;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public boolean isGive() {
        return give;
    }

    public void setGive(boolean give) {
        this.give = give;
    }

    public boolean isSuitChild() {
        return suitChild;
    }

    public void setSuitChild(boolean suitChild) {
        this.suitChild = suitChild;
    }

    public String getIs_w() {
        return is_w;
    }

    public void setIs_w(String is_w) {
        this.is_w = is_w;
    }

    public int getIs_r() {
        return is_r;
    }

    public void setIs_r(int is_r) {
        this.is_r = is_r;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public String getOp_id() {
        return op_id;
    }

    public void setOp_id(String op_id) {
        this.op_id = op_id;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getBk_menu() {
        return bk_menu;
    }

    public void setBk_menu(String bk_menu) {
        this.bk_menu = bk_menu;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getPp_id() {
        return pp_id;
    }

    public void setPp_id(String pp_id) {
        this.pp_id = pp_id;
    }

    public String getBsg() {
        return bsg;
    }

    public void setBsg(String bsg) {
        this.bsg = bsg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSd_id() {
        return sd_id;
    }

    public void setSd_id(String sd_id) {
        this.sd_id = sd_id;
    }

    public String getTst() {
        return tst;
    }

    public void setTst(String tst) {
        this.tst = tst;
    }

    public String getW_id() {
        return w_id;
    }

    public void setW_id(String w_id) {
        this.w_id = w_id;
    }

    public String getWk_id() {
        return wk_id;
    }

    public void setWk_id(String wk_id) {
        this.wk_id = wk_id;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getHasAddition() {
        return hasAddition;
    }

    public void setHasAddition(String hasAddition) {
        this.hasAddition = hasAddition;
    }

    public double getHitPrice() {
        return hitPrice;
    }

    public void setHitPrice(double hitPrice) {
        this.hitPrice = hitPrice;
    }

    public int getOptionalType() {
        return optionalType;
    }

    public void setOptionalType(int optionalType) {
        this.optionalType = optionalType;
    }

    public String getProducePlansid() {
        return producePlansid;
    }

    public void setProducePlansid(String producePlansid) {
        this.producePlansid = producePlansid;
    }

    public String getTaxFee() {
        return taxFee;
    }

    /**
     * Stored as given with no parsing or format check, so an empty or non-numeric string is
     * accepted.
     */
    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }
}
