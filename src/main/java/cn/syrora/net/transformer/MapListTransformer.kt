/*
 * Unwraps list responses the same way for Single, Flowable and Observable streams. Each apply
 * overload maps every emitted YzListResponse through getListData, so T stands for the whole list
 * type rather than for one element of it.
 */
package cn.syrora.net.transformer

import cn.syrora.net.protocol.YzListResponse
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.reactivestreams.Publisher

class MapListTransformer<T>: SingleTransformer<YzListResponse<T>, T>, FlowableTransformer<YzListResponse<T>, T>, ObservableTransformer<YzListResponse<T>, T> {
    override fun apply(upstream: Flowable<YzListResponse<T>>): Publisher<T> {
        return upstream.map { getListData(it)}
    }

    override fun apply(upstream: Observable<YzListResponse<T>>): ObservableSource<T> {
        return upstream.map { getListData(it)}
    }

    override fun apply(upstream: Single<YzListResponse<T>>): SingleSource<T> {
        return upstream.map { getListData(it)}
    }

    /**
     * When data or its list is null, an empty ArrayList is cast to T and emitted, so subscribers
     * get an empty list instead of an error.
     */
    private fun getListData(it: YzListResponse<T>): T = (it.data?.list ?: ArrayList<Any>()) as T
}
