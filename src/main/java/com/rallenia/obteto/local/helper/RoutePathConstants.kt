/*
 * Holds the string route paths that native pages, Unity and jsbridge callers use to open local
 * pages, one const val per page, plus a few entries that their own comments describe as keys
 * rather than pages. Each value is a Kotlin const val, so it is inlined into every place that
 * references it, and changing a value means rebuilding those callers. Several names hold the same
 * string, so they resolve to one route. The string itself, with its exact case and underscores, is
 * the route, while the Kotlin name is only a label for it.
 */
package com.rallenia.obteto.local.helper

/**
 * 本地页面路由path
 * 注意命名要起到见名知意作用(key)，
 * 内容(value)要定义的唯一性, 否则会打开错误的页面，开发的时候要细心
 */
object RoutePathConstants {

    //支持native，unity,jsbridge 打开页面，无需加 /
    // native 页面路径 native_ open_
    const val nativeSplash = "native_splash"
    /**
     * Only some values carry the native_ prefix that the note above lists; login_page and most
     * later values do not, so the prefix cannot be relied on to keep a new value apart from
     * existing ones.
     */
    const val nativeHomePage = "native_homePage"

    /**
     * From here on, the Kotlin name and the string often differ (nativeLoginPage is login_page),
     * so trace a route by its value rather than by its name.
     */
    const val nativeLoginPage = "login_page"                //原生登录页 路径
    const val nativeRegisterPage = "register_page"          //旧原生注册页 路径
    const val nativePreLoginPage = "pre_login_page"         //原生手机登录预登录页 路径
    const val nativeJVerificationLoginPage = "jverification_login_page" //原生手机一键登录页 路径
    const val nativeNickNamePage = "nickname_page"          //原生新注册页面设置昵称页面 路径
    /**
     * 编辑个人信息(出生日期、会话昵称)页面
     */
    const val editProfilePage = "edit_profile" //路径

    /**
     * block_list_page has no prefix while native_tool_kit_page on the next line keeps native_, so
     * neighbouring entries do not share one naming pattern.
     */
    const val nativeBlockListPage = "block_list_page" //黑名单页面 路径
    const val nativeToolKitPage = "native_tool_kit_page" //工具盒 路径

    /**
     * 原生clone底部切换页 设置
     */
     const val nativeSettingPage = "setting_page"

     /**
      * 二级原生页面--设置页
      */
     const val settingPage = "setting_page"


     const val nativeFeedBackPage = "setting_feedback"           //问题反馈页 路径
    /**
     * Same string as ACCOUNT_SECURITY_PAGE further down, so both names open one route.
     */
    const val nativeAccountSecurityPage = "account_security_page"//账号安全页 路径
    const val nativeChooseBirthdayPage = "birthday_page"         //选择生日页面 路径
    const val nativeAboutPage = "about_page"                    //关于页面 路径

    /**
     * 原生 h5 通用打开页面，SuperWebActivity
     */
    const val nativeWebPage = "open_html_page"                  //原生打开的h5页面 路径
    /**
     * Name and value are identical here, unlike the nativeXxx entries above; callers pass only the
     * value.
     */
    const val open_window_outside_site = "open_window_outside_site"  //打开朋友圈H5页面  路径

    /**
     * The value keeps a capital C in qrCodeError_page, so a lowercase spelling of it is a
     * different string.
     */
    const val qrCodeErrorPage = "qrCodeError_page"    //二维码识别错误页面 路径
    const val appealPage = "appeal_page"                    //申诉页面 路径
    const val blockadeAccountPage = "blockade_account_page"     //封禁页面 路径

    /**
     * unity 通用打开页面，AppContext
     */
    const val UNITY_CONTAINER_PAGE = "unityContainerPage"                                 //unity通用容器页面 路径


    //--------------------------------------------jsbridge Page------------------------------------------------
    const val TO_IM_CAMERA_PAGE = "toImCameraPage"                                 //IM拍照上传 路径


    /**
     * 钱包页面
     * */
    const val WALLET_PAGE = "wallet_page"

    /**
     * Not a page path: its comment marks it as page-source information for the new-register guide
     * mode, even though it sits among the routes.
     */
    const val PAGE_FROM_REGISTER_KEY = "page_from_register"   //页面来源信息-- 新注册  新手指引模式
    /**
     * Mixed-case value, also held by nativeFriendsLocationAuthorizationPage below.
     */
    const val FRIENDS_LOCATION_AUTHORIZATION_PAGE= "friends_Location_Authorization_page"                                 //friends Location Authorization 路径

    /**
     * A different string from UNITY_CONTAINER_PAGE (unityContainerPage), so the two Unity entries
     * are separate routes.
     */
    const val unity_common_container_page = "unity_common_container_page"    //unity 独立模块通用打开页面  路径


    const val user_information_completion_page = "user_information_completion_page"    //用户信息补全页面  路径

    /**
     * 语音房间路由常量
     */
    const val LIVE_ROOM = "voiceroom_page"
    /**
     * LIVE_ROOM and LIVE_CREATE use voiceroom in their values, not live, so searches for the route
     * must use the value.
     */
    const val LIVE_CREATE = "create_voiceroom_page"



    /**
     * 原生 h5 支持native通过这个path打开页面，
     */
    const val photo_preview = "open_photo_preview"                  //旧原生h5 预览图片页面
    const val space_open_system_photo = "space_open_system_photo"   //space 打开系统图片选择的页面
    /**
     * conversation_page here and open_conversation below are different strings, although both
     * comments call them the conversation page.
     */
    const val conversation_page = "conversation_page"               //会话页面
    const val content_detail_page = "content_detail_page"         //内容详情页面
    const val profilePage = "profile_page"                          //个人主页
    const val profilePageFriend = "profile_page_friend"            //好友个人主页
    const val privacy_setting = "account_privacy_page"            //隐私设置
    const val open_conversation = "open_conversation"             //会话页面
    /**
     * The name is the single word group, but the value is conversation_group_page.
     */
    const val group = "conversation_group_page"                   //群组会话页面
    const val group_detail_page = "group_detail_page"             //群组设置
    const val search_friends_page = "search_friends_page"         //搜索好友页面
    const val friend_list_page = "friends_list_page"              //好友列表
    const val new_friends_page = "new_friends_page"              // 新朋友页面
    const val follow_user = "follow_user"                        // 指定用户列表现有页面
    const val photo_wall_page = "open_photo_wall"                //旧版大相册页面
    const val allfootprints_page = "allfootprints_page"          //指定用户所有足迹
    /**
     * Uppercase name among snake_case names; only the value is used as the route.
     */
    const val PAGE_GROUP_INVITE_DETAIL = "group_invite_detail_page"              // 群邀请详情页面
    const val post_publish_page = "post_publish_page"              // 发布帖子页面
    const val post_history = "post_history"                       // 我的帖子
    const val content_stream_detail_page = "content_stream_detail_page"        //内容流文章详情页面
    const val show_off_page = "show_off_page"                    //秀一下页面
    const val show_off_page_search = "show_off_search_page"     //秀一下页面搜索页面
    const val show_off_page_location = "show_off_location_page"
    const val show_off_page_select_location = "show_off_page_select_location"   // 秀一下选择位置
    const val graphics_setting = "graphics_setting"            // 画质设置
    /**
     * Same value as ADD_CONTACT_PAGE further down.
     */
    const val add_contact_page = "add_contact_page"            // 添加通讯录
    //-----------------------------------------

    const val friendsReactPage = "friends_react_page"               // 朋友互动页面
    /**
     * Identical value to friendsReactPage on the line above, so both names map to one route.
     */
    const val friends_react_page = "friends_react_page"               // 朋友互动页面
    /**
     * The value equals its PascalCase name and has no _page suffix.
     */
    const val PageSpace = "PageSpace"

    const val moment = "moment_page"                                //二级页面朋友圈页面
    const val interactive_list = "interactive_list"                 //朋友互动页面
    const val laterChat = "stay_while_detail"                       //稍后聊页面
    const val scanCodePage = "scanCode_Page"                        //内部-二维码扫描页面
    /**
     * Same string as FRIENDS_LOCATION_AUTHORIZATION_PAGE above, including its capital L and A.
     */
    const val nativeFriendsLocationAuthorizationPage = "friends_Location_Authorization_page" //好友定位授权页面
    const val nativeNetworkSettingActivity = "open_network_setting_activity"    //打开网络权限页面

    //move history 页面
    const val nativeHistoryInteractPage = "history_react_page"      //视频历史互动页面 路径
    const val soulmate_friend_page = "soulmate_friend_page"         //合拍好友页面

    const val myQrCodePage = "myQrCode_page"                        //内部-我的qr码页面
    const val spiritIDPage = "spiritID_page"                        //内部-我的精灵id页面
    const val nativeEditAddressPage = "native_edit_address_page"    //内部-编辑地址页面


    //-----------------------------气泡消息那一套---------------------------------------------------
    const val PAGE_NOW = "page_story_consume"  // 点击气泡消息后的页面

    //----------------------------- 首次视频 ---------------------------------------------------
    const val FirstVideoActivity = "PageWelcome"                                            //首次试 APP 视频的界面

    //----------------------------- 新朋友页面 ---------------------------------------------------
    const val PAGE_FIRST_FRIEND_APPLY = "PageFirstFriendApply"                                 // 首次好友申请

    /**
     * These three values are PascalCase class-style names, unlike the snake_case paths above.
     */
    const val PAGE_REPORT_ACTIVITY = "ReportActivity"                                      //举报页Activity
    const val PAGE_FEEDBACK_ACTIVITY = "FeedbackActivity"                                  //反馈页Activity
    const val PAGE_PROP_DECORATION = "PropDecorationActivity"                                 //道具装饰Activity


    /**
     * Holds the same add_contact_page string as add_contact_page above.
     */
    const val ADD_CONTACT_PAGE = "add_contact_page"                            // 添加联系人


    const val ADD_FRIENDS_PAGE_LOCAL = "add_friends_page"                                   // 添加朋友页面
    const val NEW_ALL_FRIENDS_PAGE="new_all_friends_page"     //新朋友-所有好友页
    /**
     * Uses a page_ prefix, like page_hour_status_stream and page_close_up_status_detail below,
     * rather than the _page suffix used by most entries.
     */
    const val GOODS_DETAILS_PAGE = "page_purse_goods_details"


    //--------------------合拍召唤-------------------------
    const val first_bon_friend_page = "first_bon_friend_page"                  // 封拍召唤页
    const val HOUR_STATUS_STREAM = "page_hour_status_stream"                  //近一小时页面
    const val CLOSE_UP_STATUS_DETAIL = "page_close_up_status_detail"                  //封拍页面

    const val personalUserIdPage = "personal_user_id"            // 原生个人id页路径
    const val recommendDetailsPage = "recommend_details_page"            // 原生推荐详情页路径
    const val changeIdPage = "change_id_page"            // 原生修改id页路径
    const val searchSchoolPage = "search_school_page"            // 原生搜索学校路径


    //-----------------------------------个人页和编辑页------------------------------------------
    const val personalInfoEditPage = "personal_info_edit_page"// 编辑个人信息页路径
    const val appLanguageSetting = "app_language_setting"  //应用语言设置页
    const val changeNicknamePage = "change_nickname_page" //个人编辑页的修改昵称页
    const val changeBriefDescribePage = "change_brief_describe_page" //个人编辑页的修改签名页
    const val MORE_SETTING_PAGE = "more_setting_page" //更多设置
    const val remarkPage = "remark_page" //备注页面

    /**
     * change_app_language is a separate string from appLanguageSetting's app_language_setting.
     */
    const val changeAppLauguage = "change_app_language" // 修改语言

    //unity 举报页面====================================================================================================
    const val reportPage = "report_page"                                 //举报页面

    const val newsDetailPage = "news_detail_page" //资讯详情页面


    // plog 页面===============================================================
    const val pLogPage = "pLogPage"
    /**
     * The list route pLogPage is camelCase, while this detail route is lowercase plog_detail_page.
     */
    const val pLogDetailActivity = "plog_detail_page"

    const val nativeShareLocationPage = "native_share_location_page"                                 //分享位置页面


    const val nativeFriendShelfListPage = "native_friend_shelf_list_page"                                 //列表页面


    const val nativeFriendShelfListEditPage = "native_friend_shelf_list_edit_page"                                 //列表编辑页面


    //领取周打印礼物===========================================================================================================
    const val nativeWeekPrintedRecordPage = "native_week_printed_record_page"                                 //周打印记录


    //领取首日打印礼物===========================================================================================================
    const val nativeFirstDayGiftPage = "native_first_day_gift_page"                                 //首日礼物激活页面

    //领取首日打印礼物===========================================================================================================
    const val nativeFirstDayPrintedRecordPage = "native_first_day_printed_record_page"                                 //首日打印礼物-申请记录
    const val nativeFirstDayPrintedEditAddressPage = "native_first_day_printed_edit_address_page"                                 //首日打印礼物-申请记录-地址编辑页面

    /**
     * Not a page path: its comment describes it as the user id key passed to the profile page.
     */
    const val ARG_USER_ID = "userid"//个人页传入的用户id

    // 更多设置页面===========================================================================================================
    const val nativePasswordAuthenticationPage = "password_authentication_page"                                 //密码验证

    const val change_recording_language_page="change_recording_language_page" //字幕识别语言切换页面

    const val virtualIdeaSettingPage = "virtual_idea_setting_page"                                 //虚拟idea设置页面
    const val virtualImgaeEditPage = "virtual_image_edit_page"                                 //虚拟形象编辑页面


    //-------------------------------------------其它页面 --------------------------------------------------------------------------

    const val ACCOUNT_CLEAN_PAGE = "cancel_account_page"                         //注销账号页面
    /**
     * Same value as nativeAccountSecurityPage near the top.
     */
    const val ACCOUNT_SECURITY_PAGE = "account_security_page"                    //账号安全页面
    const val BUZZ_TOPIC_DETAIL = "buzz_topic_detail"                            //话题详情页面
    const val CHOOSE_PAY_CHANNEL_PAGE = "choose_pay_channel_page"                //选择支付渠道页面
    const val privateLetterTalkPage = "private_letter_talk_page"                 //私信会话页面
    const val voice_call_page = "voice_call_page"                                //语音通话页面

}
