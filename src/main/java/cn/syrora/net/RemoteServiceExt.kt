/*
 * Private extension helpers for Single, Flowable and Observable streams of YzResponse or
 * YzListResponse, built by composing MapTransformer or MapListTransformer onto the stream.
 */
package cn.syrora.net

import cn.syrora.net.protocol.YzListResponse
import cn.syrora.net.protocol.YzResponse
import cn.syrora.net.transformer.MapListTransformer
import cn.syrora.net.transformer.MapTransformer
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Reified T lets T::class.java be passed to MapTransformer at runtime, which type erasure would
 * otherwise hide.
 */
private inline fun <reified T : Any> Single<YzResponse<T>>.mapResponseBody(): Single<T> =
    compose(MapTransformer(T::class.java))

private inline fun <reified T : Any> Flowable<YzResponse<T>>.mapResponseBody(): Flowable<T> =
    compose(MapTransformer(T::class.java))

private inline fun <reified T : Any> Observable<YzResponse<T>>.mapResponseBody(): Observable<T> =
    compose(MapTransformer(T::class.java))


/**
 * MapListTransformer takes no class token, so these helpers need neither inline nor reified.
 */
private fun <T> Single<YzListResponse<T>>.mapListResponseBody(): Single<T> =
    compose(MapListTransformer())

private fun <T> Flowable<YzListResponse<T>>.mapListResponseBody(): Flowable<T> =
    compose(MapListTransformer())

private fun <T> Observable<YzListResponse<T>>.mapListResponseBody(): Observable<T> =
    compose(MapListTransformer())
