/*
 * Holds one food item by name, code, price and type, with an optional list of Food entries under
 * it; a plain serializable bean whose setters store values unchanged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;
import java.util.List;

public class ProInfoFood implements Serializable {
    private String food_name;
    private String food_code;
    /**
     * The price is kept as text, so any numeric parsing is left to the code that reads it.
     */
    private String food_price;
    private int food_type;
    /**
     * Stays null until setSublist is called; the getter returns the same list object, not a copy.
     */
    private List<Food> sublist;

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public String getFood_code() {
        return food_code;
    }

    public void setFood_code(String food_code) {
        this.food_code = food_code;
    }

    public String getFood_price() {
        return food_price;
    }

    public void setFood_price(String food_price) {
        this.food_price = food_price;
    }

    public int getFood_type() {
        return food_type;
    }

    public void setFood_type(int food_type) {
        this.food_type = food_type;
    }

    public List<Food> getSublist() {
        return sublist;
    }

    public void setSublist(List<Food> sublist) {
        this.sublist = sublist;
    }
}
