/*
 * Adapts an RxJava Observer into two callbacks. Each emitted item goes to success, and any error
 * is turned into a status code, a message and a reason for failure. Subclasses implement only
 * those two methods, because subscription and completion do nothing here.
 */
package service.naserver

import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.network.exception.ApiException
import com.rallenia.obteto.network.exception.NetworkErrorCodeMessageMap
import com.rallenia.obteto.network.exception.NetworkErrorException
import com.rallenia.obteto.network.exception.NetworkException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

abstract class HttpObserver<T : Any> : Observer<T> {
    abstract fun success(data: T)
    abstract fun failure(statusCode: Int, msg: String, reason: String)
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: T) {
        success(t)
    }

    /**
     * The branches are tested in order, so the first matching type wins. API errors keep their own
     * code, message and reason. Network exceptions take their text from NetworkErrorCodeMessageMap
     * for both fields. Retrofit HTTP errors pass on the status code and its message.
     */
    override fun onError(e: Throwable) {
        if (e is ApiException) {
            failure(e.errorCode, e.msg, e.reason)
        } else if (e is NetworkException) {
            val code: Int = e.errorCode
            failure(code, NetworkErrorCodeMessageMap.getMessage(code), NetworkErrorCodeMessageMap.getMessage(e.errorCode))
        } else if (e is HttpException){
            failure(
                e.code(),
                e.message(), e.message()
            )
        } else if (e is ConnectException || e is TimeoutException ||
            e is NetworkErrorException || e is UnknownHostException
        ) {
            failure(
                20101,
                YacBaseApplication.context.getString(R.string.global_toast_network_popup_error), YacBaseApplication.context.getString(R.string.global_toast_network_popup_error)
            )
        } else if (e is SocketTimeoutException) {
            failure(
                20102,
                YacBaseApplication.context.getString(R.string.global_toast_network_popup_error),
               YacBaseApplication.context.getString(R.string.global_toast_network_popup_error)
            )
        } else {
            // Any other throwable falls back to code 100001 with a generic localized text.
            failure(
                100001,
                YacBaseApplication.context.getString(R.string.unknown_mistake),
                YacBaseApplication.context.getString(R.string.unknown_mistake)
            )
        }
    }

    /**
     * 完成的回调
     */
    override fun onComplete() {

    }
}
