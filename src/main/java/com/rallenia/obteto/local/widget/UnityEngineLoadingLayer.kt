/*
 * Shows a flat-colored overlay that removes itself from its parent once UnityHoldMsgHelper reports
 * the channel ready. Attaching posts its registration as a lifecycle observer on the view tree's
 * owner. onCreate then either removes it at once or collects the channel state flow in the owner's
 * scope, re-checking readiness on each emission. The other lifecycle callbacks only call super.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.local.floating.collectShareFlow
import zap.UnityHoldMsgHelper

class UnityEngineLoadingLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs), DefaultLifecycleObserver {

    companion object {
        private const val TAG = "UnityEngineLoadingLayer"
    }

    init {
        setBackground(ColorDrawable(context.resources.getColor(R.color.color_f3f3f3)))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The owner lookup is posted so it runs after attach completes. If no owner is found, the
        // observer is never added and the overlay stays until removeThis is called directly.
        post {
            findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // addObserver replays ON_CREATE for an owner already past CREATED, so this check also runs
        // right after a late registration.
        if (UnityHoldMsgHelper.isChannelReady()) removeThis()
        else {
            val StateFlow = UnityHoldMsgHelper.unityChannelStateFlow
            owner.collectShareFlow(StateFlow) {
                LogUtils.i(TAG, "Unity channel state changed: $it")
                // Readiness is re-read from the helper rather than taken from the emitted state
                // value.
                if (UnityHoldMsgHelper.isChannelReady()) {
                    removeThis()
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun removeThis() {
        LogUtils.i(TAG, "Call removeThis")
        // If the parent is not a ViewGroup, for example after an earlier removal, nothing happens.
        tryCatch {
            (parent as? ViewGroup)?.removeView(this)
        }
    }
}
