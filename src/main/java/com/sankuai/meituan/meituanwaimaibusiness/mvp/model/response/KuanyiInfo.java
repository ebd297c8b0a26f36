/*
 * Carries one entry's attributes as twenty-nine strings, from identifiers and times to flags,
 * paths and display texts. Each field has a getter and a setter that returns this, so an entry can
 * be built or updated in one chained expression. No method validates, converts or links values, so
 * flags, times and ordering keys all stay raw text for callers to interpret.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

public class KuanyiInfo implements Serializable {

    private String id;
    /**
     * Flag-like fields such as this one, isMenu, isLog, isCheck, isPrivate, isReserve and isHide
     * are Strings rather than booleans, so test them with equals against the expected text.
     */
    private String isValid;
    /**
     * Times are stored as text; comparing two of them with compareTo gives time order only if both
     * share one fixed-width format.
     */
    private String createTime;
    private String opTime;
    private String lastVer;
    private String systemTypeId;
    private String moduleId;
    private String parentId;
    private String name;
    private String code;
    private String isMenu;
    private String icon;
    private String urlPath;
    private String reportPath;
    /**
     * The sort key is a String, so ordering entries by compareTo on it puts 10 before 9; parse it
     * to a number first if numeric order is meant.
     */
    private String sortCode;
    private String isLog;
    private String isCheck;
    private String isPrivate;
    private String isReserve;
    private String cashType;
    private String memo;
    private String status;
    private String demoUrl;
    private String subType;
    private String isHide;
    private String multiName;
    private String multiMemo;


    /**
     * These two fields sit apart from the rest but follow the same pattern of a getter plus a
     * chainable setter.
     */
    private String suitMenuDetailId;
    private String suitMenuId;

    public String getSuitMenuDetailId() {
        return suitMenuDetailId;
    }

    /**
     * Returns this, so calls chain as in new KuanyiInfo().setSuitMenuId(a).setSuitMenuDetailId(b).
     */
    public KuanyiInfo setSuitMenuDetailId(String suitMenuDetailId) {
        this.suitMenuDetailId = suitMenuDetailId;
        return this;
    }

    public String getSuitMenuId() {
        return suitMenuId;
    }

    public KuanyiInfo setSuitMenuId(String suitMenuId) {
        this.suitMenuId = suitMenuId;
        return this;
    }


    public String getId() {
        return id;
    }

    /**
     * Stores the value as given; null and empty strings are accepted and read back unchanged by
     * getId.
     */
    public KuanyiInfo setId(String id) {
        this.id = id;
        return this;
    }

    public String getIsValid() {
        return isValid;
    }

    public KuanyiInfo setIsValid(String isValid) {
        this.isValid = isValid;
        return this;
    }

    public String getCreateTime() {
        return createTime;
    }

    public KuanyiInfo setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getOpTime() {
        return opTime;
    }

    public KuanyiInfo setOpTime(String opTime) {
        this.opTime = opTime;
        return this;
    }

    public String getLastVer() {
        return lastVer;
    }

    public KuanyiInfo setLastVer(String lastVer) {
        this.lastVer = lastVer;
        return this;
    }

    public String getSystemTypeId() {
        return systemTypeId;
    }

    public KuanyiInfo setSystemTypeId(String systemTypeId) {
        this.systemTypeId = systemTypeId;
        return this;
    }

    public String getModuleId() {
        return moduleId;
    }

    public KuanyiInfo setModuleId(String moduleId) {
        this.moduleId = moduleId;
        return this;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * parentId is stored on its own, and nothing here checks that it matches the id of any other
     * KuanyiInfo.
     */
    public KuanyiInfo setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public String getName() {
        return name;
    }

    public KuanyiInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getCode() {
        return code;
    }

    /**
     * code is a separate field from id, and the two are never compared or kept in step here.
     */
    public KuanyiInfo setCode(String code) {
        this.code = code;
        return this;
    }

    public String getIsMenu() {
        return isMenu;
    }

    public KuanyiInfo setIsMenu(String isMenu) {
        this.isMenu = isMenu;
        return this;
    }

    public String getIcon() {
        return icon;
    }

    public KuanyiInfo setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Paths are kept as given; no joining with a base address and no encoding happens here.
     */
    public String getUrlPath() {
        return urlPath;
    }

    public KuanyiInfo setUrlPath(String urlPath) {
        this.urlPath = urlPath;
        return this;
    }

    public String getReportPath() {
        return reportPath;
    }

    public KuanyiInfo setReportPath(String reportPath) {
        this.reportPath = reportPath;
        return this;
    }

    public String getSortCode() {
        return sortCode;
    }

    public KuanyiInfo setSortCode(String sortCode) {
        this.sortCode = sortCode;
        return this;
    }

    public String getIsLog() {
        return isLog;
    }

    public KuanyiInfo setIsLog(String isLog) {
        this.isLog = isLog;
        return this;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public KuanyiInfo setIsCheck(String isCheck) {
        this.isCheck = isCheck;
        return this;
    }

    public String getIsPrivate() {
        return isPrivate;
    }

    public KuanyiInfo setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
        return this;
    }

    public String getIsReserve() {
        return isReserve;
    }

    public KuanyiInfo setIsReserve(String isReserve) {
        this.isReserve = isReserve;
        return this;
    }

    public String getCashType() {
        return cashType;
    }

    public KuanyiInfo setCashType(String cashType) {
        this.cashType = cashType;
        return this;
    }

    public String getMemo() {
        return memo;
    }

    public KuanyiInfo setMemo(String memo) {
        this.memo = memo;
        return this;
    }

    /**
     * Status is a free-form string with no fixed code list in this class, and setStatus accepts
     * any value.
     */
    public String getStatus() {
        return status;
    }

    public KuanyiInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getDemoUrl() {
        return demoUrl;
    }

    public KuanyiInfo setDemoUrl(String demoUrl) {
        this.demoUrl = demoUrl;
        return this;
    }

    public String getSubType() {
        return subType;
    }

    public KuanyiInfo setSubType(String subType) {
        this.subType = subType;
        return this;
    }

    public String getIsHide() {
        return isHide;
    }

    public KuanyiInfo setIsHide(String isHide) {
        this.isHide = isHide;
        return this;
    }

    /**
     * Held as one opaque string; any structure inside it is left for callers to parse.
     */
    public String getMultiName() {
        return multiName;
    }

    public KuanyiInfo setMultiName(String multiName) {
        this.multiName = multiName;
        return this;
    }

    public String getMultiMemo() {
        return multiMemo;
    }

    public KuanyiInfo setMultiMemo(String multiMemo) {
        this.multiMemo = multiMemo;
        return this;
    }
}
