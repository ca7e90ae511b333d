/*
 * Declares a profile feed source: a remote page fetch keyed by request parameters, a local read,
 * and first-screen storage.
 */
package com.rallenia.obteto.local.profile.repo

import com.chad.library.adapter.base.entity.MultiItemEntity

interface IProfileRepo<T : MultiItemEntity> {

    suspend fun getProfileFlow(map: Map<String, Any>): ProfileWrapper<T>?

    suspend fun getProfileFlowLocal(): ProfileWrapper<T>?

    suspend fun storeFirstScreen(list: List<T>)

}
