/*
 * Central table of navigation entry points: each function builds a parameter map for one named
 * route and hands it to NavigatorManager.push. Route names and parameter keys are plain strings
 * read by the receiving pages, so a key's spelling (previous_page versus previousPage, userid
 * versus userId) must match what that page expects. Optional arguments are added only when
 * non-null, because the maps hold non-null Any values. Most functions take a Context, while
 * toProfilePage pushes from AppStateObservable.topActivity.
 */
package com.rallenia.obteto.local.route

import android.content.Context
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.rallenia.obteto.R
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.unity.bean.FriendAssetsBean
import utils.AppStateObservable
import utils.UserInfoServiceManager

object NavigatorPageRoute {
    fun toAccountCleanPage(context: Context) {
        NavigatorManager.push(context, "cancel_account_page")
    }

    fun toAccountSecurityPage(context: Context) {
        NavigatorManager.push(context, "account_security_page")
    }

    /**
     * Defaults mark the caller as PageSpace with type 0, and both values are always sent.
     */
    fun toAddFriendPage(context: Context, previous_page: String = "PageSpace", type: Int = 0) {
        val pars = hashMapOf<String, Any>("previous_page" to previous_page, "type" to type)
        NavigatorManager.push(context, "add_friends_page", pars)
    }

    fun toCreateUnityAvatar(
        context: Context,
        isRegister: Boolean = false,
        fromPrePageName: String = "",
        stateInfoDTO: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO? = null,
        isShowDressUp:Boolean = false,
        itemIds:String="",
        itemInfo:String="",
        activityId:String="",
        activityType:String="",
        scene: Int = 0
    ) {
        // 300: account frozen
        if (UserInfoServiceManager.userStatus==300){
            // A frozen account gets a toast and returns before any map is built, so the editor
            // page is not opened.
            ToastUtils.show(context.getString(R.string.mine_ootd_profile_toast_frozen))
            return
        }
        // itemIds and itemInfo go out under itemIdList and selectedMenuIdList, and scene under
        // TempDressUpScene, so renaming an argument does not change the key the editor reads.
        val pars = hashMapOf<String, Any>("isRegister" to isRegister,"previousPage" to fromPrePageName,"isShowDressUp" to isShowDressUp,"itemIdList" to itemIds,"selectedMenuIdList" to itemInfo,"activityId" to activityId,"activityType" to activityType,"TempDressUpScene" to scene)
        // Added only when present; the editor sees no currentStateInfo key rather than a null.
        if (stateInfoDTO != null) {
            pars["currentStateInfo"] = stateInfoDTO
        }
        NavigatorManager.push(context, "virtual_image_edit_page", pars)
    }

    fun toIdeaPage(context: Context) {
        val pars = hashMapOf<String, Any>("pageSource" to "zheLiSpace")
        NavigatorManager.push(context, "friends_react_page", pars)

    }

    fun toMainPage(context: Context, isFromRegister: Boolean = false) {
        // registerFlowBlockingPhase is read from UserInfoServiceManager at call time and nested in
        // a Bundle under key_scene_create_params, while homePageState is fixed to home_page.
        val pars = hashMapOf(
            "from_register" to isFromRegister,
            "homePageState" to "home_page",
            "key_scene_create_params" to bundleOf("registerFlowBlockingPhase" to UserInfoServiceManager.getRegisterFlowBlockingPhaseValue())
        )
        NavigatorManager.push(context, "native_homePage", pars)
    }

    fun toMoreSetting(
        context: Context,
        userId: String?,
        userName: String?,
        currentNickname: String?,
        avatar: String?,
        blockStatus: Int?,
        followStatus: Int?,
        userType: Int = 0,
        poiSpaceId: String? = null,  // 地点空间id
        bff: Boolean
    ) {
        // targetUserType and is_bff are always written; each nullable argument is written only
        // when non-null, so the page sees a missing key instead of a null.
        val params = hashMapOf<String, Any>()
        params["targetUserType"] = userType
        if (userId != null) params["targetUserId"] = userId
        if (userName != null) params["targetUserName"] = userName
        if (currentNickname != null) params["targetCurrentNickname"] = currentNickname
        if (avatar != null) params["targetUserUrl"] = avatar
        if (blockStatus != null) params["block_state"] = blockStatus
        if (followStatus != null) params["follow_status"] = followStatus
        params["is_bff"] = bff
        poiSpaceId?.let {
            params["poi_space_id"] = poiSpaceId
        }
        if (params.isNotEmpty()) {
            NavigatorManager.push(context, "more_setting_page", params)
        } else {
            NavigatorManager.push(context, "more_setting_page")
        }
    }

    fun toNewFriendPage(context: Context) {
        // Passes an empty map instead of calling the overload without parameters.
        val pars = hashMapOf<String, Any>()
        NavigatorManager.push(context, "new_friends_page", pars)
    }

    fun toPlogDetailPage(
        context: Context,
        docId: String,
        collectionId: String
    ) {
        // toPlogPage sends the same three keys to pLogPage instead; both hard-code PageSpace as
        // the previous page.
        NavigatorManager.push(
            context,
            "plog_detail_page",
            hashMapOf(
                "collection_id" to collectionId,
                "docid" to docId,
                "previousPage" to "PageSpace"
            )
        )
    }

    fun toPlogPage(
        context: Context,
        docId: String,
        collectionId: String
    ) {
        NavigatorManager.push(
            context,
            "pLogPage",
            hashMapOf(
                "docid" to docId,
                "collection_id" to collectionId,
                "previousPage" to "PageSpace"
            )
        )
    }

    fun toProfilePage(
        userid: String,
        previousPage: String,
        type:String = "normal" ,
        sceneName:String? = null,
        isOverFull:Boolean = false,
        flags:Int = 0) {
        // trackMap is the JSON text of an empty map, "{}", so the page always receives a tracking
        // string.
        val pars = hashMapOf<String, Any>("userid" to userid,"trackMap" to Gson().toJson(hashMapOf<String,String>()))
        pars["previousPage"] = previousPage
        pars["type"] = type
        sceneName?.let {
            pars["sceneName"] = sceneName
        }
        pars["isOverFull"] = isOverFull
        pars["flags"] = flags
        // With no Context parameter, the push uses AppStateObservable.topActivity as its context.
        NavigatorManager.push(AppStateObservable.topActivity, "profile_page",pars)
    }

    fun toSearchFriendPage(context: Context) {
        NavigatorManager.push(context, "search_friends_page")
    }

    fun toSharePage(context: Context, imagePath: String) {
        val params = hashMapOf<String, Any>()
        params["page"] = "PageReport"
        params["previous_page"] = "PagePrivateLetter"
        params["card"] = "finish_card"
        val hashMap = hashMapOf<String, Any>()
        hashMap["imagePath"] = imagePath
        hashMap["trackMap"] = Gson().toJson(params)
    }

    fun toUserInfo(context: Context, uid: String) {
        // A lighter path to profile_page than toProfilePage: only userid and a fixed PageSpace
        // previous page are sent, without trackMap, type or flags.
        val pars = hashMapOf<String, Any>()
        pars["userid"] = uid
        pars["previousPage"] = "PageSpace"
        NavigatorManager.push(context, "profile_page", pars)
    }

    fun toVirtualPage(
        context: Context,
        uid: String,
        isMyself: Boolean,
        isFromRegister: Boolean = false,
        aPoseUri: String? = null
    ) {
        val pars = hashMapOf<String, Any>()
        pars["userId"] = uid
        pars["isMyself"] = isMyself
        pars["from_register"] = isFromRegister
        NavigatorManager.push(context, "spiritID_page", pars)
    }

}
