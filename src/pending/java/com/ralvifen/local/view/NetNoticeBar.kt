/*
 * Shows a no-network banner only while the device is offline and opens the network settings page
 * when tapped. netAvailable is set at construction, on each callback from NetworkChangeHelper
 * while the view is attached, and on each lifecycle resume. Every update recomputes visibility
 * from that flag.
 */
package com.ralvifen.local.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ralvifen.local.utils.NetworkChangeHelper
import com.rallenia.obteto.R
import io.rong.imlib.common.NetUtils
import unnamed.ClickTracker
import unnamed.LifecycleOwnerLookup
import unnamed.NetworkState
import unnamed.NetworkStateListener
import unnamed.PageRouter2

class NetNoticeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),  NetworkStateListener, View.OnClickListener,
    DefaultLifecycleObserver {

    private val networkChangeHelper = NetworkChangeHelper()
    var netAvailable: Boolean = false

    init {
        inflate(context, R.layout.view_header_no_network, this)
        netAvailable = NetUtils.isNetWorkAvailable(context)
        updateVisibility()
        setOnClickListener(this)
    }

    override fun onNetworkStateChanged(state: NetworkState) {
        // Any state other than NetworkStateConnected counts as offline and shows the banner.
        netAvailable = state == NetworkState.NetworkStateConnected
        updateVisibility()
    }

    /**
     * Ignores the requested value, so callers cannot show or hide the banner directly; visibility
     * always follows netAvailable.
     */
    override fun setVisibility(visibility: Int) {
        updateVisibility()
    }


    private fun updateVisibility() {
        if (netAvailable) {
            super.setVisibility(View.GONE)
        } else {
            super.setVisibility(View.VISIBLE)
        }
    }



    /**
     * Null when the view's context is not itself an Activity, and then a tap only records the
     * click.
     */
    val activity: Activity?
        get() {
            val ctx = context
            if (ctx is Activity) {
                return ctx
            }
            return null
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        networkChangeHelper.register(context,this)
        LifecycleOwnerLookup.find(this)?.lifecycle?.addObserver(this)
    }


    override fun onClick(v: View?) {
        ClickTracker.track(v)
        activity?.let {
            PageRouter2.navigate(it,"open_network_setting_activity")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        networkChangeHelper.unregister(context)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Rechecks on resume so the banner matches the current connection when the page returns.
        netAvailable = NetUtils.isNetWorkAvailable(context)
        updateVisibility()
    }
}
