/*
 * A ViewModel for buzz screens that turns caller input into network or repository queries and
 * reports results through callbacks instead of LiveData. Detail fetches and deletions go through
 * NetworkManager with BaseObserver. On failure the callback gets null or false and a toast shows
 * the message. Feed queries take a BuzzType built from a Bundle by createBuzzType and pass it to a
 * new BuzzRepoManager. The methods do not depend on being called in any order.
 */
package com.rallenia.obteto.local.buzz

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.local.buzz.bean.BuzzType
import com.rallenia.obteto.local.buzz.bean.BuzzWrapper
import com.rallenia.obteto.local.buzz.repo.BuzzRepoManager
import com.rallenia.obteto.news.util.ToastUtils

import java.util.HashMap

/**
 * # BuzzViewModel
 *
 * Buzz 详情 ViewModel，负责监听网络数据
 */
class BuzzViewModel : ViewModel() {
    private val uniqueBuzzMap = HashMap<String, String>()

    /**
     * 开始查询 buzz 详情
     *
     * @param buzz 被查询的 buzz 数据模型
     * @param success 查询成功回调，若有值为成功，否则为失败
     */
    fun queryBuzzDetail(buzz: BuzzModel, success: (BuzzModel?) -> Unit) {
        // Passes the model's bon_index_id, buzz_id and userid to the overload below, where userid
        // is sent as buzz_userid.
        queryBuzzDetail(buzz.bon_index_id, buzz.buzz_id, buzz.userid, success)
    }

    /**
     * 开始查询 buzz 详情
     *
     * @param bonIndexId bon index id
     * @param buzzId buzz id
     * @param buzzUserId buzz 所属的创建者的 user id
     * @param success 查询成功回调，若有值为成功，否则为失败
     */
    @SuppressLint("CheckResult")
    fun queryBuzzDetail(
        bonIndexId: String, buzzId: String, buzzUserId: String,
        success: (BuzzModel?) -> Unit
    ) {
        val params = mapOf(
            "bon_index_id" to bonIndexId,
            "buzz_id" to buzzId,
            "buzz_userid" to buzzUserId
        )

        NetworkManager.getBuzzContentDetail(params, object : BaseObserver<BuzzModel>() {
            override fun onSuccess(result: BuzzModel) {
                success(result)
            }

            // The callback only receives null, so the caller cannot see why it failed; the reason
            // appears only in the toast.
            override fun onFailure(errorMessage: String) {
                success(null)
                ToastUtils.show(errorMessage)
            }
        })
    }

    /**
     * 创建 Buzz 流类型的实例类
     *
     * @param bundle 包裹参数
     */
    fun createBuzzType(bundle: Bundle?): BuzzType {
        // A null bundle, or a missing or unknown type, falls to the else branch and gives
        // RecommendedBuzz. For example, type "profile" with only last_id "42" yields
        // ProfileBuzz("", "42").
        return when (bundle?.getString("type")) {
            "recommended" -> {
                val id = bundle?.getString("last_id") ?: ""
                BuzzType.RecommendedBuzz(id)
            }
            "profile" -> {
                val targetUserId = bundle?.getString("target_userid") ?: ""
                val lastId = bundle?.getString("last_id") ?: ""
                BuzzType.ProfileBuzz(targetUserId, lastId)
            }
            "nearby" -> {
                val selectedBuzzId = bundle?.getString("selected_buzz_id") ?: ""
                val selectedUserId = bundle?.getString("selected_user_id") ?: ""
                // Coordinates stay as the raw strings from the bundle, or empty strings when
                // absent; nothing here parses or checks them.
                val lon = bundle?.getString("lon") ?: ""
                val lat = bundle?.getString("lat") ?: ""
                val lastId = bundle?.getString("last_id") ?: ""
                val buzzId = bundle?.getString("buzz_id") ?: ""
                BuzzType.NearbyBuzz(selectedBuzzId, selectedUserId, lon, lat, lastId, buzzId)
            }
            else -> {
                // Gives the same result as the "recommended" branch, so an unrecognised type still
                // reads last_id.
                val lastId = bundle?.getString("last_id") ?: ""
                BuzzType.RecommendedBuzz(lastId)
            }
        }
    }

    /**
     * 删除帖子
     *
     * @param topic 被删除的帖子
     * @param success 删除结果回调，true 为成功，false 为失败
     */
    fun deleteTopic(topic: BuzzModel?, success: (Boolean) -> Unit) {
        // A null topic puts a null buzz_id value in the map. The callback reports only whether the
        // request succeeded; the returned string is ignored.
        NetworkManager.deleteBuzzContent(mapOf("buzz_id" to topic?.buzz_id),
            object : BaseObserver<String>() {
                override fun onSuccess(result: String) {
                    success(true)
                }

                override fun onFailure(errorMessage: String) {
                    success(false)
                    ToastUtils.show(errorMessage)
                }
            })
    }

    /**
     * 查询当前流类型的数据
     *
     * @param buzz 流类型包装类
     * @param success BuzzWrapper 回调
     */
    @SuppressLint("CheckResult")
    fun queryBuzz(buzz: BuzzType, success: (BuzzWrapper?) -> Unit) {
        // Logs the BuzzType through its toString. trimIndent removes the raw string's indentation
        // and its leading and trailing blank lines.
        LogUtils.d(
            "BuzzViewModel",
            """
                queryBuzz: $buzz
            """.trimIndent()
        )

        // 开始查询
        BuzzRepoManager().queryByIdentifier(buzz) {
            // Forwards the repository's result unchanged, including null. A new BuzzRepoManager is
            // created on every queryBuzz call.
            success(it)
        }
    }
}
