/*
 * A frame layout with one button that, after setData has supplied a non-empty target id, checks
 * location permission, opens CreateLetsBonActivity for that conversation when permission is
 * granted, and sends a click event tagged with the target id. checkLocationPermission goes to
 * requestLocationPermission only when the check fails, and LetBonPermissionCallback turns the
 * grant or denial into the Boolean passed back.
 */
package com.ralvifen.local.chat.conversation.extension.component.letBon

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.bon.CreateLetsBonActivity
import com.ralvifen.track.LocalTrack
import com.ralvifen.zheli.uitls.DialogContentBean
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import com.rallenia.obteto.R as ObtetoR
import io.rong.imlib.model.Conversation
import unnamed.ResourceUtil
import utils.AppStateObservable

class LetBonPanel @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Empty until setData runs, and the click handler ignores taps while it stays empty.
     */
    private var targetId = ""
    /**
     * This default is used when setData is never called.
     */
    private var conversationType = Conversation.ConversationType.GROUP

    init {
        inflate(context, R.layout.layout_let_bon_panel, this)

        findViewById<View>(R.id.iv_lets_bon).setOnClickListener {
            if (targetId.isEmpty()) {
                return@setOnClickListener
            }

            checkLocationPermission { hasPermission ->
                if (hasPermission) {
                    CreateLetsBonActivity.start(context, conversationType, targetId)
                }
            }

            // This runs on every accepted tap right after the permission check starts, so the
            // event is sent whether or not permission is later granted.
            LocalTrack.clickWidgetAsync {
                LocalTrack.PageParams().apply {
                    withParam("page", "PageActivityGroupChat")
                    withParam("card", "bon_card")
                    withParam("group_id", targetId)
                }.toJson()
            }
        }
    }

    fun setData(targetId: String, conversationType: Conversation.ConversationType) {
        this.targetId = targetId
        this.conversationType = conversationType
    }

    /**
     * The check passes the two location permissions together with CAMERA against the current top
     * activity.
     */
    private fun hasLocationPermission(): Boolean {
        return TrulyPermissionUtil.hasPermissions(
            AppStateObservable.getTopActivity(), listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
            )
        )
    }

    private fun requestLocationPermission(onResult: (Boolean) -> Unit) {
        // When the app is in the background this returns without calling onResult, so the tap has
        // no effect.
        if (!AppStateObservable.isAppForeground()) {
            return
        }

        val permissionDialogContentBean = DialogContentBean(
            ResourceUtil.getString(ObtetoR.string.settings_privacy_loacation_head),
            ResourceUtil.getString(ObtetoR.string.settings_privacy_loacation_head_first),
            ResourceUtil.getString(ObtetoR.string.settings_privacy_loacation_head),
            ResourceUtil.getString(ObtetoR.string.settings_privacy_loacation_head_first)
        )

        // Only the two location permissions are requested here, and the callback wrapper forwards
        // the outcome to onResult.
        TrulyPermissionUtil.requestPermissions(
            AppStateObservable.getTopActivity(),
            listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            permissionDialogContentBean, LetBonPermissionCallback(onResult)
        )
    }

    /**
     * When permission is already held, no request dialog is shown and true is reported at once.
     */
    private fun checkLocationPermission(onResult: (Boolean) -> Unit) {
        if (hasLocationPermission()) {
            onResult(true)
        } else {
            requestLocationPermission(onResult)
        }
    }
}
