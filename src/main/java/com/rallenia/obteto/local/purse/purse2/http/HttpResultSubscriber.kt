/*
 * Base RxJava observer for encrypted responses. It receives HttpResult<Any>, decrypts and converts
 * successful results into HttpResult<T>, and reports everything else through onFailure. Server
 * failures are copied field by field. Stream errors show the network-error toast when
 * isShowErrorMsg is set and become a result with code -100 and status failed.
 */
package com.rallenia.obteto.local.purse.purse2.http

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.google.gson.JsonParseException
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.news.util.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Keep
abstract class HttpResultSubscriber<T>(
    private var showProgress: Boolean = false,
    private var showFailurePrompt: Boolean = true
) : Observer<HttpResult<Any>> {


    /**
     * 请求出错时是否提示错误信息
     */
    private var isShowErrorMsg = true

    /**
     * 请求结果抛出
     */
    abstract fun onFailure(result: HttpResult<T>?)

    /**
     * 请求结果成功的抛出
     */
    abstract fun onSuccess(result: HttpResult<T>?)

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(res: HttpResult<Any>) {
        if (res.code == 0) {
            // T is read from the generic superclass, so a subclass must extend
            // HttpResultSubscriber directly with a concrete type argument, such as object :
            // HttpResultSubscriber<Foo>(). Otherwise the cast fails or T stays unresolved.
            val type: Type = (javaClass.genericSuperclass
                    as ParameterizedType).actualTypeArguments[0]
            // A decrypt or signature failure still reaches onSuccess, with a null result.
            val decryptResult =
                HttpParamsUtils.rsaDecryptResult<T>(
                    res,
                    type
                )
            onRequestSuccess(decryptResult)
        } else {
            // reason keeps the raw server msg, while msg holds getString's output for it.
            val result = HttpResult<T>()
            result.code = res.code
            result.reason = res.msg
            result.status = res.status
            result.msg= getString(MainApp.getInstance(), res.msg)
            onFailure(result)
        }
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        if (e.toString().contains("ConnectException")
            || e.toString()
                .contains("Unable to resolve host")
        ) {
            if (isShowErrorMsg) {
                ToastUtils.show(getString(R.string.global_toast_network_popup_error))
            }
        } else if (e.message == "connect timed out") {
            if (isShowErrorMsg) {
                ToastUtils.show(getString(R.string.global_toast_network_popup_error))
            }
        } else if (e is JsonParseException
            || e.toString().contains("Json")
            || e.toString().contains("Gson")
        ) {
            if (isShowErrorMsg) {
                ToastUtils.show(getString(R.string.global_toast_network_popup_error))
            }
        } else {
            if (isShowErrorMsg) {
                ToastUtils.show(getString(R.string.global_toast_network_popup_error))
            }
        }
        // Stream errors end here whether or not a toast was shown.
        onRequestFailure(Exception(e.toString()))
    }

    @SuppressLint("NewApi")
    fun onRequestSuccess(result: HttpResult<T>?) {
        onSuccess(result)
    }

    @SuppressLint("NewApi")
    fun onRequestFailure(e: Throwable?) {
        var result = HttpResult<T>()
        result.code = -100
        result.reason = e?.message ?: ""
        result.msg = e?.message ?: ""
        result.status = "failed"
        onFailure(result)
    }

}
