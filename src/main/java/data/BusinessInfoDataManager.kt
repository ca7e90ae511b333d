/*
 * Keeps business flags and strings in the preferences file the base class opens for business_info,
 * each under its own key constant. Booleans read false and strings read empty when never stored,
 * and every setter writes through the base class's apply methods, so nothing here needs setup
 * before use.
 */
package data

/**
 *@describe 业务信息保存、获取类
 **/
object BusinessInfoDataManager : DataPersistence("business_info") {
    /**
     * 贴图双击效果
     */
    private const val SPRITE_DOUBLE_CLICK = "key_sprite_double_click"
    private const val VIDEO_PUBLISH_TOKEN = "video_publish_token"

    private const val SPRITE_DOUBLE_CLICK_TIME = "key_sprite_double_click_time"

    /**
     * 用户是否已同意授权
     */
    private const val PAIKE_USER_AGREED = "paike_user_agreed"

    /**
     * 用户是否已同意认证
     */
    private const val PAIKE_CERTIFICATION_AGREED = "paike_certification_agreed"


    var paiKeCertificationAgreed: Boolean
        get() = getBoolean(PAIKE_CERTIFICATION_AGREED, false)
        set(agree) = applyBoolean(PAIKE_CERTIFICATION_AGREED, agree)

    var paikeUserAgreed: Boolean
        get() = getBoolean(PAIKE_USER_AGREED, false)
        set(agree) = applyBoolean(PAIKE_USER_AGREED, agree)

    /* 获取是否双击测试过贴图*/
    fun getSpriteDoubleClick(): Boolean {
        return getBoolean(SPRITE_DOUBLE_CLICK, false)
    }

    /* 设置双击测试过*/
    fun setSpriteDoubleClick() {
        // Only ever stores true; no method in this object sets the flag back to false.
        applyBoolean(SPRITE_DOUBLE_CLICK, true)
    }

    /* 获取贴图双击时间*/
    fun getSpriteDoubleClickTime(): String {
        // The time is kept as a plain string, so any format or parsing is up to the caller.
        return getString(SPRITE_DOUBLE_CLICK_TIME,"")
    }

    fun setSpriteDoubleClickTime(time: String) {
        applyString(SPRITE_DOUBLE_CLICK_TIME, time)
    }

    fun getVideoPublishToken(): String {
        // Returns an empty string until setVideoPublishToken has stored a value.
        return getString(VIDEO_PUBLISH_TOKEN,"")
    }

    fun setVideoPublishToken(token:String) {
        applyString(VIDEO_PUBLISH_TOKEN, token)
    }

}
