/*
 * Shows a horizontal list of share platforms beside a save-to-local button, remembers which one
 * the user taps, and later carries out the share when the host calls share(). setData must run
 * first: it stores the host's tap callback, sets the share type and fills the list. A tap passes
 * through withPermission, then selectShare records the choice in currentPlatform and localSelected
 * and notifies the host. share() reads that stored choice to either report a local save or hand
 * the path to the chosen platform, then logs tracking data.
 */
package com.ralvifen.local.share.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.makeGone
import com.ralvifen.local.adapter.SharePlatformAdapter
import com.ralvifen.local.share.destination.BaseShare
import com.ralvifen.local.share.destination.LocalShare
import com.ralvifen.local.share.strategy.getShareStrategy
import com.ralvifen.track.LocalTrack
import com.ralvifen.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ViewShareBottomBinding
import org.json.JSONObject
import unnamed.PermissionHelper
import unnamed.SharePlatformStore
import unnamed.ToastUtils
import utils.UserInfoServiceManager

class ImageShareBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val adapter by lazy { SharePlatformAdapter() }
    /**
     * Read once on first use and reused both to load the per-user platform list and to record the
     * chosen platform.
     */
    private val userId by lazy { UserInfoServiceManager.getUserId() }
    private lateinit var binding: ViewShareBottomBinding

    // "image": 图片分享, "link": 链接分享
    private var shareType = "image"
    /**
     * selectShare sets this and localSelected together, and share() reads both.
     */
    private var currentPlatform: BaseShare? = null
    private var localSelected: Boolean = false

    /**
     * Stays null until setData runs, so a tap before then updates the selection but notifies no
     * one.
     */
    private var itemClickCallback: ((localSelected: Boolean, item: BaseShare) -> Unit)? = null

    init {
        initViews()
        initListeners()
    }

    private fun initViews() {
        val inflate = ViewShareBottomBinding.inflate(LayoutInflater.from(context), this, true)
        binding = inflate
        binding.rvShare.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvShare.adapter = adapter
    }

    private fun initListeners() {
        binding.vSaveLocal.setOnClickListener {
            withPermission { selectShare(LocalShare()) }
        }
        adapter.setItemClickListener {
            withPermission { selectShare(it) }
        }
    }

    // Link sharing needs no permission; image sharing asks for it first
    private fun withPermission(onGrant: () -> Unit) {
        if (shareType == "link") {
            onGrant()
        } else {
            // The cast requires the view to be created with an Activity context.
            PermissionHelper.requestPermission(context as Activity, object : IPermissionResultCallback {
                override fun permissionGranted() = onGrant()

                // Denial and the dialog callbacks do nothing, so the previous selection stays in
                // place.
                override fun permissionDenied(p0: Boolean) {}
                override fun hintDialogCallback(
                    p0: Boolean,
                    p1: Boolean
                ) {
                }

                override fun settingDialogCallback(
                    p0: Boolean,
                    p1: Boolean
                ) {
                }
            })
        }
    }

    private fun selectShare(item: BaseShare) {
        // Choosing LocalShare turns on the save flag, and choosing any other item clears it.
        localSelected = item is LocalShare
        currentPlatform = item
        itemClickCallback?.invoke(localSelected, item)
    }

    /**
     * Keeps a non-empty action_id already in the object and fills in actionId only otherwise: {}
     * with "save" becomes {"action_id":"save"}, while {"action_id":"x"} stays "x". The caller's
     * object is changed in place and then logged.
     */
    private fun JSONObject.updateAction(actionId: String){
        val existingActionId = optString("action_id")
        put("action_id", existingActionId.ifEmpty { actionId })
        LocalTrack.clickWidgetLogged(this)
    }

    fun share(
        path: String,
        reportParams: JSONObject?,
        type: String = "image",
        callback: ((JSONObject) -> Unit)? = null
    ) {
        // In the save branch path is not used; the callback receives {"isSave":true}.
        if (localSelected) {
            ToastUtils.show(context.getString(R.string.mine_settings_setting_editprofile_toast_savesuccessfully))
            val param = JSONObject().apply { put("isSave", localSelected) }
            reportParams?.updateAction("save")
            callback?.invoke(param)
        } else {
            // If nothing has been selected, nothing is shared, logged or reported back.
            currentPlatform?.let { item ->
                val param = JSONObject()
                    .put("Platform", item.getName())
                    .put("ShareType", type)
                    .put("ShareUrl", path)
                item.share(type, path, "")

                SharePlatformStore.recordPlatform(item.getName(), userId)
                reportParams?.updateAction(item.getName())
                callback?.invoke(param)
            }
        }
    }

    fun setData(
        isShowTiktok: Boolean = true,
        type: String = "image",
        itemClick: (localSelected: Boolean, item: BaseShare) -> Unit
    ) {
        itemClickCallback = itemClick
        shareType = type
        // Only exactly "image" uses the stored per-user list. Any other value takes the strategy's
        // link list, and withPermission skips the request only for "link".
        val dataList = if (type == "image"){
            SharePlatformStore.getPlatforms(userId, isShowTiktok)
        } else {
            getShareStrategy().linkShare().platforms()
        }
        // An empty list hides the platform row and its separator, and the save button is left
        // visible.
        if (dataList.isEmpty()) {
            binding.rvShare.makeGone()
            binding.vVerticalLine.makeGone()
        } else {
            adapter.setData(dataList)
        }
    }
}
