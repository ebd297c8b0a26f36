/*
 * Holds a list of invoice line records. Invoice only wraps the list, and each Invoicer entry is a
 * plain holder whose setters store the value given and whose getters return it, with no checks,
 * conversion or derived values. Nothing is computed between fields, so whoever fills an entry must
 * keep related amounts such as price, num and fee consistent. Invoice implements Serializable, and
 * outside Invoice an Invoicer can only be made through an existing Invoice because it is an inner
 * class.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;
import java.util.List;

public class Invoice implements Serializable {

    /**
     * Null until setData is called. The setter keeps the reference it is given, so later changes
     * to that list show through getData, and the reverse.
     */
    private List<Invoicer> data;
    public void setData(List<Invoicer> data) {
        this.data = data;
    }
    public List<Invoicer> getData() {
        return data;
    }

    /**
     * Not static, so each instance carries a hidden reference to the Invoice that created it.
     * Outside Invoice it is created as invoice.new Invoicer().
     */
    public class Invoicer{


        /**
         * All quantities and amounts here are doubles, so sums carry binary rounding. For example,
         * 0.1 + 0.2 gives 0.30000000000000004, so totals should be rounded before display or
         * comparison.
         */
        private double accountNum;
        private String orderId;
        private String accountUnit;
        private double ratioFee;
        private String kindMenuName;
        private double price;
        private String specItemId;
        private boolean giveDish;
        private String menuId;
        /**
         * Held as a double like the amounts around it, not as a boolean like giveDish and
         * canceled. Its accessors pass it through unchanged.
         */
        private double isMemberPrice;
        private String id;
        private String rootKindMenuName;
        private String makeId;
        /**
         * Unset int, double and boolean fields read as 0, 0.0 and false, and unset strings read as
         * null. A missing value therefore cannot be told apart from a real zero or false.
         */
        private int kind;
        private String entityId;
        private boolean canceled;
        private String name;
        private double ratio;
        private double fee;
        private double num;

        public void setAccountNum(double accountNum) {
            this.accountNum = accountNum;
        }
        public double getAccountNum() {
            return accountNum;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
        public String getOrderId() {
            return orderId;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }
        public double getFee() {
            return fee;
        }

        public void setNum(double num) {
            this.num = num;
        }
        public double getNum() {
            return num;
        }

        public void setKindMenuName(String kindMenuName) {
            this.kindMenuName = kindMenuName;
        }
        public String getKindMenuName() {
            return kindMenuName;
        }

        public void setRatioFee(double ratioFee) {
            this.ratioFee = ratioFee;
        }
        public double getRatioFee() {
            return ratioFee;
        }

        public void setPrice(double price) {
            this.price = price;
        }
        public double getPrice() {
            return price;
        }

        public void setSpecItemId(String specItemId) {
            this.specItemId = specItemId;
        }
        public String getSpecItemId() {
            return specItemId;
        }

        public void setGiveDish(boolean giveDish) {
            this.giveDish = giveDish;
        }
        public boolean getGiveDish() {
            return giveDish;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }
        public String getMenuId() {
            return menuId;
        }

        public void setIsMemberPrice(double isMemberPrice) {
            this.isMemberPrice = isMemberPrice;
        }
        public double getIsMemberPrice() {
            return isMemberPrice;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

        public void setRootKindMenuName(String rootKindMenuName) {
            this.rootKindMenuName = rootKindMenuName;
        }
        public String getRootKindMenuName() {
            return rootKindMenuName;
        }

        public void setMakeId(String makeId) {
            this.makeId = makeId;
        }
        public String getMakeId() {
            return makeId;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }
        public int getKind() {
            return kind;
        }

        public void setEntityId(String entityId) {
            this.entityId = entityId;
        }
        public String getEntityId() {
            return entityId;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }
        public boolean getCanceled() {
            return canceled;
        }

        public void setAccountUnit(String accountUnit) {
            this.accountUnit = accountUnit;
        }
        public String getAccountUnit() {
            return accountUnit;
        }

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }
        public double getRatio() {
            return ratio;
        }

    }
}
