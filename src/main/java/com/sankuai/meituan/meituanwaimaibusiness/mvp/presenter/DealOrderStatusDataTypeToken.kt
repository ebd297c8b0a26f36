/*
 * Gson TypeToken that carries the dealOrderStatusData type for passing to fromJson.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.dealOrderStatusData

class DealOrderStatusDataTypeToken :
    TypeToken<dealOrderStatusData>()
