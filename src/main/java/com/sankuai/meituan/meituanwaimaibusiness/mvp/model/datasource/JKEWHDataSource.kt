/*
 * Declares calls that each take an ActivateInfoResponse and return an RxJava Single of a raw
 * String, leaving any parsing to the caller.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ActivateInfoResponse

import io.reactivex.Single

import java.io.IOException

interface JKEWHDataSource {
    //所有点餐类型
    @Throws(IOException::class)
    fun getgoodstype(request: ActivateInfoResponse): Single<String>

    //同步所有的订单
    @Throws(IOException::class)
    fun getsyncwaiterorder(request: ActivateInfoResponse): Single<String>

    //所有的桌子
    @Throws(IOException::class)
    fun getdesk(request: ActivateInfoResponse): Single<String>

    //所有餐位区域
    @Throws(IOException::class)
    fun getdeskarea(request: ActivateInfoResponse): Single<String>

    @Throws(IOException::class)
    fun getsynckeyGoods(request: ActivateInfoResponse): Single<String>

    //微信订单交易记录查询

    @Throws(IOException::class)
    fun getwxorder(request: ActivateInfoResponse): Single<String>

    //结账
    @Throws(IOException::class)
    fun getcheckout(request: ActivateInfoResponse): Single<String>

    @Throws(IOException::class)
    fun getcheckpreauthcode(request: ActivateInfoResponse): Single<String>

    @Throws(IOException::class)
    fun getorderstate(request: ActivateInfoResponse): Single<String>

    @Throws(IOException::class)
    fun getcheckoutmethod(request: ActivateInfoResponse): Single<String>

    /**
     * In JKEWHNetService, getwxorder and getwxorderx1 post to the same path, so any difference
     * lies in the request data sent.
     */
    @Throws(IOException::class)
    fun getwxorderx1(request: ActivateInfoResponse): Single<String>

    //清台
    @Throws(IOException::class)
    fun getclearOrder(request: ActivateInfoResponse): Single<String>


}
