/*
 * Represents one selectable group of a menu item and holds its SuitDishGroupVo choices in a list;
 * every setter returns this, so a group can be built in one chain.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;
import java.util.List;

public class SuitDishVoList implements Serializable {
    /**
     * isRequired is an int flag that defaults to 0, and num is a String that nothing here compares
     * with the size of suitDishVoList.
     */
    private int isRequired;
    private String num;/*选择份数*/
    private String name;/*规格餐品名字*/
    private List<SuitDishGroupVo> suitDishVoList;

    public int getIsRequired() {
        return isRequired;
    }

    public SuitDishVoList setIsRequired(int isRequired) {
        this.isRequired = isRequired;
        return this;
    }

    public String getNum() {
        return num;
    }

    public SuitDishVoList setNum(String num) {
        this.num = num;
        return this;
    }

    public String getName() {
        return name;
    }

    public SuitDishVoList setName(String name) {
        this.name = name;
        return this;
    }

    public List<SuitDishGroupVo> getSuitDishVoList() {
        return suitDishVoList;
    }

    public SuitDishVoList setSuitDishVoList(List<SuitDishGroupVo> suitDishVoList) {
        this.suitDishVoList = suitDishVoList;
        return this;
    }


}
