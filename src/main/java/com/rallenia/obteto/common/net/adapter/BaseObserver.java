/*
 * Base RxJava observer for BaseResponseEntity responses that turns them into onSuccess and
 * onFailure callbacks. onNext first lets the net-info wrapper consume risk-control codes. It
 * treats code 0 with a non-null result as success. For every other case it dispatches the code as
 * an account event and then calls the onFailure chain, except for the disabled-account code. The
 * onFailure overloads cascade from the whole entity to four, three and one argument, so a subclass
 * overrides only the level it needs. The subscription is disposed when the bound lifecycle is
 * destroyed or the bound ViewModel closes it.
 */
package com.rallenia.obteto.common.net.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.rallenia.obteto.common.net.HttpStateCode;
import com.rallenia.obteto.common.net.INetInfoWrapper;
import com.rallenia.obteto.common.net.RetrofitHandler;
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
 * retrofit
 */

public abstract class BaseObserver<T> implements Observer<BaseResponseEntity<T>>,
        DefaultLifecycleObserver, java.io.Closeable {

    /**
     * Set in onSubscribe and cleared by disposeRequest, so disposing twice does nothing.
     */
    private Disposable mDispatcher;

    public BaseObserver() {
    }

    /**
     * 请求成功
     *
     * @param result 服务器返回的数据
     */
    public void onSuccess(T result) {

    }


    /**
     * With this constructor the request is cancelled in onDestroy of the given owner.
     */
    public BaseObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    /**
     * 请求失败
     *
     * @param code   服务器返回的code码
     * @param status 服务器返回的原因
     * @param msg    服务器返回的描述信息
     */
    public void onFailure(int code, String status, String msg) {
        // The status argument is dropped; only msg reaches the single-argument callback.
        onFailure(msg);
    }

    /**
     * 请求失败
     *
     * @param msg 服务器返回的描述信息
     */
    public void onFailure(String msg) {
    }

    @Override
    public void onNext(@NonNull BaseResponseEntity<T> tBaseResponseEntity) {
        //风控拦截需要处理的code
        INetInfoWrapper netInfoWrapper = RetrofitHandler.getInstance().getNetInfoWrapper();
        // Checked before the success test. When the wrapper reports the response as handled, no
        // success or failure callback runs.
        Boolean riskIntercept = netInfoWrapper.onRiskIntercept(tBaseResponseEntity);
        //风控拦截code处理-需要在用户账号相关处理之前拿到code
        if(riskIntercept){
            return;
        }
        //当状态码正常，并且返回数据不为空
        if (tBaseResponseEntity.code == HttpStateCode.SUCCESS_OK && tBaseResponseEntity.result != null) {
            onSuccess(tBaseResponseEntity);
        } else {
            //分发用户的其它事件进行处理
            RetrofitHandler.getInstance().getNetInfoWrapper()
                    .dispatchAccountEvent(tBaseResponseEntity.code);
            //如果是当前账号被禁用的话，就不需要执行 onFailure 的逻辑了
            if (tBaseResponseEntity.code == HttpStateCode.DISABLED) {
                return;
            }
            //当 tBaseResponseEntity.result 为空的话，也走这里
            onFailure(tBaseResponseEntity);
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
     * @param tBaseResponseEntity 服务器返回的所有实体
     */
    public void onFailure(BaseResponseEntity<T> tBaseResponseEntity) {
        // The entity's reason is passed in the parameter named status.
        onFailure(tBaseResponseEntity.code, tBaseResponseEntity.reason, tBaseResponseEntity.msg,tBaseResponseEntity.errorResult);
    }

    public BaseObserver(ViewModel viewModel) {
        try {
            // The ViewModel closes this observer when it is cleared, which disposes the request.
            // Any exception from registering is swallowed, so construction never fails.
            viewModel.addCloseable(this);
        } catch (Exception e) {
        }
    }

    /**
     * 请求失败
     *
     * @param code   服务器返回的code码
     * @param status 服务器返回的原因
     * @param msg    服务器返回的描述信息
     * @param errorResult 服务器返回的错误数据
     */
    public void onFailure(int code, String status, String msg,Object errorResult) {
        onFailure(code, status, msg);
    }

    /**
     * Exceptions thrown during disposal are swallowed, so close and onDestroy never throw.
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
        // This requires RetrofitHandler.initRetrofit to have received a non-null context. The
        // generic error text is resolved once and reused in every branch.
        Context mContext = RetrofitHandler.getInstance().mContext;
        String msg = mContext.getString(R.string.global_toast_network_popup_error);
        try {
            // Connection, timeout and unknown-host failures become code 20101 with the generic
            // message.
            if (e instanceof ConnectException ||
                    e instanceof TimeoutException ||
                    e instanceof SocketTimeoutException ||
                    e instanceof UnknownHostException) {
                //   网络错误，或者服务器连接不上
                onFailure(new BaseResponseEntity<T>(20101, msg, msg));
            } else if (e instanceof HttpException) {
                //   均视为网络错误
                HttpException exception = (HttpException) e;
                //   单独处理域名判断，暂写死
                if (exception.code() == HttpStateCode.INVALID_REGION) {
                    onFailure(new BaseResponseEntity<T>(-1, "", ""));
                    return;
                }
                // HTTP 499 produces no callback at all. Any other status is passed on as the code,
                // so HTTP 500 gives code 500 with the generic message.
                if (exception.code() == HttpStateCode.ERROR_NO_CACHE) {
                    return;
                }
                onFailure(new BaseResponseEntity<T>(((HttpException) e).code(), msg, msg));
            } else {
                //   未知错误
                onFailure(new BaseResponseEntity<T>(-1, msg, msg));
            }
        } catch (Exception exception) {
            // Falls back to code -1 if a failure callback itself throws inside this try.
            onFailure(new BaseResponseEntity<T>(-1, msg, msg));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDispatcher = d;
    }
}
