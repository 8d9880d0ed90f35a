package com.renlabex.cms.net.callback;

import android.text.TextUtils;

import com.renlabex.cms.net.model.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 应用服务器请求的回调：拆开 Response，code 为 "200" 时交给 onSuccess，否则交给 onFailure。
 * onFailure 的三个参数都不会是 null（Kotlin 子类里有非空声明）。
 */
public abstract class BaseObserver<T> implements Observer<Response<T>> {

    private static final String SUCCESS_CODE = "200";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Response<T> response) {
        String code = response.getCode() == null ? "" : response.getCode();
        String msg = response.getMsg() == null ? "" : response.getMsg();
        if (TextUtils.equals(SUCCESS_CODE, code)) {
            // data may be null (e.g. sendCode); a throw in onSuccess, such as a Kotlin null check,
            // is reported as a failure instead of crashing the main thread.
            try {
                onSuccess(response.getData());
            } catch (Exception e) {
                onFailure(e, code, e.getMessage() == null ? "" : e.getMessage());
            }
        } else {
            onFailure(new Exception(msg), code, msg);
        }
    }

    /**
     * Transport errors: code is the HTTP status for an HttpException, otherwise "".
     */
    @Override
    public void onError(Throwable e) {
        String code = "";
        if (e instanceof HttpException) {
            code = String.valueOf(((HttpException) e).code());
        }
        onFailure(e, code, e.getMessage() == null ? "" : e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable e, String code, String errorMsg);
}
