/*
 * DSL helpers for UpdateAppManager: updateApp presets a Builder for this Activity with POST,
 * headers and a dialog listener, then builds it. check and download configure a fresh callback
 * through their block before passing it to the manager.
 */
package cn.syrora.base.updateapp

import android.app.Activity

inline fun Activity.updateApp(updateUrl_: String, map_: HashMap<String, String>, httpManager_: HttpManager,
                 updateDialogFragmentListener_: IUpdateDialogFragmentListener, noinline init: (UpdateAppManager.Builder.() -> Unit)? = null): UpdateAppManager {
    val builder = UpdateAppManager.Builder().apply {
        setActivity(this@updateApp)
        setHttpManager(httpManager_)
        setHeadersMap(map_)
        setUpdateDialogFragmentListener(updateDialogFragmentListener_)
        setUpdateUrl(updateUrl_)
        setPost(true)
    }
    // Runs after the defaults, so any setting it makes wins.
    if(init !==null){
        init(builder)
    }
    return builder.build()
}

inline fun UpdateAppManager.check(init: Callback.() -> Unit) {
    Callback().apply {
        init()
        this@check.checkNewApp(this)
    }
}

inline fun UpdateAppManager.download(init: DownloadCallback.() -> Unit) {
    DownloadCallback().apply {
        init()
        this@download.download(this)
    }
}
