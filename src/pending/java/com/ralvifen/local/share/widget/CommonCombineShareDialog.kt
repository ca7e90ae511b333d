/*
 * Shows a bottom-anchored share sheet for one UnityShareBean and passes the user's chosen
 * destination on to a share call. Callers must call bindShareData before showSafely, because
 * onCreateDialog reads the bean, paths and extras that bindShareData stores. When shareView
 * reports a pick, dispatchShare turns it into a type and content pair and calls
 * shareView.shareContent, whose JSON result goes to shareCallback. Dismissal is then passed on to
 * the optional dismiss listener.
 */
package com.ralvifen.local.share.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.model.UnityShareBean
import com.ralvifen.local.share.destination.BaseShare
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.DialogSharePersonalBinding
import org.json.JSONObject
import unnamed.ImageLoader
import unnamed.a33
import unnamed.k23
import unnamed.l23
import unnamed.n23

/**
 * 公共分享弹窗
 */
class CommonCombineShareDialog(val dialogFragmentManager: FragmentManager) : NoLeakDialogFragment() {

    /**
     * Lazy, so layoutInflater is first read inside onCreateDialog, once the fragment is attached;
     * after that the same binding serves every view access.
     */
    val viewBind by lazy { DialogSharePersonalBinding.inflate(layoutInflater) }

    /**
     * This field and the next two are filled in bindShareData, and each is an empty string when
     * contentData or its field is null.
     */
    private var thumbnailPath: String = ""
    private var videoPath: String = ""
    private var webUrl: String = ""

    private var dismissListener: DialogInterface.OnDismissListener? = null
    var shareCallback: ((JSONObject) -> Unit)? = null
    /**
     * Sent with every shareContent call; bindShareData fills it from the caller, or with defaults
     * built from the bean.
     */
    private var extras: JSONObject? = null

    private var shareBean: UnityShareBean? = null

    companion object {
        @Synchronized
        @JvmStatic
        fun create(fragmentManager: FragmentManager): CommonCombineShareDialog {
            // Each call returns a new instance; @Synchronized only serializes the construction.
            return CommonCombineShareDialog(fragmentManager)
        }
    }

    /**
     * bindShareData 需要在showSafely之前调用
     */
    fun bindShareData(bean: UnityShareBean, extras: JSONObject? = null) {
        thumbnailPath = bean.contentData?.thumbnailPath ?: ""
        videoPath = bean.contentData?.videoPath ?: ""
        webUrl = bean.contentData?.webUrl ?: ""
        shareBean = bean
        // Example: with no extras, and a bean whose previousPage is "home" and contentType is
        // "video", extras becomes {"page":"home","doc_type":"video"}.
        this.extras = extras ?: JSONObject().apply {
            put("page", bean.previousPage)
            put("doc_type", bean.contentType)
        }
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(viewBind.root)
        dialog.window?.also {
            it.attributes = it.attributes?.apply {
                gravity = Gravity.BOTTOM
            }
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // Set after setLayout on the same attributes object, which the window already holds
            // after the assignment above.
            it.attributes?.windowAnimations = R.style.DialogFragmentFromBottomAnimation
            it.setBackgroundDrawableResource(R.color.transparent)
        }

        // Only the panelType "preview" shows the thumbnail row; DiskCacheStrategy.NONE keeps the
        // image out of Glide's disk cache.
        if (shareBean?.panelType == "preview") {
            viewBind.rlImg.makeVisible()
            ImageLoader
                .with(this@CommonCombineShareDialog)
                .load(thumbnailPath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewBind.ivImg)
        } else viewBind.rlImg.makeGone()

        // The dialog is dismissed whether or not a destination came back; only a non-null one is
        // dispatched.
        viewBind.shareView.setData(shareBean) {
            it?.also {
                dispatchShare(it, shareBean)
            }
            dismiss()
        }

        viewBind.ivClose.setOnClickListener(::dismissOnClick)
        return dialog
    }

    private fun dismissOnClick(view: View) = dismiss()

    private fun dispatchShare(baseShare: BaseShare, bean: UnityShareBean?) {
        // Classes that are not listed fall back to the bean's contentType. Example: contentType
        // "video" gives ("video", videoPath), while null or any value other than "link" or "video"
        // gives ("image", thumbnailPath).
        val (type, content) = when (baseShare) {
            is a33 -> {
                "message" to thumbnailPath
            }
            is l23, is k23 -> {
                "link" to webUrl
            }
            is n23 -> {
                "event" to ""
            }
            else -> {
                when (bean?.contentType) {
                    "link" -> {
                        "link" to webUrl
                    }
                    "video" -> {
                        "video" to videoPath
                    }
                    else -> {
                        "image" to thumbnailPath
                    }
                }
            }
        }
        // Each result JSON from shareView goes to shareCallback; if no callback is set, the result
        // is dropped.
        viewBind.shareView.shareContent(content, type, extras, bean.toJson()) {
            shareCallback?.invoke(it)
        }
    }

    /**
     * The stored listener receives the same DialogInterface this method was given.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.dismiss()
        dismissListener?.onDismiss(dialog)
    }

    fun showSafely() {
        // Shows with a null tag, and only when G0() on the manager returns false.
        if (!dialogFragmentManager.G0()) super.show(dialogFragmentManager, null)
    }
}
