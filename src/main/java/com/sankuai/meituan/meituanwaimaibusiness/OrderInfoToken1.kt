/*
 * Gson type token for SocketRequest; the subclass keeps the generic type at runtime.
 */
package com.sankuai.meituan.meituanwaimaibusiness

import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.SocketRequest

class OrderInfoToken1 : TypeToken<SocketRequest>() {

}
