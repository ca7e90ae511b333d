/*
 * Shows the post's chosen location as a tappable row: with a location set it shows the name and a
 * close icon, otherwise a prompt and an arrow. Tapping the name, or the icon when nothing is set,
 * logs a click and opens the location page. If fine location permission is missing, it first asks
 * for it in a bottom sheet. Tapping the icon while a location is set clears it and notifies the
 * cleared listener.
 */
package com.rallenia.obteto.local.publish.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.dialog.widget.PermissionWidget
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.showOff.model.LocationAliasItemEventBusBean
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.track.LocalTrack

import utils.AppStateObservable

class PostPublishAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val addressIcon: ImageView
    private val addressName: TextView
    private val clearIcon: ImageView
    private var locationAliasItemEventBusBean: LocationAliasItemEventBusBean? = null
    private var onLocationClearedListener: OnLocationClearedListener? = null

    /**
     * Setting this also refreshes the row; a bean counts as a location only when its osmId is
     * non-empty, so a bean without one still shows the prompt and arrow.
     */
    var locationAliasItemBean: LocationAliasItemEventBusBean?
        get() = locationAliasItemEventBusBean
        set(value) {
            locationAliasItemEventBusBean = value
            if (value != null && !value.osmId.isNullOrEmpty()) {
                setAddressName(value.osmName)
                setClearIconDrawable(R.drawable.post_publish_address_close)
            } else {
                setAddressName(getString(R.string.map_showoff_addposition_title))
                setClearIconDrawable(R.drawable.post_publish_address_right_arrow)
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.post_publish_address, this, true)

        addressIcon = findViewById(R.id.address_icon)
        addressName = findViewById(R.id.address_name)
        clearIcon = findViewById(R.id.clear_icon)

        addressName.setOnSafeClickListener { showPermissionDialog() }
        addressIcon.setOnSafeClickListener {  }
        // The icon doubles as picker and clear button; which one it acts as depends only on
        // whether a bean is stored, not on its osmId.
        clearIcon.setOnSafeClickListener {
            if (locationAliasItemEventBusBean == null) {
                showPermissionDialog()
            } else {
                locationAliasItemEventBusBean = null
                // Going through the property setter resets the text and icon to the prompt state.
                locationAliasItemBean = null
                onLocationClearedListener?.onLocationCleared()
            }
        }
    }

    private fun clickCheck(actionId: String) = LocalTrack.clickWidget {
        LocalTrack.Builder().setPage("PageEditPost").setCard("post_card")
            .addParams("action_id", actionId)
            .build()
    }

    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            MainApp.instance,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun openPostPublishLocationPage() {
        NavigatorManager.push(context, "post_publish_location_page")
    }

    private fun setAddressName(name: String?) {
        addressName.text = name
    }

    private fun setClearIconDrawable(resourceId: Int) {
        clearIcon.setImageResource(resourceId)
    }

    /**
     * Reads topActivity and casts it to FragmentActivity, so when permission is missing the top
     * activity must be one.
     */
    private fun showPermissionDialog() {
        clickCheck("add_location")
        if (hasLocationPermission()) {
            openPostPublishLocationPage()
        } else {
            CustomBottomSheetDialog2.Companion.Builder().also { builder ->
                builder.childView = PermissionWidget(AppStateObservable.topActivity, null).apply {
                    page = ""
                    setData(listOf("location"))
                    // The sheet closes on either answer; the location page opens only when
                    // permission was granted.
                    onPermission {
                        builder.sheetDialog2.dismissAllowingStateLoss()
                        if (it) {
                            openPostPublishLocationPage()
                        }
                    }
                }
                builder.autoHeight = true
                builder.show(
                    (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager,
                    "PostPublishAddressView"
                )
            }
        }
    }

    /**
     * A view holds one click listener, so if setOnSafeClickListener installs its handler through
     * setOnClickListener, this call replaces the clear-or-pick behaviour set up in init.
     */
    @JvmName("setOnClearClickListener")
    fun setOnClearClickListener(listener: View.OnClickListener) {
        clearIcon.setOnClickListener(listener)
    }

    fun setOnLocationClearedListener(listener: OnLocationClearedListener) {
        onLocationClearedListener = listener
    }

    /**
     * Called after the user clears the location with the icon, once the row has been reset.
     */
    interface OnLocationClearedListener {
        fun onLocationCleared()
    }
}
