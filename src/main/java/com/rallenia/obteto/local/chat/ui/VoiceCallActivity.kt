/*
 * Shows a VoiceCallFragment over a transparent content view and plays an entry animation. The
 * animation is chosen from the FloatInfo in the intent and from the floating window manager's
 * current state. The fragment is created lazily from the same extras and added in onCreate.
 * BannerPageTrace gets a page-in for voice_call_page with the peer uid in onCreate and a matching
 * page-out in onDestroy.
 */
package com.rallenia.obteto.local.chat.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.base.IPageBottomAnimator
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.ui.fragment.VoiceCallFragment
import com.rallenia.obteto.local.floatcall.FloatInfo
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.local.floatcall.FloatingWindowState
import com.rallenia.obteto.local.floatcall.VoiceCallAction
import service.banner.BannerPageTrace

class VoiceCallActivity : BaseActivity(), IPageBottomAnimator {

    /**
     * Lazy, so the fragment is first built in onCreate's transaction, and that same instance later
     * answers onBackPressed.
     */
    private val voiceCallFragment: VoiceCallFragment by lazy {
        VoiceCallFragment.newInstance(intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = findViewById<View>(android.R.id.content)
        decorView.setBackgroundColor(Color.TRANSPARENT)

        // Falls back to a default FloatInfo when the extra is absent, so the branches below read
        // default fields instead of failing on null.
        val callInfo: FloatInfo =
            intent?.extras?.getParcelable("float_call_info") ?: FloatInfo()
        val floatState = FloatingWindowManager.getInstance(MainApp.instance).getCurrentStateValue()

        // The branch order decides the animation. drop_down always wins and drops the view from
        // one screen height above. Next, an INIT floating state or a START_CALL state slides the
        // view up from below. A WAITING state slides it down from above. Anything else scales and
        // fades in. For example, with no animationType and floatState INIT, the view starts at
        // plus one screen height and moves to 0.
        if (callInfo.animationType == "drop_down") {
            animateTranslationY(
                decorView,
                -ScreenUtils.getScreenHeight(MainApp.instance).toFloat(),
                0f
            )
        } else if (floatState == FloatingWindowState.INIT || callInfo.state == VoiceCallAction.START_CALL.actionCode) {
            animateTranslationY(
                decorView,
                ScreenUtils.getScreenHeight(MainApp.instance).toFloat(),
                0f
            )
        } else if (callInfo.state == VoiceCallAction.WAITING.actionCode)
            animateTranslationY(
                decorView,
                -ScreenUtils.getScreenHeight(MainApp.instance).toFloat(),
                0f
            )
        else {
            animateScaleAndAlpha(decorView)
        }


        ImmersionBar.with(this)
            .statusBarColor(com.rallenia.obteto.R.color.transparent)
            .navigationBarColor(com.rallenia.obteto.R.color.transparent)
            .navigationBarDarkIcon(true)
            .fullScreen(false)
            .statusBarDarkFont(true)
            .init()
        // Must run before the transaction, because fl_call_container comes from this layout.
        setContentView(R.layout.activity_voice_call)
        // 添加Fragment到Activity中
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_call_container, voiceCallFragment)
            .commit()
        BannerPageTrace.pageIn("voice_call_page", callInfo.peerUid ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        BannerPageTrace.pageOut("voice_call_page")
    }

    /**
     * When the fragment reports overlay permission, default back handling runs first. The
     * fragment's own onBackPressed is called in either case.
     */
    override fun onBackPressed() {
        if (voiceCallFragment.hasOverlayPermission(
                MainApp.instance
            )
        ) {
            super@VoiceCallActivity.onBackPressed()
        }
        voiceCallFragment.onBackPressed()
    }

    /**
     * The view starts invisible at zero scale, then grows to full size and opacity together over
     * 300 ms. The pivot is read from the CenterX and CenterY strings in SpUtil, defaulting to the
     * screen width and 400. Stored values must parse as floats, or toFloat throws.
     */
    private fun animateScaleAndAlpha(view: View) {
        view.scaleX = 0f
        view.scaleY = 0f
        view.alpha = 0f
        val centerX = SpUtil.with()
            .getString("CenterX", ScreenUtils.getScreenWidth(MainApp.instance).toString())
        view.pivotX = centerX.toFloat()
        val centerY = SpUtil.with().getString("CenterY", "400")
        view.pivotY = centerY.toFloat()
        val animatorSet = AnimatorSet()
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
        animatorSet.duration = 300
        animatorSet.start()

    }

    /**
     * The start offset is applied at once, so the view is already off screen before the first
     * frame. ofFloat with a single target value then animates from that current translationY to
     * endY over 300 ms with ease-in-out.
     */
    private fun animateTranslationY(
        view: View,
        startY: Float,
        endY: Float
    ) {
        view.translationY = startY
        val animator = ObjectAnimator.ofFloat(view, "translationY", endY)
        animator.duration = 300
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }
}
