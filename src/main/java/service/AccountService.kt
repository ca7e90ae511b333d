/*
 * Answers bridge requests about the signed-in account and the device, replying to each through the
 * given ResultResolver. onAction picks a handler by action name: log in or out, delete the
 * account, save or read the local user, report privacy-collection details, or run the white-list
 * checks. Most work goes to UserInfoServiceManager, which holds the user state these handlers read
 * and update. Account deletion and the white-list checks answer later from a callback, so the
 * resolver must stay usable until then. Unknown actions fail with code 20001 and the localized
 * service_exception message.
 */
package service

import android.Manifest
import android.content.Context
import android.os.Build

import com.google.gson.Gson
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.PackageInfoUtils
import com.rallenia.obteto.common.utils.RomUtil
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.model.CollectionListModel
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.yac.ftintegrity.core.utils.BasicEquipmentUtils
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.ftdevicefinger.core.utils.FtFingerUtils

import data.NetworkInfoDataMannager

import java.util.HashMap

import org.json.JSONObject

import utils.PermissionUtils
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager

import zap.ZapService

class AccountService(context: Context) : ZapService() {

    companion object {
        var isFirstCallUserInfo = false
    }

    override fun onInit() {

    }

    /* *
     * 获取隐私清单需要信息
     * @param params
     */
    private fun getCollectionListInfo(resolver: ResultResolver, params: Any) {
        // Builds a CollectionListModel of personal data and permission states, serializes it with
        // Gson and returns the JSON string; params is not read. With no local user loaded, the
        // user fields fall back to empty strings or null.
        val userInfo = UserInfoServiceManager.localUserInfo.value
        CollectionListModel().apply {

            // Permission-backed fields hold the boolean from hasPermissionGroup, so the list
            // reports whether access is granted, not the data itself.
            contactList =
                PermissionUtils.hasPermissionGroup(MainApp.instance, Manifest.permission.READ_CONTACTS)
            // account and phone both carry the phone number; with no user, both become empty
            // strings.
            account = userInfo?.phoneNum ?: ""
            phone = userInfo?.phoneNum ?: ""
            androidId = UserInfoServiceManager.userId
            nickname = UserInfoServiceManager.nickName
            sex = userInfo?.sex
            virtualProfile = userInfo?.virtualProfile
            birthday = userInfo?.birthday
            school = UserInfoServiceManager.school
            location = PermissionUtils.hasPermissionGroup(
                MainApp.instance,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            // From Android 13 (TIRAMISU) image access is checked with READ_MEDIA_IMAGES; on older
            // releases photo is true if either the read or the write storage permission is
            // granted.
            photo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtils.hasPermissionGroup(
                    MainApp.instance,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                PermissionUtils.hasPermissionGroup(
                    MainApp.instance,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) || PermissionUtils.hasPermissionGroup(
                    MainApp.instance,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            // clipboard and appList are set to true without any permission check.
            clipboard = true
            deviceModel = RomUtil.getModel()
            systemVersion = Build.VERSION.RELEASE
            appVersion = PackageInfoUtils.getVersionName(MainApp.instance)
            appList = true
            ip = ""
            brand = RomUtil.getBrand()
            networkStatus = NetworkInfoDataMannager.networkTypeString
            carrierName = userInfo?.carrierName ?: ""

            imei =  SystemDeviceInfoUtils.getIMEI(MainApp.instance)
            // This runs after the earlier androidId assignment, so the serialized value is the
            // device Android ID, not UserInfoServiceManager.userId.
            androidId = BasicEquipmentUtils.getAndroidId(MainApp.instance)
        }.apply {
            // The second apply receives the fully populated model, so this is the object that Gson
            // serializes.
            resolver.success(Gson().toJson(this))
        }
    }

    private fun gotoLoginPage(resolver: ResultResolver, hybridId: String,) {
        // The whole action is delegated to actionLogout in UserInfoServiceManager.
        UserInfoServiceManager.actionLogout()
    }

    private fun login(resolver: ResultResolver, params: Any) {
        // The cast throws ClassCastException if params is not a JSONObject; optString turns a
        // missing mobile or code into an empty string, which is passed on unchanged.
        val param = params as JSONObject
        val mobile = param.optString("mobile")
        val code = param.optString("code")
        val dataMap: MutableMap<String, Any> = HashMap()
        dataMap["mobile"] = mobile
        dataMap["code"] = code
        // The manager receives the resolver together with the mobile and code map.
        UserInfoServiceManager.login(resolver, dataMap)
    }

    private fun logout(resolver: ResultResolver) {
        // The second argument is false; its effect is decided inside
        // UserInfoServiceManager.logout, which also receives the resolver.
        UserInfoServiceManager.logout(resolver, false)
    }

    private fun registerSuccess(resolver: ResultResolver, params: Any) {
        UserInfoServiceManager.registerSuccess()
    }

    private fun userdestory(resolver: ResultResolver, hybridId: String) {

        // Requests deletion of the account keyed by the current userId; the answer arrives later
        // through the BaseObserver callbacks.
        NetworkManager.destroyUser(mutableMapOf("userid" to UserInfoServiceManager.userId), object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                // A null body is answered as an empty JSON object, so the caller always gets an
                // object.
                resolver.success(result ?: JSONObject())
            }

            override fun onFailure(errorMsg: String?) {
                // Failures reuse code 20001 with the server message (empty if null) plus the
                // localized service_exception text.
                resolver.fail(
                    20001, errorMsg ?: "",
                    YacBaseApplication.context.getString(R.string.service_exception)
                )
            }
        })
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        // Only the action name selects the branch; path and options are not consulted.
        when (action) {
            "nativeLogout" -> {
                logout(resolver)
            }
            "registerSuccess" -> {
                registerSuccess(resolver, params)
            }
            "getUserAccountStatus" -> {
                resolver.success(JSONObject().put("userAccountStatus",UserInfoServiceManager.getUserStatus()))
            }
            "nativeUserdestory" -> {
                userdestory(resolver, action)
            }
            "gotoLoginPage" -> {
                gotoLoginPage(resolver, action)
            }
            "nativeSaveLocalUser" -> {
                // userMap arrives as JSON text inside params and is decoded with the shared
                // GsonUtils instance before it is stored.
                val userInfo = GsonUtils.gson.fromJson(
                    (params as JSONObject).optString("userMap"),
                    UserInfo::class.java
                )
                UserInfoServiceManager.updateUserInfo(userInfo)
                resolver.success("succrss");
            }
            "updateUserInfo" -> {
                (params as JSONObject).apply {
                    // register_flow_blocking_phase defaults to 1 when the key is missing or not a
                    // number.
                    UserInfoServiceManager.updateRegisterFlowBlockingPhase(
                        this.optInt(
                            "register_flow_blocking_phase",
                            1
                        )
                    )
                }
                resolver.success("succrss");
            }
            "getEcoSystem" -> {
                // The reply is deferred until the white-list check calls back with its boolean.
                UserInfoServiceManager.checkEntranceWhiteList { boolean ->
                    resolver.success(JSONObject().put("ecoSystemEnable", boolean));
                }
            }
            "loginMobile" -> {
                login(resolver, params)
            }
            "getLocalUserInfo" -> {
                // Round-trips the local user through Gson into a JSONObject so that device_id can
                // be added; a null device fingerprint becomes an empty string.
                resolver.success(JSONObject(Gson().toJson(UserInfoServiceManager.getLocalUserInfo(true))).apply {
                    this.put("device_id", FtFingerUtils.getDeviceFinger() ?: "")
                });
            }
            "getPrivacyPermissionList" -> {
                getCollectionListInfo(resolver, params)
            }
            "getAreaInformation" -> {
                // Uses the same deferred pattern as getEcoSystem, with the boolean reported as
                // isVipArea.
                UserInfoServiceManager.checkVipWhiteList { boolean ->
                    resolver.success(JSONObject().put("isVipArea", boolean));
                }

            }

            else -> {
                resolver.fail(
                    20001, "unknown action $action",
                    YacBaseApplication.context.getString(R.string.service_exception)
                )
            }
        }
    }

    override fun onExit() {

    }
}
