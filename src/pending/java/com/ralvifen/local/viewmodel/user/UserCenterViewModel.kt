/*
 * Fetches user-center data (a friend's feed, a profile, user info and a user's buzz stream) by
 * building request parameter maps and passing results from HttpClient or BuzzRepoManager to the
 * caller's success and fail lambdas. The only state is feedSource. getBuzzFlowStream reads it and
 * replaces it on every response, so the next call continues from where the last page ended. A call
 * with an empty lastId rewinds it to the first page.
 */
package com.ralvifen.local.viewmodel.user

import android.text.TextUtils
import com.ralvifen.local.buzz.repo.BuzzRepoManager
import com.ralvifen.local.model.ProfileModel
import com.ralvifen.local.model.UserInfo
import com.ralvifen.local.post.bean.ContentItemBean
import unnamed.ApiCallback
import unnamed.BaseViewModel
import unnamed.BuzzPage
import unnamed.FeedSource
import unnamed.HttpClient

class UserCenterViewModel : BaseViewModel() {

    /**
     * Paging cursor for getBuzzFlowStream. It is null until the first response, and any non-Buzz
     * value is dropped on the next first-page request.
     */
    private var feedSource: FeedSource? = null

    fun loadFriendList(
        friendId: String,
        nextId: String?,
        mapRegionCheck: Int,
        success: (BuzzPage) -> Unit,
        fail: (Int, String?) -> Unit
    ) {
        val params = hashMapOf<String, Any?>().apply {
            put("friend_id", friendId)
            // A null nextId is sent as an empty string.
            put("next_id", nextId ?: "")
            put("map_region_check", mapRegionCheck)
        }
        HttpClient.fetchFriendFeed(params, object : ApiCallback<BuzzPage>() {
            override fun onSuccess(data: BuzzPage) {
                success(data)
            }

            override fun onFailure(code: Int, message: String?, detail: String?) {
                super.onFailure(code, message, detail)
                fail(code, message)
            }

            // failures are reported through the overload with a code
            override fun onFailure(message: String?) {}
        })
    }

    fun loadProfile(
        userId: String,
        userCode: String,
        success: (ProfileModel) -> Unit,
        fail: (String?) -> Unit
    ) {
        val param = hashMapOf<String, Any?>().apply {
            // Only one identifier is sent, and a non-empty userCode wins over userId. If both are
            // empty, the request carries no identifier. The key here is to_userid, unlike the
            // userid key in buildUserIdParams.
            if (!TextUtils.isEmpty(userCode)) {
                put("usercode", userCode)
            } else if (!TextUtils.isEmpty(userId)) {
                put("to_userid", userId)
            }
        }
        HttpClient.fetchProfile(param, false, object : ApiCallback<ProfileModel>() {
            override fun onSuccess(data: ProfileModel) {
                success(data)
            }

            override fun onFailure(message: String?) {
                fail(message)
            }
        })
    }

    fun loadUserInfo(
        userId: String,
        userCode: String,
        spaceImage: Boolean = false,
        socialTag: Boolean = false,
        success: (UserInfo) -> Unit,
        fail: (String?) -> Unit
    ) {
        val param = buildUserIdParams(userCode, userId).apply {
            // Flags are sent as 1 or 0. For example, spaceImage = true and socialTag = false give
            // space_image=1 and social_tag=0.
            put("space_image", if (spaceImage) 1 else 0)
            put("social_tag", if (socialTag) 1 else 0)
        }
        HttpClient.fetchUserInfo(param, false, object : ApiCallback<UserInfo>() {
            override fun onSuccess(data: UserInfo) {
                success(data)
            }

            override fun onFailure(message: String?) {
                fail(message)
            }
        })
    }

    fun getBuzzFlowStream(
        userId: String,
        lastId: String?,
        queryFlag: Int,
        success: (BuzzPage) -> Unit,
        fail: (Int, String?) -> Unit
    ) {
        if (lastId.isNullOrEmpty()) {
            // On a first-page request, the stored Buzz source keeps its other fields but its
            // lastId becomes "". If the stored source is null or not a Buzz, the cast yields null
            // and the fallback below builds a new Buzz(userId, "").
            feedSource = (feedSource as? FeedSource.Buzz)?.copy(lastId = lastId ?: "")
        }
        BuzzRepoManager().fetchBuzzFlow(feedSource ?: FeedSource.Buzz(userId, lastId ?: "")) { wrapper ->
            val records = arrayListOf<ContentItemBean>()
            // Each record is wrapped as a ContentItemBean with itemType 9007. A null wrapper still
            // reaches success, with an empty list and lastId "".
            wrapper?.records?.forEach {
                records.add(ContentItemBean(itemType = 9007, comment = it))
            }
            // The returned source becomes the next cursor, and it becomes null when wrapper is
            // null.
            feedSource = wrapper?.buzzType
            success(
                BuzzPage(
                    lastId = wrapper?.last_id ?: "",
                    records = records
                )
            )
        }
    }

    /**
     * Used by loadUserInfo. A non-empty userCode takes precedence over userId, and with both null
     * or empty the map is returned empty.
     */
    fun buildUserIdParams(userCode: String?, userId: String?): HashMap<String, Any?> {
        return HashMap<String, Any?>().apply {
            if (!TextUtils.isEmpty(userCode)) {
                put("usercode", userCode)
            } else if (!TextUtils.isEmpty(userId)) {
                put("userid", userId)
            }
        }
    }

}
