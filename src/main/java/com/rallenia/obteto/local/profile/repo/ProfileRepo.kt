/*
 * Turns callback-based NetworkManager profile requests into suspend functions. Each one resumes
 * its coroutine from the success or failure callback of a BaseObserver. None of them throw. A
 * failure becomes an empty JSONObject or null, so callers must check the result rather than catch
 * exceptions.
 */
package com.rallenia.obteto.local.profile.repo

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.profile.bean.ProfileActiveContent
import com.rallenia.obteto.local.profile.bean.ProfileTaskModel
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

object ProfileRepo {

    suspend fun fetchProfileLabelsUpdate(): JSONObject = suspendCancellableCoroutine {
        NetworkManager.getTagRedDot(object : BaseObserver<JSONObject>() {

            override fun onSuccess(result: JSONObject) {
                it.resume(result)
            }

            // A failed request gives an empty JSONObject instead of an error, so callers cannot
            // tell a failure from an empty response.
            override fun onFailure(errorMessage: String?) {
                it.resume(JSONObject())
            }
        })
    }

    suspend fun fetchProfileTasks(): ProfileTaskModel? = suspendCancellableCoroutine {
        NetworkManager.getTaskCardModule(object : BaseObserver<ProfileTaskModel>() {

            override fun onSuccess(result: ProfileTaskModel) {
                it.resume(result)
            }

            // Null here means the request failed. A successful call always carries a
            // ProfileTaskModel.
            override fun onFailure(errorMessage: String?) {
                it.resume(null)
            }
        })
    }

    /**
     * Has the same contract as fetchProfileTasks, but sends the task card list request instead of
     * the module request.
     */
    suspend fun fetchProfileTasksRewardList(): ProfileTaskModel? = suspendCancellableCoroutine {
        NetworkManager.getTaskCardList(object : BaseObserver<ProfileTaskModel>() {

            override fun onSuccess(result: ProfileTaskModel) {
                it.resume(result)
            }

            override fun onFailure(errorMessage: String?) {
                it.resume(null)
            }
        })
    }

    suspend fun fetchUserActiveContent(userId: String, scene: Int = 0): ProfileActiveContent? =
        suspendCancellableCoroutine {
            // Builds the request parameters: target_userid names the profile owner, and scene is
            // sent as given, defaulting to 0.
            val map = hashMapOf<String, Any>()
            map["target_userid"] = userId
            map["scene"] = scene
            NetworkManager.getPersonalData(map, object : BaseObserver<ProfileActiveContent>() {

                override fun onSuccess(result: ProfileActiveContent) {
                    it.resume(result)
                }

                override fun onFailure(errorMessage: String?) {
                    it.resume(null)
                }
            })
        }

    /**
     * Resolves to true when the claim call succeeds, whatever the response body says. It resolves
     * to null on failure, so it never returns false.
     */
    suspend fun getProfileTasksReward(taskKey: String): Boolean? = suspendCancellableCoroutine {
        NetworkManager.claimTaskReward(hashMapOf("taskKey" to taskKey), object : BaseObserver<JSONObject>() {

            override fun onSuccess(result: JSONObject) {
                it.resume(true)
            }

            override fun onFailure(errorMessage: String?) {
                it.resume(null)
            }
        })
    }


}
