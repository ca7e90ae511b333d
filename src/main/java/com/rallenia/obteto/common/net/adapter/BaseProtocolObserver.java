/*
 * Base RxJava observer for protobuf ProtoResponse results, mirroring BaseObserver with different
 * codes. onNext treats code 1 as success and passes getData to onSuccess. Any other code is
 * dispatched as an account event and sent down the onFailure chain, with getData as the error
 * payload. No risk-control check or disabled-account exception applies here. onError builds a
 * ProtoResponse carrying the generic network-error message, and disposal is tied to a
 * LifecycleOwner or ViewModel as in BaseObserver.
 */
package com.rallenia.obteto.common.net.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.rallenia.obteto.common.net.HttpStateCode;
import com.rallenia.obteto.common.net.RetrofitHandler;
import com.rallenia.obteto.common.net.protocol.ProtoResponse;
import com.rallenia.obteto.yac.common.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

/**
 * 用于对返回数据的统一处理
 * 回调主线程进行处理
 * retrofit
 */
public abstract class BaseProtocolObserver<T> implements Observer<ProtoResponse<T>>,
        DefaultLifecycleObserver, java.io.Closeable {

    /**
     * Subscription captured in onSubscribe and cancelled by close or onDestroy.
     */
    private Disposable mDispatcher;

    public BaseProtocolObserver() {
    }

    /**
     * 请求成功
     *
     * @param result 服务器返回的数据
     */
    public void onSuccess(T result) {

    }


    /**
     * With this constructor the request is disposed in onDestroy of the owner.
     */
    public BaseProtocolObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    /**
     * 请求失败
     *
     * @param code    服务器返回的code码
     * @param reason  服务器返回的原因码
     * @param message 服务器返回的描述信息
     */
    public void onFailure(int code, String reason, String message) {
        // Only message is forwarded; code and reason are dropped at this level.
        onFailure(message);
    }

    /**
     * 请求失败
     *
     * @param msg 服务器返回的描述信息
     */
    public void onFailure(String msg) {
    }

    @Override
    public void onNext(ProtoResponse<T> tProtoResponse) {
        //当状态码正常
        if (tProtoResponse.getCode() == 1) {
            onSuccess(tProtoResponse.getData());
        } else {
            //分发用户的其它事件进行处理
            RetrofitHandler.getInstance().getNetInfoWrapper()
                    .dispatchAccountEvent(tProtoResponse.getCode());
            // Called for every non-1 code after the account event, including 690.
            onFailure(tProtoResponse);
        }
    }

    /**
     * 请求成功
     *
     * @param tBaseResponseEntity 服务器返回的所有实体
     */
    public void onSuccess(BaseResponseEntity<T> tBaseResponseEntity) {
        onSuccess(tBaseResponseEntity.result);
    }

    /**
     * 请求失败
     *
     * @param tProtoResponse 服务器返回的所有实体
     */
    public void onFailure(ProtoResponse<T> tProtoResponse) {
        // The four-argument overload receives getData as errorResult, so a failing response can
        // still carry its payload.
        onFailure(tProtoResponse.getCode(), tProtoResponse.getReason(),
                tProtoResponse.getMessage(), tProtoResponse.getData());
    }

    public BaseProtocolObserver(ViewModel viewModel) {
        try {
            // The ViewModel closes this observer when it is cleared. Registration errors are
            // swallowed.
            viewModel.addCloseable(this);
        } catch (Exception e) {
        }
    }

    /**
     * 请求失败
     *
     * @param code    服务器返回的code码
     * @param reason  服务器返回的原因码
     * @param message 服务器返回的描述信息
     * @param errorResult 服务器返回的错误数据
     */
    public void onFailure(int code, String reason, String message, Object errorResult) {
        // The error payload is dropped when falling back to the three-argument form.
        onFailure(code, reason, message);
    }


    /**
     * Safe to call repeatedly. The field is nulled and any exception from disposal is ignored.
     */
    private void disposeRequest() {
        try {
            if (mDispatcher != null && !mDispatcher.isDisposed()) {
                mDispatcher.dispose();
            }
            mDispatcher = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void close() {
        disposeRequest();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        disposeRequest();
    }

    @Override
    public void onError(Throwable e) {
        // Reads the context stored by RetrofitHandler.initRetrofit. reason is never set on this
        // synthetic response.
        Context mContext = RetrofitHandler.getInstance().mContext;
        String msg = mContext.getString(R.string.global_toast_network_popup_error);
        // Every failure path starts from code -1 with the generic message, and some branches
        // overwrite the code.
        ProtoResponse<T> protoResponse = new ProtoResponse<>();
        protoResponse.setMessage(msg);
        protoResponse.setCode(-1);
        try {
            // Connection, timeout and unknown-host failures keep code -1 in this class.
            if (e instanceof ConnectException ||
                    e instanceof TimeoutException ||
                    e instanceof SocketTimeoutException ||
                    e instanceof UnknownHostException) {
                //   网络错误，或者服务器连接不上
                onFailure(protoResponse);
            } else if (e instanceof HttpException) {
                //   均视为网络错误
                HttpException exception = (HttpException) e;
                //   单独处理域名判断，暂写死
                if (exception.code() == HttpStateCode.INVALID_REGION) {
                    // HTTP 602 is reported as code 20101.
                    protoResponse.setCode(20101);
                    onFailure(protoResponse);
                    return;
                }
                if (exception.code() == HttpStateCode.ERROR_NO_CACHE) {
                    // HTTP 499 produces no callback.
                    return;
                }
                // Any other HTTP error reports its status as the code; for example, 404 gives code
                // 404.
                protoResponse.setCode(((HttpException) e).code());
                onFailure(protoResponse);
            } else {
                //   未知错误
                onFailure(protoResponse);
            }
        } catch (Exception exception) {
            //   未知错误
            onFailure(protoResponse);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDispatcher = d;
    }
}
