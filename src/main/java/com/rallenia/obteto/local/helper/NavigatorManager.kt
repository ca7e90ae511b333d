/*
 * Turns route name strings into screen launches: a fixed table maps names to Activity classes, and
 * any name not in the table is sent as JSON to a page router service instead. Both push overloads
 * end in the same path, which first drops any call made within 500 ms of the last accepted one,
 * then looks up the route. startActivity builds the Intent: it adds launch flags, copies the
 * supported parameter types into extras, and prepares scene settings for the profile page. The
 * debounce time is held in a single field shared by every caller in the process.
 */
package com.rallenia.obteto.local.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.extend.ScreenUtil
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getScreenSizePair
import com.rallenia.obteto.local.AccountCleanActivity
import com.rallenia.obteto.local.AccountSecurityActivity
import com.rallenia.obteto.local.AddFriendActivity
import com.rallenia.obteto.local.AddressListActivity
import com.rallenia.obteto.local.AppLanguageSettingActivity
import com.rallenia.obteto.local.BlockFriendsActivity
import com.rallenia.obteto.local.ChooseBirthdayActivity
import com.rallenia.obteto.local.CustomCaptureActivity
import com.rallenia.obteto.local.FeedbackActivity
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.MyQrCodeActivity
import com.rallenia.obteto.local.NetworkSettingActivity
import com.rallenia.obteto.local.NewFriendsActivity
import com.rallenia.obteto.local.NickNameActivity
import com.rallenia.obteto.local.ProfileEditBriefDescribeActivity
import com.rallenia.obteto.local.ProfileEditIDActivity
import com.rallenia.obteto.local.ProfileEditInformationActivity
import com.rallenia.obteto.local.ProfileEditNickNameActivity
import com.rallenia.obteto.local.QrCodeErrorActivity
import com.rallenia.obteto.local.RemarkActivity
import com.rallenia.obteto.local.activity.AboutActivity
import com.rallenia.obteto.local.activity.AppLanguageActivity
import com.rallenia.obteto.local.activity.MoreSettingActivity
import com.rallenia.obteto.local.activity.MyFriendBffSetActivity
import com.rallenia.obteto.local.activity.RecordingLanguageActivity
import com.rallenia.obteto.local.activity.SearchFriendActivity
import com.rallenia.obteto.local.activity.SettingActivity
import com.rallenia.obteto.local.compliance.AppealActivity
import com.rallenia.obteto.local.footprints.activity.ProfileFootprintsActivity
import com.rallenia.obteto.local.login.PreLoginActivity
import com.rallenia.obteto.local.login.ui.LoginActivity
import com.rallenia.obteto.local.login.ui.RegisterActivity
import com.rallenia.obteto.local.post.activity.PostHistoryActivity
import com.rallenia.obteto.local.post.activity.SingleContentDetailActivity
import com.rallenia.obteto.local.profile.ProfileDetailActivity
import com.rallenia.obteto.local.relation.RelationTabListActivity
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.local.showOff.ShowOffLocationActivity
import com.rallenia.obteto.local.showOff.ShowOffSearchLocationActivity
import com.rallenia.obteto.local.u3d.SceneConfig
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.local.unity.activity.VirtualIDActivity
import com.rallenia.obteto.local.unity.create.CreateUnityAvatarActivity
import com.rallenia.obteto.local.wall.PhotoWallActivity
import com.ralvifen.local.spaceprop.activity.PropShopActivity

import org.json.JSONObject

import utils.AppStateObservable

import zap.ZapTicket

object NavigatorManager {

    /**
     * Keys are matched exactly and are case sensitive, so "FeedbackActivity" and "feedback_page"
     * are different routes; several keys can point at the same Activity class.
     */
    private val pageRouteMap = hashMapOf<String, Class<out Activity>>()

    /**
     * Time in milliseconds of the last push that got past the debounce; starting at 0 lets the
     * first push through.
     */
    var lastOpenTime: Long = 0

    /**
     * Runs once, on first access to the object, so the table is complete before any push reads it.
     */
    init {
        pageRouteMap["profile_page"] = ProfileDetailActivity::class.java
        pageRouteMap["native_splash"] = UnityAttachmentActivity::class.java
        pageRouteMap["native_homePage"] = MainNewActivity::class.java
        pageRouteMap["remark_page"] = RemarkActivity::class.java
        pageRouteMap["scanCode_Page"] = CustomCaptureActivity::class.java
        pageRouteMap["myQrCode_page"] = MyQrCodeActivity::class.java
        pageRouteMap["qrCodeError_page"] = QrCodeErrorActivity::class.java
        pageRouteMap["spiritID_page"] = VirtualIDActivity::class.java
        pageRouteMap["login_page"] = LoginActivity::class.java
        pageRouteMap["register_page"] = RegisterActivity::class.java
        pageRouteMap["pre_login_page"] = PreLoginActivity::class.java
        pageRouteMap["nickname_page"] = NickNameActivity::class.java
        pageRouteMap["birthday_page"] = ChooseBirthdayActivity::class.java
        pageRouteMap["add_contact_page"] = AddressListActivity::class.java
        pageRouteMap["virtual_image_edit_page"] = CreateUnityAvatarActivity::class.java
        pageRouteMap["open_network_setting_activity"] = NetworkSettingActivity::class.java
        pageRouteMap["native_friend_shelf_list_page"] = RelationTabListActivity::class.java
        // 编辑好友界面
        pageRouteMap["native_friend_shelf_list_edit_page"] =
            MyFriendBffSetActivity::class.java
        // 添加好友界面
        pageRouteMap["add_friends_page"] = AddFriendActivity::class.java
        // 新朋友列表界面
        pageRouteMap["new_all_friends_page"] = NewFriendsActivity::class.java
        // search friends
        pageRouteMap["search_friends_page"] = SearchFriendActivity::class.java
        pageRouteMap["personal_info_edit_page"] =
            ProfileEditInformationActivity::class.java
        pageRouteMap["change_nickname_page"] =
            ProfileEditNickNameActivity::class.java
        pageRouteMap["change_brief_describe_page"] =
            ProfileEditBriefDescribeActivity::class.java
        pageRouteMap["personal_info_edit_page"] =
            ProfileEditInformationActivity::class.java
        pageRouteMap["change_nickname_page"] =
            ProfileEditNickNameActivity::class.java
        pageRouteMap["change_id_page"] = ProfileEditIDActivity::class.java
        pageRouteMap["change_brief_describe_page"] =
            ProfileEditBriefDescribeActivity::class.java
        pageRouteMap["block_list_page"] = BlockFriendsActivity::class.java
        pageRouteMap["FeedbackActivity"] = FeedbackActivity::class.java
        pageRouteMap["ReportActivity"] = ReportActivity::class.java
        pageRouteMap["setting_page"] = SettingActivity::class.java
        pageRouteMap["about_page"] = AboutActivity::class.java
        pageRouteMap["account_security_page"] =
            AccountSecurityActivity::class.java
        pageRouteMap["cancel_account_page"] = AccountCleanActivity::class.java
        pageRouteMap["more_setting_page"] = MoreSettingActivity::class.java
        pageRouteMap["appeal_page"] = AppealActivity::class.java
        pageRouteMap["change_app_language"] =
            AppLanguageActivity::class.java
        pageRouteMap["app_language_setting"] =
            AppLanguageSettingActivity::class.java
        pageRouteMap["change_recording_language_page"] =
            RecordingLanguageActivity::class.java
        pageRouteMap["content_stream_detail_page"] =
            SingleContentDetailActivity::class.java
        pageRouteMap["unity_common_container_page"] =
            UnityCommonContainerActivity::class.java
        pageRouteMap["post_history"] =
            PostHistoryActivity::class.java
        pageRouteMap["show_off_location_page"] = ShowOffLocationActivity::class.java
        pageRouteMap["show_off_search_page"] =
            ShowOffSearchLocationActivity::class.java
        // Shares its Activity with show_off_search_page, so either name opens the same search
        // screen.
        pageRouteMap["show_off_page_select_location"] =
            ShowOffSearchLocationActivity::class.java
        pageRouteMap["allfootprints_page"] =
            ProfileFootprintsActivity::class.java
        pageRouteMap["open_photo_wall"] = PhotoWallActivity::class.java
        // The key B's prop shop is opened by (PropShopActivity.start, from the decoration panel); nothing registered it.
        pageRouteMap["PropShopActivity"] = PropShopActivity::class.java
    }

    fun push(
        context: Context,
        routePath: String,
        paramsBuilder: (MutableMap<String,Any>.() -> Unit)
    ) {
        // A linked map keeps entries in the order the builder adds them, so extras and JSON fields
        // follow that order.
        val params = linkedMapOf<String,Any>().apply(paramsBuilder)
        push(context, routePath, params)
    }

    fun push(
        context: Context,
        routePath: String,
        params: MutableMap<String, Any> = linkedMapOf(),
        vararg sharedElement: Pair<View,String>
    ) {
        // ignore repeated opens within 500 ms
        val realTime = System.currentTimeMillis()
        // Example: accepted calls at 1000 ms, then a call at 1300 ms is dropped (300 < 500), and
        // one at 1600 ms passes (600 since 1000), because only accepted calls update lastOpenTime;
        // dropped calls reach neither the native page nor the service.
        if(realTime - lastOpenTime< 500){
            return
        }
        lastOpenTime = realTime

        // The interceptor currently hands back routePath unchanged, so lookup uses the caller's
        // string as is.
        val routePathInterceptorResult = routePathInterceptor(routePath, params)
        if (pageRouteMap.containsKey(routePathInterceptorResult)) {
            // The map value is non-null here because containsKey was checked just before.
            startActivity(pageRouteMap[routePathInterceptorResult], context, params, *sharedElement)
        } else {
            // routes without a native page are handed to the page router service
            val pageJson = JSONObject()
            // Example: route "x" with params {a=1} is sent as {"routePath":"x","params":{"a":1}}.
            pageJson.put("routePath", routePathInterceptorResult)
            val paramJson = JSONObject()
            params.forEach { entry ->
                paramJson.put(entry.key, entry.value)
            }
            pageJson.put("params", paramJson)
            ZapTicket("PageRouterService")
                .withAction("openPage")
                .withServiceParams(pageJson)
                .ship()
        }
    }

    /**
     * Receives the mutable params so a rewrite could also change them before lookup; today it
     * returns the input path.
     */
    private fun routePathInterceptor(routePath: String, params: MutableMap<String, Any>): String {

        return routePath
    }

    /**
     * Calling this directly skips the 500 ms debounce in push; cls is used as given, so it need
     * not come from the route table.
     */
    fun startActivity(
        cls: Class<*>?,
        context: Context,
        params: MutableMap<String, Any>,
        vararg sharedElement: Pair<View, String>
    ) {
        val intent = Intent(context, cls)
        if (context !is Activity) {
            // Starting an Activity from a non-Activity context such as the application needs a new
            // task, otherwise Android refuses the launch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        if (MainNewActivity::class.java == cls || PreLoginActivity::class.java == cls) {
            // CLEAR_TOP makes the home and pre-login screens finish the activities above an
            // existing instance instead of stacking a copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // A "flags" entry that is an Int is OR'd into the Intent flags; any other type counts as
        // 0. Because it is an Int, it is also copied as an extra by the loop below.
        intent.addFlags(params["flags"] as? Int ?: 0)

        // Values of any type not listed, such as Long or List, are skipped and never reach the
        // Activity. Bundle is tested before Parcelable, so a Bundle takes the Bundle overload.
        params.forEach {
            when (it.value) {
                is String -> {
                    intent.putExtra(it.key, it.value as String)
                }
                is Int -> {
                    intent.putExtra(it.key, it.value as Int)
                }
                is Float -> {
                    intent.putExtra(it.key, it.value as Float)
                }
                is Boolean -> {
                    intent.putExtra(it.key, it.value as Boolean)
                }
                is Char -> {
                    intent.putExtra(it.key, it.value as Char)
                }
                is Double -> {
                    intent.putExtra(it.key, it.value as Double)
                }
                is Bundle -> {
                    intent.putExtra(it.key, it.value as Bundle)
                }
                is Parcelable -> {
                    intent.putExtra(it.key, it.value as Parcelable)
                }
                else -> {}
            }
        }

        // 优先处理sceneName
        if ("ProfileDetailActivity" == cls?.simpleName && params["sceneName"] == null) {
            // This writes into the caller's map after the extras loop, so sceneName is not copied
            // as an extra; it is used only by the scene config step below.
            params["sceneName"] = "PersonalSpaceScene"
            var bundle = Bundle()
            // userid is read through toString, so a Long userid that the extras loop skipped still
            // reaches the scene here; a missing one becomes "".
            bundle.putString("userId", params["userid"]?.toString() ?: "")
            // listHeight is the screen height minus 357 dp in pixels; for example, if dpToPx gives
            // 1071 for 357 on a 2400-pixel-tall screen, listHeight is 1329.
            bundle.putFloat(
                "listHeight",
                ScreenUtil.getScreenSize().second.toFloat() - 357f.dpToPx
            )
            bundle.putFloat("unityHeight", 357f.dpToPx)
            // Navigation bar height is added only when a top activity is known; otherwise the key
            // is left out.
            if (AppStateObservable.isTopActivityInitialized()) {
                val navigationBarHeight =
                    ImmersionBar.getNavigationBarHeight(AppStateObservable.topActivity)
                bundle.putInt("navigationBarHeight", navigationBarHeight)
            }
            // Only a Boolean true matches. In that case the default bundle is thrown away for a
            // full-screen layout, with no list and with the scene as tall as the screen.
            if (params["isOverFull"] == true) {
                bundle = Bundle()
                bundle.putString("userId", params["userid"]?.toString() ?: "")
                bundle.putInt("listHeight", 0)
                bundle.putInt("cameraFovType", 1)
                bundle.putInt("unityHeight", getScreenSizePair().second)
                if (AppStateObservable.isTopActivityInitialized()) {
                    val navigationBarHeight =
                        ImmersionBar.getNavigationBarHeight(AppStateObservable.topActivity)
                    bundle.putInt("navigationBarHeight", navigationBarHeight)
                }
            }
            // The scene settings are passed as a single nested Bundle under this key.
            intent.putExtra("key_scene_create_params", bundle)
        }

        if (params.containsKey("sceneName") && params["sceneName"] != null) {
            // A sceneName that is not a String throws ClassCastException here.
            val sceneName = params["sceneName"] as String
            SceneConfig.fillSceneConfigByIntent(intent, SceneConfig.Config(sceneName))
        }

        // A vararg is never null, so this only checks for no shared elements.
        if (sharedElement.isNullOrEmpty()) {
            context.startActivity(intent)
        } else {
            // A shared-element transition needs an Activity; if the context is not one, this cast
            // throws.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                context as Activity, *sharedElement
            )
            context.startActivity(intent, options.toBundle())
        }
    }
}
