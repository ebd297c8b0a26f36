/*
 * Describes one choice within a SuitDishVoList group, with chainable setters that store values
 * unchanged and a toString for logging.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class SuitDishGroupVo implements Serializable {
    private String limitNum;
    /**
     * Unlike the String prices elsewhere, price is a double, so it defaults to 0.0 and can carry
     * binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price;
    private String num;
    private String name;
    private String id;

    public String getLimitNum() {
        return limitNum;
    }

    public SuitDishGroupVo setLimitNum(String limitNum) {
        this.limitNum = limitNum;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public SuitDishGroupVo setPrice(double price) {
        this.price = price;
        return this;
    }

    public String getNum() {
        return num;
    }

    public SuitDishGroupVo setNum(String num) {
        this.num = num;
        return this;
    }

    public String getName() {
        return name;
    }

    public SuitDishGroupVo setName(String name) {
        this.name = name;
        return this;
    }

    public String getId() {
        return id;
    }

    public SuitDishGroupVo setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        // limitNum and num are printed without quotes while name and id are quoted, so limitNum
        // "2", price 12.5, num "1", name "A" and id "7" print as SuitDishGroupVo{limitNum=2,
        // price=12.5, num=1, name='A', id='7'}, and a null name prints as name='null'.
        return "SuitDishGroupVo{" +
                "limitNum=" + limitNum +
                ", price=" + price +
                ", num=" + num +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                '}';
    }


}
