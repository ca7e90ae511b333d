/*
 * RxJava transformers that set which schedulers run a stream's subscription and its downstream
 * callbacks.
 */
package com.rallenia.obteto.local.purse.purse2.http

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers

class TransformUtil {
    /**
     * With defaultSchedulers, the HttpResult observers' onNext and onError run on the Android main
     * thread; with allIo, they run on an io thread.
     */
    companion object {
        /**
         * 线程处理，订阅与观察均在 io 线程
         */
        fun <T> allIo(): ObservableTransformer<T, T> =
            ObservableTransformer<T, T> { upstream ->
                upstream.observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
            }

        /**
         * 线程处理，在 io 线程订阅，在主线程观察
         */
        fun <T> defaultSchedulers(): ObservableTransformer<T, T> =
            ObservableTransformer<T, T> { upstream ->
                upstream.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
            }
    }
}
