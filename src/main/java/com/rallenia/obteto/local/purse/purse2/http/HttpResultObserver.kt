/*
 * Base RxJava observer for streams of HttpResult<T> that turns responses and stream errors into
 * onSuccess or onFailure calls. A code of 0 goes to onSuccess. Any other code goes to onFailure,
 * then to a toast of the server reason when showFailurePrompt is set. A stream error shows the
 * network-error toast when showErrorMsg is set and is then reported as a built failure result.
 */
package com.rallenia.obteto.local.purse.purse2.http

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class HttpResultObserver<T>(var showFailurePrompt: Boolean = true) : Observer<HttpResult<T>> {

    /**
     * 延迟加载 Gson
     */
    private val gson: Gson by lazy { Gson() }

    /**
     * 请求出错时是否提示错误信息
     */
    protected var showErrorMsg = true

    /**
     * 请求结果抛出
     */
    abstract fun onFailure(result: HttpResult<T>)

    /**
     * 请求结果成功的抛出
     */
    abstract fun onSuccess(result: HttpResult<T>)

    protected open fun onFailed(result: HttpResult<T>) {}

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}

    override fun onError(e: Throwable) {

        // Each branch shows the same toast, so these checks only decide which match comes first;
        // the failure is reported the same way in every case.
        if (e.toString().contains("ConnectException")
            || e.toString()
                .contains("Unable to resolve host")
        ) {
            if (showErrorMsg) {
                ToastUtils.show(Util.getString(R.string.global_toast_network_popup_error))
            }
        } else if (e.message == "connect timed out") {
            if (showErrorMsg) {
                ToastUtils.show(Util.getString(R.string.global_toast_network_popup_error))
            }
        } else if (e is JsonParseException
            || e.toString().contains("Json")
            || e.toString().contains("Gson")
        ) {
            if (showErrorMsg) {
                ToastUtils.show(Util.getString(R.string.global_toast_network_popup_error))
            }
        } else {
            if (showErrorMsg) {
                ToastUtils.show(Util.getString(R.string.global_toast_network_popup_error))
            }
        }

        // Wrapping keeps only e.toString() as the message, so an IOException("x") arrives as
        // reason "java.io.IOException: x".
        notifyFailure(Exception(e.toString()))
    }

    /**
     * Code -100 and status failed mark a local error, unlike the server codes passed through
     * onNext.
     */
    private fun notifyFailure(e: Throwable?) {
        val httpResult = HttpResult<T>()
        httpResult.code = -100
        httpResult.reason = e?.message
        httpResult.status = "failed"
        // Goes to onFailure, then to the optional onFailed hook.
        onFailure(httpResult)
        onFailed(httpResult)
    }

    override fun onNext(result: HttpResult<T>) {
        if (result.code == 0) {
            dispatchSuccess(result)
        } else {
            onFailure(result)
            if (showFailurePrompt)
                ToastUtils.show(result.reason ?: Util.getString(R.string.global_toast_network_popup_error))
        }
    }

    private fun dispatchSuccess(result: HttpResult<T>) {
        onSuccess(result)
    }
}
