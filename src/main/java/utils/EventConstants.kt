/*
 * Defines the string keys that name events and notifications. A sender and a receiver agree on an
 * event only when they use the same key text. Every member is a const val String, so its value is
 * inlined into each caller at compile time, and a changed value takes effect only where callers
 * are rebuilt. Several values differ from their constant names in prefix, casing or wording, so
 * any string comparison sees the value, not the name.
 */
package utils

object EventConstants {

    //    视频发布成功
    const val eventPostPublishContent = "EventPostPublishContent"

    //创建活动拍照返回
    const val eventCreateActivityGroup = "eventCreateActivityGroup"

    //    登录 用户数据返回
    const val eventUserInformationCompletion = "user_information_completion_result"

    /**
     * The key text differs from the constant name only by its capital first letter. String
     * equality is case sensitive, so receivers should reference the constant rather than retype
     * the name.
     */
    const val userClickCloseLoading = "UserClickCloseLoading"

    //其他人闪现 消息通知
    const val handleIMImageMessage = "handleIMImageMessage"

    //监听 IM消息
    const val handleIMMessageNotification = "handleIMMessageNotification"

    //红包名片更改
    const val remarkNicknameNotification = "RemarkNicknameNotification"

    /**
     * The value is relationshipUpdate, which is spelled differently from the constant name. Code
     * that matches raw strings must use the value.
     */
    const val relationUpdate = "relationshipUpdate"

    //关闭网络加载动画
    const val eventNAComponentsWillShowNotification = "NAComponentsWillShowNotification"

    /**
     * The doubled event in the name does not appear in the value, which is
     * EventFinishLocationGuide.
     */
    const val eventEventFinishLocationGuide = "EventFinishLocationGuide"

    //uploadPhotoWall 结果
    const val eventUploadPhotoWallImageState = "UploadPhotoWallImageState"

    //Zoom播放动画
    const val eventEventUnityPopupBegin = "EventUnityPopupBegin"

    //Zoom关闭动画
    const val eventUnityHoldMsgComplete = "EventUnityHoldMsgComplete"

    /**
     * This and the next constant carry a k prefix in their values that their names lack. The next
     * one also drops Clicked from its value.
     */
    const val eventOpenPagePostPreviewNotification = "kOpenPagePostPreviewNotification"

    const val eventClickedInterTutorialNotification = "kInterTutorialNotification"

    //做任务 完成任务跳转分享
    const val eventShareItemClickNotification = "kShareItemClickNotification"

    //语言变化
    const val eventShowOffLanguageChange = "eventShowOffLanguageChange"

    //内容被删除广播
    const val eventContentDeleteSuccess = "eventContentDeleteSuccessNotification"

    /**
     * eventPhotoWallDelEmpty starts with this value, so a receiver that tested by prefix instead
     * of equality would react to both.
     */
    const val eventPhotoWallDel = "eventPhotoWallDel"

    const val eventPhotoWallDelEmpty = "eventPhotoWallDelEmpty"

    const val eventARFocusChange = "EventARFocusChange"

    /**
     * This and eventNAPopToMainPage are separate keys with different values, so a listener
     * registered for one is not reached by the other.
     */
    const val eventPopToMainPage = "eventPopToMainPage"

    const val eventNAPopToMainPage = "NAPopToMainPage"

    //关闭h5
    const val eventCloseH5Notification = "eventCloseH5Notification"

    const val eventCloseWalletNotification = "eventCloseWalletNotification"

    //currencDetail中付款成功时调此方法
    const val handlePurchaseCompleted = "handlePurchaseCompleted"

    //触发刷新余额详情
    const val refreshBalanceNotification = "refreshBalanceNotification"

    //购买成功
    const val chargeSuccessNotification = "chargeSuccessNotification"

    //充值成功，x币数量变化
    const val handleRechargeCompleted = "handleRechargeCompleted"

    //礼盒通知IM新消息更新
    const val refreshConversationListNotification = "refreshConversationListNotification"

    //App后台切前台
    const val isForeground = "TLApplicationDidBecomeActive"

    //App前台切后台
    const val isBackground = "TLApplicationWillResignActive"

    //网络切换
    const val eventNetworkStatusChangeNotification = "NetworkStatusChangeNotification"

    const val eventUpdateStateStreamSetting = "eventUpdateStateStreamSetting"

    //广播更新
    const val eventRefreshWalletBalance = "eventRefreshWalletBalance"

    const val powerStateDidChange = "PowerStateDidChange"

    //列表强制刷新
    const val eventUpdateMyAllCollocation = "eventUpdateMyAllCollocation"

    /**
     * The close and open album events use distinct values that differ only by the leading Close,
     * so each needs its own listener.
     */
    const val eventClosePostPublishQuickAlbum = "EventClosePostPublishQuickAlbum"

    const val eventPostPublishQuickAlbum = "EventPostPublishQuickAlbum"

    //bonForList doodleShard撑开
    const val eventClickedShardViewNotification = "kClickedShardViewNotification"

    //一级消息界面群聊mmm按钮发送消息
    const val groupBuildUpNotification = "groupBuildUpNotification"

    //收到通知 刷新cell数据
    const val eventCommentLikeCountNotification = "kContentAddNewCommentResultNotification"

    //聊天里面发送的评论需要刷新，为了刷新heat值
    const val eventFieldChatIMComponentElementNotification =
        "kFieldChatIMComponentElementNotification"

    //上报
    const val eventReportPicture = "eventReportPicture"

    //删除视频
    const val eventDeleteVideo = "EventDeleteVideo"

    const val eventClickedArBonNotification = "kArBonNotification"

    const val eventClickedGuestMomentDelete = "kGuestMomentDeleteNotification"

    const val groupListenPollySound = "groupListenPollySound"

    const val laterChatToSpace = "laterChatToSpace"

    const val laterInviteToSpace = "laterInviteToSpace"

    // 音量变化
    const val eventAudioRingerModeChangeNotification = "AudioRingerModeChangeNotification"

    // 请求好友关系状态返回 - 是否关注
    const val eventFriendRelationFollowResult = "friendRelationFollowResult"

    // 在贴纸下面弹框那里，需要隐藏掉，不然会遮挡
    const val eventArGuideFloatLayerEvent = "NAArGuideFloatLayerEvent"

    const val eventSuperBonSuccessOccupyGoPlace = "superBonSuccessOccupyGoPlace"

    // 得到进行超级bon参数和成功
    const val eventParticipationSuperBon = "participationSuperBon"

    // event 用于parse 礼物动画数组
    const val eventPlayAnimPath = "eventPlayAnimPath"

    /**
     * The value MembershipVipStatusUpdate shares no wording with the constant name, so searching
     * for the name will not find raw-string uses of this key.
     */
    const val eventUpdateVipType = "MembershipVipStatusUpdate"

    //    获取GPS定位
    const val eventLetsBonLocationSelectedSuccess = "LetsBonLocationSelectedSuccess"

    /**
     * The value is kProfileSpaceDoNotDisturbCompleted, and the DisTurb casing of the name is not
     * reflected in it.
     */
    const val eventDoNotDisTurb = "kProfileSpaceDoNotDisturbCompleted"

    // 仓库关闭chat 窗口
    const val eventClosePresentGoodsDetailsAction = "eventClosePresentGoodsDetailsAction"
    const val eventPresentFriendSuccessAction = "eventPresentFriendSuccessAction"

    //关闭ChatPage
    const val XEventCloseVoiceRoomDialog = "VoiceRoomCloseDialog"
    /**
     * The X-prefixed constants drop the X in their values. This value also writes Keyboard with a
     * lowercase b where the name has KeyBoard.
     */
    const val XEventHideInputKeyBoard = "VoiceRoomHideInputKeyboard"
    const val XEventHistoryDraftEvent = "HistoryDraftEvent"

    //IM 断开重登
    const val eventIMReloginSuccess = "kIMReconnectSuccessStr"

    const val XEventDisplayEmojBoardEvent = "DisplayEmojBoardEvent"
    const val XEventDisplayGiftBoardEvent = "DisplayGiftBoardEvent"

    const val eventEnergyBuySuccessNotification = "EnergyBuySuccessNotification"

    const val XEventMuteAudioEvent = "MuteAudioEvent"
    const val eventLocalizedUpdateNotification = "kLocalizedUpdateNotification"
    /**
     * These values end in Notification while the names start with event, so matching depends on
     * the value text alone.
     */
    const val eventLocationChangedNotification = "LocationDidChangeNotification"
    const val eventUserDidTakeScreenshotNotification = "UserDidTakeScreenshotNotification"

    //删除好友通知
    const val deleteFriendNotification = "deleteFriendNotification"

    //有人在消息列表删除群聊（做坏了，只是单纯删除跟自己相关的消息列表）
    const val eventRemoveGroupConversationNotification = "removeGroupConversation"

    // IM chat 收到屏蔽状态通知
    const val blockStatusDidChangeNotification = "blockStatusDidChangeNotification"

    // ar冲刺增加能量球
    const val eventBonEnergyIncreaseNotification = "eventBonEnergyIncreaseNotification"

    const val eventOperateInputViewAction = "eventOperateInputViewAction"

    // ar冲刺增加charm值
    const val eventCharmNumChange = "eventCharmNumChange"


    //经验交互
    const val eventChatInteractiveAction = "chatInteractiveActionEvent"

    /**
     * 神玩下单扣钱成功 回钱包首页刷新数据
     */
    const val deductionSuccess = "deductionSuccess"

    /**
     * dismissSelectFriendsListView
     * 消息列表点击菜单里更多，弹出 选择好友列表，新建群聊添加语音房
     */
    const val dismissSelectFriendsListView = "dismissSelectFriendsListView"

    const val handleCloseAdoptCatView = "handleCloseAdoptCatView"

    /**
     * 更新是否在采集过滤语音群聊
     */
    const val updateGroupFilterList = "updateGroupFilterList"

    /**
     * 关闭 unity 视图
     */
    const val handleFullScreenUnityView = "handleFullScreenUnityView"

    /**
     * The value strangerTagClear omits the event prefix that the name carries.
     */
    const val eventStrangerTagClear = "strangerTagClear"
}
