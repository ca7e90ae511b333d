/*
 * Holds one user's profile, account, privacy and membership state as a flat data class that Gson
 * fills from JSON. Each `@SerializedName` ties a property to its JSON key; a property without it
 * matches a key spelled exactly like its own name. Every constructor parameter has a default, so
 * Kotlin also emits a no-argument constructor, and a key missing from the payload leaves that
 * default in place. Several flags are `Int` values read as 0 or 1, and their meaning differs: for
 * the searchable switches 1 allows, but for `isSetPasswd`, `isSetMobile` and `isSetEmail` 0 means
 * the step is still needed. Two nested types, the property list and the state info, are reused
 * from `FriendAssetsBean`.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep
import com.ralvifen.unity.bean.FriendAssetsBean
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfo(
    @SerializedName("userid")
    var userid: String? = null,
    //审核昵称
    @SerializedName("audit_nickname")
    var auditNickname: String? = null,
    //是否发布过clothoid
    @SerializedName("is_post_clotho_id")
    var isPostClothoId: Boolean = false,
    //昵称
    @SerializedName("nickname")
    var nickname: String? = null,
    //用户形象地址
    @SerializedName("state_avatar")
    var stateAvatar: String? = null,
    //AID
    @SerializedName("clotho_id")
    var clothoId: String? = null,
    //密码
    @SerializedName("passwd")
    var passwd: String? = null,
    // 用户更新时间
    @SerializedName("truely_update_time")
    var truelyUpdateTime: Int? = null,
    //当前昵称
    @SerializedName("current_nickname")
    var currentNickname: String? = null,

    //用户头像url
    @SerializedName("profile")
    var profile: String? = null,
    //用户全身图 A-Pose
    @SerializedName("apose")
    var apose: String? = null,
    //头像全身图
    @SerializedName("entirety")
    var entirety: String? = null,
    @SerializedName("aposepart_ept")
    var aposepartEpt: String? = null,
    //上次更新时间
    @SerializedName("update_time")
    var updateTime: String? = null,
    //虚拟状态头像
    @SerializedName("virtual_profile")
    var virtualProfile: String? = null,
    //虚拟状态背景
    @SerializedName("virtual_state")
    var virtualState: String? = null,
    //虚拟状态背景ID
    @SerializedName("virtual_state_id")
    var virtualStateId: Int? = null,
    //简介
    @SerializedName("brief_describe")
    var briefDescribe: String? = null,
    //用户账号状态
    @SerializedName("user_status")
    var userStatus: Int? = null,
    //虚拟状态
    @SerializedName("virtual_icon")
    var virtualIcon: String? = null,
    @SerializedName("property_list")
    var propertyList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>? = null,
    @SerializedName("state_info")
    var stateInfo: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO? = null,
    //用户的朋友总数
    @SerializedName("friends_count")
    var friendsCount: Int? = null,
    //学校
    @SerializedName("school")
    var school: String? = null,
    @SerializedName("school_code")
    var schoolCode: Int? = null,
    // 入学日期
    @SerializedName("admission_date")
    var admissionDate: String? = null,
    @SerializedName("sex")
    var sex: String? = null,
    //生日
    @SerializedName("birthday")
    var birthday: String? = null,
    @SerializedName("province_code")
    var provinceCode: Int? = null,
    @SerializedName("city_code")
    var cityCode: Int? = null,
    @SerializedName("cookie")
    var cookie: String? = null,
    @SerializedName("need_info")
    var isNeedInfo: Boolean = false,
    @SerializedName("need_mail")
    var isNeedMail: Boolean? = null,
    @SerializedName("need_map")
    var isNeedMap: Boolean? = null,
    //用户注册时间
    @SerializedName("register_time")
    var registerTime: String? = null,
    @SerializedName("qr_code")
    var qrCode: String? = null,
    //审核状态 1表示未申诉 2表示申诉中 3表示申诉结束
    @SerializedName("appeal_status")
    var appealStatus: Int? = null,
    //原昵称
    var originalNickName: String? = null,
    //手机号
    @SerializedName("phone_num")
    var phoneNum: String? = null,
    //用户网络信息
    @SerializedName("carrier_name")
    var carrierName: String? = null,
    @SerializedName("is_hp")
    var isHp: Int? = null,
    //允许plog的人访问
    @SerializedName("is_plog_visit_guest")
    var isPlogVisitGuest: Boolean = true,
    //是否设置过昵称
    @SerializedName("is_set_nickname")
    val isSetNickName: Boolean? = null,
    //是否设置过性别
    @SerializedName("is_set_sex")
    var isSetSex: Boolean? = null,
    //是否设置过头像
    @SerializedName("is_set_profile")
    var isSetProfile: Boolean = true,

    //用户登录ID
    @SerializedName("user_login_id")
    var userLoginId: Long? = null,
    //手机号
    @SerializedName("mobile")
    var mobile: String? = "",
    @SerializedName("mobile_area_code")
    var mobileAreaCode: String? = "",
    //如果是国内，地址是什么
    @SerializedName("area")
    var area: String? = "",
    //港澳台的地区
    @SerializedName("region")
    var region: String? = "",
    //是否注销过账号
    @SerializedName("destory")
    var destory: String? = "",
    //是否允许手机号 查找方式 0:不允许 1:允许
    @SerializedName("is_mobile_searchable")
    var isMobileSearchable: Int = 0,
    //是否允许邮箱查找方式 0:不允许 1:允许
    @SerializedName("is_email_searchable")
    var isEmailSearchable: Int = 0,
    //是否允许ClothoId查找方式 0:不允许 1:允许
    @SerializedName("is_clothoid_searchable")
    var isClothoidSearchable: Int = 0,
    //是否允许二维码 查找方式 0:不允许 1:允许
    @SerializedName("is_qrcode_searchable")
    var isQrcodeSearchable: Int = 0,
    //开启通讯录 查找方式 0:不允许 1:允许
    @SerializedName("is_contactswitch_enable")
    var isContactswitchEnable: Int = 0,
    //是否需要设置密码 0:需要 1:不需要
    @SerializedName("is_set_passwd")
    var isSetPasswd: Int = 0,

    //是否需要绑定手机号 0:需要 1:不需要
    @SerializedName("is_set_mobile")
    var isSetMobile: Int = 0,

    //是否需要绑定邮箱 0:需要 1:不需要
    @SerializedName("is_set_email")
    var isSetEmail: Int = 0,
    //临时Cookie过期时间，UTC时间，单位秒
    @SerializedName("jy_end_time")
    var jyEndTime: Long = 0,
    //二维码刷新时间
    @SerializedName("qr_code_refresh_time")
    var qrCodeRefreshTime: Long? = 0,
    //邮箱号
    @SerializedName("email")
    var email: String? = "",
    @SerializedName("login_type")
    var loginType: Int? = 0,
    //陌生人可与你沟通
    @SerializedName("is_stranger_viewable")
    var isStrangerViewable: Int? = 0,
    //用户空间封面
    @SerializedName("user_space_image")
    var userSpaceImage: String? = null,
    //会员类型，-1为非会员，1为普通会员，2为高级会员
    @SerializedName("vip_type")
    var vipType: Int = -1,

    //会员权益过期时间，UTC时间，单位秒
    @SerializedName("vip_rights_expire_at")
    var vipRightsExpireAt: Long = 0,
    @SerializedName("module_status")
    var moduleStatus: String? = null,

    //AR_LBS进入游戏时检查 1.成功 -1.失败(限制进入)
    @SerializedName("enter_check")
    var arEnterResult: Int? = null,
    //社交标签
    @SerializedName("social_tag")
    var socialTag: List<String>? = null,

    //手机是否在VIP页停留  1在VIP页  0不在VIP页
    @SerializedName("vip_current_user_status")
    var vipCurrentUserStatus: Int = 0,

    //群头像等级，1为普通， 2为高级群，3为官方群
    var group_type: String? = null,
    var group_avatar: String? = null,
    var avatar_color: String? = null,
    //是否开启非好友搜索隐私功能，默认0
    @SerializedName("is_private")
    var isPrivate: Int = 0,
    @SerializedName("user_agreement_version")
    var userAgreementVersion: Int = 0,
    @SerializedName("third_login")
    var isThirdLogin: Boolean = false
)
