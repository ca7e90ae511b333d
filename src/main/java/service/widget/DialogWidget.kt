/*
 * Shows one system dialog at a time on the top FragmentActivity and reports through the resolver
 * how it closed. onAction either tears down the current dialog for a cancel request, or replaces
 * any existing dialog with a new one built through SystemDialog's builder. That dialog's button
 * and cancel listeners resolve with "positive", "negative" or "canceled". systemDialog and
 * countDownTimer are shared state, and every close path clears them so the next call starts fresh.
 * In countdown style, a CountDownTimer rewrites the positive label each second and resolves
 * "positive" when it runs out.
 */
package service.widget

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.extend.safeDismiss
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.AppStateObservable

/**
 * 系统弹窗
 */
object DialogWidget {

    const val DIALOG_STYLE_NORMAL = "normal"
    const val DIALOG_STYLE_COUNTDOWN = "countdown"

    /**
     * Set to the dialog currently shown and nulled by each close path; it is public, so other code
     * can read or replace it.
     */
    @SuppressLint("StaticFieldLeak")
    var systemDialog: SystemDialog? = null
    private var countDownTimer: CountDownTimer? = null


    /**
     * In countdown style the positive value is passed through getString with the app instance, and
     * the result is later used as a format string that receives the remaining seconds; other
     * styles use positive unchanged.
     */
    private fun getPositiveText(type: String, positive: String): String {
        return if (type == DIALOG_STYLE_COUNTDOWN) {
            getString(MainApp.instance, positive)
        } else {
            positive
        }
    }

    fun onAction(params: JSONObject, options: Any, resolver: ResultResolver) {
        val type = params.optString("type", DIALOG_STYLE_NORMAL)
        val title = params.optString("title")
        val content = params.optString("content")
        val negative = params.optString("negative")
        val positive = params.optString("positive")
        val showCancel = params.optBoolean("showCancel", false)
        val cancel: Boolean = params.optBoolean("cancel", false)
        // The duration is in seconds, with a default of 5, and is used only by the countdown
        // timer.
        val duration: Int = params.optInt("duration", 5)


        val currentActivity = AppStateObservable.getTopActivity()
        // A non-FragmentActivity fails with 404; a destroyed activity returns without answering
        // the resolver.
        if (currentActivity !is FragmentActivity) {
            resolver.fail(404, "", "")
            return
        }
        if (currentActivity.isDestroy()) return

        // A cancel request resolves "canceled" for this call, dismisses only if the fragment is
        // added, and stops the timer.
        if (cancel) {
            resolver.success("canceled")
            systemDialog?.apply {
                if (isAdded) dismissAllowingStateLoss()
            }
            countDownTimer?.cancel()
            countDownTimer = null
            systemDialog = null
            return
        }

        // Any earlier dialog is dismissed and the shared state is cleared before the new one is
        // built; an exception raised here is caught by tryCatch.
        systemDialog?.apply {
            tryCatch {
                if (isAdded) dismissAllowingStateLoss()
                countDownTimer?.cancel()
                countDownTimer = null
                systemDialog = null
            }
        }

        // The request code is the current epoch second as an Int. The listeners resolve only when
        // the callback carries this code, but they clear the shared state either way.
        val code = (System.currentTimeMillis() / 1000).toInt()

        systemDialog = SystemDialog.create(currentActivity.supportFragmentManager)
                .setTitle(title)
                .showCancelView(showCancel)
                .setContent(content)
                .setPositive(getPositiveText(type, positive))
                .setNegative(negative)
                .setRequestCode(code)
                .setListener(object : OnDialogPositiveListener {
                    override fun onPositiveButtonClicked(requestCode: Int) {
                        if (requestCode == code) {
                            resolver.success("positive")
                        }
                        systemDialog = null
                        countDownTimer?.cancel()
                        countDownTimer = null
                    }
                })
                .setListener(object : OnDialogNegativeListener {
                    override fun onNegativeButtonClicked(requestCode: Int) {
                        if (requestCode == code) {
                            resolver.success("negative")
                        }
                        systemDialog = null
                        countDownTimer?.cancel()
                        countDownTimer = null
                    }
                })
                .setListener(object : OnDialogCancelListener {
                    override fun onCanceled(requestCode: Int) {
                        if (requestCode == code) {
                            resolver.success("canceled")
                        }
                        systemDialog = null
                        countDownTimer?.cancel()
                        countDownTimer = null
                    }
                })
        systemDialog?.show(currentActivity)
        // Captured so that the dismiss listener can tell whether this dialog is still the current
        // one.
        val shownDialog = systemDialog
        systemDialog?.setOnDismissListener(object : NoLeakDialogFragment.OnDismissListener { override fun onDismiss(dialog: DialogInterface) {
            resolver.success("canceled")
            // The listener resolves "canceled" before this check, so it fires even for a replaced
            // dialog. Example: dialog A is replaced by call B; when A's dismiss arrives,
            // systemDialog is B, so A's listener returns without clearing B's timer.
            if (systemDialog !== shownDialog) return
            systemDialog = null
            countDownTimer?.cancel()
            countDownTimer = null
        } })

        if (type == DIALOG_STYLE_COUNTDOWN) {
            // The total runs for duration seconds and ticks every 1000 ms; 1000L keeps the
            // multiplication in Long.
            countDownTimer = object : CountDownTimer(duration * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so +1 shows the seconds rounded up. Example:
                    // duration 5, and the first tick at about 4998 ms gives 4, so the label shows
                    // 5.
                    val seconds = (millisUntilFinished / 1000)
                    systemDialog?.apply {
                        setPositive(String.format(getPositiveText(type, positive), seconds + 1))
                    }
                }

                override fun onFinish() {
                    // Resolves "positive" and then dismisses; the dismiss listener runs afterwards
                    // and clears the shared state.
                    resolver.success("positive")
                    systemDialog?.safeDismiss()
                }

            }
            countDownTimer?.start()
        }
    }
}
