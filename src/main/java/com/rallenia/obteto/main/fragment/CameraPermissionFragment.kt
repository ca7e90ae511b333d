/*
 * Shows a full-screen page asking for camera permission, or camera plus microphone, styled dark or
 * light. The host passes a type, a callback and the dark flag through the constructor; onCreate
 * styles the system bars, onCreateView picks the layout, and onViewCreated fills the texts and
 * wires the buttons. Tapping the main button hands the permission list to RequestPermissionUtil,
 * whose outcomes are forwarded to the callback, while allow and reject taps are also reported as
 * tracking events.
 */
package com.rallenia.obteto.main.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.main.R
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONObject

/**
 * 申请相机和麦克风权限的页面
 */
class CameraPermissionFragment() : BaseFragment() {

    // 界面类型 1:拍摄页的相机和麦克风  2:设置页的相机
    private var permissionType = 0
    private var callback: Callback? = null
    // dark mode, off by default
    private var darkMode = false

    @SuppressLint("ValidFragment")
    constructor(permissionType: Int, callback: Callback?, darkMode: Boolean) : this() {
        // Values set here live only in fields, not in arguments, so a fragment recreated by the
        // system through the no-argument constructor gets type 0, no callback and light mode.
        this.permissionType = permissionType
        this.callback = callback
        this.darkMode = darkMode
    }

    companion object

    // A's hosts (PublishActivity, IMSingleShotActivity) implement Callback with the five steps
    // of A's RequestPermissionUtil.requestPermission; B's PermissionCallback held only the grant.
    interface Callback {
        fun onPermissionDialogShow()
        fun onPermissionCancel()
        fun onPermissionDenied(never: Boolean)
        fun onPermissionGranted()
        fun onClickToSetting()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            // Dark mode pairs a black status bar with light icons; light mode pairs a white bar
            // with dark icons.
            statusBarColor(if (darkMode) R.color.black else R.color.white)
            statusBarDarkFont(!darkMode)
            init()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Note the pairing: darkMode true inflates the unsuffixed layout and false inflates the
        // _light one.
        return inflater.inflate(if (darkMode) R.layout.main_fragment_camera_permission else R.layout.main_fragment_camera_permission_light, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val openPermission = view.findViewById<TextView>(R.id.tv_permission_button)
        val tvPermissionTitle = view.findViewById<TextView>(R.id.tv_permission_title)
        val tvPermissionContent = view.findViewById<TextView>(R.id.tv_permission_content)
        val closePermission = view.findViewById<ImageView>(R.id.iv_permission_close)
        // Type 0 or any value other than 1 or 2 matches no branch, so the list stays empty and the
        // texts keep their layout values.
        var permission = emptyList<String>()
        when (permissionType) {
            1 -> {
                permission = RequestPermissionUtil.CAMERA_AUDIO_PERMISSIONS
                tvPermissionTitle.text = getString(R.string.content_shoting_newuser_center_title)
                tvPermissionContent.text =
                    getString(R.string.content_shoting_newuser_center_text)
            }

            2 -> {
                permission = RequestPermissionUtil.CAMERA_PERMISSIONS
                tvPermissionTitle.text = getString(R.string.settings_privacy_camera_head)
                tvPermissionContent.text = getString(R.string.settings_privacy_camera_subhead)
            }
        }
        openPermission.setOnSafeClickListener {
            // Every outcome goes to the callback only; with a null callback the grant, denial and
            // cancel are dropped and the page stays open.
            RequestPermissionUtil.requestPermission(requireActivity(), permission,
                permissionGranted = {
                    callback?.onPermissionGranted()
                },
                permissionDenied = { never -> callback?.onPermissionDenied(never) },
                showPermissionDialog = { callback?.onPermissionDialogShow() },
                clickSetting = { callback?.onClickToSetting() },
                clickCancel = { callback?.onPermissionCancel() },
                clickAllow = {
                    reportDialogClick("camera_popup_card", "agree")
                    if (permissionType == 1) {
                        // Type 1 asks for both permissions, so one tap is reported once for each
                        // of the two cards.
                        reportDialogClick("microphone_popup_card", "agree")
                    }
                },
                clickReject = {
                    reportDialogClick("camera_popup_card", "disagree")
                    if (permissionType == 1) {
                        reportDialogClick("microphone_popup_card", "disagree")
                    }
                })
        }
        closePermission.setOnSafeClickListener {
            // Closing finishes the whole host activity rather than just removing this fragment.
            requireActivity().finish()
        }
    }

    private fun reportDialogClick(card: String, actionId: String) {
        // Sends, for example,
        // {"event":"clickDialog","params":{"card":"camera_popup_card","action_id":"agree"}} as a
        // track action to StaticService.
        val trackObj = JSONObject()
        trackObj.put("event","clickDialog")

        val paramsObj = JSONObject()
        paramsObj.put("card",card)
        paramsObj.put("action_id",actionId)

        trackObj.put("params",paramsObj)

        ZapTicket("StaticService").withAction("track").withServiceParams(trackObj).ship()
    }
}
