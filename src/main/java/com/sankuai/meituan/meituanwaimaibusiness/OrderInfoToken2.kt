/*
 * A second Gson type token for SocketRequest that keeps its type at runtime.
 */
package com.sankuai.meituan.meituanwaimaibusiness

import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.SocketRequest

class OrderInfoToken2 : TypeToken<SocketRequest>() {

}
