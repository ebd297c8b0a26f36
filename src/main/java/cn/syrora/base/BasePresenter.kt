/*
 * Gives presenters a nullable view and a shared CompositeDisposable; unsubscribe drops the view
 * and clears everything added through addDispose.
 */
package cn.syrora.base

import android.support.annotation.CallSuper

import cn.syrora.base.utils.YzLog

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<V : BaseView>(view: V?) {

    val disposable  by lazy {
        CompositeDisposable()
    }

    protected var view: V? = null

    init {
        this.view = view
    }

    fun addDispose(disposable: Disposable) {
        this.disposable.add(disposable)
    }

    @CallSuper
    open fun unsubscribe() {
        view = null
        // clear, unlike dispose, leaves the container usable for later additions.
        disposable.clear()
        YzLog.i("disposable.clear()")
    }


    abstract fun onSubscribe()

}
