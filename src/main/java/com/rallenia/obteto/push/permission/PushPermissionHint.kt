/*
 * Shows a bottom-sheet prompt asking the user to turn on push notifications, from several scenes:
 * private chat, feed post, comment, dress-up and space return. Every entry point first calls
 * canHintShow. It refuses when notification permission is already granted or when the last prompt
 * is still inside its cooldown. The cooldown is 12 hours for users within 3 days of the stored
 * install time and 3 days otherwise. The chat scene depends on companion state: initChat registers
 * listeners, a private send records targetId, conversationType and msgId, and a received message
 * with the same uId clears them. Each shown prompt saves its time in MMKV and sends a view
 * tracking event.
 */
package com.rallenia.obteto.push.permission

import android.Manifest
import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.md.im.MDLog
import com.md.im.logic.store.ChatDBHelper
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation.ConversationType
import com.md.imlib.model.Message
import com.md.imlib.model.ReceivedProfile
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.event.MessageEventListener
import com.rallenia.obteto.common.chat.event.SendEvent
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import com.rallenia.obteto.local.inappreviews.InAppReviewsManager
import com.rallenia.obteto.local.model.ConversationsBean
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.local.unity.bean.INotShow
import com.rallenia.obteto.track.LocalTrack
import utils.AppStateObservable
import utils.TimeUtil

class PushPermissionHint {
    companion object {
        const val TAG = "PushPermissionHint"
        private const val KEY_PUSH_HINT_TIME = "push_hint_time"
        private const val KEY_APP_INSTALL_TIME = "app_install_time"
        /**
         * Three days in milliseconds (259,200,000). Serves as the established-user cooldown, as
         * the new-user window in isNewUser, and as the back-dating offset in the upgrade path.
         */
        private const val OLD_USER_COOLDOWN_TIME = 3 * 24 * 60 * 60 * 1000L
        /**
         * Twelve hours in milliseconds (43,200,000), used as the cooldown while isNewUser is true.
         */
        private const val NEW_USER_COOLDOWN_TIME = 12 * 60 * 60 * 1000L
        private const val NEW_USER_THRESHOLD = 3 * 24 * 60 * 60 * 1000L

        /**
         * Shared chat state, written by messageEvent on a qualifying send and read by
         * checkIfShowPermissionHintForChat. resetChatData clears it, and a successful conversation
         * lookup clears targetId and conversationType.
         */
        var msgId: String? = null
        var targetId: String? = null
        var conversationType: ConversationType? = null

        /**
         * Scene ids carried in PermissionHintBean.sceneType and mapped to tracking strings by
         * typeToSceneType and typeToPage.
         */
        const val SCENE_TYPE_FEED = 0
        const val SCENE_TYPE_COMMENT = 1
        const val SCENE_TYPE_IM = 2
        const val SCENE_TYPE_DRESS_UP = 3
        const val SCENE_TYPE_SPACE_RETURN = 4

        /**
         * Looks up the conversation recorded by the last private send and shows the chat prompt
         * with its name and cover. A null conversationType is queried as type value 0.
         */
        @SuppressLint("InlinedApi")
        fun checkIfShowPermissionHintForChat() {
            if (!canHintShow()) {
                return
            }
            ConversationListHandlerUtils.queryConversationListInfo(
                listOf(ConversationsBean(targetId, conversationType?.value ?: 0)),
                { conversationListInfo ->
                    conversationListInfo?.conversationList?.firstOrNull {
                        it.conversationId == targetId
                    }?.let {
                        showPermissionHintDialog(
                            PermissionHintBean(
                                SCENE_TYPE_IM,
                                getStrRes("message_chatsession_push_modal_title"),
                                getStrRes("message_chatsession_push_modal_description"),
                                it.conversationName,
                                getStrRes("message_chatsession_push_modal_youhaveamessage"),
                                it.cover,
                                1,
                                "",
                                System.currentTimeMillis(),
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        )
                        saveLastHintTime()
                        trackViewDialog(SCENE_TYPE_IM)
                    }
                    // Runs on every successful lookup, shown or not, so the same send cannot
                    // prompt twice. msgId is left set. The failure callback does nothing, so the
                    // state survives a failed query.
                    targetId = null
                    conversationType = null
                },
                {

                }
            )
        }

        @SuppressLint("InlinedApi")
        fun checkShowHintForDressUp() {
            // When the prompt cannot show, the dress-up scene falls back to the in-app review
            // check.
            if (!canHintShow()) {
                InAppReviewsManager.checkAndShowReviewsDialog("")
                return
            }
            // Even when a prompt is allowed, it appears only after an avatar change. Without one,
            // the method returns without the review fallback either.
            if (!InAppReviewsManager.hadChangedAvatar) {
                return
            }
            showPermissionHintDialog(
                PermissionHintBean(
                    SCENE_TYPE_DRESS_UP,
                    getStrRes("content_push_model_clothing_title"),
                    getStrRes("content_push_model_clothing_description"),
                    getStrRes("content_push_model_clothing_noticetitle"),
                    getStrRes("content_push_model_clothing_noticedescription"),
                    "",
                    1,
                    "",
                    System.currentTimeMillis(),
                    Manifest.permission.POST_NOTIFICATIONS
                )
            )
            saveLastHintTime()
            trackViewDialog(SCENE_TYPE_DRESS_UP)
        }

        @SuppressLint("InlinedApi")
        fun checkShowHintForFeed(type: Int, url: String) {
            if (!canHintShow()) {
                return
            }
            // Only type 0 means feed. Any other value, for example 5, is treated as a comment.
            val sceneType = if (type == 0) SCENE_TYPE_FEED else SCENE_TYPE_COMMENT
            showPermissionHintDialog(
                PermissionHintBean(
                    sceneType,
                    getStrRes(if (type == 0) "content_push_model_newcomment_title" else "content_push_model_newrecomment_title"),
                    getStrRes(if (type == 0) "content_push_model_newcomment_description" else "content_push_model_newrecomment_description"),
                    getStrRes("message_chatsession_notice_title"),
                    getStrRes(if (type == 0) "content_push_model_newcomment_yourhavenewcomment" else "content_push_model_youhavenewcomment"),
                    "",
                    if (TextUtils.isEmpty(url)) 1 else 0,
                    url,
                    System.currentTimeMillis(),
                    Manifest.permission.POST_NOTIFICATIONS
                )
            )
            // Unlike the other scenes, this one tracks before saving the hint time. Neither step
            // waits for the dialog to be displayed.
            trackViewDialog(sceneType)
            saveLastHintTime()
        }

        @SuppressLint("InlinedApi")
        fun checkShowHintForSpaceReturn() {
            if (!canHintShow()) {
                // As with dress-up, a blocked prompt hands over to the in-app review check.
                InAppReviewsManager.checkAndShowReviewsDialog("")
                return
            }
            showPermissionHintDialog(
                PermissionHintBean(
                    SCENE_TYPE_SPACE_RETURN,
                    getStrRes("content_push_model_bzone_title"),
                    getStrRes("content_push_model_bzone_description"),
                    getStrRes("content_push_model_bzone_noticetitle"),
                    getStrRes("content_push_model_bzone_noticedescription"),
                    "",
                    1,
                    "",
                    System.currentTimeMillis(),
                    Manifest.permission.POST_NOTIFICATIONS
                )
            )
            saveLastHintTime()
            trackViewDialog(SCENE_TYPE_SPACE_RETURN)
        }



        /**
         * 初始化 IM
         */
        fun initChat() {
            // Must run before any chat check, otherwise targetId stays null and the chat scene
            // never finds a conversation.
            ChatServiceManager.getInstance().addMessageEventListener(messageEvent)
            ChatServiceManager.getInstance().addOnReceiveMessageSendFailListener(messageFailListener)
        }

        /**
         * 记录上次弹窗时间
         */
        private fun saveLastHintTime() {
            // The epoch millis stored here are what isWithinCooldownTime and the upgrade handling
            // in checkAndHandleVersionCompatibility read back.
            val currentTime = System.currentTimeMillis()
            MDLog.d(
                TAG,
                "saveLastHintTime currentTime = ${TimeUtil.simpleFormatDateByTime(currentTime)}"
            )
            MMKVHelper.putValue(
                KEY_PUSH_HINT_TIME,
                currentTime
            )
        }

        /**
         * 检查版本兼容性，处理从旧版本升级上来的用户
         * 仅不覆盖任何其他逻辑
         */
        fun checkAndHandleVersionCompatibility() {
            // Both keys default to 0L, which stands for "never stored". The value is read through
            // Number so it can be widened to Long.
            val installTime = (MMKVHelper.getValue(
                KEY_APP_INSTALL_TIME,
                0L
            ) as Number).toLong()
            val lastHintTime = (MMKVHelper.getValue(
                KEY_PUSH_HINT_TIME,
                0L
            ) as Number).toLong()

            // Example: the last hint was at time T, so the install time is set to T minus 3 days.
            // isNewUser then needs now − (T − 3d) < 3d, which means now < T. That never holds
            // after the prompt, so upgraded users get the 3-day cooldown.
            if (installTime == 0L && lastHintTime > 0) {
                // 情况1：新升级上来的用户
                val virtualInstallTime = lastHintTime - OLD_USER_COOLDOWN_TIME
                MDLog.d(TAG, "Handling version compatibility: setting install time to ${TimeUtil.simpleFormatDateByTime(virtualInstallTime)}")
                MMKVHelper.putValue(KEY_APP_INSTALL_TIME, virtualInstallTime)
            } else if (installTime == 0L) {
                // 情况2：新安装的用户且第一次使用该模块的逻辑
                val currentTime = System.currentTimeMillis()
                MDLog.d(TAG, "No previous install time, setting current time as install time: ${TimeUtil.simpleFormatDateByTime(currentTime)}")
                // Fresh installs start their 3-day new-user window now, so they get the 12-hour
                // cooldown until it ends.
                MMKVHelper.putValue(KEY_APP_INSTALL_TIME, currentTime)
            } else {
                // 情况3：新安装的用户，之前已经使用过这个模块的逻辑
                MDLog.d(TAG, "App install time already set: ${TimeUtil.simpleFormatDateByTime(installTime)}")
            }
        }

        /**
         * 判断弹窗是否应该展示
         */
        private fun canHintShow(): Boolean {
            // A granted permission short-circuits the check, so the cooldown is not consulted.
            if (isPermissionGranted()) {
                return false
            }

            return !isWithinCooldownTime()
        }

        /**
         * 用户是否允许接收 push
         */
        private fun isPermissionGranted(): Boolean {
            // Checks the notification permission set against the current top activity.
            return RequestPermissionUtil.checkPermissions(
                AppStateObservable.topActivity,
                RequestPermissionUtil.NOTIFICATIONS_PERMISSIONS
            )
        }

        /**
         * 是否在用户上次弹窗后的冷却时间内
         */
        private fun isWithinCooldownTime(): Boolean {
            val lastHintTime = (MMKVHelper.getValue(
                KEY_PUSH_HINT_TIME,
                0L
            ) as Number).toLong()

            // Zero means the prompt has never been shown, so it may show immediately.
            if (lastHintTime == 0L) {
                MDLog.d(TAG, "isWithinCooldownTime: No previous hint time, cooldown not applicable")
                return false // No previous hint time, so not within cooldown time
            }

            // Example: a new user prompted at 10:00 becomes eligible again at 22:00, while an
            // established user waits 72 hours.
            val cooldownPeriod = if (isNewUser()) {
                MDLog.d(TAG, "isWithinCooldownTime: Using new user cooldown (12 hours)")
                NEW_USER_COOLDOWN_TIME
            } else {
                MDLog.d(TAG, "isWithinCooldownTime: Using old user cooldown (3 days)")
                OLD_USER_COOLDOWN_TIME
            }
            val timeDiff = System.currentTimeMillis() - lastHintTime

            MDLog.d(TAG, "isWithinCooldownTime: lastHintTime = ${TimeUtil.simpleFormatDateByTime(lastHintTime)}, " +
                    "timeDiff = ${timeDiff / (60 * 60 * 1000)}h, " +
                    "cooldownTime = ${cooldownPeriod / (60 * 60 * 1000)}h")

            // The comparison is strict, so the cooldown ends at exactly cooldownPeriod. If the
            // clock moved back, timeDiff is negative and the result stays true.
            return timeDiff < cooldownPeriod
        }

        private val messageEvent = object : MessageEventListener {
            override fun onSendMessage(event: SendEvent?) {
                super.onSendMessage(event)
                // Only private-conversation sends whose content is not INotShow are recorded. Each
                // qualifying send overwrites the previous target.
                if (event?.message?.content !is INotShow &&
                    event?.message?.conversationType == ConversationType.PRIVATE) {
                    targetId = event?.message?.targetId
                    conversationType = event?.message?.conversationType
                    msgId = event?.message?.uId
                }
            }
        }

        private val messageFailListener = object : IMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(message: Message?, profile: ReceivedProfile?): Boolean {
                // Defers to the wrapper's default handling.
                return super.onReceived(message, profile)
            }

            override fun onReceived(
                message: Message?,
                index: Int,
                isOffline: Boolean,
                isHistory: Boolean
            ): Boolean {
                        // A received message whose uId equals the recorded msgId clears the chat
                        // state, so the chat scene finds no target. The method returns false
                        // either way.
                        if (message?.uId == msgId) {
                            resetChatData()
                        }
                        return false
            }
        }
        /**
         * Clears all three chat fields together so they never describe different sends.
         */
        private fun resetChatData() {
            msgId = null
            targetId = null
            conversationType = null
        }

        private fun showPermissionHintDialog(info: PermissionHintBean) {
            runOnUiThreadV2 {
                // Tracks whether OK was pressed in this particular dialog. A dismiss without OK is
                // reported as a "cancel" click for the same scene.
                var hadClicked = false
                val dialog = CustomBottomSheetDialog3.newInstance(
                    PermissionHintFragment.newInstance(info),
                    cardColor = "#F7F7F7",
                )
                dialog.onDismissDialog = {
                    MDLog.d(TAG,"PushPermissionHint pop onDismissDialog")
                    if(!hadClicked){
                        trackClickDialog("cancel",info.sceneType)
                    }

                }
                dialog.onOkCallback = {
                    hadClicked = true
                }

                // Shown with TAG through the support fragment manager of the current top activity,
                // cast to FragmentActivity.
                dialog.show(
                    (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager,
                    TAG
                )
            }

        }

        /**
         * 是否是新用户
         * @return true 是新用户，false 否
         */
        private fun isNewUser(): Boolean {
            val installTime = (MMKVHelper.getValue(
                KEY_APP_INSTALL_TIME,
                0L
            ) as Number).toLong()
            val currentTime = System.currentTimeMillis()

            // Example: with an install time of 0, the difference equals the current epoch time,
            // far above 3 days, so the user counts as established.
            return (currentTime - installTime) < OLD_USER_COOLDOWN_TIME
        }



        private fun queryBadge(): Int {
            // Returns 0 unless both targetId and conversationType are set. Private conversations
            // use the single-chat badge query, and every other type uses the group query.
            return if (targetId != null && conversationType != null) {
                if (conversationType == ConversationType.PRIVATE) {
                    ChatDBHelper.getInstance(AppStateObservable.topActivity)
                        .querySingleChatBadge(targetId!!)
                } else {
                    ChatDBHelper.getInstance(AppStateObservable.topActivity)
                        .queryGroupChatBadge(targetId!!)
                }
            }else {
                0
            }

        }

        private fun trackViewDialog(type: Int) {
            // The view event carries the page, the card "request_permission_card", the scene_type
            // and card_type "push".
            LocalTrack.viewDialog {
                 LocalTrack.Builder()
                    .setPage(typeToPage(type))
                    .setCard("request_permission_card")
                    .addParams("scene_type", typeToSceneType(type))
                    .addParams("card_type", "push")
                    .build()
            }
        }

         /**
          * Same event fields as the view event plus the action id. In this file it is called only
          * with "cancel" from the dismiss handler.
          */
         fun trackClickDialog(
            actionId: String,
            type: Int
        ) {
            LocalTrack.clickDialog {
                LocalTrack.Builder()
                    .setPage(typeToPage(type))
                    .setCard("request_permission_card")
                    .setActionId(actionId)
                    .addParams("scene_type", typeToSceneType(type))
                    .addParams("card_type", "push")
                    .build()
            }
        }

        /**
         * SCENE_TYPE_IM has no entry, so chat events and any unknown type report an empty
         * scene_type.
         */
        fun typeToSceneType(type: Int): String{
            return when(type){
                SCENE_TYPE_DRESS_UP -> "reclothes"
                SCENE_TYPE_COMMENT -> "comment"
                SCENE_TYPE_FEED -> "post"
                SCENE_TYPE_SPACE_RETURN -> "myspace"
                else -> ""
            }
        }

        /**
         * Unknown types fall back to the chat page, the same page as SCENE_TYPE_IM.
         */
        fun typeToPage(type: Int): String{
            return when(type){
                SCENE_TYPE_IM -> "PagePrivateLetterChat"
                SCENE_TYPE_SPACE_RETURN, SCENE_TYPE_DRESS_UP -> "PageProfileHost"
                SCENE_TYPE_FEED -> "PageNewsFlow"
                SCENE_TYPE_COMMENT -> "PagePostDetails"
                else -> "PagePrivateLetterChat"
            }
        }

    }
}
