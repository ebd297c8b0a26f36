/*
 * Download progress hooks whose methods all do nothing here, so a subclass overrides only those it
 * needs.
 */
package cn.syrora.base.updateapp;

import java.io.File;

/**
 * 下载安装包的进度回调
 */
public class DownloadCallback {

    public void onStart() {
    }

    /**
     * @param progress 0..1
     */
    public void onProgress(float progress, long totalSize) {
    }

    public void onFinish(File file) {
    }

    public void onError(String msg) {
    }
}
