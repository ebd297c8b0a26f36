/*
 * Models a nested payload: a data object holding a short URL, a long URL and one third-party app
 * record of nineteen string fields. DataEntity is a non-static inner class of the request and
 * ThirdpartAppInfoEntity a non-static inner class of DataEntity, so building the tree by hand
 * means creating each level through its parent, as in request.new DataEntity() and then data.new
 * ThirdpartAppInfoEntity(). Only the outer class implements Serializable. Every accessor simply
 * reads or writes its field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request;

import java.io.Serializable;

public class Shop_generateRequest implements Serializable {

    /**
     * Null until setData is called; getData returns that same object.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Each DataEntity keeps a hidden reference to the Shop_generateRequest it was created from,
     * even if setData later attaches it to a different request.
     */
    public class DataEntity {

        /**
         * Null until setThirdpartAppInfo is called; shortUrl and longUrl are likewise unset by
         * default.
         */
        private ThirdpartAppInfoEntity thirdpartAppInfo;
        /**
         * The two URLs are stored separately; setting one never fills in or checks the other.
         */
        private String shortUrl;
        private String longUrl;

        public void setThirdpartAppInfo(ThirdpartAppInfoEntity thirdpartAppInfo) {
            this.thirdpartAppInfo = thirdpartAppInfo;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }

        public void setLongUrl(String longUrl) {
            this.longUrl = longUrl;
        }

        public ThirdpartAppInfoEntity getThirdpartAppInfo() {
            return thirdpartAppInfo;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public String getLongUrl() {
            return longUrl;
        }

        /**
         * Created through a DataEntity instance and tied to it in the same way DataEntity is tied
         * to its request; all nineteen fields are strings, including id, isValid and the two
         * times, so no type conversion happens here.
         */
        public class ThirdpartAppInfoEntity {

            private String devId;
            private String appName;
            private String isValid;
            /**
             * appRightsApplying and appRightsHasApply are separate fields; updating one leaves the
             * other as it was.
             */
            private String appRightsApplying;
            private String appStatus;
            private String authId;
            /**
             * pushUrl and pushUrlApplying, like callbackUrl and callbackUrlApplying, are
             * independent pairs with nothing keeping them in step.
             */
            private String pushUrl;
            /**
             * createTime and opTime are plain text with no format enforced.
             */
            private String createTime;
            private String opTime;
            private String appType;
            private String appId;
            private String appDesc;
            private String appKey;
            /**
             * Held as a plain string like the other fields and returned unchanged by getAppSecret.
             */
            private String appSecret;
            private String callbackUrl;
            private String id;
            private String callbackUrlApplying;
            private String pushUrlApplying;
            private String appRightsHasApply;

            /**
             * Setters for all nineteen fields come first and getters follow; each just assigns or
             * returns its field.
             */
            public void setDevId(String devId) {
                this.devId = devId;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public void setIsValid(String isValid) {
                this.isValid = isValid;
            }

            public void setAppRightsApplying(String appRightsApplying) {
                this.appRightsApplying = appRightsApplying;
            }

            public void setAppStatus(String appStatus) {
                this.appStatus = appStatus;
            }

            public void setAuthId(String authId) {
                this.authId = authId;
            }

            public void setPushUrl(String pushUrl) {
                this.pushUrl = pushUrl;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setOpTime(String opTime) {
                this.opTime = opTime;
            }

            public void setAppType(String appType) {
                this.appType = appType;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setAppDesc(String appDesc) {
                this.appDesc = appDesc;
            }

            public void setAppKey(String appKey) {
                this.appKey = appKey;
            }

            public void setAppSecret(String appSecret) {
                this.appSecret = appSecret;
            }

            public void setCallbackUrl(String callbackUrl) {
                this.callbackUrl = callbackUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCallbackUrlApplying(String callbackUrlApplying) {
                this.callbackUrlApplying = callbackUrlApplying;
            }

            public void setPushUrlApplying(String pushUrlApplying) {
                this.pushUrlApplying = pushUrlApplying;
            }

            public void setAppRightsHasApply(String appRightsHasApply) {
                this.appRightsHasApply = appRightsHasApply;
            }

            public String getDevId() {
                return devId;
            }

            public String getAppName() {
                return appName;
            }

            public String getIsValid() {
                return isValid;
            }

            public String getAppRightsApplying() {
                return appRightsApplying;
            }

            public String getAppStatus() {
                return appStatus;
            }

            public String getAuthId() {
                return authId;
            }

            public String getPushUrl() {
                return pushUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOpTime() {
                return opTime;
            }

            public String getAppType() {
                return appType;
            }

            public String getAppId() {
                return appId;
            }

            public String getAppDesc() {
                return appDesc;
            }

            public String getAppKey() {
                return appKey;
            }

            public String getAppSecret() {
                return appSecret;
            }

            public String getCallbackUrl() {
                return callbackUrl;
            }

            public String getId() {
                return id;
            }

            public String getCallbackUrlApplying() {
                return callbackUrlApplying;
            }

            public String getPushUrlApplying() {
                return pushUrlApplying;
            }

            public String getAppRightsHasApply() {
                return appRightsHasApply;
            }
        }
    }
}
