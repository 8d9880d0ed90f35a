package com.renlabex.cms.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 定时器：同一时间只有一个，回调在主线程
 */
object RxTimerUtil {

    private var mDisposable: Disposable? = null

    /**
     * Calls next.doNext(n) every [milliseconds] ms on the main thread, n counting 0, 1, 2 ...
     * A timer started earlier is cancelled first.
     */
    fun interval(milliseconds: Long, next: IRxNext) {
        cancel()
        mDisposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { number -> next.doNext(number) }
    }

    // 取消定时器
    fun cancel() {
        mDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        mDisposable = null
    }

    interface IRxNext {
        fun doNext(number: Long)
    }
}
