/*
 * Holds one table or order record as a flat set of text fields plus three boolean flags, and
 * implements Serializable so an instance can go through Java serialization whole. Every setter
 * stores its argument unchanged and returns this, so calls chain; for example, new
 * PayTableIinfo().setSeatId(a).setStatus(b) fills a single object. No setter parses, trims or
 * checks its input, and a null argument is stored as null. The String fields start as null and the
 * booleans as false until set. No method reads any field other than its own, so setters may be
 * called in any order and paired fields such as status and oldStatus are never reconciled here.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * Default serialization writes every instance field, and all of them are String or boolean; a
 * field added with a type that is not Serializable would make writing an instance fail with
 * NotSerializableException.
 */
public class PayTableIinfo implements Serializable{

    /**
     * The id fields here and below (workerId, waitingOrderId, totalpayId and the other *Id fields)
     * are held as text, so they compare as strings: "007" and "7" are different values to equals.
     */
    private String workerId;
    private String waitingOrderId;

    private String totalpayId;
    /**
     * tel, mobile and senderMobile are stored exactly as set, and this class neither formats nor
     * validates them.
     */
    private String tel;
    /**
     * status has no link to oldStatus further down, so code that changes status and needs the
     * earlier value must copy it into oldStatus itself.
     */
    private String status;
    private String simpleCode;
    /**
     * shopMallUrl and scanUrl are plain strings, and nothing here checks that they parse as URLs.
     */
    private String shopMallUrl;
    private String senderName;
    private String senderMobile;
    private String senderId;
    private String sendTime;
    private String sendStatus;
    private String seatMark;
    private String seatId;
    /**
     * seatCodes is a single string, so any list it holds must be split by the reader, and seatId
     * is a separate field that is not derived from it.
     */
    private String seatCodes;
    private String scanUrl;
    private String reserveTimeId;
    private String reserveStatus;
    private String reserveId;
    private String relatedCardId;
    /**
     * prePay and the isPrePay flag below are separate fields, so setting one leaves the other as
     * it was.
     */
    private String prePay;
    private String posNumber;
    /**
     * The head count is text, so readers must parse it themselves; Integer.parseInt("4") gives 4,
     * while Integer.parseInt(null) or a non-numeric value throws NumberFormatException.
     */
    private String peopleCount;
    private String payMode;
    private String outId;
    /**
     * outFee is a money amount kept as text, and no arithmetic or rounding is done on it here.
     */
    private String outFee;
    private String orignId;
    private String orderKind;
    private String orderFrom;
    /**
     * The time fields (openTime, endTime, sendTime, currDate, createTime, modifyTime, opTime) have
     * no enforced format; comparing them as strings orders them correctly only when they share one
     * fixed-width layout.
     */
    private String openTime;
    private String opUserId;
    private String name;
    private String mobile;
    private String memo;
    private String mergeMode;
    private String menuTimeId;
    private String mealMark;
    private String lockSendStatus;
    /**
     * These is* flags are Strings, not booleans, so each reads null until set; writing
     * expected.equals(getIsWait()) is null-safe, whereas getIsWait().equals(expected) throws
     * NullPointerException on an unset flag.
     */
    private String isWait;
    private String isThirdShipping;
    private String isReverseCheckout;
    private String isPrint;
    private String isPrePay;
    private String isLimitTime;
    private String isHide;
    private String innerCode;
    private String industryCode;
    private String globalCode;
    private String feePlanId;
    /**
     * ext is opaque text that this class stores and returns without interpreting it.
     */
    private String ext;
    private String endTime;
    private String dinnerType;
    private String deliveryPlatCode;
    private String customerRegisterId;
    private String currDate;
    private String connCode;
    private String companyId;
    private String code;
    private String clientFrom;
    private String cancelCode;
    private String bookId;
    private String areaId;
    private String addressId;
    private String address;
    private String id;
    private String modifyTime;
    /**
     * lastVer is text like the rest, so any ordering of versions has to parse it before comparing.
     */
    private String lastVer;
    private String isValid;
    private String createTime;
    private String preId;
    private String opTime;


    private String vipNickname;
    private String oldStatus;
    /**
     * isPrinted is separate from isPrint above, and neither setter updates the other.
     */
    private String isPrinted;
    /**
     * oldSeatId pairs with seatId, but setSeatId does not fill it, so whoever moves a record
     * between seats sets both.
     */
    private String oldSeatId;
    /**
     * isConfirmed is a primitive boolean and reads false until set. Its accessors are
     * isConfirmed() and setConfirmed(), so JavaBeans introspection sees a property named
     * confirmed.
     */
    private boolean isConfirmed;

    private String platCode;
    /**
     * isAutoCommit is text, while the neighbouring isConfirmed and isThirdDelivery are primitive
     * booleans that cannot be null.
     */
    private String isAutoCommit;
    /**
     * isThirdDelivery is a boolean that is independent of the String isThirdShipping, and its
     * accessors expose a property named thirdDelivery.
     */
    private boolean isThirdDelivery;
    private String tableName;
    private String vipLevel;//会员等级
    private String vipStatus;//会员状态
    /**
     * The count is held as text, so it needs parsing before any arithmetic, and it is null when
     * absent.
     */
    private String instances;//  Y    次数
    private String isHasBirthday;//  Y    是否有生日

    /**
     * Returns false until setHasSeletor(true) is called. Java allows the field to be declared
     * below this method.
     */
    public boolean isHasSeletor() {
        return hasSeletor;
    }

    /**
     * The selection state lives on the record object itself, so every list or view that holds the
     * same reference sees the same selected value.
     */
    public PayTableIinfo setHasSeletor(boolean hasSeletor) {
        this.hasSeletor = hasSeletor;
        return this;
    }

    private boolean hasSeletor;//是否是选中

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Stores the creation time as given and returns this. Like every setter in this class, it does
     * no format check.
     */
    public PayTableIinfo setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getId() {
        return id;
    }

    /**
     * Replaces the id in place. Because the class keeps Object's equals and hashCode, two
     * instances with the same id are still distinct keys in a HashMap or HashSet.
     */
    public PayTableIinfo setId(String id) {
        this.id = id;
        return this;
    }

    public String getIsValid() {
        return isValid;
    }

    public PayTableIinfo setIsValid(String isValid) {
        this.isValid = isValid;
        return this;
    }

    public String getLastVer() {
        return lastVer;
    }

    /**
     * Overwrites lastVer without comparing it to the current value, so an older version string can
     * replace a newer one.
     */
    public PayTableIinfo setLastVer(String lastVer) {
        this.lastVer = lastVer;
        return this;
    }

    public String getOpTime() {
        return opTime;
    }

    public PayTableIinfo setOpTime(String opTime) {
        this.opTime = opTime;
        return this;
    }

    public String getPreId() {
        return preId;
    }

    public PayTableIinfo setPreId(String preId) {
        this.preId = preId;
        return this;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public PayTableIinfo setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public PayTableIinfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getAddressId() {
        return addressId;
    }

    public PayTableIinfo setAddressId(String addressId) {
        this.addressId = addressId;
        return this;
    }

    public String getAreaId() {
        return areaId;
    }

    public PayTableIinfo setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public String getBookId() {
        return bookId;
    }

    public PayTableIinfo setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }

    public String getCancelCode() {
        return cancelCode;
    }

    public PayTableIinfo setCancelCode(String cancelCode) {
        this.cancelCode = cancelCode;
        return this;
    }

    public String getClientFrom() {
        return clientFrom;
    }

    public PayTableIinfo setClientFrom(String clientFrom) {
        this.clientFrom = clientFrom;
        return this;
    }

    public String getCode() {
        return code;
    }

    public PayTableIinfo setCode(String code) {
        this.code = code;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public PayTableIinfo setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getConnCode() {
        return connCode;
    }

    public PayTableIinfo setConnCode(String connCode) {
        this.connCode = connCode;
        return this;
    }

    public String getCurrDate() {
        return currDate;
    }

    public PayTableIinfo setCurrDate(String currDate) {
        this.currDate = currDate;
        return this;
    }

    public String getCustomerRegisterId() {
        return customerRegisterId;
    }

    public PayTableIinfo setCustomerRegisterId(String customerRegisterId) {
        this.customerRegisterId = customerRegisterId;
        return this;
    }

    public String getDeliveryPlatCode() {
        return deliveryPlatCode;
    }

    public PayTableIinfo setDeliveryPlatCode(String deliveryPlatCode) {
        this.deliveryPlatCode = deliveryPlatCode;
        return this;
    }

    public String getDinnerType() {
        return dinnerType;
    }

    public PayTableIinfo setDinnerType(String dinnerType) {
        this.dinnerType = dinnerType;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public PayTableIinfo setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getExt() {
        return ext;
    }

    public PayTableIinfo setExt(String ext) {
        this.ext = ext;
        return this;
    }

    public String getFeePlanId() {
        return feePlanId;
    }

    public PayTableIinfo setFeePlanId(String feePlanId) {
        this.feePlanId = feePlanId;
        return this;
    }

    public String getGlobalCode() {
        return globalCode;
    }

    public PayTableIinfo setGlobalCode(String globalCode) {
        this.globalCode = globalCode;
        return this;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public PayTableIinfo setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
        return this;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public PayTableIinfo setInnerCode(String innerCode) {
        this.innerCode = innerCode;
        return this;
    }

    public String getIsHide() {
        return isHide;
    }

    /**
     * Stores whatever text is given, including null, with no mapping to a boolean.
     */
    public PayTableIinfo setIsHide(String isHide) {
        this.isHide = isHide;
        return this;
    }

    public String getIsLimitTime() {
        return isLimitTime;
    }

    public PayTableIinfo setIsLimitTime(String isLimitTime) {
        this.isLimitTime = isLimitTime;
        return this;
    }

    public String getIsPrePay() {
        return isPrePay;
    }

    public PayTableIinfo setIsPrePay(String isPrePay) {
        this.isPrePay = isPrePay;
        return this;
    }

    public String getIsPrint() {
        return isPrint;
    }

    public PayTableIinfo setIsPrint(String isPrint) {
        this.isPrint = isPrint;
        return this;
    }

    public String getIsReverseCheckout() {
        return isReverseCheckout;
    }

    public PayTableIinfo setIsReverseCheckout(String isReverseCheckout) {
        this.isReverseCheckout = isReverseCheckout;
        return this;
    }

    public String getIsThirdShipping() {
        return isThirdShipping;
    }

    public PayTableIinfo setIsThirdShipping(String isThirdShipping) {
        this.isThirdShipping = isThirdShipping;
        return this;
    }

    public String getIsWait() {
        return isWait;
    }

    public PayTableIinfo setIsWait(String isWait) {
        this.isWait = isWait;
        return this;
    }

    public String getLockSendStatus() {
        return lockSendStatus;
    }

    public PayTableIinfo setLockSendStatus(String lockSendStatus) {
        this.lockSendStatus = lockSendStatus;
        return this;
    }

    public String getMealMark() {
        return mealMark;
    }

    public PayTableIinfo setMealMark(String mealMark) {
        this.mealMark = mealMark;
        return this;
    }

    public String getMemo() {
        return memo;
    }

    public PayTableIinfo setMemo(String memo) {
        this.memo = memo;
        return this;
    }

    public String getMenuTimeId() {
        return menuTimeId;
    }

    public PayTableIinfo setMenuTimeId(String menuTimeId) {
        this.menuTimeId = menuTimeId;
        return this;
    }

    public String getMergeMode() {
        return mergeMode;
    }

    public PayTableIinfo setMergeMode(String mergeMode) {
        this.mergeMode = mergeMode;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public PayTableIinfo setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getName() {
        return name;
    }

    public PayTableIinfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getOpUserId() {
        return opUserId;
    }

    public PayTableIinfo setOpUserId(String opUserId) {
        this.opUserId = opUserId;
        return this;
    }

    public String getOpenTime() {
        return openTime;
    }

    public PayTableIinfo setOpenTime(String openTime) {
        this.openTime = openTime;
        return this;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public PayTableIinfo setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
        return this;
    }

    public String getOrderKind() {
        return orderKind;
    }

    public PayTableIinfo setOrderKind(String orderKind) {
        this.orderKind = orderKind;
        return this;
    }

    public String getOrignId() {
        return orignId;
    }

    public PayTableIinfo setOrignId(String orignId) {
        this.orignId = orignId;
        return this;
    }

    public String getOutFee() {
        return outFee;
    }

    public PayTableIinfo setOutFee(String outFee) {
        this.outFee = outFee;
        return this;
    }

    public String getOutId() {
        return outId;
    }

    public PayTableIinfo setOutId(String outId) {
        this.outId = outId;
        return this;
    }

    public String getPayMode() {
        return payMode;
    }

    public PayTableIinfo setPayMode(String payMode) {
        this.payMode = payMode;
        return this;
    }

    public String getPeopleCount() {
        return peopleCount;
    }

    /**
     * Accepts any text, for example "4", "four" or null; only later parsing by a reader rejects a
     * value that is not a number.
     */
    public PayTableIinfo setPeopleCount(String peopleCount) {
        this.peopleCount = peopleCount;
        return this;
    }

    public String getPosNumber() {
        return posNumber;
    }

    public PayTableIinfo setPosNumber(String posNumber) {
        this.posNumber = posNumber;
        return this;
    }

    public String getPrePay() {
        return prePay;
    }

    public PayTableIinfo setPrePay(String prePay) {
        this.prePay = prePay;
        return this;
    }

    public String getRelatedCardId() {
        return relatedCardId;
    }

    public PayTableIinfo setRelatedCardId(String relatedCardId) {
        this.relatedCardId = relatedCardId;
        return this;
    }

    public String getReserveId() {
        return reserveId;
    }

    public PayTableIinfo setReserveId(String reserveId) {
        this.reserveId = reserveId;
        return this;
    }

    public String getReserveStatus() {
        return reserveStatus;
    }

    public PayTableIinfo setReserveStatus(String reserveStatus) {
        this.reserveStatus = reserveStatus;
        return this;
    }

    public String getReserveTimeId() {
        return reserveTimeId;
    }

    public PayTableIinfo setReserveTimeId(String reserveTimeId) {
        this.reserveTimeId = reserveTimeId;
        return this;
    }

    public String getScanUrl() {
        return scanUrl;
    }

    public PayTableIinfo setScanUrl(String scanUrl) {
        this.scanUrl = scanUrl;
        return this;
    }

    public String getSeatCodes() {
        return seatCodes;
    }

    public PayTableIinfo setSeatCodes(String seatCodes) {
        this.seatCodes = seatCodes;
        return this;
    }

    public String getSeatId() {
        return seatId;
    }

    /**
     * Changes only seatId. oldSeatId and seatCodes keep their previous values.
     */
    public PayTableIinfo setSeatId(String seatId) {
        this.seatId = seatId;
        return this;
    }

    public String getSeatMark() {
        return seatMark;
    }

    public PayTableIinfo setSeatMark(String seatMark) {
        this.seatMark = seatMark;
        return this;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public PayTableIinfo setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    public String getSendTime() {
        return sendTime;
    }

    public PayTableIinfo setSendTime(String sendTime) {
        this.sendTime = sendTime;
        return this;
    }

    public String getSenderId() {
        return senderId;
    }

    public PayTableIinfo setSenderId(String senderId) {
        this.senderId = senderId;
        return this;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public PayTableIinfo setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
        return this;
    }

    public String getSenderName() {
        return senderName;
    }

    public PayTableIinfo setSenderName(String senderName) {
        this.senderName = senderName;
        return this;
    }

    public String getShopMallUrl() {
        return shopMallUrl;
    }

    public PayTableIinfo setShopMallUrl(String shopMallUrl) {
        this.shopMallUrl = shopMallUrl;
        return this;
    }

    public String getSimpleCode() {
        return simpleCode;
    }

    public PayTableIinfo setSimpleCode(String simpleCode) {
        this.simpleCode = simpleCode;
        return this;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changes only status. oldStatus is not updated, so the prior value is lost unless it was
     * copied first.
     */
    public PayTableIinfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getTel() {
        return tel;
    }

    public PayTableIinfo setTel(String tel) {
        this.tel = tel;
        return this;
    }

    public String getTotalpayId() {
        return totalpayId;
    }

    public PayTableIinfo setTotalpayId(String totalpayId) {
        this.totalpayId = totalpayId;
        return this;
    }

    public String getWaitingOrderId() {
        return waitingOrderId;
    }

    public PayTableIinfo setWaitingOrderId(String waitingOrderId) {
        this.waitingOrderId = waitingOrderId;
        return this;
    }

    public String getWorkerId() {
        return workerId;
    }

    public PayTableIinfo setWorkerId(String workerId) {
        this.workerId = workerId;
        return this;
    }

    public String getInstances() {
        return instances;
    }

    public PayTableIinfo setInstances(String instances) {
        this.instances = instances;
        return this;
    }

    public String getIsHasBirthday() {
        return isHasBirthday;
    }

    public PayTableIinfo setIsHasBirthday(String isHasBirthday) {
        this.isHasBirthday = isHasBirthday;
        return this;
    }

    public String getIsPrinted() {
        return isPrinted;
    }

    public PayTableIinfo setIsPrinted(String isPrinted) {
        this.isPrinted = isPrinted;
        return this;
    }

    public String getOldSeatId() {
        return oldSeatId;
    }

    /**
     * Records a previous seat id. No method here reads it or restores seatId from it.
     */
    public PayTableIinfo setOldSeatId(String oldSeatId) {
        this.oldSeatId = oldSeatId;
        return this;
    }

    public String getOldStatus() {
        return oldStatus;
    }

    public PayTableIinfo setOldStatus(String oldStatus) {
        this.oldStatus = oldStatus;
        return this;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public PayTableIinfo setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
        return this;
    }

    public String getVipNickname() {
        return vipNickname;
    }

    public PayTableIinfo setVipNickname(String vipNickname) {
        this.vipNickname = vipNickname;
        return this;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public PayTableIinfo setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
        return this;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    /**
     * Assigns the field without this because the parameter is named confirmed, which does not hide
     * the field isConfirmed.
     */
    public PayTableIinfo setConfirmed(boolean confirmed) {
        isConfirmed = confirmed;
        return this;
    }

    public String getIsAutoCommit() {
        return isAutoCommit;
    }

    public PayTableIinfo setIsAutoCommit(String isAutoCommit) {
        this.isAutoCommit = isAutoCommit;
        return this;
    }

    public boolean isThirdDelivery() {
        return isThirdDelivery;
    }

    /**
     * Works the same way as setConfirmed: the parameter name thirdDelivery differs from the field,
     * so a bare assignment reaches the field.
     */
    public PayTableIinfo setThirdDelivery(boolean thirdDelivery) {
        isThirdDelivery = thirdDelivery;
        return this;
    }

    public String getPlatCode() {
        return platCode;
    }

    public PayTableIinfo setPlatCode(String platCode) {
        this.platCode = platCode;
        return this;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * tableName is separate from seatId and seatMark, and setting it leaves both of those
     * unchanged.
     */
    public PayTableIinfo setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }
}
