/*
 * Connects a buzz screen to the network. parseBuzzQuery turns navigation extras into a BuzzQuery,
 * and queryBuzz hands that query to a new BuzzRepoManager. The delete, detail and like calls go
 * straight to HttpClient. Results reach the caller only through the lambdas passed in. Delete and
 * detail failures also show a toast, while like failures pass their code to onFail.
 */
package com.ralvifen.local.buzz

import android.os.Bundle
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.buzz.bean.BuzzModel
import com.ralvifen.local.buzz.bean.BuzzWrapper
import com.ralvifen.local.buzz.repo.BuzzRepoManager
import unnamed.BaseCallBack
import unnamed.BuzzLikeResult
import unnamed.BuzzQuery
import unnamed.HttpClient
import unnamed.ToastUtils
import unnamed.ViewModelBase

class BuzzViewModel : ViewModelBase() {

    private var paramsMap = HashMap<String, Any?>()

    /**
     * A null bundle, or any type other than nearby or profile (including a missing type), falls
     * back to a recommended query. Every absent string becomes empty.
     */
    fun parseBuzzQuery(bundle: Bundle?) : BuzzQuery {
        val query: BuzzQuery = when(bundle?.getString("type")) {
            "recommended" -> {
                val lastId = bundle?.getString("last_id") ?: ""
                BuzzQuery.Recommended(lastId)
            }
            "nearby" -> {
                val buzzId = bundle?.getString("selected_buzz_id") ?: ""
                val bonIndexUserId = bundle?.getString("selected_user_id") ?: ""
                val lon = bundle?.getString("lon") ?: ""
                val lat = bundle?.getString("lat") ?: ""
                val lastId = bundle?.getString("last_id") ?: ""
                val aimedId = bundle?.getString("buzz_id") ?: ""
                BuzzQuery.Nearby(buzzId, bonIndexUserId, lon, lat, lastId, aimedId)
            }
            "profile" -> {
                val targetUserid = bundle?.getString("target_userid") ?: ""
                val lastId = bundle?.getString("last_id") ?: ""
                BuzzQuery.Profile(targetUserid, lastId)
            }
            else -> {
                val lastId = bundle?.getString("last_id") ?: ""
                BuzzQuery.Recommended(lastId)
            }
        }
        return query
    }

    // 删除 Buzz
    fun removeBuzz(model: BuzzModel?, success: (Boolean) -> Unit) {
        // A null model still sends the request, with a null buzz_id in the params.
        val params = mapOf("buzz_id" to model?.buzz_id)
        HttpClient.deleteBuzz(params, object : BaseCallBack<String>() {
            override fun onSuccess(response: String?) {
                success(true)
            }

            override fun onFailure(errorMessage: String) {
                success(false)
                ToastUtils.show(errorMessage)
            }
        })
    }

    // 查询 Buzz
    fun queryBuzz(buzz: BuzzQuery, success: (BuzzWrapper) -> Unit) {
        LogUtils.d("BuzzViewModel", """
                queryBuzz: $buzz
            """.trimIndent())
        // A new repository manager is created for each query, and the wrapper it returns is
        // forwarded unchanged.
        val buzzRepoMgr = BuzzRepoManager()
        buzzRepoMgr.queryBuzz(buzz) {
            success(it)
        }

    }

    // 获取 Buzz 的详情
    fun fetchBuzzDetail(bonIndexId: String, buzzId: String, buzzUserId: String, success: (BuzzModel?) -> Unit) {
        val params = mapOf("bon_index_id" to bonIndexId, "buzz_id" to buzzId, "buzz_userid" to buzzUserId)
        HttpClient.getBuzzDetail(params, object : BaseCallBack<BuzzModel>() {
            override fun onSuccess(model: BuzzModel?) {
                success(model)
            }

            override fun onFailure(errorMessage: String) {
                // Failure is reported as a null model, so callers cannot tell it apart from a
                // success whose model is null.
                success(null)
                ToastUtils.show(errorMessage)
            }
        })
    }

    // 切换点赞状态
    fun updateLikeStatus(model: BuzzModel?, onSuccess: (BuzzLikeResult?) -> Unit, onFail: (Int, String?) -> Unit) {
        val params = HashMap<String, Any?>()
        // The requested status is the opposite of the current flag. When like_flag is true, 1 xor
        // 1 gives 0 to unlike. When it is false or the model is null, 0 xor 1 gives 1 to like.
        params["status"] = (if (model?.like_flag == true) 1 else 0).xor(1)
        params["scene"] = "2"
        params["bon_index_type"] = model?.bon_index_type
        params["bon_index_id"] = model?.bon_index_id
        params["bon_index_userid"] = model?.userid
        HttpClient.likeBuzz(params, object : BaseCallBack<BuzzLikeResult>() {
            override fun onSuccess(rp: BuzzLikeResult?) {
                onSuccess(rp)
            }

            // No toast is shown here. The error code and message go to onFail, and serverTime is
            // dropped.
            override fun onFailure(errorCode: Int, serverTime: String?, errorMessage: String?) {
                onFail(errorCode, errorMessage)
            }
        })
    }
}
