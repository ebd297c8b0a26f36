/*
 * Describes one dish: name, code, price, unit, and minimum and maximum counts. All six are kept as
 * Strings, including those the field notes list as numbers, so a price such as "12.50" must be
 * parsed before any arithmetic.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

public class Food implements Serializable{
    private String sub_name;//	String(20)	是	菜品名称
    private String sub_code;//	String(10)	否	菜品编号，当sub_type=1时，必填	不能为’0’、’000’和’00000’、‘00000000’, 也不能是8个以上的0
    private String sub_price;//	Number(8,2)	是	菜品进价
    private String sub_unit;//	String(6)	否	菜品售价单位

    private String sub_mincnt;//	Number(20)	否	菜品下限数量，手机上最少购买数量
    private String sub_maxcnt;//	Number(20)	否	菜品上限数量

    /**
     * Leaves all six fields null. Nothing here enforces the required marks in the field notes.
     */
    public Food(){}

    /**
     * Takes the six values in field order and stores them unchecked. Checking sub_code against the
     * zero-only values its note lists is left to callers.
     */
    public Food(String sub_name, String sub_code, String sub_price, String sub_unit, String sub_mincnt, String sub_maxcnt) {
        this.sub_name = sub_name;
        this.sub_code = sub_code;
        this.sub_price = sub_price;
        this.sub_unit = sub_unit;
        this.sub_mincnt = sub_mincnt;
        this.sub_maxcnt = sub_maxcnt;
    }


    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getSub_code() {
        return sub_code;
    }

    public void setSub_code(String sub_code) {
        this.sub_code = sub_code;
    }

    public String getSub_price() {
        return sub_price;
    }

    public void setSub_price(String sub_price) {
        this.sub_price = sub_price;
    }

    public String getSub_unit() {
        return sub_unit;
    }

    public void setSub_unit(String sub_unit) {
        this.sub_unit = sub_unit;
    }

    public String getSub_mincnt() {
        return sub_mincnt;
    }

    public void setSub_mincnt(String sub_mincnt) {
        this.sub_mincnt = sub_mincnt;
    }

    public String getSub_maxcnt() {
        return sub_maxcnt;
    }

    public void setSub_maxcnt(String sub_maxcnt) {
        this.sub_maxcnt = sub_maxcnt;
    }
}
