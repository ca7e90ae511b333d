package com.ralvifen.ugc.interceptor

import com.ralvifen.local.service.publish.task.PublishData

/**
 * Written from its caller (PublishManager's floating publish, where it comes first): gives the publish its key, the
 * create time PublishFloatingApiInterceptor sends as publish_key, when the caller set none, so that each attempt is
 * sent under one key; then hands on.
 */
internal class PreparePublishInterceptor : PublishInterceptor<PublishData> {
    override suspend fun intercept(chain: PublishInterceptor.PublishChain<PublishData>): PublishData {
        val data = chain.request().data
        if (data.createTime == 0L) data.createTime = System.currentTimeMillis()
        return chain.proceed(chain.request())
    }
}
