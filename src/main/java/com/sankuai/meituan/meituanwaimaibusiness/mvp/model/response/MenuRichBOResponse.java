/*
 * Holds a menu and a list of suit-dish groups; both setters return this, so calls can be chained,
 * as in setMenu(m).setSuitDishGroupVoList(list).
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;
import java.util.List;

public class MenuRichBOResponse implements Serializable {

    private MenuData menu;
    private List<SuitDishVoList> suitDishGroupVoList;

    public List<SuitDishVoList> getSuitDishGroupVoList() {
        return suitDishGroupVoList;
    }

    /**
     * Because it returns a value rather than void, JavaBeans introspection does not treat this as
     * a standard property setter.
     */
    public MenuRichBOResponse setSuitDishGroupVoList(List<SuitDishVoList> suitDishGroupVoList) {
        this.suitDishGroupVoList = suitDishGroupVoList;
        return this;
    }

    public MenuData getMenu() {
        return menu;
    }

    public MenuRichBOResponse setMenu(MenuData menu) {
        this.menu = menu;
        return this;
    }


}
