/*
 * Holds one dish record as plain mutable state: a Long id and time, then strings for category,
 * name, price, sold-out setting, binding data, remarks, takeaway and cashier codes, spec code and
 * kitchen-print settings. It is filled either by the full constructor or by the no-argument
 * constructor followed by setters. Each setter returns the same object so calls can be chained. No
 * method checks or converts a value, so every field is returned exactly as it was given, including
 * null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.store.kyentity;

public class managemententity {
    /**
     * Boxed Long, so it stays null until a constructor argument or set_id supplies a value.
     */
    private Long _id;
    private Long time;
    /**
     * 菜品分类
     */
    private String dishe_chass;
    /**
     * 菜品名称
     */
    private String dishe_name;
    /**
     * 菜品售价
     */
    private String dishe_price;
    /**
     * 菜品估清
     */
    private String dishe_guqing;
    /**
     * Kept as a string like the fields around it; nothing here parses or validates it.
     */
    private String dishe_chl;
    /**
     * 绑定菜名
     */
    private String dishe_binding_name;
    /**
     * 绑定菜品估清
     */
    private String dishe_binding_guqing;
    /**
     * Same plain-string handling: whatever the caller passes is returned unchanged by
     * getPricesjudge.
     */
    private String pricesjudge;
    /**
     * 绑定参数
     */
    private String dishe_binding_setting;
    /**
     * 绑定估清参数
     */
    private String dishe_binding_estimates;
    /**
     * 菜品备注
     */
    private String dishes_beizhu;
    /**
     * 外卖备注
     */
    private String wm_beizhu;


    /**
     * 餐品外卖编号
     */
    private String dishe_wm_code;
    /**
     * 收银菜品编码
     */
    private String cashier_dishes_code;
    /**
     * 规格码
     */
    private String wm_dishes_spccode;
    /**
     * 厨打方式
     */
    private String wm_dishes_kitchen;
    /**
     * 厨打地址
     */
    private String wm_dishes_kitchenip;


    /**
     * Assigns the nineteen arguments to the fields in declaration order. Seventeen of them are
     * consecutive Strings, so swapping two arguments, say dish name and price, still compiles and
     * stores each in the other's field; check the order against the field list when editing a
     * call.
     */
    public managemententity(Long _id, Long time, String dishe_chass, String dishe_name, String dishe_price, String dishe_guqing, String dishe_chl,
                            String dishe_binding_name, String dishe_binding_guqing, String pricesjudge, String dishe_binding_setting,
                            String dishe_binding_estimates, String dishes_beizhu, String wm_beizhu, String dishe_wm_code,
                            String cashier_dishes_code, String wm_dishes_spccode, String wm_dishes_kitchen, String wm_dishes_kitchenip) {
        this._id = _id;
        this.time = time;
        this.dishe_chass = dishe_chass;
        this.dishe_name = dishe_name;
        this.dishe_price = dishe_price;
        this.dishe_guqing = dishe_guqing;
        this.dishe_chl = dishe_chl;
        this.dishe_binding_name = dishe_binding_name;
        this.dishe_binding_guqing = dishe_binding_guqing;
        this.pricesjudge = pricesjudge;
        this.dishe_binding_setting = dishe_binding_setting;
        this.dishe_binding_estimates = dishe_binding_estimates;
        this.dishes_beizhu = dishes_beizhu;
        this.wm_beizhu = wm_beizhu;
        this.dishe_wm_code = dishe_wm_code;
        this.cashier_dishes_code = cashier_dishes_code;
        this.wm_dishes_spccode = wm_dishes_spccode;
        this.wm_dishes_kitchen = wm_dishes_kitchen;
        this.wm_dishes_kitchenip = wm_dishes_kitchenip;
    }

    /**
     * Leaves every field null; pair it with the chained setters, for example new
     * managemententity().set_id(1L).setDishe_name(name).
     */
    public managemententity() {
    }


    public Long get_id() {
        return this._id;
    }

    /**
     * Returning this is what makes the chained setter style work; every setter below does the
     * same.
     */
    public managemententity set_id(Long _id) {
        this._id = _id;
        return this;
    }

    public Long getTime() {
        return this.time;
    }

    public managemententity setTime(Long time) {
        this.time = time;
        return this;
    }

    public String getDishe_chass() {
        return this.dishe_chass;
    }

    public managemententity setDishe_chass(String dishe_chass) {
        this.dishe_chass = dishe_chass;
        return this;
    }

    public String getDishe_name() {
        return this.dishe_name;
    }

    public managemententity setDishe_name(String dishe_name) {
        this.dishe_name = dishe_name;
        return this;
    }

    public String getDishe_price() {
        return this.dishe_price;
    }

    /**
     * The price is stored as text, so a value such as "12.50" is kept verbatim and any arithmetic
     * has to parse it in the caller.
     */
    public managemententity setDishe_price(String dishe_price) {
        this.dishe_price = dishe_price;
        return this;

    }

    public String getDishe_guqing() {
        return this.dishe_guqing;
    }

    /**
     * No check ties this value to the binding sold-out fields; each one is set independently.
     */
    public managemententity setDishe_guqing(String dishe_guqing) {
        this.dishe_guqing = dishe_guqing;

        return this;

    }

    public String getDishe_chl() {
        return this.dishe_chl;
    }

    public managemententity setDishe_chl(String dishe_chl) {
        this.dishe_chl = dishe_chl;

        return this;

    }

    public String getDishe_binding_name() {
        return this.dishe_binding_name;
    }

    public managemententity setDishe_binding_name(String dishe_binding_name) {
        this.dishe_binding_name = dishe_binding_name;
        return this;

    }

    public String getDishe_binding_guqing() {
        return this.dishe_binding_guqing;
    }

    public managemententity setDishe_binding_guqing(String dishe_binding_guqing) {
        this.dishe_binding_guqing = dishe_binding_guqing;

        return this;
    }

    public String getPricesjudge() {
        return this.pricesjudge;
    }

    public managemententity setPricesjudge(String pricesjudge) {
        this.pricesjudge = pricesjudge;

        return this;

    }

    public String getDishe_binding_setting() {
        return this.dishe_binding_setting;
    }

    public managemententity setDishe_binding_setting(String dishe_binding_setting) {
        this.dishe_binding_setting = dishe_binding_setting;
        return this;

    }

    public String getDishe_binding_estimates() {
        return this.dishe_binding_estimates;
    }

    /**
     * Independent of setDishe_binding_setting; setting one leaves the other untouched.
     */
    public managemententity setDishe_binding_estimates(String dishe_binding_estimates) {
        this.dishe_binding_estimates = dishe_binding_estimates;
        return this;

    }

    public String getDishes_beizhu() {
        return this.dishes_beizhu;
    }

    public managemententity setDishes_beizhu(String dishes_beizhu) {
        this.dishes_beizhu = dishes_beizhu;
        return this;

    }

    public String getWm_beizhu() {
        return this.wm_beizhu;
    }

    public managemententity setWm_beizhu(String wm_beizhu) {
        this.wm_beizhu = wm_beizhu;
        return this;

    }

    public String getDishe_wm_code() {
        return this.dishe_wm_code;
    }

    public managemententity setDishe_wm_code(String dishe_wm_code) {
        this.dishe_wm_code = dishe_wm_code;
        return this;

    }

    public String getCashier_dishes_code() {
        return this.cashier_dishes_code;
    }

    /**
     * Cashier code and takeaway code are separate fields; setting one never updates the other.
     */
    public managemententity setCashier_dishes_code(String cashier_dishes_code) {
        this.cashier_dishes_code = cashier_dishes_code;
        return this;

    }

    public String getWm_dishes_spccode() {
        return this.wm_dishes_spccode;
    }

    public managemententity setWm_dishes_spccode(String wm_dishes_spccode) {
        this.wm_dishes_spccode = wm_dishes_spccode;
        return this;

    }

    public String getWm_dishes_kitchen() {
        return this.wm_dishes_kitchen;
    }

    public managemententity setWm_dishes_kitchen(String wm_dishes_kitchen) {
        this.wm_dishes_kitchen = wm_dishes_kitchen;
        return this;

    }

    public String getWm_dishes_kitchenip() {
        return this.wm_dishes_kitchenip;
    }

    /**
     * Accepts any string; no address format check is made before storing it.
     */
    public managemententity setWm_dishes_kitchenip(String wm_dishes_kitchenip) {
        this.wm_dishes_kitchenip = wm_dishes_kitchenip;
        return this;

    }


}
