/*
 * Gson type token that keeps dealOrderStatusData as the runtime target type for parsing.
 */
package com.sankuai.meituan.meituanwaimaibusiness

import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.dealOrderStatusData

class OrderInfoToken3 : TypeToken<dealOrderStatusData>() {

}
