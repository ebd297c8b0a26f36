/*
 * Holds one order-header record as a plain serializable bean of eighty private fields, each
 * reached only through its own getter and setter. Every accessor reads or assigns its field
 * directly, with no checks, conversion or copying, and no method reads one field to work out
 * another. So fields can be set and read in any order, and setting one never changes another. A
 * field that is never set keeps the Java default: 0 for int and long, false for boolean, null for
 * String.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * Java serialization computes a serialVersionUID from the class shape because none is declared
 * here. Adding, removing or retyping any field therefore changes that id, and instances serialized
 * before the change will fail to deserialize afterwards.
 */
public class Orderhead implements Serializable{

    /**
     * Some time-like values are held as long (createTime, opTime, openTime, sendTime) and others
     * as String (modifyTime, currDate, endTime). The class never converts between the two forms or
     * checks a unit, so callers must handle each field in the type it is declared with.
     */
    private long createTime;
    private String id;
    /**
     * Flag-like fields such as isValid, isHide, isLimitTime, isPrint, isThirdShipping, isWait and
     * isHasBirthday are ints. Their setters accept any int value, not just 0 and 1.
     */
    private int isValid;
    private int lastVer;
    private long opTime;
    /**
     * Unlike createTime, this is text, so ordering or comparing it against the long time fields
     * needs explicit parsing by the caller.
     */
    private String modifyTime;
    private String address;
    private String addressId;
    private String areaId;
    private String bookId;
    private String clientFrom;
    /**
     * This code is an int, while connCode, globalCode, innerCode, simpleCode and deliveryPlatCode
     * are Strings. A numeric code and a text code never compare equal without conversion.
     */
    private int code;
    private String companyId;
    private String connCode;
    private String currDate;
    private String customerRegisterId;
    private String deliveryPlatCode;
    private String dinnerType;
    private String endTime;
    private String ext;
    private String feePlanId;
    private String globalCode;
    private String innerCode;
    private int isHide;
    private int isLimitTime;
    /**
     * isPrePay, isPrinted and isAutoCommit are Strings rather than booleans or ints, so a null
     * value and an empty string are both possible and distinct. The class gives no rule for which
     * text means true.
     */
    private String isPrePay;
    private int isPrint;
    private int isThirdShipping;
    private int isWait;
    private String lockSendStatus;
    private String mealMark;
    private String memo;
    private String menuTimeId;
    private String mergeMode;
    private String mobile;
    private String name;
    private String opUserId;
    private long openTime;
    private int orderFrom;
    private int orderKind;
    private String orignId;
    /**
     * The fee is stored as text and never parsed here, so any arithmetic on it must first convert
     * it and handle null or non-numeric content.
     */
    private String outFee;
    private String outId;
    private String payMode;
    /**
     * A plain int with no range check: zero or negative counts are stored as given.
     */
    private int peopleCount;
    private String posNumber;
    private String prePay;
    private String relatedCardId;
    private String reserveId;
    private int reserveStatus;
    private String reserveTimeId;
    private String scanUrl;
    private String seatId;
    private String seatMark;
    private String sendStatus;
    private long sendTime;
    private String senderId;
    private String senderMobile;
    private String senderName;
    private String shopMallUrl;
    private String simpleCode;
    /**
     * status is an int, but sendStatus, lockSendStatus and oldStatus are Strings. Comparing status
     * with oldStatus therefore needs a conversion step by the caller.
     */
    private int status;
    private String tel;
    private String totalpayId;
    private int vipLevel;
    private String vipNickname;
    private int vipStatus;
    private String waitingOrderId;
    private String workerId;
    private String instances;
    private int isHasBirthday;
    private String isPrinted;
    /**
     * oldSeatId and seatId are independent fields, and setSeatId does not copy the previous value
     * here. Any caller that needs the earlier seat must set this field itself.
     */
    private String oldSeatId;
    private String oldStatus;
    /**
     * Several codes, as the plural name suggests, are kept in one String. This class never splits
     * or validates the contents, so any separator format is the caller's concern.
     */
    private String seatCodes;
    /**
     * A primitive boolean, so it can never be null and defaults to false. Its accessor is named
     * isIsConfirmed, so JavaBeans introspection reports the property as isConfirmed.
     */
    private boolean isConfirmed;
    private String isAutoCommit;

    /**
     * Declared apart from the main field block but handled the same way: a plain String reached
     * only through getTableName and setTableName.
     */
    private String tableName;

    /**
     * The boolean getter is prefixed with is, so JavaBeans introspection reports the property as
     * isThirdDelivery. Java lets it read the field even though the field is declared further down.
     */
    public boolean isIsThirdDelivery() {
        return isThirdDelivery;
    }

    public void setIsThirdDelivery(boolean isThirdDelivery) {
        this.isThirdDelivery = isThirdDelivery;
    }

    /**
     * Declared after its accessors, which Java permits; as a primitive boolean it defaults to
     * false. Nothing links it to the int isThirdShipping, so setting one leaves the other
     * unchanged.
     */
    private boolean isThirdDelivery;

    /**
     * platCode and deliveryPlatCode are separate Strings with separate accessors. Changing one has
     * no effect on the other.
     */
    public String getPlatCode() {
        return platCode;
    }

    public void setPlatCode(String platCode) {
        this.platCode = platCode;
    }

    /**
     * Declared after its accessors, like isThirdDelivery; as a String it stays null until
     * setPlatCode is called.
     */
    private String platCode;

    /**
     * A long that is returned unchanged; when it was never set, the result is 0 rather than a
     * missing marker.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getClientFrom() {
        return clientFrom;
    }

    public void setClientFrom(String clientFrom) {
        this.clientFrom = clientFrom;
    }

    /**
     * Because code is a primitive int, a result of 0 can mean either an explicit zero or a value
     * that was never set.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getConnCode() {
        return connCode;
    }

    public void setConnCode(String connCode) {
        this.connCode = connCode;
    }

    public String getCurrDate() {
        return currDate;
    }

    public void setCurrDate(String currDate) {
        this.currDate = currDate;
    }

    public String getCustomerRegisterId() {
        return customerRegisterId;
    }

    public void setCustomerRegisterId(String customerRegisterId) {
        this.customerRegisterId = customerRegisterId;
    }

    public String getDeliveryPlatCode() {
        return deliveryPlatCode;
    }

    public void setDeliveryPlatCode(String deliveryPlatCode) {
        this.deliveryPlatCode = deliveryPlatCode;
    }

    public String getDinnerType() {
        return dinnerType;
    }

    public void setDinnerType(String dinnerType) {
        this.dinnerType = dinnerType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getFeePlanId() {
        return feePlanId;
    }

    public void setFeePlanId(String feePlanId) {
        this.feePlanId = feePlanId;
    }

    public String getGlobalCode() {
        return globalCode;
    }

    public void setGlobalCode(String globalCode) {
        this.globalCode = globalCode;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public int getIsLimitTime() {
        return isLimitTime;
    }

    public void setIsLimitTime(int isLimitTime) {
        this.isLimitTime = isLimitTime;
    }

    public String getIsPrePay() {
        return isPrePay;
    }

    public void setIsPrePay(String isPrePay) {
        this.isPrePay = isPrePay;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public int getIsThirdShipping() {
        return isThirdShipping;
    }

    public void setIsThirdShipping(int isThirdShipping) {
        this.isThirdShipping = isThirdShipping;
    }

    public int getIsWait() {
        return isWait;
    }

    public void setIsWait(int isWait) {
        this.isWait = isWait;
    }

    public String getLockSendStatus() {
        return lockSendStatus;
    }

    public void setLockSendStatus(String lockSendStatus) {
        this.lockSendStatus = lockSendStatus;
    }

    public String getMealMark() {
        return mealMark;
    }

    public void setMealMark(String mealMark) {
        this.mealMark = mealMark;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMenuTimeId() {
        return menuTimeId;
    }

    public void setMenuTimeId(String menuTimeId) {
        this.menuTimeId = menuTimeId;
    }

    public String getMergeMode() {
        return mergeMode;
    }

    public void setMergeMode(String mergeMode) {
        this.mergeMode = mergeMode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpUserId() {
        return opUserId;
    }

    public void setOpUserId(String opUserId) {
        this.opUserId = opUserId;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public int getOrderKind() {
        return orderKind;
    }

    public void setOrderKind(int orderKind) {
        this.orderKind = orderKind;
    }

    public String getOrignId() {
        return orignId;
    }

    public void setOrignId(String orignId) {
        this.orignId = orignId;
    }

    /**
     * Returns the stored text as is; null comes back when no fee was ever set.
     */
    public String getOutFee() {
        return outFee;
    }

    public void setOutFee(String outFee) {
        this.outFee = outFee;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    /**
     * No defaulting is applied, so an unset count reads as 0.
     */
    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public String getPosNumber() {
        return posNumber;
    }

    public void setPosNumber(String posNumber) {
        this.posNumber = posNumber;
    }

    public String getPrePay() {
        return prePay;
    }

    public void setPrePay(String prePay) {
        this.prePay = prePay;
    }

    public String getRelatedCardId() {
        return relatedCardId;
    }

    public void setRelatedCardId(String relatedCardId) {
        this.relatedCardId = relatedCardId;
    }

    public String getReserveId() {
        return reserveId;
    }

    public void setReserveId(String reserveId) {
        this.reserveId = reserveId;
    }

    public int getReserveStatus() {
        return reserveStatus;
    }

    public void setReserveStatus(int reserveStatus) {
        this.reserveStatus = reserveStatus;
    }

    public String getReserveTimeId() {
        return reserveTimeId;
    }

    public void setReserveTimeId(String reserveTimeId) {
        this.reserveTimeId = reserveTimeId;
    }

    public String getScanUrl() {
        return scanUrl;
    }

    public void setScanUrl(String scanUrl) {
        this.scanUrl = scanUrl;
    }

    /**
     * The accessor pair for seatCodes sits among the seat accessors, not in field order. The order
     * has no effect, since no accessor depends on another.
     */
    public String getSeatCodes() {
        return seatCodes;
    }

    public void setSeatCodes(String seatCodes) {
        this.seatCodes = seatCodes;
    }

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getSeatMark() {
        return seatMark;
    }

    public void setSeatMark(String seatMark) {
        this.seatMark = seatMark;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getShopMallUrl() {
        return shopMallUrl;
    }

    public void setShopMallUrl(String shopMallUrl) {
        this.shopMallUrl = shopMallUrl;
    }

    public String getSimpleCode() {
        return simpleCode;
    }

    public void setSimpleCode(String simpleCode) {
        this.simpleCode = simpleCode;
    }

    /**
     * Returns the int status as stored; unlike the String status fields, it cannot be null.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTotalpayId() {
        return totalpayId;
    }

    public void setTotalpayId(String totalpayId) {
        this.totalpayId = totalpayId;
    }

    public String getWaitingOrderId() {
        return waitingOrderId;
    }

    public void setWaitingOrderId(String waitingOrderId) {
        this.waitingOrderId = waitingOrderId;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getInstances() {
        return instances;
    }

    public void setInstances(String instances) {
        this.instances = instances;
    }

    public int getIsHasBirthday() {
        return isHasBirthday;
    }

    public void setIsHasBirthday(int isHasBirthday) {
        this.isHasBirthday = isHasBirthday;
    }

    public String getIsPrinted() {
        return isPrinted;
    }

    public void setIsPrinted(String isPrinted) {
        this.isPrinted = isPrinted;
    }

    public String getOldSeatId() {
        return oldSeatId;
    }

    public void setOldSeatId(String oldSeatId) {
        this.oldSeatId = oldSeatId;
    }

    public String getOldStatus() {
        return oldStatus;
    }

    public void setOldStatus(String oldStatus) {
        this.oldStatus = oldStatus;
    }

    /**
     * vipLevel and vipStatus are ints while vipNickname is a String. None of the three is derived
     * from the others.
     */
    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipNickname() {
        return vipNickname;
    }

    public void setVipNickname(String vipNickname) {
        this.vipNickname = vipNickname;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    /**
     * The JavaBeans boolean getter for isConfirmed; it returns the primitive directly, so it never
     * returns null.
     */
    public boolean isIsConfirmed() {
        return isConfirmed;
    }

    public void setIsConfirmed(boolean isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    /**
     * Returns the String flag unchanged, which may be null, empty or any other text the setter
     * received.
     */
    public String getIsAutoCommit() {
        return isAutoCommit;
    }

    public void setIsAutoCommit(String isAutoCommit) {
        this.isAutoCommit = isAutoCommit;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Assigns without trimming or null checks, so a null or blank name is stored and returned as
     * given.
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

}
