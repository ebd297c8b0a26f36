/*
 * Supplies Gson with the full generic type of a YzResponse holding an AppVersion.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import cn.syrora.net.protocol.YzResponse

import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.AppVersion

/**
 * Subclassing TypeToken keeps the type argument, which erasure would otherwise drop at runtime.
 */
internal class AppVersionResponseToken : TypeToken<YzResponse<AppVersion>>()
