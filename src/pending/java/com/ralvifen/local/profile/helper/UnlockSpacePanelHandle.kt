/*
 * Decides whether a profile panel offering an add-friend unlock task should appear, and shows it.
 * checkTaskAvailable queries the mission list for the current user and filters the first mission
 * through a close-history check and a distinct-day view limit, both kept in MMKV. On success it
 * stores the result in unlockTask. handle must run after it, since it reads that field and draws
 * nothing otherwise. isTaskAllowed also leaves the parsed close record in cachedTaskJson, which
 * recordClose updates when the user closes the panel.
 */
package com.ralvifen.local.profile.helper

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.a
import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.MainApp
import com.ralvifen.local.dialog.OffsiteInviteShareDialog
import com.ralvifen.local.model.ProfileUnlockTaskBean
import com.ralvifen.local.profile.view.UnlockPanelView
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers2
import unnamed.HttpClient
import unnamed.ProfilePanelHandler
import unnamed.TimeCheckUtils
import unnamed.UnlockPanelClickListener
import unnamed.UserIdHelper
import utils.AppStateObservable
import utils.UserInfoServiceManager

class UnlockSpacePanelHandle : ProfilePanelHandler {
    /**
     * Set only when a check succeeds; a failed check leaves any earlier value in place.
     */
    private var unlockTask: ProfileUnlockTaskBean? = null
    /**
     * Close record parsed by the last isTaskAllowed call; recordClose edits this same object, so a
     * close counts on top of the record last read.
     */
    private var cachedTaskJson: JSONObject? = null

    /**
     * Returns false at once for any user other than the current one; otherwise suspends until the
     * mission query calls back, and the failure path resumes with false.
     */
    override suspend fun checkTaskAvailable(targetUserId: String): Boolean {
        if (!UserIdHelper.isCurrentUser(targetUserId)) return false

        return suspendCoroutine { continuation ->
            val params = HashMap<String, Any>().apply {
                put("userid", UserInfoServiceManager.getUserInfo().userid)
                put("mission_schedule_status", listOf(1))
                put("mission_group_alias", "addfriend")
            }
            HttpClient.queryMissionList(params, object : ApiCallback<ProfileUnlockTaskBean>() {
                override fun onSuccess(result: ProfileUnlockTaskBean?) {
                    // Checks run left to right and stop at the first false: no result, a
                    // hasMission of 0, no first mission info, a blocked close history, or a
                    // view_time that is absent, unparsable or not positive. checkDailyLimit runs
                    // last and records today as a side effect, so a day is counted when
                    // availability is checked, not when the panel is drawn.
                    val available = result != null &&
                            (result.hasMission == null || result.hasMission != 0) &&
                            result.mission?.missionInfos?.getOrNull(0)?.run {
                                isTaskAllowed(alias) &&
                                        runCatching { JSONObject(clientExtraConfig).optInt("view_time", 0) }.getOrDefault(0)
                                            .let { it > 0 && checkDailyLimit(it, id.toString()) }
                            } == true
                    if (available) unlockTask = result
                    continuation.resume(available)
                }

                override fun onFailure(msg: String?) {
                    continuation.resume(false)
                }
            })
        }
    }

    override suspend fun handle(parent: ViewGroup) {
        val task = unlockTask ?: return
        val missionInfo = task.mission?.missionInfos?.getOrNull(0) ?: return
        // Any exception while building or showing the panel, such as a back_color that
        // Color.parseColor rejects, is caught and only logged, so the panel does not appear.
        try {
            initAndShowUnlockPanel(parent, missionInfo)
        } catch (e: Exception) {
            LogUtils.d("UnlockSpacePanelHandle", "UnlockSpacePanelHandle ===> handle() called")
        }
    }

    /**
     * 关闭次数 【<2】,最近一次关闭时间间隔超过72小时
     */
    private fun isTaskAllowed(taskName: String): Boolean {
        // Only a record for the same task name can block: a close count of 2 blocks, a count of 1
        // blocks until three days (72 hours in milliseconds) after the last close, and any other
        // count passes. A stored value that fails to parse lands in the catch and allows the task.
        return try {
            val jsonStr = MMKVHelper.getValue(
                closeKey,
                "",
                "mmkv_domain_profile_task"
            ) as String
            cachedTaskJson = JSONObject(jsonStr)
            if (taskName != cachedTaskJson!!.optString("mmkvkey_add_friend_task_name")) {
                return true
            }
            if (cachedTaskJson!!.optInt("mmkvkey_add_friend_task_close_count") == 2) {
                return false
            }
            if (cachedTaskJson!!.optInt("mmkvkey_add_friend_task_close_count") == 1) {
                if (TimeCheckUtils.isTimeElapsed(
                        cachedTaskJson!!.optLong("mmkvkey_add_friend_operatime"),
                        1000L * 86400 * 3,
                        false
                    )
                ) {
                    return true
                }
            } else {
                return true
            }
            false
        } catch (e: Exception) {
            true
        }
    }

    /**
     * limit counts distinct calendar days stored under a key with no date in it, not views per
     * day. With limit 3 and days D1 and D2 stored, a check on D3 adds D3 and passes, and a check
     * on D4 finds 3 entries and fails. With limit 1, even a second check on D1 fails because the
     * set already holds one day.
     */
    private fun checkDailyLimit(limit: Int, taskId: String): Boolean {
        val key =
            "profile_unlock_" + taskId + "_" + UserInfoServiceManager.getCurrentUserId()
        // The formatter uses the device default locale and time zone, which decide where a day
        // starts.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
        val viewSet = MMKVHelper.getStringSet(key, null, "mmkv_domain_profile_task")
        // The first allowed day is written back here; each later new day is added to a copy of
        // the stored set and written back as well.
        if (viewSet == null || viewSet.isEmpty()) {
            val newSet = HashSet<String>()
            newSet.add(today)
            MMKVHelper.putStringSet(key, newSet, "mmkv_domain_profile_task")
        } else {
            if (viewSet.size >= limit) {
                return false
            }
            if (!viewSet.contains(today)) {
                MMKVHelper.putStringSet(key, HashSet<String>(viewSet).apply { add(today) }, "mmkv_domain_profile_task")
            }
        }
        return true
    }

    /**
     * Keyed by the current user, so each user keeps a separate close record.
     */
    private val closeKey: String
        get() = "mmkvkey_bottom_tip_add_friend_task_close_" + UserInfoServiceManager.getCurrentUserId()

    /**
     * A close of the same task adds one to its count, while a close of a different task restarts
     * the count at 1 under the new name. For example, with name X and count 1, closing X stores 2,
     * which isTaskAllowed then always rejects for X. The close time is stored for the three-day
     * check.
     */
    private fun recordClose(taskName: String) {
        val cacheTaskJson: JSONObject = cachedTaskJson ?: JSONObject()
        val newJson = cacheTaskJson.run {
            val count = if (taskName == optString("mmkvkey_add_friend_task_name")) {
                optInt("mmkvkey_add_friend_task_close_count", 0) + 1
            } else {
                1
            }
            put("mmkvkey_add_friend_task_close_count", count)
            put("mmkvkey_add_friend_task_name", taskName)
            put("mmkvkey_add_friend_operatime", System.currentTimeMillis())
        }
        MMKVHelper.putValue(
            closeKey, newJson.toString(), "mmkv_domain_profile_task"
        )
    }

    private suspend fun initAndShowUnlockPanel(
        parent: ViewGroup,
        missionInfo: ProfileUnlockTaskBean.MissionDTO.MissionInfosDTO
    ) {
        // clientExtraConfig is parsed and the description string resolved before switching to the
        // main dispatcher; only the view work runs there.
        val taskMsg = JSONObject(missionInfo.getClientExtraConfig())
        val taskContent: String =
            getString(MainApp.instance, missionInfo.getDescKey())
        val taskImg = missionInfo.getImgUrl()
        val bgColor = taskMsg.optString("back_color", "#EEF5FB")
        CoroutineBuilders.withContext(CoroutineDispatchers2.main()) {
            var unlockPanelView: UnlockPanelView? = null
            // reuse the first panel already attached to the parent
            for (child in parent.a()) {
                if (child is UnlockPanelView) {
                    unlockPanelView = child
                    break
                }
            }
            // A new panel replaces every existing child of parent, and the listener is attached
            // only here. A reused panel therefore keeps the listener it was created with,
            // including the missionInfo that listener captured.
            if (unlockPanelView == null) {
                unlockPanelView = UnlockPanelView(parent.getContext());
                parent.removeAllViews()
                parent.addView(unlockPanelView)
                unlockPanelView.setClickListener(object : UnlockPanelClickListener {
                    override fun onViewClick(view: View) {
                        showInviteDialog()
                    }

                    override fun onCloseClickListener() {
                        // The close is recorded before the parent is cleared and hidden, so the
                        // next availability check sees the higher count.
                        recordClose(missionInfo.getAlias())
                        parent.removeAllViews()
                        parent.makeGone()
                        LocalTrack.clickDialog {
                            LocalTrack.Builder().apply {
                                withPageName("PageProfileHost")
                                withCard("add_friend_unlock_cell_popup_card")
                                withActionId("close")
                            }.build()
                        }
                    }
                })
            }
            // parent is shown again even if an earlier close hid it.
            parent.makeVisible()
            unlockPanelView.showPanel(
                taskContent,
                taskImg,
                Color.parseColor(bgColor)
            )
        }
    }

    private fun showInviteDialog() {
        // Share choices are tracked with the chosen id as the action; dismissal does nothing.
        val dialog = OffsiteInviteShareDialog.Companion.Builder().run {
            withWidgetClickListener(object : OffsiteInviteShareDialog.WidgetClickListener {
                override fun onShareSelected(id: String) {
                    LocalTrack.clickWidget(LocalTrack.Builder().apply {
                        withPage("PageProfileHost")
                        withCard("invite_panel_card")
                        withActionId(id)
                    }.build())
                }
            })
            withDismissListener(object : OffsiteInviteShareDialog.DismissListener {
                override fun onDismiss() {}
            })
            val title = MainApp.instance
                .getString(R.string.mine_ootd_cloth_hobby_invitecard_invitefriends)
            withTitle(title)
            build()
        }

        val activity = AppStateObservable.getCurrentActivity()
        // Requires the current activity to be a FragmentActivity, otherwise the cast throws; the
        // invite_friend_card click is tracked only after the dialog is shown.
        dialog.show((activity as FragmentActivity).supportFragmentManager, "offsiteInviteShare")
        LocalTrack.clickWidget(LocalTrack.Builder().apply {
            withPage("PageProfileHost")
            withCard("invite_friend_card")
        }.build())
    }
}
