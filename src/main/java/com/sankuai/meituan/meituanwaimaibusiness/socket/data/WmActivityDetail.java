/*
 * Describes one discount activity of an order: its ids, name, total amount, category, the share
 * borne by each named party, and a list of per-party parts. Every outer setter returns this for
 * chaining, e.g. new WmActivityDetail().setName(n).setAmount(a), while the nested part bean uses
 * void setters. All values are strings stored as given; nothing checks that the parts add up to
 * amount.
 */
package com.sankuai.meituan.meituanwaimaibusiness.socket.data;

import java.io.Serializable;
import java.util.List;

/**
 * json形式为
 * "activity_detail":[...]，此字段可显示美团优惠或者商家优惠
 */
public class WmActivityDetail implements Serializable {

    /**
     * One of two separate identifiers here (the other is metaId); neither is derived from the
     * other.
     */
    private String id;

    private String name;

    /**
     * 总金额
     */
    private String amount;

    /**
     * Has no descriptive comment; stored and returned as text without checks.
     */
    private String categoryId;

    /**
     * 活动平台承担
     */
    private String elemePart;

    /**
     * 活动商家承担
     */
    private String restaurantPart;

    /**
     * 活动家庭帮承担
     */
    private String familyPart;
    /**
     * 活动用户承担
     */
    private String userPart;

    /**
     * Independent of id; each is set and read on its own.
     */
    private String metaId;

    /**
     * A list of per-party shares held next to the four fixed part fields; the two are not
     * synchronized, so setting one leaves the other as it was.
     */
    private List<OrderAllPartiesPartListBean> orderAllPartiesPartList;

    public String getCategoryId() {
        return categoryId;
    }

    public WmActivityDetail setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public String getName() {
        return name;
    }

    public WmActivityDetail setName(String name) {
        this.name = name;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public WmActivityDetail setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getElemePart() {
        return elemePart;
    }

    public WmActivityDetail setElemePart(String elemePart) {
        this.elemePart = elemePart;
        return this;
    }

    public String getRestaurantPart() {
        return restaurantPart;
    }

    public WmActivityDetail setRestaurantPart(String restaurantPart) {
        this.restaurantPart = restaurantPart;
        return this;
    }

    public String getFamilyPart() {
        return familyPart;
    }

    public WmActivityDetail setFamilyPart(String familyPart) {
        this.familyPart = familyPart;
        return this;
    }

    public String getUserPart() {
        return userPart;
    }

    public WmActivityDetail setUserPart(String userPart) {
        this.userPart = userPart;
        return this;
    }

    public String getId() {
        return id;
    }

    public WmActivityDetail setId(String id) {
        this.id = id;
        return this;
    }

    public String getMetaId() {
        return metaId;
    }

    public WmActivityDetail setMetaId(String metaId) {
        this.metaId = metaId;
        return this;
    }

    public List<OrderAllPartiesPartListBean> getOrderAllPartiesPartList() {
        return orderAllPartiesPartList;
    }

    public WmActivityDetail setOrderAllPartiesPartList(List<OrderAllPartiesPartListBean> orderAllPartiesPartList) {
        this.orderAllPartiesPartList = orderAllPartiesPartList;
        return this;
    }

    /**
     * Static nested, so a part can be created without an enclosing activity; it is Serializable so
     * it is written together with the list that holds it.
     */
    public static class OrderAllPartiesPartListBean implements Serializable {
        /*
         * 活动承担方名称
         */
        private String partName;
        /*
         * 活动承担方承担的金额
         */
        private String partAmount;

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPartAmount() {
            return partAmount;
        }

        /**
         * Returns void, unlike the outer class's setters, so parts cannot be built in a chain.
         */
        public void setPartAmount(String partAmount) {
            this.partAmount = partAmount;
        }
    }
}
