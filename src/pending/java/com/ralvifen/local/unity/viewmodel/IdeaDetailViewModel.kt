/*
 * Wraps SocialApi requests for one posted state: its detail, comments, likes, thumbs-up, adding
 * and deleting comments, and a friend weather lookup. Each request hands its result to lambdas
 * supplied by the caller. publishStateSprite works differently: it reads friend assets from
 * friendServiceManager, writes the new state onto them, builds a UnitySprite and posts it as JSON
 * through EventBus. fetchFriendProfile turns the callback API into a suspend call. No method in
 * the class writes to the LiveValue fields it declares.
 */
package com.ralvifen.local.unity.viewmodel

import android.text.TextUtils
import android.widget.EditText
import com.ralvifen.local.map.bean.WeatherInfoBean
import com.ralvifen.local.model.StateLikeModel
import com.ralvifen.local.unity.UnityModelSet
import com.ralvifen.local.unity.UnitySprite
import com.ralvifen.local.unity.UnitySpriteMoment
import com.ralvifen.local.unity.bean.IdeaDetailAdapterBean
import com.ralvifen.local.unity.bean.IdeaDetailComment
import com.ralvifen.local.unity.bean.IdeaDetailDataBean
import com.ralvifen.local.unity.event.OnHistoryGelSpaceEvent
import com.ralvifen.unity.bean.ResourcesFileDownBean
import com.ralvifen.utils.GsonUtils
import com.rallenia.obteto.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import service.friend.friendRelationManager
import service.friend.friendServiceManager
import unnamed.ApiCallback
import unnamed.JsonCallback
import unnamed.LiveValue
import unnamed.ResourceUtil
import unnamed.SocialApi
import unnamed.ViewModelBase
import java.util.HashMap

class IdeaDetailViewModel : ViewModelBase() {
    /**
     * These LiveValue holders are only declared here, so their values must come from the code that
     * observes or sets them.
     */
    val ideaDetail = LiveValue<IdeaDetailAdapterBean>()
    val loading = LiveValue<Boolean>()
    val liked = LiveValue<Boolean>()
    val thumbedUp = LiveValue<Boolean>()
    val commentSubmitted = LiveValue<Boolean>()
    val selectedComment = LiveValue<IdeaDetailAdapterBean>()
    val favorited = LiveValue<Boolean>()
    val shared = LiveValue<Boolean>()
    val deleted = LiveValue<Boolean>()
    val commentLoading = LiveValue<Boolean>()
    val replyLoading = LiveValue<Boolean>()
    /**
     * These fields hold EditText views rather than text, so whatever sets them keeps those views
     * referenced from this view model.
     */
    val commentInput = LiveValue<EditText>()
    val replyInput = LiveValue<EditText>()

    fun loadIdeaDetail(
        userId: String,
        stateId: String?,
        success: (IdeaDetailDataBean?) -> Unit,
        failed: (String) -> Unit
    ) {
        val param = hashMapOf<String, Any>()
        param["userid"] = userId
        // A null stateId is sent as an empty string rather than being left out of the request.
        param["state_id"] = stateId ?: ""
        SocialApi.getStateDetail(param, object: ApiCallback<IdeaDetailDataBean>() {
            override fun onSuccess(t: IdeaDetailDataBean?) {
                success(t)
            }

            override fun onFailure(error: String?) {
                // When the error message is null, failed is not invoked, so neither callback runs
                // for that request.
                if (error != null) {
                    failed(error)
                }
            }
        })
    }

    fun loadComments(
        stateId: String,
        success: (IdeaDetailComment) -> Unit,
        onFail: (String) -> Unit
    ) {
        val param = hashMapOf<String, Any>()
        param["state_id"] = stateId
        SocialApi.getStateComments(param, object: ApiCallback<IdeaDetailComment>() {
            override fun onSuccess(t: IdeaDetailComment) {
                success(t)
            }

            override fun onFailure(error: String?) {
                // Kotlin's toString on a null String? yields "null", so onFail always fires,
                // receiving "null" when there is no message.
                onFail.invoke(error.toString())
            }

        })
    }

    fun setLikeState(
        targetId: String,
        stateId:String,
        thumpsUp: Boolean,
        success: (Boolean?) -> Unit,
        failed: (String?) -> Unit) {
        val param = linkedMapOf<String, Any>()
        param["action_type"] = if (thumpsUp) 1 else 0 // 0 表示取消点赞 1表示点赞
        param["state_id"] = stateId
        param["target"] = targetId //点赞的目标id
        SocialApi.thumbsUpState(param, object: JsonCallback<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                // A null result passes null to success. A result without the is_thumpsup key makes
                // getBoolean throw JSONException inside this callback.
                success.invoke(result?.getBoolean("is_thumpsup"))
            }

            override fun onFailure(errorMessage: String) {
                failed.invoke(errorMessage)
            }

        })
    }

    fun addComment(
        stateId: String,
        bean: IdeaDetailAdapterBean,
        success: () -> Unit,
        failed: (String?) -> Unit
    ) {
        // A linked map keeps parameters in insertion order, and Any? allows nullable values.
        val param = linkedMapOf<String, Any?>()
        param["appid"] = "localside"
        param["state_id"] = stateId
        param["comment"] = bean.content ?: "" //评论的文本
        // Reply fields are added only when present, so a top-level comment sends just appid,
        // state_id and comment.
        if (bean.comment_id != null) {
            param["reply_comment_id"] = bean.comment_id!! // 提交回复评论的id  非必填
        }
        if (bean.user_id != null) {
            param["reply_user_id"] = bean.user_id!! //被回复户的id
        }
        if (bean.reply_user_nickname != null) {
            param["reply_user_nickname"] = bean.userName  //被回复用户的昵称
        }
        SocialApi.addStateComment(param, object : ApiCallback<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                success.invoke()
            }

            override fun onFailure(error: String?) {
                // Only messages containing "connection timeout" are swapped for the localized
                // network-error string. Any other message, including null, is passed through
                // unchanged.
                if (error != null && error.contains("connection timeout")) {
                    failed.invoke(ResourceUtil.getString(R.string.the_network_is_abnormal_please_try_again))
                } else {
                    failed.invoke(error)
                }
            }

        })
    }

    fun deleteComment(
        stateId: String,
        comment_id: String,
        success: () -> Unit,
        failed: (String?) -> Unit) {
        val param = linkedMapOf<String, Any>()
        param["state_id"] = stateId
        param["comment_id"] = comment_id //删除的评论ID
        SocialApi.deleteStateComment(param, object : ApiCallback<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                success.invoke()
            }

            override fun onFailure(error: String?) {
                failed.invoke(error)
            }
        })
    }

    /**
     * Only page 1 is requested. On failure nothing is reported and success is not called.
     */
    fun loadStateLike(stateId: String, success: (StateLikeModel?) -> Unit) {
        val param = hashMapOf<String, Any>()
        param["state_id"] = stateId
        param["page"] = 1
        SocialApi.getStateLikes(param, object: ApiCallback<StateLikeModel>() {
            override fun onSuccess(t: StateLikeModel?) {
                success(t)
            }

            override fun onFailure(error: String?) {

            }

        })
    }

    fun publishStateSprite(args: HashMap<String, String>, assets: List<ResourcesFileDownBean>, success: () -> Unit = {}) {
        val params = hashMapOf<String, Any>()
        // A missing key gives the string "null", which is not empty. The early return therefore
        // only catches a userId that is explicitly "".
        val userId = args["userId"].toString()
        if (userId.isEmpty()) return

        params["user_ids"] = userId
        val stateId = args["stateId"]
        val stateText = args["state_text"]
        val isDefault = args["is_default"]
        val index = args["index"]


        // If the service is not ready, the method returns without calling success or posting
        // anything.
        if (friendServiceManager().isReady()) {
            // success runs before the asset and friend lookups, so it fires even when one of the
            // next two returns stops the event from being posted.
            success.invoke()
            val info = friendServiceManager().getFriendAssets(userId).infos?.firstOrNull() ?: return
            val friendInfo = friendRelationManager().getFriendInfo(userId) ?: return
            // These assignments go onto the first asset entry's stateInfo. If stateInfo is null,
            // all of them are skipped and the moment below keeps its default fields.
            info.stateInfo?.fileInfo = assets
            info.stateInfo?.content_id = stateId
            info.stateInfo?.stateText = stateText
            // A null is_default stays null. A non-numeric value makes toInt throw
            // NumberFormatException.
            info.stateInfo?.isDefault = isDefault?.toInt()
            // A missing index becomes 0. For example, "3" gives 3 and an absent key gives 0.
            info.stateInfo?.index = index?.toInt() ?: 0

            val unitySpriteMoment = UnitySpriteMoment()
            // The moment is filled only when stateInfo is non-null. Otherwise a blank
            // UnitySpriteMoment is attached to the sprite.
            info.stateInfo?.let {
                unitySpriteMoment.apply {
                    this.stateId = it.content_id
                    this.icon = it.icon
                    this.name = it.name
                    this.startTime = it.startTime
                    this.stateText = it.stateText
                    this.defaultId = it.isDefault
                    this.bkImg = it.bkImg
                    this.index = it.index
                    // Each file bean is rebuilt field by field into a new list, so the moment
                    // holds its own list and bean objects rather than those in stateInfo.
                    this.fileInfo = ArrayList<ResourcesFileDownBean>().apply {
                        it.fileInfo?.forEach {
                            add(ResourcesFileDownBean().apply {
                                asset_id = it.asset_id
                                file_url = it.file_url
                                file_md5 = it.file_md5
                                file_json = it.file_json
                                file_json_md5 = it.file_json_md5
                                file_content_md5 = it.file_content_md5
                                asset_version = it.asset_version
                            })
                        }
                    }
                }
            }
            val nicknameLocal = friendInfo.nickname
            val userIdLocal = friendInfo.friendsUserid
            val pro = friendInfo.profile
            val unitySprite = UnitySprite().apply {
                this.id = userIdLocal
                this.name = nicknameLocal
                this.headPortrait = pro
                this.me = true
                this.female = false
                // Models are built from the property list first. The three apply calls then fill
                // the remaining sprite fields from the same list, and clearAll is set only if
                // models is non-null.
                this.models = UnityModelSet.fromPropertyList(info.propertyList)
                UnitySprite.applyPropertyList(this, info.propertyList)
                UnitySprite.applyPropertyDetails(this, info.propertyList)
                UnitySprite.applyPropertyExtras(this, info.propertyList)
                this.models?.clearAll = true
                this.moment = unitySpriteMoment
            }

            // Both branches serialize the same sprite with Gson. The event's flag is true only
            // when the moment has non-empty stateText.
            if (!TextUtils.isEmpty(unitySprite.moment?.stateText)) {
                EventBus.getDefault().post(
                    OnHistoryGelSpaceEvent(
                        GsonUtils.getGson().toJson(unitySprite).toString(),
                        true
                    )
                )
            } else {
                EventBus.getDefault().post(
                    OnHistoryGelSpaceEvent(
                        GsonUtils.getGson().toJson(unitySprite).toString(),
                        false
                    )
                )
            }
            return
        }
    }

    /**
     * Each callback resumes the continuation once. A failure resumes with null, so callers cannot
     * tell a failed request from a successful one that returned no body.
     */
    suspend fun fetchFriendProfile(friendId: String?): WeatherInfoBean? =
        suspendCoroutine<WeatherInfoBean?> { cont ->
            val map = hashMapOf<String, Any?>()
            // A null friendId is stored as a null value under friend_id instead of being omitted.
            map["friend_id"] = friendId
            SocialApi.getFriendWeather(map, object : ApiCallback<WeatherInfoBean>() {
                override fun onSuccess(t: WeatherInfoBean?) {
                    cont.resume(t)
                }

                override fun onFailure(msg: String?) {
                    cont.resume(null)
                }
            })
        }
}
