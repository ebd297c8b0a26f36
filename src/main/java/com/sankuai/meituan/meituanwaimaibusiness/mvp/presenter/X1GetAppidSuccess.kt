/*
 * Handles the StoreData list returned by the appid request. For each usable entry it requests that
 * store's pay list through presenter.shop, with X1GetPayListError and X1GetPayListSuccess as
 * callbacks. Each subscription is added to presenter.disposable, so it is tied to the presenter's
 * disposable. An empty list only produces a log line.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import android.text.TextUtils

import cn.syrora.base.StoreData
import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.addToDisposable
import cn.syrora.base.utils.doOnError

import io.reactivex.functions.Consumer

class X1GetAppidSuccess(val presenter: AccountPresenter) : Consumer<List<StoreData>> {

    override fun accept(it: List<StoreData>) {

        // Only the appids are logged; the entries also carry secret keys
        YzLog.e("--getAppid--doOnSuccess------${GsonUtils.toJson(it.map { s -> s.appid })}")


        if(it.isNotEmpty()){
            it.forEach {
                // The secret key is masked here: it is logged as *** when present and as blank
                // when empty.
                YzLog.e("--getAppid--itapp------"+it.appid+" secretkey "+(if(TextUtils.isEmpty(it.secretkey)) "" else "***"))
                // An entry is skipped only when both appid and secretkey are empty, so an entry
                // with just one of them still triggers a request.
                if(TextUtils.isEmpty(it.appid)&& TextUtils.isEmpty(it.secretkey)){
                    YzLog.e("--getPayList--不存在appid ------"+it.appid+" secretkey "+it.secretkey)

                }else{
                    presenter.shop.getPayList(it.appid, it.secretkey)
                        .doOnError(X1GetPayListError)
                        .doOnSuccess(X1GetPayListSuccess(this,it))
                        .subscribe().addToDisposable(presenter.disposable)
                }



            }



        }else{
            YzLog.e("--getPayList--不存在 it------"+GsonUtils.toJson(it));
        }

    }
}
