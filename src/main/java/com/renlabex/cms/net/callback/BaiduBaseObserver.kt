package com.renlabex.cms.net.callback

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

/**
 * 百度AI 请求的回调。百度直接返回结果 JSON（错误也在 200 的结果里），所以原样交给 onSuccess，
 * 由调用方判断结果是否为空
 */
abstract class BaiduBaseObserver<T> : Observer<T> {

    override fun onSubscribe(d: Disposable) {
    }

    // Observer.onNext is @NonNull in RxJava 2, hence T & Any; a nullable T still works for callers.
    override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    // code is the HTTP status for an HttpException, otherwise "".
    override fun onError(e: Throwable) {
        val code = if (e is HttpException) e.code().toString() else ""
        onFailure(e, code, e.message ?: "")
    }

    override fun onComplete() {
    }

    abstract fun onSuccess(result: T?)

    abstract fun onFailure(e: Throwable?, code: String?, errorMsg: String?)
}
