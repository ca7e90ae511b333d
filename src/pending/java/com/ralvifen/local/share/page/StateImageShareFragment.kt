/*
 * Builds a shareable card of a user's state from a randomly chosen background, today's date and
 * content returned by a Unity snapshot service. onViewCreated picks the background, sizes the card
 * through setImage3 and starts snapshotToUnity, whose UI-thread callback fills the card views and
 * stores imagePath and contentId on the fragment. share reads that shared state later: saving does
 * nothing until imagePath is set, then captures the rendered card view to a bitmap file, while any
 * other share asks the server for a link and hands it to the caller's callback.
 */
package com.ralvifen.local.share.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.FileUtil
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.common.utils.updateMargin
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.share.destination.BaseShare
import com.ralvifen.local.zap.UnityBridgeHelper
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentStateImageShareBinding
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.ApiCallback
import unnamed.DensityUtil3
import unnamed.HttpClient
import unnamed.ToastUtils
import unnamed.ViewSnapshotUtil
import unnamed.pairMapOf

class StateImageShareFragment() : BaseShareFragment() {

    /**
     * Inflated on first access with the fragment's own layoutInflater; onCreateView returns its
     * root, so every view reference below goes through this one binding.
     */
    private val viewBind by lazy { FragmentStateImageShareBinding.inflate(layoutInflater) }
    /**
     * Last container width seen by the pre-draw listener; 0 means none has been recorded yet.
     */
    private var lastWidth = 0
    /**
     * Stays empty until a snapshot returns a non-empty path, and share treats empty as not ready
     * to save.
     */
    private var imagePath = ""
    private var contentId = ""
    private var shareText = ""

    /**
     * Evaluates to null if there is no context on first access, and lazy keeps that null
     * afterwards.
     */
    private val loadingDialog by lazy {
        context?.let {
            LoadingDialog(it)
        }
    }

    /**
     * Pairs each card background with the name-tag background drawn in its matching colour.
     */
    private val bgDrawableMap = pairMapOf(
        R.drawable.bg_state_share_1 to R.drawable.bg_state_user_name_yellow,
        R.drawable.bg_state_share_2 to R.drawable.bg_state_user_name_pink,
        R.drawable.bg_state_share_3 to R.drawable.bg_state_user_name_blue,
        R.drawable.bg_state_share_4 to R.drawable.bg_state_user_name_green
    )

    private val shareBackgrounds = arrayListOf(
        R.drawable.bg_state_share_1,
        R.drawable.bg_state_share_2,
        R.drawable.bg_state_share_3,
        R.drawable.bg_state_share_4
    )

    companion object Factory {
        fun create(): StateImageShareFragment {
            return StateImageShareFragment()
        }
    }

    /**
     * Runs inside post so the container has been measured before its size is read.
     */
    private fun setImage3(path: String, ratio: Float) {
        if (activity is ImageShareActivity) {
            (activity as ImageShareActivity).setShareTitle(R.string.content_post_invitation_sharecard_top_title)
        }

        viewBind.shareImage.post {
            // Fit the card into the container, keeping the requested aspect ratio
            val layoutParams = viewBind.shareImageBackground.layoutParams
            var width: Int = viewBind.container.width - DensityUtil.dp2px(60f)
            var height: Int = viewBind.container.height - DensityUtil.dp2px(130f)
            if (ratio != 0f) {
                // Shrinks whichever side overshoots the ratio: with density 3 and a 1080x2000
                // container, width 900 and height 1610; 1610/900 = 1.79 > 1.6444445, so height
                // becomes 1480.
                if (height / width.toFloat() > ratio) {
                    height = (width * ratio).toInt()
                } else {
                    width = (height / ratio).toInt()
                }
            }
            layoutParams.width = width
            layoutParams.height = height
            viewBind.shareImageBackground.layoutParams = layoutParams

            LogUtils.d("Ellis", "FloatingImageShareFragment ===> setImage() called, width= $width, height= $height")

            // Offsets scale with the card height, so a 1480 px card gives bottom margins of 91 and
            // 280.
            viewBind.bottomText.updateMargin(bottom = (height * 0.06177606f).toInt())

            viewBind.actvStateShareDate.updateMargin(
                left = DensityUtil3.dpToPx(22),
                top = 0,
                right = 0,
                bottom = (height * 0.1891892f).toInt()
            )

        }
    }

    /**
     * The pattern uses the default locale, and the text shows the date at view creation only.
     */
    private fun updateDate() {
        val sdf = SimpleDateFormat("yyyy/MM/dd")
        viewBind.actvStateShareDate.text = sdf.format(Date(System.currentTimeMillis()))
    }


    /**
     * Shows the loading dialog, sends the userId argument to Unity, and fills the card when the
     * reply arrives.
     */
    private fun snapshotToUnity() {
        loadingDialog?.show()
        val jsonObject = JSONObject()
        jsonObject.put(
            "userId",
            arguments?.getString("userId")
        )
        UnityBridgeHelper.invokeUnityService(
            "SnapshotService",
            "UserStateSnapshot",
            jsonObject
        ) { code, msg, _, result ->
            LogUtils.d(
                "Ellis",
                "StateImageShareFragment ===> snapshotToUnity() called with: code = $code, msg = $msg, result = $result"
            )

            // The reply is handled on the UI thread because it updates views and the dialog.
            runOnUiThread {
                // Only code "0" with a JSONObject result fills the card; other replies just close
                // the dialog.
                if (code == "0") {
                    result?.let {
                        if (it is JSONObject) {
                            val imagePath = it.optString("imagePath")
                            if (imagePath.isEmpty()) {
                                return@runOnUiThread
                            }
                            this.imagePath = imagePath
                            // Views are touched only while the fragment is attached.
                            if (isAdded) {
                                // Both caches are skipped so a snapshot file written again at the
                                // same path is loaded fresh.
                                Glide.with(viewBind.shareImage)
                                    .load(File(imagePath))
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(viewBind.shareImage)
                                viewBind.stateName.text =
                                    it.optString("state_name")
                                Glide.with(viewBind.stateImageIcon)
                                    .load(it.optString("state_icon"))
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(viewBind.stateImageIcon)
                                viewBind.shareUserName.text =
                                    "@${it.optString("nickname")}"
                                contentId =
                                    it.optString("content_id")
                            }

                        }
                    }
                }
                loadingDialog?.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getFloat returns 0 for a missing key, so 1.6444445 applies only when arguments is
        // null, and a 0 ratio makes setImage3 skip the fit.
        val path = arguments?.getString("path") ?: ""
        val ratio = arguments?.getFloat("ratio") ?: 1.6444445f

        updateDate()

        // The picked value is a drawable id, not a list position.
        val index = shareBackgrounds.random()
        val defaultTextBg = { R.drawable.bg_state_user_name_yellow }
        // Every id in shareBackgrounds is a key of bgDrawableMap, so the lookup returns the paired
        // name-tag drawable.
        val nameBgRes = (bgDrawableMap as Map<Int, Any>).getOrDefault(index, defaultTextBg) as Int

        viewBind.shareImageBackground.setImageResource(index)
        viewBind.userNameBackground.setBackgroundResource(nameBgRes)

        setImage3(path, ratio)
        snapshotToUnity()

        LocalTrack.exposePageLogged(
            LocalTrack.PageParams().apply {
                withPage("PageShareState")
            }.toJson())


        // Re-fits the card when the container width changes after the first recorded width;
        // returning true lets the frame draw.
        viewBind.container.viewTreeObserver.addOnPreDrawListener {
            val width = viewBind.container.width
            if (lastWidth != 0 && lastWidth != width) {
                setImage3(path, ratio)
            }
            if (lastWidth != width) {
                lastWidth = width
            }
            true
        }
    }

    override fun share(
        path: String,
        isSave: Boolean,
        share: BaseShare?,
        callback: (String, String) -> Unit
    ) {
        // Saving captures bitmapContainer as rendered, so it waits until the snapshot image path
        // is known.
        if (isSave) {
            if (imagePath.isEmpty()) {
                return
            }
            val bitmap =
                ViewSnapshotUtil.captureView(viewBind.bitmapContainer)
            val localPath = FileUtil.saveBitmap(context, bitmap)
            LocalTrack.clickWidgetLogged(
                LocalTrack.PageParams().apply {
                    withPage("PageShareState")
                    withCard("invite_panel_card")
                    withActionId("save")
                }.toJson()
            )
            // A failed save shows a toast and skips the callback.
            if (localPath.isNullOrEmpty()) {
                ToastUtils.showToast(R.string.relationship_addfriend_qrcode_unablesave_subhead_dk)
                return
            }
            callback(localPath, "image")
        } else {
            requestShareLink(share, shareText, callback)
            // A click is logged only when the destination supplies a track action.
            share?.trackAction()?.let {
                LocalTrack.PageParams().apply {
                    withPage("PageShareState")
                    withCard("invite_panel_card")
                    withActionId(it)
                }.toJson()?.let {
                    LocalTrack.clickWidgetLogged(it)
                }
            }
        }
    }

    private fun requestShareLink(
        share: BaseShare?,
        shareText: String,
        callback: (String, String) -> Unit
    ) {
        // A null destination requests the link with share type 1.
        val shareId = share?.shareType() ?: 1
        HttpClient.getShareLink(shareId, ShareLinkCallback(callback))
    }

    /**
     * Holds only the caller's callback, not the fragment, and reports the link with the "link"
     * kind.
     */
    class ShareLinkCallback(private val callback: (String, String) -> Unit) :
        ApiCallback<JSONObject>() {
        /**
         * Failures show the server message; the callback is not called.
         */
        override fun onFailure(msg: String?) {
            ToastUtils.showMessage(msg)
        }

        override fun onSuccess(data: JSONObject?) {
            val url = data?.optString("url")
            // A reply without a url is dropped silently.
            if (url.isNullOrEmpty()) {
                return
            }
            callback(url, "link")
        }
    }
}
