/*
 * Returns a new, empty CompositeDisposable each time it is called.
 */
package com.sankuai.meituan.meituanwaimaibusiness

import io.reactivex.disposables.CompositeDisposable

internal object DisposableFactory : () -> CompositeDisposable {

    override fun invoke() = CompositeDisposable()
}
