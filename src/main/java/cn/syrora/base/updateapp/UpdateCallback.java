package cn.syrora.base.updateapp;

import cn.syrora.base.gson.GsonUtils;

/**
 * 检查新版本的回调
 */
public class UpdateCallback {

    /**
     * Turns the update server's answer into the bean; the default reads UpdateAppBean's fields.
     */
    protected UpdateAppBean parseJson(String json) {
        return GsonUtils.fromJson(json, UpdateAppBean.class);
    }

    /**
     * A newer version exists: the default shows the update dialog.
     */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    protected void noNewApp(String error) {
    }
}
