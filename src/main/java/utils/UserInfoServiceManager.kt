package utils

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.helper.EventHelper
import com.rallenia.obteto.local.helper.GlobalAccountStateHelper
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.Tag
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.purse.vipInfoCache
import com.rallenia.obteto.utils.Preferences
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the logged-in user's info: kept in memory, stored as JSON in the "user_info_domain"
 * preferences, and published to listeners and to [localUserInfo] on each change.
 */
object UserInfoServiceManager {

    private const val SP_NAME = "user_info_domain"
    private const val KEY_USER_INFO = "key_local_user_info"

    /** vipType values above 0 are VIP levels; -1 and 0 mean no VIP. */
    private const val VIP_TYPE_NONE = 0

    interface IUserInfoListener {
        /** Called before the new info is stored; the stored info is still the previous one. */
        fun onPreChange(userInfo: UserInfo)

        /** Called after the new info is stored. */
        fun onChange(userInfo: UserInfo)
    }

    private val gson = Gson()
    private val listeners = CopyOnWriteArrayList<IUserInfoListener>()
    private var cachedUserInfo: UserInfo? = null

    /** The current user info, updated on every change. */
    val localUserInfo: MutableLiveData<UserInfo> = MutableLiveData()

    private fun sp() = Preferences.getSP(SP_NAME)

    /**
     * The stored user info; an empty UserInfo when nobody is logged in. [refresh] re-reads the
     * stored record instead of the in-memory copy.
     */
    @JvmStatic
    @Synchronized
    fun getLocalUserInfo(refresh: Boolean = false): UserInfo {
        val cached = cachedUserInfo
        if (cached != null && !refresh) return cached
        val json = sp().getValue(KEY_USER_INFO, "")
        val info = if (json.isEmpty()) UserInfo() else try {
            gson.fromJson(json, UserInfoTypeToken.type) ?: UserInfo()
        } catch (e: Exception) {
            UserInfo()
        }
        cachedUserInfo = info
        return info
    }

    /**
     * Stores [userInfo] as the whole record and notifies the listeners.
     */
    @JvmStatic
    fun saveUserInfo(userInfo: UserInfo) {
        listeners.forEach { it.onPreChange(userInfo) }
        synchronized(this) {
            cachedUserInfo = userInfo
            sp().putValue(KEY_USER_INFO, gson.toJson(userInfo))
        }
        localUserInfo.postValue(userInfo)
        listeners.forEach { it.onChange(userInfo) }
    }

    /**
     * Merges [userInfo] into the stored record: only the fields that differ from a fresh UserInfo
     * (set by the caller or sent by the server) replace the stored values.
     */
    @JvmStatic
    fun updateUserInfo(userInfo: UserInfo) {
        val stored = gson.toJsonTree(getLocalUserInfo()).asJsonObject
        val defaults = gson.toJsonTree(UserInfo()).asJsonObject
        val update = gson.toJsonTree(userInfo).asJsonObject
        for ((key, value) in update.entrySet()) {
            if (defaults.get(key) != value) stored.add(key, value)
        }
        saveUserInfo(gson.fromJson(stored, UserInfo::class.java))
    }

    /** Stores the record [transform] makes from the stored one, e.g. `updateUserInfo { it.copy(...) }`. */
    @JvmStatic
    fun updateUserInfo(transform: (UserInfo) -> UserInfo) = saveUserInfo(transform(getLocalUserInfo()))

    /**
     * Merges the given JSON fields (server names) into the stored record.
     */
    @JvmStatic
    fun updateUserInfo(fields: Map<String, Any?>) {
        val stored = gson.toJsonTree(getLocalUserInfo()).asJsonObject
        val update = JsonParser.parseString(gson.toJson(fields)) as JsonObject
        for ((key, value) in update.entrySet()) stored.add(key, value)
        saveUserInfo(gson.fromJson(stored, UserInfo::class.java))
    }

    private fun update(key: String, value: Any?) = updateUserInfo(mapOf(key to value))

    /** True while the current session is the one that has just registered the account. */
    @JvmField
    var isRegisterNow: Boolean = false

    @JvmStatic
    fun setRegisterNow(value: Boolean) {
        isRegisterNow = value
    }

    /** 注册完成：标记本次会话为新注册并发出登录成功通知 */
    @JvmStatic
    fun registerSuccess() {
        setRegisterNow(true)
        EventHelper.loginSuccessNotification()
    }

    /** 手机号+验证码登录，成功后保存用户信息并发出登录成功通知 */
    @JvmStatic
    fun login(resolver: ResultResolver?, params: MutableMap<String, Any>) {
        NetworkManager.loginByMobile(params, object : BaseObserver<UserInfo>() {
            override fun onSuccess(result: UserInfo?) {
                result?.let { updateUserInfo(it) }
                EventHelper.loginSuccessNotification()
                resolver?.success(gson.toJson(getLocalUserInfo()))
            }

            override fun onFailure(code: Int, status: String?, msg: String?) {
                resolver?.fail(code, msg, status)
            }
        })
    }

    /**
     * 退出登录：先发出注销通知让各业务清理，主动退出时通知服务端，
     * 清空本地用户信息后发出注销成功通知（由其处理者调用 [actionLogout]）。
     */
    @JvmStatic
    @JvmOverloads
    fun logout(resolver: ResultResolver? = null, isManual: Boolean = true) {
        EventHelper.logoutNotification()
        if (isManual) {
            NetworkManager.logout(mutableMapOf<String, Any>("userid" to getUserId()), object : BaseObserver<JSONObject>() {})
        }
        clearUserInfo()
        EventHelper.logoutSuccessNotification()
        resolver?.success(null)
    }

    /**
     * 按接口返回码分发账号状态事件：预警、封号、冻结、会话超时、异地登录；
     * 会员角标过期时清掉会员信息缓存，下次读取重新请求。
     */
    @JvmStatic
    fun dispatchAccountEvent(httpRequestCode: Int) {
        when (httpRequestCode) {
            GlobalAccountStateHelper.ACCOUNT_MUTED -> GlobalAccountStateHelper().accountMuted()
            GlobalAccountStateHelper.ACCOUNT_BANNED -> GlobalAccountStateHelper().accountBanned()
            GlobalAccountStateHelper.ACCOUNT_FREEZED -> GlobalAccountStateHelper().accountFreezed()
            GlobalAccountStateHelper.SESSION_TIMEOUT -> logout(isManual = false)
            GlobalAccountStateHelper.SESSION_OTHER_LOGIN -> GlobalAccountStateHelper().sessionOtherLogin()
            GlobalAccountStateHelper.ACCOUNT_VIP_STATE_CHANGED -> vipInfoCache.clearCache()
        }
    }

    /** 更新为未登录状态并回到预登录页 */
    @JvmStatic
    fun actionLogout() {
        clearUserInfo()
        NavigatorManager.push(AppStateObservable.topActivity, "pre_login_page")
    }

    private const val KEY_ENTRANCE_CONFIG = "key_entrance_white_list_config"

    /** Keeps the remote entrance config (its "global" object holds the VIP and economic entrance switches and white lists). */
    @JvmStatic
    fun saveEntranceWhiteListConfig(config: JSONObject?) {
        sp().putValue(KEY_ENTRANCE_CONFIG, config?.toString() ?: "")
    }

    /** Whether the VIP entrance is open for this user: the switch is "on" or the user's region is in its white list. */
    @JvmStatic
    fun checkVipWhiteList(callback: (Boolean) -> Unit) =
        callback(isOpenForRegion("vip_entrance_switch", "vip_entrance_white_list"))

    /** Whether the economic entrance is open for this user: the switch is "on" or the user's region is in its white list. */
    @JvmStatic
    fun checkEntranceWhiteList(callback: (Boolean) -> Unit) =
        callback(isOpenForRegion("economic_entrance_switch", "economic_entrance_white_list"))

    /** Whether landmark cards (bid for with coins) show on the map: the economic entrance is open for this user. */
    @JvmStatic
    fun canShowLandmark(): Boolean = isOpenForRegion("economic_entrance_switch", "economic_entrance_white_list")

    suspend fun checkVipWhiteListSuspend(): Boolean =
        suspendCancellableCoroutine { checkVipWhiteList(VipWhiteListResumer(it)) }

    suspend fun checkEntranceWhiteListSuspend(): Boolean =
        suspendCancellableCoroutine { checkEntranceWhiteList(EntranceWhiteListResumer(it)) }

    private fun isOpenForRegion(switchKey: String, whiteListKey: String): Boolean {
        val json = sp().getValue(KEY_ENTRANCE_CONFIG, "")
        if (json.isEmpty()) return false
        val global = try { JSONObject(json).optJSONObject("global") } catch (e: JSONException) { null } ?: return false
        if (global.optString(switchKey, "off") == "on") return true
        val whiteList = global.optJSONArray(whiteListKey) ?: return false
        val region = getRegion()
        return (0 until whiteList.length()).any { whiteList.optString(it) == region }
    }

    /** The user agreement version the user has accepted. */
    val userVersion: Int
        get() = getLocalUserInfo().userAgreementVersion

    @JvmStatic
    fun clearUserInfo() {
        synchronized(this) {
            cachedUserInfo = null
            sp().removeKey(KEY_USER_INFO)
        }
        localUserInfo.postValue(UserInfo())
    }

    @JvmStatic
    fun addUserInfoListener(listener: IUserInfoListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun removeUserInfoListener(listener: IUserInfoListener) {
        listeners.remove(listener)
    }

    /**
     * Calls [block] with each new user info while [owner] is at least started.
     */
    fun observeUserInfo(owner: LifecycleOwner, block: (UserInfo) -> Unit) {
        localUserInfo.observe(owner) { block(it) }
    }

    // ---- identity ----

    @JvmStatic
    fun getUserId(): String = getLocalUserInfo().userid ?: ""

    @get:JvmName("userId")
    val userId: String
        get() = getUserId()

    @JvmStatic
    fun getCurrentUserId(): String = getUserId()

    @JvmStatic
    fun isSelf(userId: String?): Boolean = !TextUtils.isEmpty(userId) && userId == getUserId()

    @JvmStatic
    fun isLogin(): Boolean = getUserId().isNotEmpty() && !TextUtils.isEmpty(getLocalUserInfo().cookie)

    @JvmStatic
    fun getCookie(): String = getLocalUserInfo().cookie ?: ""

    /** The displayed name: the current nickname, else the original one. */
    @JvmStatic
    fun getNickName(): String {
        val info = getLocalUserInfo()
        return info.currentNickname?.takeIf { it.isNotEmpty() } ?: info.nickname ?: ""
    }

    @get:JvmName("nickNameValue")
    val nickName: String
        get() = getNickName()

    @JvmStatic
    fun getProfile(): String = getLocalUserInfo().profile ?: ""

    @get:JvmName("profileValue")
    val profile: String
        get() = getProfile()

    @JvmStatic
    fun getRegion(): String = getLocalUserInfo().region ?: ""

    @get:JvmName("regionValue")
    val region: String
        get() = getRegion()

    @JvmStatic
    fun getArea(): String = getLocalUserInfo().area ?: ""

    @get:JvmName("areaValue")
    val area: String
        get() = getArea()

    @JvmStatic
    fun getUserStatus(): Int = getLocalUserInfo().userStatus ?: 0

    @get:JvmName("userStatusValue")
    val userStatus: Int
        get() = getUserStatus()

    @JvmStatic
    fun getUserType(): Int = getLocalUserInfo().userType

    @JvmStatic
    fun getEmail(): String = getLocalUserInfo().email ?: ""

    @get:JvmName("emailValue")
    val email: String
        get() = getEmail()

    @JvmStatic
    fun getMobile(): String = getLocalUserInfo().mobile ?: ""

    @get:JvmName("mobileValue")
    val mobile: String
        get() = getMobile()

    @JvmStatic
    fun getMobileAreaCode(): String = getLocalUserInfo().mobileAreaCode ?: ""

    @get:JvmName("mobileAreaCodeValue")
    val mobileAreaCode: String
        get() = getMobileAreaCode()

    @JvmStatic
    fun getClothoId(): String = getLocalUserInfo().clothoId ?: ""

    @get:JvmName("clothoIdValue")
    val clothoId: String
        get() = getClothoId()

    val isPostClothoId: Boolean
        get() = getLocalUserInfo().isPostClothoId

    val auditNickname: String
        get() = getLocalUserInfo().auditNickname ?: ""

    val briefDescribe: String
        get() = getLocalUserInfo().briefDescribe ?: ""

    @JvmStatic
    fun getSchool(): String = getLocalUserInfo().school ?: ""

    @get:JvmName("schoolValue")
    val school: String
        get() = getSchool()

    @JvmStatic
    fun getQrCode(): String = getLocalUserInfo().qrCode ?: ""

    @get:JvmName("qrCodeValue")
    val qrCode: String
        get() = getQrCode()

    val tags: List<Tag>
        get() = getLocalUserInfo().tags

    @JvmStatic
    fun getLoginType(): Int = getLocalUserInfo().loginType ?: 0

    @get:JvmName("loginTypeValue")
    val loginType: Int
        get() = getLoginType()

    @JvmStatic
    fun getGender(): Int = getLocalUserInfo().gender

    @get:JvmName("genderValue")
    val gender: Int
        get() = getGender()

    val finishMbti: Int
        get() = getLocalUserInfo().finishMbti

    val stealthStatus: Int
        get() = getLocalUserInfo().stealthStatus

    val genderModifiedOnce: Int
        get() = getLocalUserInfo().genderModifiedOnce

    val brithDayModifiedOnce: Int
        get() = getLocalUserInfo().birthdayModifiedOnce

    val birthday: String
        get() = getLocalUserInfo().birthday ?: ""

    @JvmStatic
    fun getRegisterTime(): String = getLocalUserInfo().registerTime ?: ""

    /** The register time as a number (seconds as sent by the server); 0 when absent. */
    val registerTimeLong: Long
        get() = getRegisterTime().toLongOrNull() ?: 0L

    @JvmStatic
    fun getTimeZone(): String = TimeZone.getDefault().id

    /**
     * Age in whole years from the "yyyy-MM-dd" birthday; 0 when no birthday is known.
     */
    @JvmStatic
    fun getAge(): Int {
        val birthday = getLocalUserInfo().birthday
        if (birthday.isNullOrEmpty()) return 0
        return try {
            val birth = Calendar.getInstance().apply {
                time = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday)!!
            }
            val now = Calendar.getInstance()
            var age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
            if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
                (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
                    now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
            ) age--
            maxOf(age, 0)
        } catch (e: Exception) {
            0
        }
    }

    @get:JvmName("ageValue")
    val age: Int
        get() = getAge()

    @JvmStatic
    fun isTeenager(): Boolean = getLocalUserInfo().isTeenager == 1

    @JvmStatic
    fun isNeedMail(): Boolean = getLocalUserInfo().isNeedMail == true

    @JvmStatic
    fun getRegisterFlowBlockingPhaseValue(): Int =
        getLocalUserInfo().registerFlowBlockingPhase ?: UserInfo.PHASE_REGISTRATION_COMPLETE

    @get:JvmName("registerFlowBlockingPhaseValueProp")
    val registerFlowBlockingPhaseValue: Int
        get() = getRegisterFlowBlockingPhaseValue()

    /** A new user whose registration stopped at the gender selection. */
    @JvmStatic
    fun isNewUserGenderNotComplete(): Boolean =
        getRegisterFlowBlockingPhaseValue() == UserInfo.PHASE_GENDER_SELECTION_NOT_COMPLETED

    /**
     * Written from its one caller (MediaAbilityInitializer's LocalKitListener.isNewUserPublished):
     * the flag stored under SpKey.KEY_FLUTTER_NEW_USER_PUBLISHED, false until something stores it.
     */
    @JvmStatic
    fun newUserPublished(): Boolean =
        sp().getValue(com.rallenia.obteto.utils.SpKey.KEY_FLUTTER_NEW_USER_PUBLISHED, false)

    // ---- switches ----

    @JvmStatic
    fun getAccountPrivate(): Int = getLocalUserInfo().isPrivate

    @get:JvmName("accountPrivateValue")
    val accountPrivate: Int
        get() = getAccountPrivate()

    @JvmStatic
    fun getPositionVisibility(): Int = getLocalUserInfo().privacyAreaStatus

    /** Whether the user is hidden from nearby people (privacy_area_status 1). */
    @get:JvmName("positionVisibilityValue")
    val positionVisibility: Boolean
        get() = getPositionVisibility() == 1

    /** When hiding from nearby people ends (privacy_area_expire_time, in ms). */
    val positionExpireTime: Long
        get() = getLocalUserInfo().privacyAreaExpireTime

    @JvmStatic
    fun getContactswaitchEnable(): Int = getLocalUserInfo().isContactswitchEnable

    @JvmStatic
    fun getMobileSearchable(): Int = getLocalUserInfo().isMobileSearchable

    @JvmStatic
    fun getClothoidSearchable(): Int = getLocalUserInfo().isClothoidSearchable

    @JvmStatic
    fun getQrcodeSearchable(): Int = getLocalUserInfo().isQrcodeSearchable

    @JvmStatic
    fun getIsSetPasswd(): Int = getLocalUserInfo().isSetPasswd

    @get:JvmName("isSetPasswdValue")
    val isSetPasswd: Boolean
        get() = getIsSetPasswd() == 1

    @JvmStatic
    fun getIsSetMobile(): Int = getLocalUserInfo().isSetMobile

    @get:JvmName("isSetMobileValue")
    val isSetMobile: Boolean
        get() = getIsSetMobile() == 1

    @JvmStatic
    fun getIsSetEmail(): Int = getLocalUserInfo().isSetEmail

    // ---- VIP ----

    @JvmStatic
    fun vipType(): Int = getLocalUserInfo().vipType

    /** "1" for a VIP user, "0" otherwise, as sent in track parameters. */
    @JvmStatic
    fun vipTypeString(): String = if (isVip()) "1" else "0"

    @JvmStatic
    fun isVip(): Boolean = vipType() > VIP_TYPE_NONE

    @get:JvmName("isVipValue")
    val isVip: Boolean
        get() = isVip()

    @JvmStatic
    fun updateVipCurrentUserStatus(vipCurrentUserStatus: Int) =
        update("vip_current_user_status", vipCurrentUserStatus)

    // ---- field updates (server field names) ----

    @JvmStatic
    fun updateUserStatus(status: Int) = update("user_status", status)

    @JvmStatic
    fun updateNickName(nickName: String?) = update("current_nickname", nickName)

    @JvmStatic
    fun updateVirtualProfile(profile: String?) = update("virtual_profile", profile)

    @JvmStatic
    fun updateSex(sex: String?) = update("sex", sex)

    @JvmStatic
    fun updateGender(gender: Int) = update("gender", gender)

    @JvmStatic
    fun updateBirthday(birthday: String?) = update("birthday", birthday)

    @JvmStatic
    fun updateGenderModifiedOnce(value: Int) = update("gender_modified_once", value)

    @JvmStatic
    fun updateBrithDayModifiedOnce(value: Int) = update("birthday_modified_once", value)

    @JvmStatic
    fun updateStealthStatus(status: Int) = update("stealth_status", status)

    @JvmStatic
    fun updateRegisterFlowBlockingPhase(phase: Int) = update("register_flow_blocking_phase", phase)

    @JvmStatic
    fun updateFinishMbti(value: Int) = update("finish_mbti", value)

    @JvmStatic
    fun updateTags(tags: List<Tag>) = updateUserInfo(mapOf("tags" to tags))

    @JvmStatic
    fun updateSetMobile(value: Int) = update("is_set_mobile", value)

    /** Stores a newly bound mobile number with its area code and marks the mobile as set. */
    @JvmStatic
    fun updateSetMobile(areaCode: String?, mobile: String?) =
        updateUserInfo(mapOf("mobile_area_code" to areaCode, "mobile" to mobile, "is_set_mobile" to 1))

    @JvmStatic
    fun updateIsSetEmail(value: Int) = update("is_set_email", value)

    /** Stores a newly bound email address and marks the email as set. */
    @JvmStatic
    fun updateIsSetEmail(email: String?) = updateUserInfo(mapOf("email" to email, "is_set_email" to 1))

    @JvmStatic
    fun updatePassword(value: Int) = update("is_set_passwd", value)

    /** Stores a newly set password and marks the password as set. */
    @JvmStatic
    fun updatePassword(passwd: String?) = updateUserInfo(mapOf("passwd" to passwd, "is_set_passwd" to 1))

    @JvmStatic
    fun updateNeedInfo(value: Boolean) = update("need_info", value)

    @JvmStatic
    fun updateModuleStatus(value: String?) = update("module_status", value)

    @JvmStatic
    fun updateJyEndTime(value: Long) = update("jy_end_time", value)

    @JvmStatic
    fun updateAccountPrivate(value: Int) = update("is_private", value)

    @JvmStatic
    fun updatePositionVisibility(value: Int) = update("privacy_area_status", value)

    @JvmStatic
    fun updateContactswitchEnable(value: Int) = update("is_contactswitch_enable", value)

    @JvmStatic
    fun updateMobileSearchable(value: Int) = update("is_mobile_searchable", value)

    @JvmStatic
    fun updateClothoidSearchable(value: Int) = update("is_clothoid_searchable", value)

    @JvmStatic
    fun updateQrcodeSearchable(value: Int) = update("is_qrcode_searchable", value)

    @JvmStatic
    fun updatePrivacyVersion(version: Int) = update("user_agreement_version", version)

    @JvmStatic
    fun refreshQrCodeTime(time: Long) = update("qr_code_refresh_time", time)
}
