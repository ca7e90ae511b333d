/*
 * A bottom sheet share panel that picks how to share a UnityShareBean and hands the share off to
 * the panel view. Call setData before the dialog is shown: it fills the image, video and link
 * paths and the analytics JSON, and it logs a view-card event. onCreateDialog passes shareBean to
 * psbv. When psbv reports a chosen destination, shareDistribute maps it to a content type and URL
 * and calls psbv.shareToPlatform. The result JSON goes to onSharedCompleted. The dialog closes
 * after any choice, and onDismiss then notifies the external listener.
 */
package com.rallenia.obteto.local.share.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.databinding.DialogSharePersonalBinding
import com.rallenia.obteto.local.model.UnityShareBean
import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.ContactShare
import com.rallenia.obteto.local.share.destination.CopyLinkShare
import com.rallenia.obteto.local.share.destination.EventShare
import com.rallenia.obteto.local.share.destination.SiteOnShare
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

/**
 * 合并分享弹窗
 */
class CommonCombineShareDialog : NoLeakDialogFragment() {

    companion object {
        @JvmStatic
        @Synchronized
        fun create(): CommonCombineShareDialog = CommonCombineShareDialog()
    }

    /**
     * Both beans are only set in setData. staticBean is the analytics JSON that is passed to
     * shareToPlatform.
     */
    private var shareBean: UnityShareBean? = null
    private var staticBean: JSONObject? = null

    /**
     * Inflated once on first access in onCreateDialog, so the same root view backs the dialog for
     * this fragment's lifetime.
     */
    private val viewBind by lazy { DialogSharePersonalBinding.inflate(layoutInflater) }

    // 图片地址
    private var imagePath = ""

    // 视频地址
    private var videoPath = ""

    // WebUrl地址
    private var shareUrl = ""

    // 弹窗消失callback
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Receives the JSON that shareToPlatform reports. The private setter means only this class can
     * assign it.
     */
    var onSharedCompleted: ((JSONObject) -> Unit)? = null
        private set

    override fun getTheme(): Int = R.style.TransBottomSheetDialogStyle

    /**
     * 创建底部弹出的分享面板
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(viewBind.root)
        // The attributes must be read, changed and written back for the bottom gravity to apply.
        // Full width, wrap-content height and a transparent window background make the panel sit
        // against the bottom edge.
        dialog.window?.let {
            val attr = it.attributes
            attr.gravity = Gravity.BOTTOM
            it.attributes = attr
            it.setLayout(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            it.setBackgroundDrawableResource(R.color.transparent)
        }

        viewBind.apply {
            // 不展示帖子图片
            rlImg.makeGone()
            // A null share means no destination was picked, so the dialog is only dismissed.
            psbv.setData(shareBean) { share ->
                if (share != null) {
                    shareDistribute(share, shareBean)
                }
                dismiss()
            }
            rlRoot.setOnClickListener { dismiss() }
        }

        return dialog
    }

    /**
     * 弹窗消失时通知监听
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismiss handling, so the listener sees the dialog already
        // dismissed.
        dismissListener?.onDismiss(dialog)
    }

    /**
     * 分享跳页面
     */
    private fun shareDistribute(baseShare: BaseShare, shareBean: UnityShareBean?) {
        // The defaults, image type with the thumbnail path, remain for any destination not matched
        // below whose bean type is neither "link" nor "video". For example, a bean of type "video"
        // sent to an unmatched destination yields "video" with videoPath. SiteOnShare always sends
        // "message" whatever the bean's type.
        var contentType = "image"
        var imageUrls = imagePath

        when (baseShare) {
            is SiteOnShare -> {
                contentType = "message"
                imageUrls = imagePath
            }

            // 分享链接：copylink、contact
            is CopyLinkShare, is ContactShare -> {
                contentType = "link"
                imageUrls = shareUrl
            }

            // 分享活动
            is EventShare -> {
                contentType = "event"
                imageUrls = ""
            }

            // 分享个人-其他
            else ->
                when (shareBean?.contentType) {
                    "link" -> {
                        contentType = "link"
                        imageUrls = shareUrl
                    }

                    "video" -> {
                        contentType = "video"
                        imageUrls = videoPath
                    }
                }
        }

        viewBind.psbv.shareToPlatform(imageUrls, contentType, staticBean, shareBean.toJson()) {
            onSharedCompleted?.invoke(it)
        }
    }

    /**
     * 记录页面展示
     */
    private fun shareViewDialogTrack(bean: JSONObject?) {
        // JSONObject.put returns the same object, so "card" is added to staticBean itself. It is
        // therefore included in the JSON later given to shareToPlatform, but not in
        // analyticsContent, which setData serialized before this call.
        bean?.put("card", "share_panel_card")?.let { LocalTrack.viewCard(it) }
    }

    /**
     * Missing contentData fields become empty strings. Without a caller-supplied staticBean, one
     * is built from the bean's previousPage and contentType.
     */
    fun setData(bean: UnityShareBean, staticBean: JSONObject? = null) {
        // 赋值图片/视频/链接
        imagePath = bean.contentData?.thumbnailPath ?: ""
        videoPath = bean.contentData?.videoPath ?: ""
        shareUrl = bean.contentData?.webUrl ?: ""
        this@CommonCombineShareDialog.shareBean = bean
        this@CommonCombineShareDialog.staticBean =
            staticBean ?: JSONObject().apply {
                put("page", bean.previousPage)
                put("doc_type", bean.contentType)
            }
        bean.analyticsContent = this@CommonCombineShareDialog.staticBean.toJson()
        shareViewDialogTrack(this@CommonCombineShareDialog.staticBean)
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    /**
     * 展示弹窗
     */
    fun show(fragmentManager: FragmentManager) {
        // Once the FragmentManager has saved its state, show returns without adding the dialog.
        if (fragmentManager.isStateSaved) return
        // Added with a null tag.
        super.show(fragmentManager, null)
    }

}
