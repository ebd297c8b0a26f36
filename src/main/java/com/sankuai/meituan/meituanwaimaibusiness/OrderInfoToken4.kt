/*
 * Gson type token that keeps WmOrderStatusResponse as the runtime target type for parsing.
 */
package com.sankuai.meituan.meituanwaimaibusiness

import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.WmOrderStatusResponse

class OrderInfoToken4 : TypeToken<WmOrderStatusResponse>() {

}
