/*
 * Detects the soft keyboard by placing an invisible popup window over the activity and reporting
 * its height changes to `listener`. The popup has zero width and full height, and its soft input
 * mode is adjust-resize, so its window shrinks when the keyboard opens. On each global layout of
 * `popupView`, the visible frame height is compared with the first height recorded. A large enough
 * drop is reported as shown, with the height; a later return is reported once as hidden. The popup
 * is shown after the decor view posts, and it is dismissed and unhooked when the lifecycle owner
 * is destroyed.
 */
package utils

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.isBedToken
import kotlin.math.abs

/**
 * 软键盘监听
 */
class KeyboardStatusListener constructor(
    private var activity: Activity,
    lifecycleOwner: LifecycleOwner,
    private var listener: ((isShow: Boolean, keyboardHeight: Int) -> Unit)?
) : PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener {

    private val rootView: View by lazy {
        activity.window.decorView.rootView
    }

    private val popupView by lazy {
        FrameLayout(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The layout listener is attached as soon as the popup view is created, so callbacks
            // start with the first layout of the popup.
            viewTreeObserver.addOnGlobalLayoutListener(this@KeyboardStatusListener)
        }
    }

    // 是否显示键盘
    private var isKeyboardShowed = false

    // 软键盘高度
    private var keyboardHeight = 0

    // 原始可视高度
    private var originalVisibleHeight = 0

    init {
        contentView = popupView
        softInputMode = SOFT_INPUT_ADJUST_RESIZE or SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width keeps the popup from covering the activity's content, while full height gives
        // the window something to resize when the keyboard opens.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        // Posting defers the show until the decor view is attached and can supply a window token;
        // the checks skip activities that are finishing or destroyed, or whose `isBedToken` is
        // true.
        rootView.post {
            if (!activity.isFinishing && !activity.isDestroyed && !activity.isBedToken)
                showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0)
        }

        lifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    unRegister()
                }
            }
        )
    }

    /**
     * Only drops the callback; the popup and its layout listener stay active until `unRegister`.
     */
    fun onDestroy() {
        this.listener = null
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        // Falls back to 0 when no content view is set, so the check below returns early.
        val contentViewHeight = contentView?.measuredHeight ?: 0
        // 获取原始可视高度
        if (originalVisibleHeight == 0) {
            // The first callback only records the baseline height and reports nothing; the
            // baseline is never reset afterwards.
            originalVisibleHeight = rect.height()
            return
        }

        // 防止上下布局切换执行后面的逻辑造成 bug
        if (contentViewHeight == 0) return

        val diff = originalVisibleHeight - rect.height()

        // With a screen height of 2400 the threshold is 600: a baseline of 2000 and a frame of
        // 1200 give a diff of 800, which counts as shown; a diff of 560 also counts, because it is
        // within 50 of 600. Shown is reported only when the popup's measured height differs from
        // the baseline, and it can repeat on every layout pass while the keyboard is open.
        if (diff > DensityUtil.getScreenHeight() / 4 || abs(diff - DensityUtil.getScreenHeight() / 4) < 50) {
            // 键盘显示
            if (originalVisibleHeight != contentViewHeight) {
                isKeyboardShowed = true
                keyboardHeight = diff
                listener?.invoke(true, keyboardHeight)
            }
        } else {
            // 键盘隐藏
            if (isKeyboardShowed) {
                // Hidden is reported only on the transition from shown, so repeated layouts with
                // no keyboard stay silent.
                isKeyboardShowed = false
                keyboardHeight = 0
                listener?.invoke(false, keyboardHeight)
            }
        }
    }

    /**
     * 注册软键盘监听器
     */
    fun register() {
        if (activity.isBedToken)
            dismiss()
        else {
            if (!activity.isFinishing) {
                (contentView.parent as? ViewGroup)?.removeView(contentView)
                showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0)
            }
            popupView.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    /**
     * 反注册软键盘监听器
     */
    fun unRegister() {
        // Dismisses the popup first, then stops layout callbacks; this is also what the lifecycle
        // observer calls on destroy.
        dismiss()
        popupView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
