/*
 * Shows a list of permission cards (location, camera, recording) and, when its start button is
 * tapped, asks for each missing permission one after another. setData turns card keys into
 * PermissionData rows, builds a new adapter and logs a view event. The click handler logs a click
 * event, builds one ChainRunnable per card whose permissions are not yet held, links them into a
 * chain and runs the first one. Each request's result callback updates the shared granted flag and
 * moves the chain on, and a final runnable refreshes the list and reports whether every request
 * was granted. Register onDeny, onPermission and onSetting before the tap, because the callbacks
 * are read only when results arrive.
 */
package com.rallenia.obteto.local.dialog.widget

import android.Manifest
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.chain.ChainRunnable
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.LayoutPermissionRequestBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.analysis.AbsAnalysisHelper
import com.rallenia.obteto.local.widget.AbsMultiItemAdapter
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil

import org.json.JSONObject

import utils.AppStateObservable
import utils.permission.PermissionDialogUtil

class PermissionWidget(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    companion object {
        const val PERMISSION_REQUEST_LOCATION = "location"
        const val PERMISSION_REQUEST_CAMERA = "camera"
        const val PERMISSION_REQUEST_MICRO = "recording"

        const val CARD = "request_permission_card"
        const val TAG = "PermissionWidget"
        /**
         * Maps each card key to its Android permissions; location holds both coarse and fine. The
         * click handler picks the request dialog by checking these lists for coarse location,
         * camera or record audio.
         */
        val PERMISSION_MAPPING = mapOf(
            PERMISSION_REQUEST_LOCATION to listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            PERMISSION_REQUEST_CAMERA to listOf(Manifest.permission.CAMERA),
            PERMISSION_REQUEST_MICRO to listOf(Manifest.permission.RECORD_AUDIO)
        )
    }

    /**
     * Sent in both tracking events; set it before setData, because the view event is logged inside
     * setData.
     */
    var page = ""
    private val viewBind = LayoutPermissionRequestBinding.inflate(LayoutInflater.from(context), this, true)
    private var permissionDenyCallback: ((Boolean) -> Unit)? = null
    private var permissionResultCallback: ((Boolean) -> Unit)? = null
    private var permissionSettingCallback: ((Pair<Boolean, Boolean>) -> Unit)? = null

    /**
     * Latest settings-dialog outcome as (isShow, isGoSetting), overwritten on each
     * settingDialogCallback.
     */
    private var settingResult: Pair<Boolean, Boolean>? = null
    /**
     * The never flag from the most recent denial.
     */
    private var never = false
    // 1 while every requested permission has been granted, 0 once one is denied
    private var granted: Int = 1
    private var permissionAdapter: PermissionAdapter? = null

    init {
        viewBind.btnStart.setOnClickListener {
            LocalTrack.clickDialog {
                JSONObject().apply {
                    put("page", page)
                    put("card", CARD)
                    put("card_type", permissionAdapter?.data?.joinToString(separator = "_") { it.cardType })
                }
            }
            // With no adapter (setData not yet called) the tap does nothing, and no result
            // callback fires.
            permissionAdapter?.data?.let { data ->
                granted = 1
                // The first runnable starts the chain; the fold keeps track of the current tail
                var head: ChainRunnable? = null
                // Each card becomes a runnable, or null when its permissions are already held or
                // match none of the three kinds; filterNotNull then drops the nulls.
                data.map { it.permission }
                    .map {
                        if (it.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            buildChangeRunnable(it) { next ->
                                PermissionDialogUtil.requestLocationPermissions(
                                    AppStateObservable.topActivity, buildPermissionResult(next)
                                )
                            }
                        } else if (it.contains(Manifest.permission.CAMERA)) {
                            buildChangeRunnable(it) { next ->
                                PermissionDialogUtil.requestCameraPermission(
                                    AppStateObservable.topActivity, buildPermissionResult(next)
                                )
                            }
                        } else if (it.contains(Manifest.permission.RECORD_AUDIO)) {
                            buildChangeRunnable(it) { next ->
                                PermissionDialogUtil.requestRecordPermission(
                                    AppStateObservable.topActivity, buildPermissionResult(next)
                                )
                            }
                        } else {
                            null
                        }
                    }.filterNotNull()
                    .fold(null) { changeRunnable: ChainRunnable?, runnable: ChainRunnable ->
                        if (head == null) {
                            head = runnable
                            runnable
                        } else {
                            changeRunnable?.next = runnable
                            changeRunnable?.next
                        }
                    }
                    ?.also {
                        // A terminal runnable goes after the tail and runs once the last request's
                        // callback moves the chain on. Its notifyDataSetChanged makes convert
                        // recheck grant state for every row.
                        it.next = object : ChainRunnable() {
                            override fun run() {
                                permissionAdapter?.notifyDataSetChanged()
                                permissionResultCallback?.invoke(granted == 1)
                            }
                        }
                    }
                // When every card is already granted the chain is empty and head is null, so the
                // result (true, since granted was just reset to 1) is reported at once, without
                // refreshing the list.
                head?.run() ?: permissionResultCallback?.invoke(granted == 1)
            }
        }
    }

    /**
     * Returns null when the permissions are already held, so no dialog is shown for that card.
     * Otherwise the runnable hands block a lambda that calls runNext; block passes it into the
     * result callback, so the chain continues only from permissionGranted or permissionDenied.
     */
    private fun buildChangeRunnable(permission: List<String>, block: (next: () -> Unit) -> Unit): ChainRunnable? {
        return if (!checkPermission(permission)) {
            object : ChainRunnable() {
                override fun run() {
                    block {
                        runNext()
                    }
                }
            }
        } else {
            null
        }
    }

    /**
     * Each request gets its own callback. The deny and grant paths update granted and then call
     * next, while settingDialogCallback only records and forwards its pair and does not call next.
     */
    private fun buildPermissionResult(next: () -> Unit): IPermissionResultCallback {
        return object : IPermissionResultCallback {
            override fun permissionDenied(never: Boolean) {
                super.permissionDenied(never)
                permissionDenyCallback?.invoke(never)
                this@PermissionWidget.never = never
                // Always leaves 0. Because granted only ANDs with 1 afterwards, one denial stays
                // 0: deny location, then grant micro, gives 1 → 0 → 0, so onPermission receives
                // false.
                granted = granted and 0
                next.invoke()
            }

            override fun permissionGranted() {
                super.permissionGranted()
                // Keeps the current value, so a grant never undoes an earlier denial.
                granted = granted and 1
                next.invoke()
            }

            override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
                super.settingDialogCallback(isShow, isGoSetting)
                settingResult = Pair(isShow, isGoSetting)
                permissionSettingCallback?.invoke(Pair(isShow, isGoSetting))
            }

            override fun hintDialogCallback(isShow: Boolean, isCancel: Boolean) {
                super.hintDialogCallback(isShow, isCancel)
            }
        }
    }

    /**
     * True only when TrulyPermissionUtil reports the whole list as held; callers treat true as "no
     * request needed".
     */
    private fun checkPermission(permission: List<String>): Boolean {
        return TrulyPermissionUtil.checkPermission(context, permission)
    }

    /**
     * Each on* setter replaces the previous listener; only one of each kind is kept.
     */
    fun onDeny(block: (Boolean) -> Unit) {
        permissionDenyCallback = block
    }

    fun onPermission(block: (Boolean) -> Unit) {
        permissionResultCallback = block
    }

    fun onSetting(block: (Pair<Boolean, Boolean>) -> Unit) {
        permissionSettingCallback = block
    }

    /**
     * Builds a fresh adapter on every call, replacing the old one and its rows. Unknown keys map
     * to null and are dropped. The inline `?: return` would leave setData entirely, but every key
     * used here is present in PERMISSION_MAPPING. Duplicate keys produce duplicate cards.
     */
    fun setData(data: List<String>) {
        permissionAdapter = PermissionAdapter().apply {
            val list = data.mapNotNull {
                when(it) {
                    PERMISSION_REQUEST_LOCATION -> {
                        PermissionData(
                            imageIcon = R.drawable.permission_icon_location,
                            title = getStrRes(R.string.global_permission_location_title),
                            desc = getStrRes(R.string.global_permission_location_content),
                            permission = PERMISSION_MAPPING[PERMISSION_REQUEST_LOCATION] ?: return,
                            cardType = PERMISSION_REQUEST_LOCATION
                        )
                    }
                    PERMISSION_REQUEST_CAMERA -> {
                        PermissionData(
                            imageIcon = R.drawable.permission_icon_camera,
                            title = getStrRes(R.string.global_permission_camera_title),
                            desc = getStrRes(R.string.settings_privacy_camera_subhead_ios),
                            permission = PERMISSION_MAPPING[PERMISSION_REQUEST_CAMERA] ?: return,
                            cardType = PERMISSION_REQUEST_CAMERA
                        )
                    }
                    PERMISSION_REQUEST_MICRO -> {
                        PermissionData(
                            imageIcon = R.drawable.permission_icon_micro,
                            title = getStrRes(R.string.global_permission_audio_title),
                            desc = getStrRes(R.string.global_permission_audio_content),
                            permission = PERMISSION_MAPPING[PERMISSION_REQUEST_MICRO] ?: return,
                            cardType = PERMISSION_REQUEST_MICRO
                        )
                    }
                    else -> null
                }
            } as MutableList<PermissionData>
            // card_type joins the kept keys with "_"; for example, ["camera", "location"] logs
            // "camera_location".
            LocalTrack.viewDialog {
                JSONObject().apply {
                    put("page", page)
                    put("card", CARD)
                    put("card_type", list.joinToString (separator = "_"){ it.cardType })
                }
            }
            setNewInstance(list)
            viewBind.rvPermissionList.adapter = this
            loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * One row per card. itemType is always 0, matching the only layout registered in
     * PermissionAdapter.
     */
    data class PermissionData(
        val imageIcon: Int,
        val title: String,
        val desc: String,
        val permission: List<String>,
        val cardType: String,
    ): MultiItemEntity {
        override val itemType: Int
            get() = 0
    }

    class PermissionAdapter: AbsMultiItemAdapter<PermissionData, AbsAnalysisHelper>(mutableListOf()) {
        init {
            addItemType(0, R.layout.item_permission_request)
        }

        /**
         * Grant state is queried on every bind rather than stored, which is why the refresh at the
         * end of the chain updates the colours. Granted rows use the second colour in each choice
         * and show iv_location_permission; ungranted rows use the first and hide it.
         */
        override fun convert(holder: BaseViewHolder, item: PermissionData) {
            holder.setText(R.id.tv_location_title, item.title)
            holder.setText(R.id.tv_location_desc, item.desc)
            holder.setImageResource(R.id.icPermissionIcon, item.imageIcon)

            val granted = TrulyPermissionUtil.checkPermission(context, item.permission)
            holder.setTextColor(R.id.tv_location_title,
                context.getColor(if (!granted) R.color.content_1_p100 else {R.color.color_0b0b0b_40}))
            holder.setTextColor(R.id.tv_location_desc,
                context.getColor(if (!granted) R.color.color_0b0b0b_60 else {R.color.content_5_p20}))
            // The tint is set on every bind, for both states, before visibility is decided, so a
            // recycled view never keeps the previous row's colour.
            holder.getView<ImageView>(R.id.iv_location_permission)?.setColorFilter(
                ContextCompat.getColor(context, if (!granted) R.color.content_1_p100 else R.color.content_5_p20),
                PorterDuff.Mode.MULTIPLY
            )
            holder.getView<ImageView>(R.id.iv_location_permission).apply {
                if (granted) {
                    makeVisible()
                } else {
                    makeGone()
                }
            }
        }
    }
}
