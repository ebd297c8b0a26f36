/*
 * Describes one table entry by desk_no, desk_number, place and sort, all kept as strings. The
 * no-argument constructor leaves every field null; the four-argument one fills them in order and
 * also passes a message with all four values to YzLog.e.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import cn.syrora.base.utils.YzLog;

import java.io.Serializable;

public class TableStatus implements Serializable {
    private String desk_no;
    private String desk_number;
    private String place;
    private String sort;

    /**
     * Leaves all four fields null for later setters.
     */
    public TableStatus() {

    }

    public TableStatus(String desk_no, String desk_number, String place, String sort) {
        this.desk_no = desk_no;
        this.desk_number = desk_number;
        this.place = place;
        this.sort = sort;

        // Runs on every use of this constructor; string concatenation turns a null argument into
        // the text "null" instead of failing.
        YzLog.e("------shopSeatData:    name " + desk_no + "-------------" + desk_number + "-----place " + place + "--code " + sort);
    }

    public String getDesk_no() {
        return desk_no;
    }

    public void setDesk_no(String desk_no) {
        this.desk_no = desk_no;
    }

    public String getDesk_number() {
        return desk_number;
    }

    public void setDesk_number(String desk_number) {
        this.desk_number = desk_number;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
