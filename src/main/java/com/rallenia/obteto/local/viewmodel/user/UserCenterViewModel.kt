/*
 * Loads a user's profile data and publishes it to collectors through shared flows.
 * fetchUserInfoAndProfileModel fetches the profile and its active content at the same time, adds
 * profile tasks when the user is the local user, and passes the resulting UserInfo through
 * handelUserInfo and then handelProfileModel. It then emits a Triple on profileModelShared, or
 * only a status code on profileEptShared when the user is not in the normal state. Callback-based
 * network calls are turned into suspend functions with suspendCancellableCoroutine. followUser
 * edits the replayed Triple, and parseFloatingProfile builds the same outputs from JSON strings
 * instead of the network.
 */
package com.rallenia.obteto.local.viewmodel.user

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.obteto.visitor.proto.api.ApiVisitorProfile
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.model.SoulmateProfileListModel
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.model.UserVisions
import com.rallenia.obteto.local.model.isNormalUser
import com.rallenia.obteto.local.model.userStatus
import com.rallenia.obteto.local.post.bean.ContentListBean
import com.rallenia.obteto.local.post.viewmodel.StatusDetailViewModel
import com.rallenia.obteto.local.profile.bean.ProfileActiveContent
import com.rallenia.obteto.local.profile.bean.ProfileTaskModel
import com.rallenia.obteto.local.profile.repo.ProfileRepo
import com.rallenia.obteto.local.utils.NetworkChangeHelper
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.json.JSONObject
import service.friend.friendRelationManager
import utils.UserInfoServiceManager

class UserCenterViewModel : StatusDetailViewModel() {
    /**
     * Because replay is 1, a collector that subscribes late still receives the latest Triple, and
     * followUser reads that cached value through replayCache.
     */
    val profileModelShared = MutableSharedFlow<Triple<ProfileModel, ProfileActiveContent?, ProfileTaskModel?>>(
        replay = 1
    )
    val profileFloatingImageShared = MutableSharedFlow<List<UserVisions>?>(replay = 1)
    val profileLabelsUpdateShardFlow = MutableSharedFlow<JSONObject>(replay = 1)
    /**
     * This flow and refreshShared have no replay or buffer, so a value emitted while nothing is
     * collecting is dropped.
     */
    val profileEptShared = MutableSharedFlow<Int>()
    val refreshShared = MutableSharedFlow<Int>()
    /**
     * Runs the block at once on the caller's thread with the current online state.
     */
    fun checkNetwork(context: Context, block: (Boolean) -> Unit) {
        block.invoke(NetworkChangeHelper.isOnline(context))
    }

    /**
     * Launched on viewModelScope's default dispatcher, and the repository result is emitted
     * unchanged.
     */
    fun fetchProfileLabelsUpdate() {
        viewModelScope.launch {
            val result = ProfileRepo.fetchProfileLabelsUpdate()
            profileLabelsUpdateShardFlow.emit(result)
        }
    }

    /**
     * Emits only the locally stored user info, with null active content and null tasks, so
     * collectors must accept nulls in the second and third slots.
     */
    fun fetchSelfInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val info = UserInfoServiceManager.getLocalUserInfo()
            val profileModel = ProfileModel()
            profileModel.userInfo = info
            profileModelShared.emit(Triple(profileModel, null, null))
        }
    }

    /**
     * The result is delivered only through profileFloatingImageShared. A request error leaves the
     * flow unchanged, and a response with no profiles emits null.
     */
    fun fetchSoulmateProfile(userId: String) {
        val params = HashMap<String, Any?>()
        params["user_ids"] = userId
        params["from_source"] = 2
        NetworkManager.getSoulmateProfile(params, object : BaseObserver<SoulmateProfileListModel>() {
            override fun onSuccess(
                response: BaseResponseEntity<SoulmateProfileListModel>,
            ) {
                viewModelScope.launch(Dispatchers.IO) {
                    profileFloatingImageShared.emit(
                        response.result.profiles?.firstOrNull()?.userVisions,
                    )
                }
            }

            override fun onError(e: Throwable) {

            }
        })

    }

    /**
     * Sends the same parameters as fetchSoulmateProfile but returns the visions directly. An error
     * resumes with null, so the caller cannot tell a failed request from a profile that has no
     * visions.
     */
    suspend fun fetchSoulmateProfileSuspend(userId: String): List<UserVisions>? {
        return suspendCancellableCoroutine { continuation ->
            val params = HashMap<String, Any?>()
            params["user_ids"] = userId
            params["from_source"] = 2
            NetworkManager.getSoulmateProfile(params, object : BaseObserver<SoulmateProfileListModel>() {
                override fun onSuccess(
                    response: BaseResponseEntity<SoulmateProfileListModel>,
                ) {
                    continuation.resume(response.result.profiles?.firstOrNull()?.userVisions)
                }

                override fun onError(e: Throwable) {
                    continuation.resume(null)
                }
            })
        }
    }

    /**
     * Both async blocks start before either await, so the profile request and the active-content
     * request run in parallel. The task request starts only after both finish and only for the
     * local user, so for that user it adds one sequential round trip.
     */
    fun fetchUserInfoAndProfileModel(userId: String, scene: Int = 0) {
        viewModelScope.launch(Dispatchers.IO) {

            // 提前开启协程
            val userInfoDeferred = async {
                getUserCenterProfile(userId, "")
            }
            val profileActiveContentDeferred = async {
                ProfileRepo.fetchUserActiveContent(userId, scene)
            }

            val profileActiveContent = profileActiveContentDeferred.await()

            val userInfo = userInfoDeferred.await()

            var userTaskModel: ProfileTaskModel? = null
            if (UserInfoServiceManager.isSelf(userId)) {
                val userTaskModelDeferred = async {
                    ProfileRepo.fetchProfileTasks()
                }
                userTaskModel = userTaskModelDeferred.await()
            }
            val profileModel = ProfileModel()
            // handelUserInfo runs before handelProfileModel, so when it falls back to
            // currentNickname it sees the value as received, not the one handelProfileModel
            // assigns.
            handelUserInfo(userInfo)
            handelProfileModel(profileModel, userInfo)
            // 非正常状态的用户只发送状态码
            if (!profileModel.isNormalUser()) {
                profileEptShared.emit(profileModel.userStatus())
                return@launch
            }
            profileModelShared.emit(Triple(profileModel, profileActiveContent, userTaskModel))
        }
    }

    /**
     * usercode takes precedence over userid, and an empty userId is added only when userCode is
     * empty. For example, ("", "42") gives {userid=42}, and two empty strings give an empty map.
     */
    private fun getParams(userCode: String, userId: String) = HashMap<String, Any>().apply {
        when {
            !TextUtils.isEmpty(userCode) -> put("usercode", userCode)
            !TextUtils.isEmpty(userId) -> put("userid", userId)
            else -> {}
        }
    }

    /**
     * noteName is read after userInfo is assigned. When it is null or empty the nickname is used,
     * and then an empty string. For example, noteName "" with nickname "Ann" sets currentNickname
     * to "Ann". The result is written onto info, which is the same object as
     * profileModel.userInfo.
     */
    internal fun handelProfileModel(profileModel: ProfileModel, info: UserInfo?) {
        profileModel.userInfo = info
        var n = profileModel.noteName
        n = if (n.isNullOrEmpty()) {
            profileModel.userInfo?.nickname ?: ""
        } else {
            n
        }
        info?.apply {
            currentNickname = n
        }
    }


    /**
     * A null userStatus counts as 0, so only users with a status below 500 have their cached
     * conversation cover and name refreshed. A status of 600 skips that step.
     */
    internal fun handelUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) return
        if ((userInfo.userStatus ?: 0) < 500) {
            ConversationService.getIMConversationByCache(userInfo.userid ?: "")?.apply {
                cover = userInfo.profile
                conversationName = userInfo.nickname
                ConversationService.updateIMConversationCache(userInfo.userid, this)
            }
        }
        // The local user's stored info is replaced. Any other user's friend record gets a note
        // name taken from nickname, then from currentNickname, then an empty string, along with
        // the profile and VIP type.
        if (userInfo.userid == UserInfoServiceManager.getLocalUserInfo().userid) {
            UserInfoServiceManager.updateUserInfo(userInfo)
        } else {
            friendRelationManager.updateFriend(userInfo.userid ?: "") {
                it.notename = userInfo.nickname ?: userInfo.currentNickname.orEmpty()
                it.profile = userInfo.profile
                it.vipType = userInfo.vipType
            }
        }
    }

    /**
     * The success handler runs on the Main dispatcher. The cache update, refresh, toast and event
     * happen only when relationStatus is 1, but the callback always receives the returned status.
     */
    fun followUser(userId: String, from: Int = 3, callback: ((status: Int) -> Unit)? = null) {
        friendRelationManager.followUser(
            userId,
            from,
            { data ->
                viewModelScope.launch(Dispatchers.Main) {
                    if (data.relationStatus == 1) {

                        // 更新用户详情页信息
                        profileModelShared.replayCache.firstOrNull()?.apply {
                            this@apply.first.followStatus = 1
                            GsonUtil.gson.let {
                                profileModelShared.emit(
                                    Triple(
                                        it.fromJson(
                                            it.toJson(this@apply.first), ProfileModel::class.java
                                        ),
                                        it.fromJson(
                                            it.toJson(this@apply.second),
                                            ProfileActiveContent::class.java
                                        ),
                                        it.fromJson(
                                            it.toJson(this@apply.third),
                                            ProfileTaskModel::class.java
                                        )
                                    )
                                )
                            }
                        }
                        refreshShared.emit(1)
                        // 来源为9且双方已互相关注时不提示
                        if (!(from == 9 && data.beRelationStatus == 1 && data.relationStatus == 1)) {
                            ToastUtils.show(
                                MainApp.instance.getString(R.string.mine_otherprofile_center_collectsuccess)
                            )
                        }
                        xEventManager.post(
                            XBaseEvent(
                                "relationshipUpdate",
                                true
                            )
                        )
                    }
                    callback?.invoke(data.relationStatus)
                }

            },
            { _, errorMessage, _ ->
                MainScope().launch {
                    ToastUtils.show(errorMessage)
                }

            }
        )
    }

    /**
     * The fail callback is reached only through the three-argument onFailure. The single-argument
     * overload is overridden to do nothing, and a null nextId is sent as an empty string.
     */
    fun getStatusStream(
        userId: String,
        nextId: String?,
        mapRegionCheck: Int,
        success: (ContentListBean) -> Unit,
        fail: (Int, String) -> Unit,
    ) {
        val params = HashMap<String, Any>()
        params["friend_id"] = userId
        params["next_id"] = nextId ?: ""
        /**
         * 是否只查询地图区域内的数据
         */
        params["map_region_check"] = mapRegionCheck
        NetworkManager.getMomentsList(
            params,
            object : BaseObserver<ContentListBean>() {

                override fun onFailure(errorMsg: String?) {

                }

                override fun onFailure(code: Int, reason: String, errorMsg: String) {
                    super.onFailure(code, reason, errorMsg)
                    fail.invoke(code, reason)
                }

                override fun onSuccess(result: ContentListBean) {
                    success.invoke(result)
                }
            },
        )
    }

    /**
     * Adds space_image 1 and social_tag 0 to the identifier parameters. A failure resumes with
     * null, which fetchUserInfoAndProfileModel passes on to the handlers as a null user.
     */
    suspend fun getUserCenterProfile(userId: String, userCode: String): UserInfo? =
        suspendCancellableCoroutine<UserInfo?> {
            val params = getParams(userCode, userId)
            params["space_image"] = 1
            params["social_tag"] = 0
            NetworkManager.getUserProfile(params, false, object : BaseObserver<UserInfo>() {
                override fun onSuccess(result: UserInfo) {
                    it.resume(result)
                }

                override fun onFailure(errorMsg: String?) {
                    it.resume(null)
                }

            })
        }

    /**
     * Runs on viewModelScope's default dispatcher. An empty or unparsable profile string leaves
     * info null, but a model is still emitted and the visit is reported with an empty uid.
     */
    fun parseFloatingProfile(profileString: String, imageWallString: String?) {
        viewModelScope.launch {
            val profileModel = ProfileModel()
            var info: UserInfo? = null
            if (profileString.isNotEmpty()) {
                try {
                    info =
                        GsonUtil.gson.fromJson(profileString, object : TypeToken<UserInfo>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            handelUserInfo(info)
            handelProfileModel(profileModel, info)
            // The profile is emitted before the image wall is parsed, with an empty
            // ProfileActiveContent in place of fetched content.
            profileModelShared.emit(Triple(profileModel, ProfileActiveContent(), null))
            var images: List<UserVisions>? = null
            if (!imageWallString.isNullOrEmpty()) {
                try {
                    images = GsonUtil.gson.fromJson(
                        imageWallString,
                        object : TypeToken<List<UserVisions>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Emits null when the image string is null, empty or invalid JSON.
            profileFloatingImageShared.emit(images)
            // 上报浏览用户详情页
            reportVisitorProfile(info?.userid ?: "")
        }
    }

    /**
     * The response is handled by an observer that overrides nothing, so no result reaches this
     * view model.
     */
    fun reportVisitorProfile(uid: String) {
        NetworkManager.reportVisitorProfile(
            ApiVisitorProfile.Request.newBuilder()
                .setSeenUid(uid)
                .build(),
            object : BaseProtocolObserver<ApiVisitorProfile.Response?>() {}
        )
    }

}
