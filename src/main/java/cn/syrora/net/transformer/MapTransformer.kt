/*
 * Turns YzResponse streams into their payload the same way for Single, Flowable and Observable,
 * mapping every emission through getBody. A non-null data is passed on as is. A missing one
 * becomes a YzException when a status code is not "1", or otherwise a placeholder built by
 * reflection from the Class given to the constructor.
 */
package cn.syrora.net.transformer

import cn.syrora.base.exceptions.YzException
import cn.syrora.net.protocol.YzResponse
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.reactivestreams.Publisher

class MapTransformer<T>(private val java: Class<T>) : SingleTransformer<YzResponse<T>, T>, FlowableTransformer<YzResponse<T>, T>,
                                                      ObservableTransformer<YzResponse<T>, T> {

    override fun apply(upstream: Flowable<YzResponse<T>>): Publisher<T> {
        return upstream.map { getBody(it) }
    }

    override fun apply(upstream: Observable<YzResponse<T>>): ObservableSource<T> {
        return upstream.map { getBody(it) }
    }

    override fun apply(upstream: Single<YzResponse<T>>): SingleSource<T> {
        return upstream.map { getBody(it) }
    }

    /**
     * Checks run in order, errcode first and then code, each compared with "1". Because errcode
     * defaults to "", a response with no data and no errcode throws. Example: with data null,
     * errcode "1" and code "0", this throws YzException("0", errmsg). Both branches pass errmsg as
     * the message.
     */
    private fun getBody(it: YzResponse<T>): T {
        return it.data ?: if (it.errcode != "1") {
            throw YzException(it.errcode, it.errmsg)
        } else if (it.code != "1") {
            throw YzException(it.code, it.errmsg)
        } else {
            it.data ?: generateNullValueObject(java)
        }
    }

    // Builds an instance through the first declared constructor, filling primitives with zero values
    private fun generateNullValueObject(clazz: Class<T>): T {
        // Takes whichever constructor reflection lists first and makes it accessible, so private
        // constructors can be used. A class with no declared constructor, such as an interface,
        // makes this index throw.
        val constructor = clazz.declaredConstructors[0]
        constructor.isAccessible = true
        return constructor.newInstance(
            *constructor.parameterTypes.map {
                // Unlisted primitive types such as byte or short also get null, which newInstance
                // rejects.
                when {
                    it == Boolean::class.java -> false
                    it == Float::class.java -> 0f
                    it == Char::class.java -> '\u0000'
                    it == Int::class.java -> 0
                    it == Long::class.java -> 0L
                    it == Double::class.java -> 0
                    it == List::class.java
                    -> null
                    it == String::class.java -> null
                    else -> null
                }
            }.toTypedArray()
        ) as T
    }
}
