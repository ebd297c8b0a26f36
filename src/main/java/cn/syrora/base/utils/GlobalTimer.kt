/*
 * A singleton runs many countdowns off one shared one-second interval stream. start records a
 * callback with its remaining count, and it subscribes only when no live subscription exists. On
 * each tick, an entry is dropped when its count is at most 0, its get() returns null, or it is
 * marked crash. Once nothing is left, the subscription is disposed. The remaining entries are
 * emitted one by one, decremented, passed to their callback and written back into actionMap.
 */
package cn.syrora.base.utils

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

// 心跳（timer) 全局统一管理
class GlobalTimer private constructor() {

    companion object {
        private val INSTANCE: GlobalTimer by lazy { GlobalTimer() }

        val instance: GlobalTimer
            get() = INSTANCE
    }

    private var disposable: Disposable? = null
    private var timer: Flowable<Long> = Flowable.interval(1, TimeUnit.SECONDS)
    private var schedulers: Scheduler? = null

    private var actionMap: MutableMap<ExecutableReference<(r: Int) -> Unit>, Int> = HashMap()

    fun setScheduler(scheduler: Scheduler) {
        schedulers = scheduler
    }

    // listen timer
    fun start(totalTime: Int, action: (Int) -> Unit) {
        if (schedulers == null) {
            setScheduler(AndroidSchedulers.mainThread())
        }
        // Putting an equal key replaces its remaining count.
        actionMap[ExecutableReference(action)] = totalTime
        if (disposable != null && !disposable!!.isDisposed) {
            return
        }
        // For example, start(3, f) makes f receive 2, 1 and then 0 on successive ticks; on the
        // next tick its count of 0 is filtered out.
        disposable = timer.observeOn(schedulers!!).flatMap {
            val map = HashMap<ExecutableReference<(r: Int) -> Unit>, Int>()
            actionMap.forEach {
                if (it.value > 0 && it.key.get() != null && !it.key.crash) {
                    map[it.key] = it.value
                }
            }
            actionMap = map
            if (actionMap.isEmpty()) {
                stopTimer()
            }
            // A copy is emitted so that updateTimer can write into actionMap while these entries
            // are still being iterated.
            return@flatMap Flowable.fromIterable(HashMap(map).entries)
        }.subscribe({
            try {
                val r = countDown(it.value)
                actionCall(it.key.get(), r)
                updateTimer(r, it)
            } catch (e: Exception) {
                e.printStackTrace()
                // Marking the entry as crashed makes the next tick drop it.
                it.key.crash = true
            }
        }, {
            it.printStackTrace()
        })
    }

    fun remove(action: (r: Int) -> Unit) {
        actionMap.remove(ExecutableReference(action))
    }

    fun stopTimer() {
        actionMap.clear()
        disposable?.dispose()
        disposable = null
    }

    private fun actionCall(action: ((r: Int) -> Unit)?, r: Int) {
        action?.invoke(r)
    }

    private fun updateTimer(r: Int, it: MutableMap.MutableEntry<ExecutableReference<(r: Int) -> Unit>, Int>) {
        // The count is written back only if the entry is still registered, so a remove or
        // stopTimer call made during this tick is not undone.
        if (actionMap.containsKey(it.key)) {
            actionMap[it.key] = r
        }
    }

    private fun countDown(it: Int): Int {
        return it - 1
    }
}
