/*
 * Error helpers for RxJava streams. handleException turns a Throwable into a code, a message and
 * the throwable itself. A YzException yields its errorCode, or "-1" when that is null, after
 * unifiedCodeHandle has run. Any other Throwable yields "0", and for an HttpException the message
 * comes from the HTTP response. The doOnError extensions pass these three values to the caller,
 * while the top-level doOnError shows the message in a toast.
 */
package cn.syrora.base.utils

import android.annotation.SuppressLint
import cn.syrora.base.exceptions.YzException
import cn.syrora.base.widget.AlertToast
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * This must be assigned before it is read, or lateinit throws.
 */
lateinit var startLoginActivity: () -> Unit
fun Disposable.addToDisposable(dispose: CompositeDisposable) {
    dispose.add(this)
}

// 通用的错误弹窗提示
fun doOnError(e: Throwable) {
    handleException(e) { _, error, _ ->
        AlertToast.make(getContext(), error)
            .show()
    }
}

// 需要根据业务分别处理错误的，使用这个方法参考返回的错误码，自己处理
fun <T> Observable<T>.doOnError(onError: ((String, String?, Throwable?) -> Unit)): Observable<T> {
    // RxJava's doOnError only observes the error, so it still reaches downstream subscribers.
    return this.doOnError {
        handleException(it) { code, error, exception ->
            onError(code, error, exception)
        }
    }
}

fun <T> Maybe<T>.doOnError(onError: ((String, String?, Throwable?) -> Unit)): Maybe<T> {
    return this.doOnError {
        handleException(it) { code, error, exception ->
            onError(code, error, exception)
        }
    }
}

fun <T> Flowable<T>.doOnError(onError: ((String, String?, Throwable?) -> Unit)): Flowable<T> {
    return this.doOnError {
        handleException(it) { code, error, exception ->
            onError(code, error, exception)
        }
    }
}

fun <T> Single<T>.doOnError(onError: ((String, String?, Throwable?) -> Unit)): Single<T> {
    return this.doOnError {
        handleException(it) { code, error, exception ->
            onError(code, error, exception)
        }
    }
}

private fun handleException(e: Throwable?, onError: ((String, String?, Throwable?) -> Unit)) {
    if (e == null) {
        onError("0", null, e)
        return
    }
    // For an HttpException, the message is taken from the response rather than from the exception.
    val errorMsg = if (e is HttpException) e.response()?.message() else e.message
    when (e) {
        is YzException -> {
            unifiedCodeHandle(e.errorCode, errorMsg)
            onError(e.errorCode ?: "-1", errorMsg, e)
        }
        else -> onError("0", errorMsg, e)
    }
}

// 统一处理部分错误码
fun unifiedCodeHandle(errorCode: String?, message: String?) {
    // Both of these codes go to showUserConflictDialog, which only logs the message.
    when (errorCode) {
        "ERR_PUB500000",
        "E00001" -> {
            showUserConflictDialog(message)
        }
    }
}

@SuppressLint("StaticFieldLeak")
fun showUserConflictDialog(message: String?) {
    YzLog.e("----message--$message---")
}
