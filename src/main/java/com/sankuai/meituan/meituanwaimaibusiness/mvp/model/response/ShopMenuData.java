/*
 * Models one menu item as a mutable bean, with an optional list of SuitDishVoList groups
 * describing its selectable parts. Fields are plain storage: no setter validates, copies or
 * derives anything, and ints, longs and booleans start at 0 or false while Strings and the list
 * start as null. Setters come in two styles, some returning void and some returning this for
 * chaining, so a chain breaks at the first void setter. Several fields are declared among the
 * methods, which Java allows; their position has no effect on behaviour.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes the list and every SuitDishVoList and SuitDishGroupVo in
 * it, so those classes implement Serializable too, and the list implementation must be
 * Serializable as well, as ArrayList is.
 */
public class ShopMenuData implements Serializable {
    private String id;
    private String name;
    private String price;
    private String account;
    private String buyAccount;
    private String kindMenuId;
    private String kindMenuName;
    private int status;//餐品状态
    private int uploadStatus; //上传状态
    private String entityId;
    private int isSelf;//是否自定义
    /**
     * uploadFail is a separate boolean from uploadStatus, and setting one leaves the other
     * unchanged.
     */
    private boolean uploadFail;
    private String tableName;
    private String spell;
    private int isValid;
    /*称重商品重量为基准单位的倍数*/
    private int balanceNum;
    private int balanceMode;
    private int balanceId;
    /*称重商品起售份数*/
    private int startNum;
    private int lastVer;
    private String menuId;
    /**
     * The list is kept by reference and is null until setList is called, so check for null before
     * iterating.
     */
    private List<SuitDishVoList> list;
    private long createTime;
    private int sortCode;
    /**
     * Because the boolean field is named isSoldOut, it has two accessor pairs,
     * isSoldOut/setSoldOut and isIsSoldOut/setIsSoldOut, and both read and write this one field,
     * so a value set through either pair is seen through both.
     */
    private boolean isSoldOut;
    private int isRatio;
    private int hasAddition;
    /*辛辣度*/
    private int acridLevel;
    private String memberPrice;
    private String packingBoxNum;
    private int hasMake;
    /**
     * isInclude, isReserve and isTakeout are Strings while isSelf, isValid and isRatio are ints,
     * so flag checks compare text for the first group and numbers for the second.
     */
    private String isInclude;
    private int calMode;

    public List<SuitDishVoList> getList() {
        return list;
    }

    public void setList(List<SuitDishVoList> list) {
        this.list = list;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

    public String getKindMenuName() {
        return kindMenuName;
    }

    public void setKindMenuName(String kindMenuName) {
        this.kindMenuName = kindMenuName;
    }

    public String getKindMenuId() {
        return kindMenuId;
    }

    public void setKindMenuId(String kindMenuId) {
        this.kindMenuId = kindMenuId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuyAccount() {
        return buyAccount;
    }

    public void setBuyAccount(String buyAccount) {
        this.buyAccount = buyAccount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHasMake() {
        return hasMake;
    }

    public void setHasMake(int hasMake) {
        this.hasMake = hasMake;
    }

    /**
     * Under JavaBeans naming, isSoldOut()/setSoldOut expose a property called soldOut and
     * isIsSoldOut()/setIsSoldOut one called isSoldOut, both backed by the same field, so removing
     * either pair changes which property names bean-based tools see.
     */
    public boolean isIsSoldOut() {
        return isSoldOut;
    }

    public void setIsSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public int getIsRatio() {
        return isRatio;
    }

    public void setIsRatio(int isRatio) {
        this.isRatio = isRatio;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    /**
     * From here some setters return this, so setMemberPrice("9").setPackingBoxNum("1") chains, but
     * adding setImagePath to the chain ends it because that setter returns void.
     */
    public ShopMenuData setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
        return this;
    }

    public String getPackingBoxNum() {
        return packingBoxNum;
    }

    public ShopMenuData setPackingBoxNum(String packingBoxNum) {
        this.packingBoxNum = packingBoxNum;
        return this;
    }

    /**
     * packingBoxPrice, isReserve and isTakeout are declared mid-class, and Java initialises them
     * to null like the other String fields.
     */
    private String packingBoxPrice;
    private String isReserve;
    private String isTakeout;

    public ShopMenuData setPackingBoxPrice(String packingBoxPrice) {
        this.packingBoxPrice = packingBoxPrice;
        return this;
    }

    public String getIsInclude() {
        return isInclude;
    }

    public ShopMenuData setIsInclude(String isInclude) {
        this.isInclude = isInclude;
        return this;
    }

    public String getIsTakeout() {
        return isTakeout;
    }

    public ShopMenuData setIsTakeout(String isTakeout) {
        this.isTakeout = isTakeout;
        return this;
    }

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }


    public int getHasAddition() {
        return hasAddition;
    }

    public void setHasAddition(int hasAddition) {
        this.hasAddition = hasAddition;
    }

    public int getAcridLevel() {
        return acridLevel;
    }

    public void setAcridLevel(int acridLevel) {
        this.acridLevel = acridLevel;
    }

    public String getPackingBoxPrice() {
        return packingBoxPrice;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsReserve() {
        return isReserve;
    }

    public ShopMenuData setIsReserve(String isReserve) {
        this.isReserve = isReserve;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * hasSpec is read and written here but declared just below; Java fields are visible throughout
     * the class regardless of where they are declared.
     */
    public int getHasSpec() {
        return hasSpec;
    }

    public void setHasSpec(int hasSpec) {
        this.hasSpec = hasSpec;
    }

    private int hasSpec;


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public int getLastVer() {
        return lastVer;
    }

    public void setLastVer(int lastVer) {
        this.lastVer = lastVer;
    }

    /**
     * opTime is a long like createTime; neither value is converted or checked here, and this class
     * does not fix their unit.
     */
    private long opTime;

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public int getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(int balanceId) {
        this.balanceId = balanceId;
    }

    public int getBalanceMode() {
        return balanceMode;
    }

    public void setBalanceMode(int balanceMode) {
        this.balanceMode = balanceMode;
    }

    public int getBalanceNum() {
        return balanceNum;
    }

    public void setBalanceNum(int balanceNum) {
        this.balanceNum = balanceNum;
    }

    public int getCalMode() {
        return calMode;
    }

    public void setCalMode(int calMode) {
        this.calMode = calMode;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public boolean isNoLimit() {
        return noLimit;
    }

    public void setNoLimit(boolean noLimit) {
        this.noLimit = noLimit;
    }

    /**
     * noLimit and over are independent booleans that default to false; nothing here ties them to
     * startNum or status.
     */
    private boolean noLimit;

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }

    private boolean over;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public boolean isUploadFail() {
        return uploadFail;
    }

    public void setUploadFail(boolean uploadFail) {
        this.uploadFail = uploadFail;
    }

    /**
     * tableName is plain storage like the rest, and no method here reads it.
     */
    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
