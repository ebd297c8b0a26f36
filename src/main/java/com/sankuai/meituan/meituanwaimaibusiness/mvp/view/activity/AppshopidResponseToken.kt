/*
 * Subclassing TypeToken keeps YzResponse<APPshopid?> available at runtime, so LoginInfoConsumer
 * can get typed data from Gson.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import cn.syrora.net.protocol.YzResponse

import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.APPshopid

class AppshopidResponseToken : TypeToken<YzResponse<APPshopid?>?>()
