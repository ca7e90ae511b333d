/*
 * Holds app-wide dialog state behind one lazily created instance: pending upgrade data, the custom
 * web-view popup config, the terms-agreement state and a list of dialogs to dismiss together. The
 * custom popup and the notification-permission prompt share one throttle. That throttle is a
 * stored showing count, capped once it exceeds 5, plus a last-shown timestamp compared with the
 * show_interval preference in seconds. checkDialogShowPosition and requestNotification both lead
 * to checkCustomDialog and dialogShow, which record each showing. dialogShow does nothing until
 * setCustomDialogNeedShow has supplied a config.
 */
package com.rallenia.obteto.local.utils.permission

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.local.model.update.CheckVersionUpdateActivityInfo
import com.rallenia.obteto.local.model.update.CheckVersionUpdateBean
import com.rallenia.obteto.local.utils.SettingUtil
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.update.CustomWebViewDialog
import com.rallenia.obteto.utils.Preferences
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import utils.AppStateObservable
import utils.MainThreadHandler

/**
 * Dialog管理类
 */
class DialogConfigUtils {
    private var result: CheckVersionUpdateBean? = null                 // 升级弹窗显示的实体
    private var isNeedShowCustomDialo: CheckVersionUpdateActivityInfo? = null    // 是否需要显示自定义弹窗
    /**
     * Read once on first use from show_interval, in seconds with a default of 7200 (two hours);
     * later changes to the preference are not seen by this instance.
     */
    private val mTimeOut by lazy { Preferences.getSP().getValue("show_interval", "7200").toLong() }
    private var agreeState = 0                      //同意条款状态
    /**
     * An in-memory copy loaded at construction; showDialogCount() updates both this field and the
     * stored value, while getDialogShowCount reads only the stored value.
     */
    private var showDialogCount = Preferences.getSP().getValue("show_dialog_count",0)   //自定义弹窗显示次数
    private val dialogList by lazy { mutableListOf<Dialog>() }  //Dialog管理器
    private val fragmentPathMap by lazy {
        hashMapOf<String, String>()
    }

    fun add(dialog: Dialog) {
        dialogList.add(dialog)
    }

    /**
     * Dismisses every dialog added so far and empties the list.
     */
    fun dismiss() {
        dialogList.forEach {
            it.dismiss()
        }
        dialogList.clear()
    }

    interface GetUpdateInfoResult {
        fun notifyDialog()
    }

    //是否显示同意更新的弹窗
    fun setIsShowUpdateNotice(): Boolean {
        // Returns true only for upgrade data whose upgradeShowType is 2. Once 5 or more showings
        // are recorded, the non-force interval must also have passed.
        if (result == null || result?.upgradeShowType != 2) return false
        if (instance.getDialogShowCount() >= 5 && !instance.dialogNonForceDialogIsShow()) return false
        return true
    }

    //非强制弹窗是否已超过再次显示的间隔
    fun dialogNonForceDialogIsShow(): Boolean {
        val refusalCount = Preferences.getSP().getValue("show_non_force_refuse_dialog_count", 0)
        // The wait grows with refusals: 0 gives 1 day, 1–2 give 2 days, 3 or more give 7 days.
        // show_non_force_dialog_count is treated as a last-shown time in ms, so with 2 refusals
        // the result turns true after more than 172,800,000 ms.
        val popuTime = when {
            refusalCount >= 3 -> 7
            refusalCount in 1..2 -> 2
            else -> 1
        }
        val popuCount = Preferences.getSP().getValue("show_non_force_dialog_count", 0L)
        return System.currentTimeMillis() - popuCount > popuTime * 24 * 60 * 60 * 1000L
    }

    /**
     * 检查并显示自定义弹窗
     */
    fun checkCustomDialog(context: Context) {
        // The count starts at 0 and the check is "more than 5", so at most six showings pass this
        // check.
        if (showDialogCount > 5) {
            return
        }
        val weakContext: Context = WeakReference(context).get() ?: return
        val lastTime = Preferences.getSP().getValue("show_interval_lastTime", 0L)
        val differTime = System.currentTimeMillis() - lastTime
        // mTimeOut is in seconds, so the default needs more than 7,200,000 ms since the last
        // showing; a stored time of 0 lets the first check pass.
        if (differTime > mTimeOut * 1000) {//超过间隔时间后显示
            dialogShow(weakContext)
        }
    }


    /**
     * 检查展示本业务的Dialog
     */
    fun checkDialogShowPosition(path: String) {
        if (isNeedShowCustomDialo != null && TextUtils.equals(isNeedShowCustomDialo?.position, path)) {
            //如果是本页面那么延迟2秒自动展示
            MainThreadHandler.instance.getHandler().postDelayed({
                checkCustomDialog(AppStateObservable.topActivity)
            }, 2000)
        }
    }

    /**
     * 检查展示本业务的Dialog
     */
    fun checkDialogShowPositionFragment(name: String) {
        fragmentPathMap[name]?.let {
            checkDialogShowPosition(it)
        }
    }


    /**
     * 自定义弹窗显示
     * @param context Context
     */
    private fun dialogShow(context: Context) {
        val customDialog = isNeedShowCustomDialo
        // The popup is shown only when the config exists, has a URL and has isShow equal to 1. The
        // time and count are recorded only in that case, so a rejected config does not use up the
        // interval.
        if (customDialog != null && !TextUtils.isEmpty(customDialog.activityUrl) && customDialog.isShow == 1) {
            val dialog = CustomWebViewDialog(context, customDialog.activityUrl)
            dialog.show()
            Preferences.getSP().putValue("show_interval_lastTime", System.currentTimeMillis())
            showDialogCount()
            // Closed dialogs are pruned before the new one is added, so the list keeps only
            // dialogs that are still showing.
            dialogList.removeAll { !it.isShowing }
            dialogList.add(dialog)
        }
    }


    fun showDialogCount() {
        // The stored value is written from the in-memory count, so both stay equal only if nothing
        // else changes show_dialog_count.
        Preferences.getSP().putValue("show_dialog_count", showDialogCount + 1)
        showDialogCount += 1
    }

    /**
     * 获取自定义弹窗需要显示的参数
     */
    fun getCustomDialogNeedShow(): CheckVersionUpdateActivityInfo? {
        return isNeedShowCustomDialo
    }

    /**
     * 升级内容
     */
    fun getResult(): CheckVersionUpdateBean? {
        return result
    }

    fun setResult(result: CheckVersionUpdateBean?) {
        this.result = result
    }

    /**
     * 自定义弹窗显示次数
     */
    fun getDialogShowCount(): Int {
        return Preferences.getSP().getValue("show_dialog_count",0)
    }

    /**
     * 设置自定义弹窗需要现实的参数
     */
    fun setCustomDialogNeedShow(activityInfo: CheckVersionUpdateActivityInfo?) {
        this.isNeedShowCustomDialo = activityInfo
    }

    /**
     * 设置同意条款状态
     */
    fun setAgreeState(agreeState: Int) {
        this.agreeState = agreeState
    }

    /**
     * 设置更新的数据
     */
    fun setCheckVersionUpdateBean(result: CheckVersionUpdateBean) {
        this.result = result
    }

    /**
     * Both the default 0 and 1 count as agreed; any other value blocks the custom popup in
     * requestNotification.
     */
    fun isAgreeState() = agreeState == 1 || agreeState == 0


    companion object {
        @JvmStatic
        val instance: DialogConfigUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DialogConfigUtils()
        }
    }

    fun requestNotification(context: FragmentActivity) {
        val activity = WeakReference(context).get() ?: return
        val notificationManagerCompat = NotificationManagerCompat.from(activity)
        val isEnabled: Boolean = notificationManagerCompat.areNotificationsEnabled()
        if (!isEnabled) {
            // With notifications off, the permission prompt uses the same count cap and interval
            // as the custom popup. It is shown only while IS_FIRST_NOTIFICATION_REQ in the
            // FlutterSharedPreferences store is false, and that flag is set true once it shows.
            if (showDialogCount > 5) {
                return
            }
            val lastTime = Preferences.getSP().getValue("show_interval_lastTime", 0L)
            val differTime = System.currentTimeMillis() - lastTime
            if (differTime > mTimeOut * 1000) {//超过间隔时间后显示
                val meiZhuFlutterFirst = Preferences.getSP("FlutterSharedPreferences")
                if (!meiZhuFlutterFirst.getValue("IS_FIRST_NOTIFICATION_REQ", false)) {
                    // The runnable goes through the decor view's queue onto the UI thread. The
                    // flag, time and count are written only when it runs, and nothing is posted if
                    // the window is null.
                    activity.window?.decorView?.post {
                        showNotificationDialog(activity)
                        Preferences.getSP("FlutterSharedPreferences").putValue("IS_FIRST_NOTIFICATION_REQ", true)
                        Preferences.getSP().putValue("show_interval_lastTime", System.currentTimeMillis())
                        instance.showDialogCount()
                    }
                }
            }
        } else {
            // With notifications on, the custom popup is checked instead, but only when the
            // agreement state counts as agreed.
            if (instance.isAgreeState()) {
                DialogConfigUtils.instance.checkCustomDialog(activity)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showNotificationDialog(context: FragmentActivity) {
        // The positive button opens settings through SettingUtil and logs "agree"; the negative
        // button only logs "disagree". Request code 1 is passed to both listeners.
        SystemDialog.create(context.supportFragmentManager)
                .setTitle(context.getString(R.string.Jelly_want_send_notification))
                .setContent(context.getString(R.string.notification_include))             //内容文本
                .setPositive(context.getString(R.string.settings_privacy_push_cell_button1))              //确定按钮的文本
                .showCancelView(false)
                .setNegative(context.getString(R.string.global_popupbutton_general_center_cancel))             //取消按钮的文本
                .setRequestCode(1)
                .setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        SettingUtil.gotoSetting(context)
                        LocalTrack.clickDialog(LocalTrack.Builder().addParams("card", "notification_popup_card").addParams("action_id", "agree").build())
                    }
                })
                .setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {
                        LocalTrack.clickDialog(LocalTrack.Builder().addParams("card", "notification_popup_card").addParams("action_id", "disagree").build())
                    }
                })
                .show(context)
    }
}
