package com.ralvifen.ugc.interceptor

/**
 * Written from its callers (PublishManager's floating publish, PublishRealInterceptorChain and the interceptors,
 * which name it Interceptor3): one step of a publish. A step reads the request's data, does its part and hands on
 * to the rest of the chain with proceed (the last step answers instead); what the chain answers is the data.
 */
interface PublishInterceptor<T> {

    suspend fun intercept(chain: PublishChain<T>): T

    interface PublishChain<T> {
        fun request(): PublishRequest<T>

        suspend fun proceed(request: PublishRequest<T>): T
    }

    class PublishRequest<T>(val data: T)
}
