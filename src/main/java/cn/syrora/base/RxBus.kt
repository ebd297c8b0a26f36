/*
 * A process-wide event bus keyed by exact class: register creates or reuses one serialized publish
 * processor per class, and post delivers a message only to the processor for its runtime class.
 */
package cn.syrora.base

import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

import java.util.HashMap

object RxBus {

    private val eventBusProvider = HashMap<Class<*>, FlowableProcessor<*>>()

    @JvmStatic
    fun <T : Any?> register(clazz: Class<T>): Flowable<T> {
        if (eventBusProvider[clazz] == null) {
            eventBusProvider[clazz] = PublishProcessor.create<T>().toSerialized()
        }
        return eventBusProvider[clazz]!! as Flowable<T>
    }

    @JvmStatic
    fun <T : Any> post(message: T) {
        // A message whose class was never registered is dropped without notice.
        eventBusProvider[message.javaClass]?.let {
            (it as FlowableProcessor<T>).onNext(message)
        }
    }

}
