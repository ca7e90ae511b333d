/*
 * Drives the detail screen for a space that belongs to the signed-in user: a toolbar with name,
 * avatar and a state badge, buttons to change dress or add a status, and a publish progress view.
 * Host events arrive through onDataReceived. Progress, success and failure events reach the
 * publish view only when their taskId matches the one remembered from the latest task-create
 * event. A chat message listener is registered in onInitView and removed in onDestroy, and dress
 * push messages refresh the badge on the UI thread. onCreateView must run before any method that
 * touches viewBind, because it is lateinit and throws if read before assignment.
 */
package com.ralvifen.local.unity.fragment.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.utils.GsonUtils
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.local.service.friend.DressPushMessage
import com.ralvifen.local.service.publish.PublishManager
import com.ralvifen.local.service.publish.task.PublishData
import com.ralvifen.track.LocalTrack
import com.elvaren.improxy.compat.imlib.RongIMClient
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.LayoutSpaceDetailMineBinding
import io.rong.imlib.model.Message
import org.json.JSONObject
import service.friend.friendRelationManager
import service.friend.friendServiceManager
import service.publish.task.PublishTaskState
import unnamed.ActivityLifecycleHook
import unnamed.ChatService
import unnamed.FriendNavigator
import unnamed.mh
import unnamed.MediaAbilityService
import unnamed.PageRouter2
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.ToastUtils
import unnamed.AudioCommand
import unnamed.SpaceRefresher
import utils.AppStateObservable
import utils.UserInfoServiceManager

class SpaceDetailMine : ASpaceDetail() {
    private lateinit var viewBind: LayoutSpaceDetailMineBinding
    /**
     * Holds the last value passed to onModelSwitch and selects light text (true) or dark text
     * (false). It starts false, so the first updateTextColor applies the dark color.
     */
    private var visible = false
    /**
     * Null until a SPACE_PUBLISH_TASK_CREATE event arrives. Because optString returns "" rather
     * than null, task events that arrive before any create never match it.
     */
    private var pendingTaskId: String? = null


    /**
     * These helpers take the fragment as an explicit argument and can still call its private
     * members, because companion members of the same class have that access.
     */
    companion object {

        private fun refreshStateAfterPush(it: SpaceDetailMine) {
            it.refreshStateView()
        }

        private fun handleRightClick(it: SpaceDetailMine) {
            it.show24hStatus()

        }

        /**
         * Returns early while the lifecycle hook asks to ignore the click. It also returns early,
         * showing the repost toast, while a publish task is processing, so a second publish flow
         * is not opened. Otherwise it resumes the cached publish, opens the user setting and logs
         * the click.
         */
        private fun onAddStatusClick(it: SpaceDetailMine, view: View) {
            if (ActivityLifecycleHook.instance.shouldIgnoreClick())
                return
            if (PublishManager.instance.taskState == PublishTaskState.STATE_PROCESSING) {
                ToastUtils.show(
                    view.context.getString(
                        R.string.content_post_postagain_toast_repost
                    )
                )
                return
            }
            PublishManager.instance.resumeCachedPublish()
            it.openUserSetting(view.context, it.userId)
            LocalTrack.instance.clickWidgetLogged(
                JSONObject()
                    .put("page", "PageStatusDetailHost")
                    .put("card", "add_status_card")
            )
        }

        private fun onChangeDressClick(view: View) {
            FriendNavigator.instance.openDressPage(
                view.context,
                false,
                "PageStatusDetailHost"
            )
            val param = JSONObject()
            param.put("page", "PageStatusDetailHost")
            param.put("card", "change_dress_card")
            LocalTrack.instance.clickWidgetLogged(param)
        }


    }

    private val messageListener = MessageListener()

    inner class MessageListener : RongIMClient.OnReceiveMessageWrapperListener() {
        // Returns false for every message. Only a DressPushMessage whose type is "PUSH_DRESS"
        // triggers work, and that refresh is posted to the UI thread because it changes toolbar
        // views.
        override fun onReceived(message: Message?, leftCount: Int, hasMore: Boolean, isOffline: Boolean): Boolean {
            val value = message?.content
            if (value is DressPushMessage && value.type == "PUSH_DRESS") {
                runOnUiThread {
                    refreshStateAfterPush(this@SpaceDetailMine)
                }
            }
            return false
        }

    }

    /**
     * Shows the badge only when the cached user info has a state whose content_id passes the
     * not-null-or-empty check. Missing user info or state info yields false, so the badge is
     * hidden.
     */
    private fun refreshStateView() {
        val bean = friendServiceManager().getUserInfo(userId)
        val hasStory = bean?.stateInfo?.content_id.isNotNullOrEmpty()
        if (hasStory) {
            viewBind.toolBar.showStateBadge()
        } else {
            viewBind.toolBar.hideStateBadge()
        }
    }

    private fun refreshUserInfo() {
        // With no friend info it returns without touching the toolbar, so the name and avatar set
        // in onInitView stay in place.
        val info = friendRelationManager().getFriendInfo(userId) ?: return
        viewBind.toolBar.setUserName(info.nickname)
        viewBind.toolBar.setUserAvatar(info.profile)
    }

    /**
     * Page exposure log for the current state. With org.json, putting a null value removes the
     * key, so missing ids are simply left out, and a missing state type reaches mediaTypeName as
     * -1.
     */
    private fun trackStateInfo() {
        val data = JSONObject()
        val bean = friendServiceManager().getUserInfo(userId)

        data.put("page", "PageStatusDetailHost")
        data.put("doc_id", bean?.stateInfo?.docid)
        data.put("state_id", bean?.stateInfo?.content_id)
        val stateType = bean?.stateInfo?.stateType ?: -1
        data.put("doc_type", mediaTypeName(stateType))
        LocalTrack.instance.exposePageLogged(data)
    }

    private fun setLightTextColor() {
        viewBind.tvChangeStatus.setTextColor(ResourceUtil.getColor(R.color.white))
        viewBind.tvToAddState.setTextColor(ResourceUtil.getColor(R.color.white))
    }

    private fun setDarkTextColor() {
        viewBind.tvChangeStatus.setTextColor(ResourceUtil.getColor(R.color.color_0b0b0b))
        viewBind.tvToAddState.setTextColor(ResourceUtil.getColor(R.color.color_0b0b0b))

    }

    /**
     * Opens the 24-hour status stream on the current activity with isMine set to true, then logs
     * the click with animation_effect false.
     */
    private fun show24hStatus() {
        val params = LinkedHashMap<String, Any>()
        params.put("userId", userId)
        params.put("isMine", true)
        params.put("userName", userName)
        PageRouter2.instance.openPage(
            AppStateObservable.instance.currentActivity(),
            "page_hour_status_stream",
            params
        )
        val pageParams = JSONObject()
            .put("page", "PageStatusDetailHost")
            .put("card", "24h_card")
            .put("animation_effect", false)
        LocalTrack.instance.clickWidgetLogged(pageParams)
    }

    /**
     * True gives white text and false gives color_0b0b0b on both action labels.
     */
    private fun updateTextColor() {
        if (this.visible) {
            setLightTextColor()
        } else {
            setDarkTextColor()
        }
    }

    override fun getToolbarView(): View {
        return viewBind.vStatusBar
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        viewBind = LayoutSpaceDetailMineBinding.inflate(inflater, container, false)
        return viewBind.root
    }

    /**
     * Dispatches on event_name. A missing name becomes "" and matches no branch, so the event is
     * ignored.
     */
    override fun onDataReceived(body: JSONObject) {
        when (body.optString("event_name")) {
            "SPACE_PUBLISH_DRAFTS_CLEARED" -> {
                viewBind.publishView.hideImmediately()
            }

            "SPACE_PUBLISH_TASK_CREATE" -> {
                // A newer create event replaces the remembered id, so later events from the
                // earlier task no longer update the view.
                pendingTaskId = body.optString("taskId")
                val dataJson = body.optJSONObject("body")?.optJSONObject("data")
                // The publish payload sits under body.data. If it is absent, the id is still
                // recorded but no publish card is shown.
                if (dataJson != null) {
                    val publishData = GsonUtils.gson.fromJson(dataJson.toString(), PublishData::class.java)
                    viewBind.publishView.showPublish(publishData)
                }
            }

            "TASK_PROCESSING" -> {
                if (body.optString("taskId") == pendingTaskId) {
                    viewBind.publishView.updateProgress(body)
                }
            }
            "TASK_SUCCESS" -> {
                if (body.optString("taskId") == pendingTaskId) {
                    viewBind.publishView.showSuccess(body)
                    // After a matching success, the media service refreshes the signed-in user,
                    // and the space list is refreshed. If the service is not registered, only that
                    // one step is skipped.
                    ServiceLocator.getInstance().getService("MediaAbilityService")?.let {
                        (it as MediaAbilityService).refreshUser(
                            UserInfoServiceManager.instance.getUserId()
                        )
                    }
                    SpaceRefresher.instance.refresh()
                }
            }
            "TASK_FAILED" -> {
                if (body.optString("taskId") == pendingTaskId) {
                    viewBind.publishView.parseFailed(body)
                }
            }
        }
    }

    /**
     * switchModel is forwarded on every call, while the text colors change only when the value
     * differs. For the sequence false, true, true, the colors update once.
     */
    override fun onModelSwitch(isVisible: Boolean) {
        viewBind.toolBar.switchModel(isVisible)
        if (visible == isVisible) {
            return
        }
        this.visible = isVisible
        updateTextColor()
    }

    override fun onInitView() {
        viewBind.toolBar.bindUser(userId)
        viewBind.toolBar.setUserName(userName)
        viewBind.toolBar.setUserAvatar(userProfile)
        // Registration here pairs with the removal in onDestroy. Without that removal, pushes
        // would keep reaching this fragment's views after it is destroyed.
        ServiceLocator.getInstance().getService("ChatService")?.let {
            (it as ChatService).addOnReceiveMessageListener(messageListener)
        }
        refreshStateView()
        updateTextColor()
    }

    override fun onInitData() {
        // Closing only calls notifyRefresh; the other toolbar listeners open pages and log clicks.
        viewBind.toolBar.setOnCloseClickListener {
            notifyRefresh()
        }
        viewBind.toolBar.setOnRightClickListener {
            handleRightClick(this)
        }
        viewBind.toolBar.setOnTitleClickListener {
            this.openUserPage(AppStateObservable.instance.currentActivity(), userId)
            LocalTrack.instance.clickWidgetLogged(
                JSONObject().put("page", "PageStatusDetailHost").put("card", "head_card")
            )
        }
        viewBind.llChangeStatus.setOnClickListener {
            onChangeDressClick(it)
        }
        viewBind.llToAddState.setOnClickListener {
            onAddStatusClick(this, it)
        }
        // Logs the share click, then sends a command that asks PageRouterService to open the
        // "share" route with StateShareScene as the previous page.
        viewBind.toolBar.setOnShareClickListener {
            LocalTrack.instance.clickWidgetLogged(
                LocalTrack.PageParams()
                    .withPage("PageStatusDetailHost")
                    .withCard("share_card")
                    .toJson()
            )
            val command = AudioCommand("PageRouterService")
            command.setMethod("openPage")
            command.setParams(
                JSONObject()
                    .put("routePath", "share")
                    .put("params", JSONObject().put("previousPage", "StateShareScene"))
            )
            command.send()
        }
    }

    override fun onDestroy(owner: mh) {
        ServiceLocator.getInstance().getService("ChatService")?.let {
            (it as ChatService).removeOnReceiveMessageListener(messageListener)
        }
        // Clears the badge before the base class finishes destruction.
        viewBind.toolBar.hideStateBadge()
        super.onDestroy(owner)
    }

    /**
     * Runs on every resume, so the exposure log repeats and friend name or avatar changes made
     * elsewhere appear when the user returns.
     */
    override fun onResume(owner: mh) {
        super.onResume(owner)
        trackStateInfo()
        refreshUserInfo()
    }

    /**
     * The name comes from the argument, but the avatar comes from the signed-in user's profile
     * rather than userProfile.
     */
    override fun loadPage(userName: String) {
        viewBind.toolBar.setUserName(userName)
        val profile = UserInfoServiceManager.instance.getProfile()
        viewBind.toolBar.setUserAvatar(profile)
    }
}
