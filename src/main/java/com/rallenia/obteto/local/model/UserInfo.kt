/*
 * Gson-mapped user record in which every constructor parameter has a default, so Kotlin also emits
 * a no-argument constructor and keys missing from the payload keep those defaults. Properties
 * without @SerializedName (originalNickName, group_type, group_avatar, avatar_color) match keys
 * spelled like the property under Gson's default naming. As a data class, equals, hashCode and
 * copy cover every constructor property, nested lists included, unlike Tag, whose identity is
 * tagId alone. Flags come in two shapes: Boolean fields and Int fields holding 1 or 0, so the Int
 * ones must be compared against 1, as isNewTag does for Tag.isNew. The companion names values for
 * some of those Int fields.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.unity.bean.FriendAssetsBean
import service.UserOnlineStatus

/**
 * Treats a Tag as new only when isNew is exactly 1. On a null receiver the safe call yields null,
 * and null == 1 is false, so callers need no null check. Any other value, such as 0 or 2, also
 * gives false.
 */
fun Tag?.isNewTag(): Boolean {
    return this?.isNew == 1
}


/**
 * 登录后返回信息
 */
@Keep
data class UserInfo(

    //用户Id
    @SerializedName("userid")
    var userid: String? = null,

    //审核用用户名
    @SerializedName("audit_nickname")
    var auditNickname: String? = null,

    //是否提交了clothoId
    @SerializedName("is_post_clotho_id")
    var isPostClothoId: Boolean = false,

    //原始用户名
    @SerializedName("nickname")
    var nickname: String? = null,

    //默认头像
    @SerializedName("state_avatar")
    var stateAvatar: String? = null,

    //obtetoId
    @SerializedName("clotho_id")
    var clothoId: String? = null,

    //登录密码
    @SerializedName("passwd")
    var passwd: String? = null,

    //bondee编辑时间
    @SerializedName("truely_update_time")
    var obtetoUpdateTime: Int? = null,

    //当前用户名称
    @SerializedName("current_nickname")
    var currentNickname: String? = null,

    //头像
    @SerializedName("profile")
    var profile: String? = null,

    //A-pose,身体+衣服
    @SerializedName("apose")
    var apose: String? = null,

    //A-pose部件
    @SerializedName("aposepart")
    var aposePart: String? = null,

    //默认A-pose
    @SerializedName("entirety")
    var entirety: String? = null,

    //A-pose瓦片描述
    @SerializedName("aposepart_ept")
    var aposepartEpt: String? = null,

    //坐姿部件
    @SerializedName("sitpart")
    var sitpart: String? = null,

    //用户信息最后变更时间
    @SerializedName("update_time")
    var updateTime: String? = null,

    //scan2D头像
    @SerializedName("virtual_profile")
    var virtualProfile: String? = null,

    //state图标
    @SerializedName("virtual_state")
    var virtualState: String? = null,

    //state ID
    @SerializedName("virtual_state_id")
    var virtualStateId: Int? = null,

    //简介
    @SerializedName("brief_describe")
    var briefDescribe: String? = null,

    /**
     * 用户当前状态
     */
    @SerializedName("user_status")
    var userStatus: Int? = null,

    //状态下的scan2D头像
    @SerializedName("virtual_icon")
    var virtualIcon: String? = null,

    @SerializedName("property_list")
    var propertyList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>? = null,

    @SerializedName("state_info")
    var stateInfo: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO? = null,

    @SerializedName("friends_count")
    var friendsCount: Int? = null,

    @SerializedName("school")
    var school: String? = null,

    @SerializedName("school_code")
    var schoolCode: Int? = null,

    @SerializedName("admission_date")
    var admissionDate: String? = null,

    //性别
    @SerializedName("sex")
    var sex: String? = null,

    //生日
    @SerializedName("birthday")
    var birthday: String? = null,

    //省code
    @SerializedName("province_code")
    var provinceCode: Int? = null,

    @SerializedName("city_code")
    var cityCode: Int? = null,

    @SerializedName("cookie")
    var cookie: String? = null,

    //注册流程：是否需要完善用户信息
    @SerializedName("need_info")
    var isNeedInfo: Boolean = false,

    //注册流程：是否需要邮箱绑定
    @SerializedName("need_mail")
    var isNeedMail: Boolean? = null,

    //注册流程：是否需要定位
    @SerializedName("need_map")
    var isNeedMap: Boolean? = null,

    // 0注册成功，1性别未选，2问题未完成，3形象未完成，4肤色未选择
    @SerializedName("register_flow_blocking_phase")
    var registerFlowBlockingPhase: Int? = 0,

    //注册时间
    @SerializedName("register_time")
    var registerTime: String? = null,

    //二维码
    @SerializedName("qr_code")
    var qrCode: String? = null,

    //用户申诉状态
    @SerializedName("appeal_status")
    var appealStatus: Int? = null,

    //原始昵称
    var originalNickName: String? = null,

    //手机号
    @SerializedName("phone_num")
    var phoneNum: String? = null,

    @SerializedName("carrier_name")
    var carrierName: String? = null,

    @SerializedName("is_hp")
    var isHp: Int? = null,

    //是否访问过plog访客窗口, 默认true
    @SerializedName("is_plog_visit_guest")
    var isPlogVisitGuest: Boolean = true,

    //是否设置了昵称, true设置昵称,false没设置昵称
    @SerializedName("is_set_nickname")
    val isSetNickName: Boolean? = null,

    //是否设置了性别, true设置, false没设置
    @SerializedName("is_set_sex")
    var isSetSex: Boolean? = null,

    //是否设置了头像, true设置, false没设置
    @SerializedName("is_set_profile")
    var isSetProfile: Boolean = true,

    // 用户登录id
    @SerializedName("user_login_id")
    var userLoginId: Long? = null,

    //手机号
    @SerializedName("mobile")
    var mobile: String? = "",

    //手机号区号
    @SerializedName("mobile_area_code")
    var mobileAreaCode: String? = "",

    //角色配置地区
    @SerializedName("area")
    var area: String? = "",

    @SerializedName("region")
    var region: String? = "",

    @SerializedName("destory")
    var destory: String? = "",

    //是否允许手机号用户搜索  1允许  0不允许
    @SerializedName("is_mobile_searchable")
    var isMobileSearchable: Int = 0,

    //是否允许用电子邮箱搜索  1允许  0不允许
    @SerializedName("is_email_searchable")
    var isEmailSearchable: Int = 0,

    //是否允许用Clotho id搜索  1允许  0不允许
    @SerializedName("is_clothoid_searchable")
    var isClothoidSearchable: Int = 0,

    //是否允许用二维码搜索  1允许  0不允许
    @SerializedName("is_qrcode_searchable")
    var isQrcodeSearchable: Int = 0,

    //是否允许通过通信录推荐 1允许  0不允许
    @SerializedName("is_contactswitch_enable")
    var isContactswitchEnable: Int = 0,

    //是否已设置密码  1是  0否
    @SerializedName("is_set_passwd")
    var isSetPasswd: Int = 0,

    //是否已设置手机号  1是  0否
    @SerializedName("is_set_mobile")
    var isSetMobile: Int = 0,

    //是否已设置电子邮箱  1是  0否
    @SerializedName("is_set_email")
    var isSetEmail: Int = 0,

    @SerializedName("jy_end_time")
    var jyEndTime: Long = 0,

    //二维码刷新时间
    @SerializedName("qr_code_refresh_time")
    var qrCodeRefreshTime: Long? = 0,

    @SerializedName("email")
    var email: String? = "",

    //登录类型
    @SerializedName("login_type")
    var loginType: Int? = 0,

    // 是否允许未添加好友查看
    @SerializedName("is_stranger_viewable")
    var isStrangerViewable: Int? = 0,

    //个人空间背景
    @SerializedName("user_space_image")
    var userSpaceImage: String? = null,

    @SerializedName("vip_type")
    //vip的类型
    var vipType: Int = -1,

    @SerializedName("vip_rights_expire_at")
    //权益到期日期
    var vipRightsExpireAt: Long = 0,

    //模块状态
    @SerializedName("module_status")
    var moduleStatus: String? = null,

    @SerializedName("enter_check")
    //判断用户是否可以进入AR
    var arEnterResult: Int? = null,

    //社交标签
    @SerializedName("social_tag")
    var socialTag: List<String>? = null,

    //vip当前状态
    @SerializedName("vip_current_user_status")
    var vipCurrentUserStatus: Int = 0,

    //是否有未读Bondee分享
    @SerializedName("has_unread_showoff")
    var hasUnreadShowoff: Int = 0,

    /**
     * 群组属性
     */
    var group_type: String? = null,
    var group_avatar: String? = null,
    var avatar_color: String? = null,

    /**
     * 是否私密
     */
    @SerializedName("is_private")
    var isPrivate: Int = 0,

    /**
     * 用户协议版本
     */
    @SerializedName("user_agreement_version")
    var userAgreementVersion: Int = 0,

    /**
     * 是否第三方登录
     */
    @SerializedName("third_login")
    var isThirdLogin: Boolean = false,

    /**
     * 用户角色
     */
    @SerializedName("user_type")
    var userType: Int = 0,

    /**
     * 空间信息
     */
    @SerializedName("poi_space_info")
    var spaceInfo: String? = null,

    @SerializedName("to_user_relation_count")
    val toUserRelationCount: RelationCountBean? = null,

    @SerializedName("relation")
    val relation: RelationBean? = null,

    /**
     * 是否是未成年 1是，0否
     */
    @SerializedName("is_teenager")
    var isTeenager: Int = 0,

    @SerializedName("tags")
    var tags : List<Tag> = emptyList(),

    @SerializedName("finish_mbti")
    var finishMbti : Int = 0,

    @SerializedName("finish_save_profile")
    var finishSaveProfile : Int = 0,

    @SerializedName("privacy_area_status")
    var privacyAreaStatus : Int = 0,


    /***** 个人资料设置 *****/
    @SerializedName("gender")
    var gender : Int = 0,

    @SerializedName("teenager_verification_status")
    var teenagerVerificationStatus : Int = 0,

    @SerializedName("birthday_modified_once")
    var birthdayModifiedOnce : Int = 0,

    @SerializedName("gender_modified_once")
    var genderModifiedOnce : Int = 0,

    /***** 访客 *****/

    @SerializedName("new_visitor_count")
    var newVisitorCount : Int = 0,

    @SerializedName("first_visitor_profile")
    var firstVisitorProfile : String = "",

    @SerializedName("stealth_status")
    var stealthStatus : Int = 0,

    @SerializedName("privacy_area_expire_time")
    var privacyAreaExpireTime : Long = 0,

    @SerializedName("online_status")
    var userOnlineStatus : UserOnlineStatus? = null,

    @SerializedName("is_official_account")
    val isOfficialAccount:Int =0
) {
    // Named values for registerFlowBlockingPhase, matching the numbers listed on that field, from
    // 0 (nothing pending) to 4. The field is Int? with default 0, so a payload without the key
    // reads as PHASE_REGISTRATION_COMPLETE. An explicit JSON null leaves null, which equals none
    // of these constants: every == comparison then gives false, and a when over these values needs
    // an else branch. A number above 4 likewise matches nothing here.
    companion object {
        //注册完成 没有未完成的流程
        const val PHASE_REGISTRATION_COMPLETE = 0
        //性别未选择 性别选择未完成
        const val PHASE_GENDER_SELECTION_NOT_COMPLETED = 1
        //问题未完成 问答未填写完
        const val PHASE_QUESTIONS_NOT_COMPLETED = 2
        //形象未完成 装扮未完成
        const val PHASE_DRESS_UP_NOT_COMPLETED = 3
        //肤色未选择 肤色未设置
        const val PHASE_SKIN_COLOR_NOT_SELECTED = 4


        /**
         * Both constants equal 1, so a check written against either one gives the same result, and
         * comparing a value to them cannot tell which was meant. They are compile-time Ints,
         * inlined at each use site.
         */
        const val BIRTHDAY_STATUS_HIDE = 1
        const val GENDER_STATUS_HIDE = 1

        /**
         * SHOW is 1 and HIDE is 0. teenagerVerificationStatus defaults to 0, so a user built
         * without that key, or through the no-argument constructor, compares equal to
         * TEENAGER_VERIFICATION_STATUS_HIDE. Any other number matches neither constant.
         */
        const val TEENAGER_VERIFICATION_STATUS_SHOW = 1
        const val TEENAGER_VERIFICATION_STATUS_HIDE = 0
    }
}
