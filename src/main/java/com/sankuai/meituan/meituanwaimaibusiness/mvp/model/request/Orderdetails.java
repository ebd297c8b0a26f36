/*
 * Holds one order record as a plain mutable bean with no behaviour of its own. Each getter returns
 * its stored value or reference unchanged, and each setter overwrites only its own field. No
 * constructor is declared, so a new instance starts with null in every String and Object field, 0
 * in the int and long fields and false in the two booleans. Nothing here checks, parses or
 * converts a value, so times, flags and counts keep whatever form the caller supplied.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

/**
 * Because the class declares no serialVersionUID, Java serialization derives the stream version
 * from the class shape; adding, removing or retyping any field below changes it, and previously
 * serialized instances then fail to read back with InvalidClassException. equals and hashCode come
 * from Object, so two instances carrying the same id are still different keys in a set or map.
 */
public class Orderdetails implements Serializable{

    /**
     * Time values use three different types in this class: createTime, opTime, currDate and
     * sendTime are String, openTime is long, and modifyTime and endTime are Object. None is parsed
     * here, so code comparing two of them must first convert both to one form.
     */
    private String createTime;
    private String id;
    /**
     * isValid, lastVer and status are primitives, so an instance whose setter was never called
     * reports 0, and that cannot be told apart from an explicit 0.
     */
    private int isValid;
    private int lastVer;
    private String opTime;
    /**
     * Fields typed Object, starting with preId, accept any value through their setters and start
     * as null. A reader must test the runtime type with instanceof before casting, because a cast
     * to the wrong type throws ClassCastException.
     */
    private Object preId;
    private Object modifyTime;
    private Object address;
    private Object addressId;
    private String areaId;
    private Object bookId;
    private Object cancelCode;
    private String clientFrom;
    private String code;
    private Object companyId;
    private Object connCode;
    private String currDate;
    private Object customerRegisterId;
    private Object deliveryPlatCode;
    private String dinnerType;
    private Object endTime;
    private String ext;
    private Object feePlanId;
    private String globalCode;
    private String industryCode;
    private String innerCode;
    /**
     * isHide, isLimitTime, isPrint, isReverseCheckout, isThirdShipping and isWait are flags held
     * as String rather than boolean. They must be compared with equals, because == compares
     * references and can be false for equal text. Writing the literal first, as in
     * literal.equals(isHide), returns false instead of throwing when the field is null.
     */
    private String isHide;
    private String isLimitTime;
    /**
     * isPrePay sits among the String flags but is typed Object, so it follows the
     * instanceof-before-cast rule rather than the equals test.
     */
    private Object isPrePay;
    private String isPrint;
    private String isReverseCheckout;
    private String isThirdShipping;
    private String isWait;
    private Object lockSendStatus;
    private String mealMark;
    private Object memo;
    private Object menuTimeId;
    private Object mergeMode;
    private String mobile;
    private Object name;
    private String opUserId;
    /**
     * openTime is the only long field; as a primitive it reads 0 until set, while every other time
     * field reads null until set.
     */
    private long openTime;
    private String orderFrom;
    private String orderKind;
    private Object orignId;
    private Object outFee;
    private Object outId;
    private Object payMode;
    /**
     * peopleCount is text, so arithmetic needs Integer.parseInt(peopleCount). That call throws
     * NumberFormatException for null, for an empty string, or for text with stray spaces such as
     * "2 ".
     */
    private String peopleCount;
    private Object posNumber;
    private Object prePay;
    private Object relatedCardId;
    private Object reserveId;
    private String reserveStatus;
    private Object reserveTimeId;
    private String scanUrl;
    private Object seatCodes;
    private String seatId;
    private String seatMark;
    private Object sendStatus;
    private String sendTime;
    private Object senderId;
    private String senderMobile;
    private String senderName;
    private Object shopMallUrl;
    private String simpleCode;
    private int status;
    private Object tel;
    private String totalpayId;
    private String waitingOrderId;
    private String workerId;
    private Object instances;
    /**
     * isHasBirthday and vipStatus are String while vipLevel is int, so a level that was never set
     * reads as 0 but a status that was never set reads as null.
     */
    private String isHasBirthday;
    private Object isPrinted;
    private Object oldSeatId;
    private Object oldStatus;
    private int vipLevel;
    private String vipNickname;
    private String vipStatus;
    /**
     * isConfirmed and isThirdDelivery are the only boolean fields and default to false.
     * isThirdDelivery is independent of the String field isThirdShipping, and no method keeps the
     * two in step.
     */
    private boolean isConfirmed;
    private Object isAutoCommit;
    private boolean isThirdDelivery;
    private Object platCode;
    private String tableName;

    /**
     * Every accessor pair from here on reads or writes only its own field. A getter hands back the
     * stored reference itself rather than a copy, so if an Object field holds something mutable,
     * such as a list, a caller's change to it shows up in this instance.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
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

    /**
     * isValid is an int rather than a boolean, so any int is stored as given; this class attaches
     * no meaning to particular values.
     */
    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public int getLastVer() {
        return lastVer;
    }

    /**
     * Stores the version exactly as given; nothing here increments it or compares it with an
     * earlier value.
     */
    public void setLastVer(int lastVer) {
        this.lastVer = lastVer;
    }

    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public Object getPreId() {
        return preId;
    }

    public void setPreId(Object preId) {
        this.preId = preId;
    }

    public Object getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Object modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getAddressId() {
        return addressId;
    }

    public void setAddressId(Object addressId) {
        this.addressId = addressId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public Object getBookId() {
        return bookId;
    }

    public void setBookId(Object bookId) {
        this.bookId = bookId;
    }

    public Object getCancelCode() {
        return cancelCode;
    }

    public void setCancelCode(Object cancelCode) {
        this.cancelCode = cancelCode;
    }

    public String getClientFrom() {
        return clientFrom;
    }

    public void setClientFrom(String clientFrom) {
        this.clientFrom = clientFrom;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    public Object getConnCode() {
        return connCode;
    }

    public void setConnCode(Object connCode) {
        this.connCode = connCode;
    }

    public String getCurrDate() {
        return currDate;
    }

    public void setCurrDate(String currDate) {
        this.currDate = currDate;
    }

    public Object getCustomerRegisterId() {
        return customerRegisterId;
    }

    public void setCustomerRegisterId(Object customerRegisterId) {
        this.customerRegisterId = customerRegisterId;
    }

    public Object getDeliveryPlatCode() {
        return deliveryPlatCode;
    }

    public void setDeliveryPlatCode(Object deliveryPlatCode) {
        this.deliveryPlatCode = deliveryPlatCode;
    }

    public String getDinnerType() {
        return dinnerType;
    }

    public void setDinnerType(String dinnerType) {
        this.dinnerType = dinnerType;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getExt() {
        return ext;
    }

    /**
     * ext is kept as an opaque String and is never parsed or validated here, so any structure
     * inside it is only as well-formed as the value the caller set.
     */
    public void setExt(String ext) {
        this.ext = ext;
    }

    public Object getFeePlanId() {
        return feePlanId;
    }

    public void setFeePlanId(Object feePlanId) {
        this.feePlanId = feePlanId;
    }

    public String getGlobalCode() {
        return globalCode;
    }

    public void setGlobalCode(String globalCode) {
        this.globalCode = globalCode;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getIsHide() {
        return isHide;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public String getIsLimitTime() {
        return isLimitTime;
    }

    public void setIsLimitTime(String isLimitTime) {
        this.isLimitTime = isLimitTime;
    }

    public Object getIsPrePay() {
        return isPrePay;
    }

    public void setIsPrePay(Object isPrePay) {
        this.isPrePay = isPrePay;
    }

    public String getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(String isPrint) {
        this.isPrint = isPrint;
    }

    public String getIsReverseCheckout() {
        return isReverseCheckout;
    }

    public void setIsReverseCheckout(String isReverseCheckout) {
        this.isReverseCheckout = isReverseCheckout;
    }

    public String getIsThirdShipping() {
        return isThirdShipping;
    }

    public void setIsThirdShipping(String isThirdShipping) {
        this.isThirdShipping = isThirdShipping;
    }

    public String getIsWait() {
        return isWait;
    }

    public void setIsWait(String isWait) {
        this.isWait = isWait;
    }

    public Object getLockSendStatus() {
        return lockSendStatus;
    }

    public void setLockSendStatus(Object lockSendStatus) {
        this.lockSendStatus = lockSendStatus;
    }

    public String getMealMark() {
        return mealMark;
    }

    public void setMealMark(String mealMark) {
        this.mealMark = mealMark;
    }

    public Object getMemo() {
        return memo;
    }

    public void setMemo(Object memo) {
        this.memo = memo;
    }

    public Object getMenuTimeId() {
        return menuTimeId;
    }

    public void setMenuTimeId(Object menuTimeId) {
        this.menuTimeId = menuTimeId;
    }

    public Object getMergeMode() {
        return mergeMode;
    }

    public void setMergeMode(Object mergeMode) {
        this.mergeMode = mergeMode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * name is an Object, not a String. Calling toString on a null result throws
     * NullPointerException, whereas String.valueOf(getName()) yields the text "null".
     */
    public Object getName() {
        return name;
    }

    public void setName(Object name) {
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

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getOrderKind() {
        return orderKind;
    }

    public void setOrderKind(String orderKind) {
        this.orderKind = orderKind;
    }

    public Object getOrignId() {
        return orignId;
    }

    public void setOrignId(Object orignId) {
        this.orignId = orignId;
    }

    public Object getOutFee() {
        return outFee;
    }

    public void setOutFee(Object outFee) {
        this.outFee = outFee;
    }

    public Object getOutId() {
        return outId;
    }

    public void setOutId(Object outId) {
        this.outId = outId;
    }

    public Object getPayMode() {
        return payMode;
    }

    public void setPayMode(Object payMode) {
        this.payMode = payMode;
    }

    public String getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        this.peopleCount = peopleCount;
    }

    public Object getPosNumber() {
        return posNumber;
    }

    public void setPosNumber(Object posNumber) {
        this.posNumber = posNumber;
    }

    public Object getPrePay() {
        return prePay;
    }

    public void setPrePay(Object prePay) {
        this.prePay = prePay;
    }

    public Object getRelatedCardId() {
        return relatedCardId;
    }

    public void setRelatedCardId(Object relatedCardId) {
        this.relatedCardId = relatedCardId;
    }

    public Object getReserveId() {
        return reserveId;
    }

    public void setReserveId(Object reserveId) {
        this.reserveId = reserveId;
    }

    public String getReserveStatus() {
        return reserveStatus;
    }

    public void setReserveStatus(String reserveStatus) {
        this.reserveStatus = reserveStatus;
    }

    public Object getReserveTimeId() {
        return reserveTimeId;
    }

    public void setReserveTimeId(Object reserveTimeId) {
        this.reserveTimeId = reserveTimeId;
    }

    public String getScanUrl() {
        return scanUrl;
    }

    public void setScanUrl(String scanUrl) {
        this.scanUrl = scanUrl;
    }

    /**
     * seatCodes is a single Object, while seatId and seatMark are Strings. If it holds a
     * collection, the getter returns that same instance, not a copy.
     */
    public Object getSeatCodes() {
        return seatCodes;
    }

    public void setSeatCodes(Object seatCodes) {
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

    public Object getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(Object sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public Object getSenderId() {
        return senderId;
    }

    public void setSenderId(Object senderId) {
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

    public Object getShopMallUrl() {
        return shopMallUrl;
    }

    public void setShopMallUrl(Object shopMallUrl) {
        this.shopMallUrl = shopMallUrl;
    }

    public String getSimpleCode() {
        return simpleCode;
    }

    public void setSimpleCode(String simpleCode) {
        this.simpleCode = simpleCode;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int with no range or transition check, so a status can be set to any value in
     * any order.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public Object getTel() {
        return tel;
    }

    public void setTel(Object tel) {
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

    public Object getInstances() {
        return instances;
    }

    public void setInstances(Object instances) {
        this.instances = instances;
    }

    public String getIsHasBirthday() {
        return isHasBirthday;
    }

    public void setIsHasBirthday(String isHasBirthday) {
        this.isHasBirthday = isHasBirthday;
    }

    public Object getIsPrinted() {
        return isPrinted;
    }

    public void setIsPrinted(Object isPrinted) {
        this.isPrinted = isPrinted;
    }

    public Object getOldSeatId() {
        return oldSeatId;
    }

    public void setOldSeatId(Object oldSeatId) {
        this.oldSeatId = oldSeatId;
    }

    public Object getOldStatus() {
        return oldStatus;
    }

    public void setOldStatus(Object oldStatus) {
        this.oldStatus = oldStatus;
    }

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

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    /**
     * Bean introspection strips the "is" prefix from isIsConfirmed, giving the property name
     * isConfirmed, the same as the field. Renaming this method to isConfirmed would change the
     * derived name to confirmed.
     */
    public boolean isIsConfirmed() {
        return isConfirmed;
    }

    /**
     * setIsConfirmed yields the same derived property name as the getter above, so introspection
     * pairs them into one read-write property.
     */
    public void setIsConfirmed(boolean isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public Object getIsAutoCommit() {
        return isAutoCommit;
    }

    public void setIsAutoCommit(Object isAutoCommit) {
        this.isAutoCommit = isAutoCommit;
    }

    /**
     * Follows the same naming pattern as isIsConfirmed: the derived bean property is
     * isThirdDelivery, matching both the field and the setter below.
     */
    public boolean isIsThirdDelivery() {
        return isThirdDelivery;
    }

    public void setIsThirdDelivery(boolean isThirdDelivery) {
        this.isThirdDelivery = isThirdDelivery;
    }

    public Object getPlatCode() {
        return platCode;
    }

    public void setPlatCode(Object platCode) {
        this.platCode = platCode;
    }

    /**
     * tableName is stored apart from seatId and seatMark; setting one never updates the others.
     */
    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
