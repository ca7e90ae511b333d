/*
 * Implements IProfileRepo for FeedStreamBean feeds using only the network. getProfileFlow requests
 * a page of posts, while the local read returns an empty page. Unlike ProfileRepo, a failed
 * request throws, so callers have to catch the exception.
 */
package com.rallenia.obteto.local.profile.repo

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object ShowOffFlowRepo : IProfileRepo<FeedStreamBean> {

    override suspend fun getProfileFlow(map: Map<String, Any>): ProfileWrapper<FeedStreamBean>? =
        suspendCancellableCoroutine {
            NetworkManager.getThoughtPostList(
                map,
                object : BaseObserver<ProfileWrapper<FeedStreamBean>>() {

                    override fun onSuccess(result: ProfileWrapper<FeedStreamBean>?) {
                        super.onSuccess(result)
                        // A null result or a null list becomes an empty page with an empty cursor,
                        // so a successful call never yields a null list.
                        if (result?.list == null) {
                            it.resume(ProfileWrapper(emptyList(),""))
                        } else {
                            it.resume(result)
                        }
                    }

                    override fun onFailure(errorMessage: String?) {
                        super.onFailure(errorMessage)
                        // The awaiting caller receives this Exception, carrying the error message,
                        // as a thrown exception.
                        it.resumeWithException(Exception(errorMessage))
                    }

                })
        }


    /**
     * Always returns an empty page with an empty cursor, without reading any stored data.
     */
    override suspend fun getProfileFlowLocal(): ProfileWrapper<FeedStreamBean> {
        return ProfileWrapper(emptyList(),"")
    }

    override suspend fun storeFirstScreen(list: List<FeedStreamBean>) {

    }

}
