/*
 * Bundles the fields of one version record as plain accessors that store and return values
 * unchanged. version is a string, and nothing here parses or compares it, so deciding whether one
 * version is newer is left to callers.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class AppVersion implements Serializable {
    private String version;
    private String version_url;
    private String version_comment;
    private String storename;
    /**
     * auto_update is a boxed Boolean, so it is null until set; a check such as
     * Boolean.TRUE.equals(getAuto_update()) treats that null as false instead of throwing on
     * unboxing.
     */
    private Boolean auto_update;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion_url() {
        return version_url;
    }

    public void setVersion_url(String version_url) {
        this.version_url = version_url;
    }

    public String getVersion_comment() {
        return version_comment;
    }

    public void setVersion_comment(String version_comment) {
        this.version_comment = version_comment;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public Boolean getAuto_update() {
        return auto_update;
    }

    public void setAuto_update(Boolean auto_update) {
        this.auto_update = auto_update;
    }
}
