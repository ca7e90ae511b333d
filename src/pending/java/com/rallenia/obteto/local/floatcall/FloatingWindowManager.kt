package com.rallenia.obteto.local.floatcall

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.SpUtil
import service.routePath.openPage
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the state of the current voice call (window state, call id, peer info) and shows the
 * small floating call window over other apps while the call page is closed. Tapping the window
 * opens the call page again; dragging it snaps it to a side and stores its centre as
 * "CenterX"/"CenterY", from where the call page grows back.
 */
class FloatingWindowManager private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var instance: FloatingWindowManager? = null

        @JvmStatic
        fun getInstance(context: Context): FloatingWindowManager {
            return instance ?: synchronized(this) {
                instance ?: FloatingWindowManager(context.applicationContext).also { instance = it }
            }
        }
    }

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val mainHandler = Handler(Looper.getMainLooper())
    private val stateListeners = CopyOnWriteArrayList<FloatingWindowStateListener>()

    private var floatView: View? = null
    private var avatarView: ImageView? = null
    private var tipView: TextView? = null
    private var layoutParams: WindowManager.LayoutParams? = null

    var currentStateValue: FloatingWindowState = FloatingWindowState.INIT
        private set

    var currentVoiceCallIdValue: String? = null

    var floatInfoValue: FloatInfo = FloatInfo()

    /** True while the full-screen call page is open. */
    var isShowingFullCallPage: Boolean = false

    /** True while the floating window is added and visible. */
    var isShowingFloatingWindow: Boolean = false
        private set

    /** A call is being set up or running. */
    val isVoiceCallInUse: Boolean
        get() = currentStateValue == FloatingWindowState.INVITE ||
                currentStateValue == FloatingWindowState.WAITING_ACCEPTING ||
                currentStateValue == FloatingWindowState.IN_CALL

    init {
        // In a call the window shows the running call time.
        GlobalCallTimer.addListener { formattedTime, _, _ ->
            if (currentStateValue == FloatingWindowState.IN_CALL) {
                tipView?.text = formattedTime
            }
        }
    }

    fun addStateListener(listener: FloatingWindowStateListener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener)
        }
    }

    fun removeStateListener(listener: FloatingWindowStateListener) {
        stateListeners.remove(listener)
    }

    fun switchToState(state: FloatingWindowState) {
        currentStateValue = state
        floatInfoValue.floatState = state.type
        runOnMain {
            if (state != FloatingWindowState.IN_CALL) {
                tipView?.setText(state.fullScreenText)
            }
            stateListeners.forEach { it.onStateChanged(state) }
        }
    }

    /** The caller has sent the invite and waits for the answer. */
    fun switchToInviteState() {
        switchToState(FloatingWindowState.INVITE)
    }

    /** An invite came in and waits to be accepted. */
    fun switchToWaitingState() {
        switchToState(FloatingWindowState.WAITING_ACCEPTING)
    }

    fun switchToInCallState() {
        switchToState(FloatingWindowState.IN_CALL)
    }

    fun switchToEndedState() {
        switchToState(FloatingWindowState.ENDED)
    }

    /**
     * A call message from the other side: an accept puts the window in the call, every ending
     * message ends it and takes the window away.
     */
    fun messageStateChange(type: CallMessageType) {
        when (type) {
            CallMessageType.CALL_INITIATED -> return
            CallMessageType.CALL_ACCEPTED -> {
                switchToInCallState()
                return
            }
            CallMessageType.CALL_REJECTED -> switchToState(FloatingWindowState.REFUSE)
            CallMessageType.CALL_CANCEL -> switchToState(FloatingWindowState.CANCEL)
            else -> switchToState(FloatingWindowState.ENDED)
        }
        resetFloatInfo()
        removeFloatingWindow()
    }

    fun resetFloatInfo() {
        floatInfoValue = FloatInfo()
    }

    /** Shows the floating window for this call; needs the overlay permission. */
    fun showFloatingWindow(floatInfo: FloatInfo) {
        floatInfo.floatState = currentStateValue.type
        floatInfoValue = floatInfo
        if (!Settings.canDrawOverlays(context)) return
        runOnMain {
            val view = floatView ?: createFloatView().also { addFloatView(it) }
            avatarView?.let { Glide.with(context).load(floatInfo.profile).circleCrop().into(it) }
            if (currentStateValue != FloatingWindowState.IN_CALL) {
                tipView?.setText(currentStateValue.fullScreenText)
            }
            view.visibility = View.VISIBLE
            isShowingFloatingWindow = true
        }
    }

    fun removeFloatingWindow() {
        runOnMain {
            floatView?.let {
                if (it.isAttachedToWindow) {
                    windowManager.removeViewImmediate(it)
                }
            }
            floatView = null
            avatarView = null
            tipView = null
            layoutParams = null
            isShowingFloatingWindow = false
        }
    }

    /** Hides the window while the call page is on top, without removing it. */
    fun goneFloatingWindow() {
        runOnMain {
            floatView?.visibility = View.GONE
            isShowingFloatingWindow = false
        }
    }

    fun visibleFloatingWindow() {
        runOnMain {
            floatView?.let {
                it.visibility = View.VISIBLE
                isShowingFloatingWindow = true
            }
        }
    }

    private fun createFloatView(): View {
        val padding = DensityUtil.dp2px(8)
        val avatarSize = DensityUtil.dp2px(48)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = DensityUtil.dp2px(12).toFloat()
            }
        }
        val avatar = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        layout.addView(avatar, LinearLayout.LayoutParams(avatarSize, avatarSize))
        val tip = TextView(context).apply {
            textSize = 11f
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
        }
        layout.addView(
            tip,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = DensityUtil.dp2px(4) }
        )
        avatarView = avatar
        tipView = tip
        floatView = layout
        return layout
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addFloatView(view: View) {
        val params = WindowManager.LayoutParams().apply {
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            gravity = Gravity.TOP or Gravity.START
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            x = ScreenUtils.getScreenWidth(context)
            // Starts near the call page's default pivot ("CenterY" 400).
            y = 400
        }
        view.setOnTouchListener(FloatViewDragListener(params, windowManager, object : OnFloatViewActionListener {
            override fun onActionUp(isMoved: Boolean) {
                if (isMoved) {
                    saveCenter(view, params)
                } else {
                    openCallPage()
                }
            }
        }))
        layoutParams = params
        windowManager.addView(view, params)
        view.post { saveCenter(view, params) }
    }

    /** The centre the call page grows from and shrinks to. */
    private fun saveCenter(view: View, params: WindowManager.LayoutParams) {
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val centerX = if (params.x + view.width / 2 >= screenWidth / 2) {
            screenWidth - view.width / 2
        } else {
            view.width / 2
        }
        SpUtil.with().put("CenterX", centerX.toString())
        SpUtil.with().put("CenterY", (params.y + view.height / 2).toString())
    }

    private fun openCallPage() {
        val info = floatInfoValue
        openPage("voice_call_page") {
            put("peer_uid", info.peerUid)
            put("profile", info.profile)
            put("name", info.name)
            put("display_model", "full")
            put("state", info.state)
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }
}
