package cn.syrora.base.updateapp;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class UpdateAppBean implements Serializable {
    private String apkUrl;
    private String renewContent;
    private String versionName;
    private String versionCode;
    private String versionTitle;
    /** The server's update flag as received */
    private Boolean mandatoryUpdates;
    /** Whether this update must be installed: the dialog then offers no way to skip it */
    private boolean mandatoryUpdate;

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getRenewContent() {
        return renewContent;
    }

    public void setRenewContent(String renewContent) {
        this.renewContent = renewContent;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionTitle() {
        return versionTitle;
    }

    public void setVersionTitle(String versionTitle) {
        this.versionTitle = versionTitle;
    }

    public Boolean isMandatoryUpdates() {
        return mandatoryUpdates;
    }

    public void setMandatoryUpdates(Boolean mandatoryUpdates) {
        this.mandatoryUpdates = mandatoryUpdates;
    }

    public boolean isMandatoryUpdate() {
        return mandatoryUpdate;
    }

    public void setMandatoryUpdate(Boolean mandatoryUpdate) {
        this.mandatoryUpdate = mandatoryUpdate != null && mandatoryUpdate;
    }

    public void setIsMandatoryUpdate(Boolean mandatoryUpdate) {
        setMandatoryUpdate(mandatoryUpdate);
    }

    /**
     * Flag given as text: empty, "0" and "false" mean optional, any other value mandatory.
     */
    public void setIsMandatoryUpdate(String mandatoryUpdate) {
        this.mandatoryUpdate = !TextUtils.isEmpty(mandatoryUpdate) && !"0".equals(mandatoryUpdate)
                && !"false".equalsIgnoreCase(mandatoryUpdate);
    }

    /**
     * A mandatory update is a constraint: cancelling it leaves the app.
     */
    public boolean isConstraint() {
        return mandatoryUpdate;
    }
}
