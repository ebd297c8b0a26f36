package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

/**
 * Preference keys that the settings save (SaveSettingsClickListener) writes under.
 */
object Constants {
    const val WM_LOGIN_DEFAULT_APPID = "wm_login_default_appid"
    const val APP_WINDOW_OVERLAY_TIEM = "app_window_overlay_time"
}
