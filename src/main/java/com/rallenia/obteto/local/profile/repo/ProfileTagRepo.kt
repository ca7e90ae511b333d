/*
 * Loads the tag menu and saves the user's chosen tags through NetworkManager, turning its observer
 * callbacks into suspend functions that never throw.
 */
package com.rallenia.obteto.local.profile.repo

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.model.Tag
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

object ProfileTagRepo {

    /**
     * Passes the caller's map unchanged as request parameters. Null signals failure, which keeps
     * it distinct from a successful empty list.
     */
    suspend fun fetchProfileTagList(mapOf: Map<String, Int>): List<TagType>? =
        suspendCancellableCoroutine {
            NetworkManager.getTagMenuList(mapOf,object : BaseObserver<List<TagType>>() {

                override fun onSuccess(result: List<TagType>) {
                    it.resume(result)
                }

                override fun onFailure(errorMessage: String?) {
                    it.resume(null)
                }
            })
        }

    /**
     * Sends the tags under the "tags" key of a user-info update. Any success resolves to true,
     * ignoring the body, and any failure resolves to false.
     */
    suspend fun updateUserProfileTags(listStr: List<Tag>): Boolean = suspendCancellableCoroutine {
        val map = HashMap<String, Any>()
        map["tags"] = listStr
        NetworkManager.updateUserInfo(map, object : BaseObserver<JSONObject>() {

            override fun onSuccess(result: JSONObject) {
                it.resume(true)
            }

            override fun onFailure(errorMessage: String?) {
                it.resume(false)
            }
        })
    }

}
