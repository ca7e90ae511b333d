/*
 * Shows a horizontal row of share platforms beside a save button and turns a tap into a later
 * share or save of a file path. Every tap goes through getImagePath, which waits for storage
 * permission unless shareType is "link". It then records the platform and whether it is the local
 * save, and hands both to the setData callback. The caller then passes the produced path to
 * shareImage, which acts on that recorded state, so setData comes first and shareImage does
 * nothing before a tap.
 */
package com.rallenia.obteto.local.share.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.databinding.ViewShareBottomBinding
import com.rallenia.obteto.local.adapter.SharePlatformAdapter
import com.rallenia.obteto.local.share.OverseasShareUtil
import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.LocalShare
import com.rallenia.obteto.local.share.strategy.shareStrategy
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import org.json.JSONObject
import utils.UserInfoServiceManager
import utils.permission.PermissionDialogUtil

class ImageShareBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val adapter by lazy {
        SharePlatformAdapter()
    }

    private val userId by lazy { UserInfoServiceManager.getUserId() }

    /**
     * Set together only after permission is granted; shareImage reads them to choose between
     * saving and sharing.
     */
    private var clickSharePlatform: BaseShare? = null
    private var isSave = false
    private var itemClick: ((Boolean, BaseShare) -> Unit)? = null
    private lateinit var binding: ViewShareBottomBinding
    private var shareType = "image"

    init {
        initView()
        setClickListener()
    }

    private fun checkPermission(permissionGranted: () -> Unit) {
        if (shareType == "link") {
            permissionGranted()
        } else {
            // The context is cast to Activity, so the view needs an Activity context; on denial no
            // callback runs and the tap is dropped.
            PermissionDialogUtil.requestStoragePermission(context as Activity, object : IPermissionResultCallback {
                override fun hintDialogCallback(isShow: Boolean, isAgree: Boolean) {
                }

                override fun permissionDenied(never: Boolean) {
                }

                override fun permissionGranted() {
                    permissionGranted.invoke()
                }

                override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
                }
            })
        }
    }

    private fun getImagePath(platform: BaseShare) {
        checkPermission {
            // Only the save button passes a LocalShare, so a save tap followed by a platform tap
            // leaves isSave false.
            isSave = platform is LocalShare
            clickSharePlatform = platform
            itemClick?.invoke(isSave, platform)
        }
    }

    private fun initView() {
        binding = ViewShareBottomBinding.inflate(LayoutInflater.from(context), this, true)
        binding.rvShare.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShare.adapter = adapter
    }

    private fun setClickListener() {
        binding.llySave.setOnClickListener {
            getImagePath(LocalShare())
        }
        adapter.setItemClickCallback { platform ->
            getImagePath(platform)
        }
    }

    fun setData(isShowTiktok: Boolean = false, type: String = "image", itemClick: (Boolean, BaseShare) -> Unit) {
        this.itemClick = itemClick
        this.shareType = type
        // Type "image" lists installed share apps in stored order; any other type uses the
        // region's add-friend platforms.
        val data = if (type == "image") {
            OverseasShareUtil.getMyInstalledShareAppsByOrder(userId, isShowTiktok)
        } else {
            shareStrategy.getShareStrategyByRegion().addFriendSharePlatform
        }
        // The save button stays visible when no platforms exist.
        if (data.isEmpty()) {
            binding.rvShare.makeGone()
            binding.vVerticalLine.makeGone()
        } else {
            adapter.update(data)
        }
    }

    fun shareImage(path: String, json: JSONObject?, type: String = "image", callback: ((JSONObject) -> Unit)? = null) {
        // The save branch ignores path; it only shows a toast and reports isSave.
        if (isSave) {
            ToastUtils.show(context.getString(R.string.global_share_chat_toast_saved))
            val jsonObject = JSONObject()
            jsonObject.put("isSave", isSave)
            json?.let { shareClickWidgetTrack(it, "save") }
            callback?.invoke(jsonObject)
        } else {
            // With no platform tapped yet, nothing is shared and callback is not called.
            clickSharePlatform?.let {
                val jsonObject = JSONObject().put("Platform", it.platformActionId).put("ShareType", type).put("ShareUrl", path)
                it.share(type, path, "")
                OverseasShareUtil.updateShareAppOrder(it.platformName, userId)
                json?.let { json ->
                    shareClickWidgetTrack(json, it.platformActionId)
                }
                callback?.invoke(jsonObject)
            }
        }
    }

    private fun shareClickWidgetTrack(json: JSONObject, platformActionId: String) {
        // An action_id already present and non-empty is kept; otherwise it is filled in, e.g. {}
        // with "save" gives action_id "save". The passed object is modified.
        json.put("action_id", json.optString("action_id").ifEmpty {
            platformActionId
        })
        LocalTrack.clickWidget(json)
    }
}
