/*
 * Shows a bar while the device has no network and hides it otherwise, with its visibility driven
 * only by the isNetAvailable flag. The flag is read when the view is built, updated by network
 * change callbacks and read again on each lifecycle resume, and every update goes through
 * refreshVisibility. Tapping the bar opens the network settings page through the navigator.
 */
package com.rallenia.obteto.local.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.md.imlib.common.NetUtils
import com.rallenia.obteto.R
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.utils.NetworkChangeHelper
import com.rallenia.obteto.local.utils.NetworkChangeListener
import com.rallenia.obteto.local.utils.NetworkState
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick

/**
 * 网络异常View
 */
class NetNoticeBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NetworkChangeListener, View.OnClickListener, DefaultLifecycleObserver {
    private val networkChangeHelper = NetworkChangeHelper()
    /**
     * True hides the bar and false shows it; init replaces the default with the real network state
     * before the first refresh.
     */
    var isNetAvailable: Boolean = false

    init {
        inflate(context, R.layout.view_header_no_network, this)
        isNetAvailable = NetUtils.isNetWorkAvailable(context);
        refreshVisibility()
        setOnClickListener(this)
    }

    /**
     * Calls super.setVisibility directly, because the overridden setVisibility below would only
     * lead back here.
     */
    private fun refreshVisibility() {
        if (isNetAvailable) {
            super.setVisibility(View.GONE)
        } else {
            super.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Ignores the requested value, so any outside call just reapplies the network-based visibility
     * and callers cannot show or hide the bar themselves.
     */
    override fun setVisibility(visibility: Int) {
        refreshVisibility()
    }

    val activity: Activity?
        get() = context as? Activity

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration and the lifecycle owner lookup run in a posted task, after attachment has
        // finished; if no owner is found, network callbacks still register but the resync on
        // resume is lost.
        this@NetNoticeBar.post {
            networkChangeHelper.register(context, this@NetNoticeBar)
            val lifecycleOwner = this@NetNoticeBar.findViewTreeLifecycleOwner()
            lifecycleOwner?.lifecycle?.addObserver(this@NetNoticeBar)
        }
    }

    override fun onClick(v: View?) {
        ViewForbidDoubleClick.forbidDoubleClick(v)
        val activity = activity
        if (activity != null) {
            NavigatorManager.push(activity, "open_network_setting_activity")
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Balances the register call made in onAttachedToWindow.
        networkChangeHelper.unregister(context)
    }

    override fun onNetworkChange(state: NetworkState) {
        isNetAvailable = state == NetworkState.Available
        refreshVisibility()
    }

    /**
     * Runs only after the posted task in onAttachedToWindow has added this view as a lifecycle
     * observer.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        //onResume时，主动同步网络情况
        isNetAvailable = NetUtils.isNetWorkAvailable(context);
        refreshVisibility()
    }


}
