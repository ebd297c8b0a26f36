/*
 * Gson TypeToken subclass that captures the generic type OrderSocketRequest for deserialization.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.OrderSocketRequest

internal class OrderSocketRequestToken : TypeToken<OrderSocketRequest>()
