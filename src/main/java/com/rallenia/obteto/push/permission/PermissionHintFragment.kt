/*
 * Shows a permission-hint card built from a PermissionHintBean carried as a JSON string in the
 * fragment arguments. newInstance serializes the bean with Gson under KEY_DATA, and onViewCreated
 * parses it back and hands it to updateView. updateView fills the texts, builds a leading icon and
 * an optional trailing badge or image, and wires the confirm button. When the fragment sits inside
 * a CustomBottomSheetDialog3, confirming also notifies and dismisses that parent.
 */
package com.rallenia.obteto.push.permission

import android.Manifest
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.flyjingfish.shapeimageviewlib.ShapeImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.formatLimit
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.PermissionHintDialogNewBinding
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.homedialog.NotificationDialogTask
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment

class PermissionHintFragment :
    BaseBindFragment<PermissionHintDialogNewBinding>() {

    private fun updateView(data: PermissionHintBean) {
        viewBind.apply {
            tvTitle.text = data.title
            tvContent.text = data.content
            tvTitle2.setData(data.title2, false, false, false)
            tvContent2.text = data.content2
            // post runs after layout, so measuredWidth is known before the height is derived from
            // it.
            ivBg.post {
                val layoutParams = ivBg.layoutParams as ConstraintLayout.LayoutParams
                // Keep the background at a 750:257 aspect ratio once its width is measured
                ivBg.postDelayed({
                    // Integer division drops the fraction, so a 1080 px width gives 1080 * 257 /
                    // 750 = 370 px.
                    layoutParams.height = ivBg.measuredWidth * 257 / 750
                    ivBg.layoutParams = layoutParams
                }, 50)
            }
            // A zero or negative time leaves tvTime as the layout sets it, and a null formatter
            // result clears it.
            if (data.time > 0) {
                tvTime.text = TimeUtils.getServerTimeFormatTime(
                    requireContext(), data.time, System.currentTimeMillis()
                ) ?: ""
            }
            // An empty url shows the app launcher icon with 9 dp corners, and any other url loads
            // into a profile header view.
            val view = if (data.url.isEmpty()) {
                ShapeImageView(context).apply {
                    this.setImageResource(R.mipmap.ic_obteto_launcher)
                    this.radius = 9.dpToPx
                }
            } else {
                UserOnlineStatusHeaderView(requireContext()).apply {
                    this.profileBackgroundColor = R.color.color_0B0B0B_5
                    this.loadImage(data.url)
                }
            }
            val iconLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
            )
            // Only the launcher icon is fixed at 44 dp square, while the header view fills the
            // container.
            if (data.url.isEmpty()) {
                iconLayoutParams.width = 44.dpToPx
                iconLayoutParams.height = 44.dpToPx
            }
            // Clearing first keeps repeated calls from stacking icons in the container.
            llIconContainer.removeAllViews()
            llIconContainer.addView(view, iconLayoutParams)
            llIconEnd.removeAllViews()
            val iconEndLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
            )
            // A positive badge wins over endUrl, and when neither applies llIconEnd stays empty.
            val endView = when {
                data.badge > 0 -> TextView(requireContext()).apply {
                    setBackgroundResource(R.drawable.shape_unread_message_bg2)
                    // The badge pill wraps its text at 18 dp high, while the image case keeps
                    // MATCH_PARENT on both axes.
                    iconEndLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    iconEndLayoutParams.height = 18.dpToPx
                    this.gravity = Gravity.CENTER
                    this.setTextColor(this.resources.getColor(R.color.white, null))
                    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    text = data.badge.formatLimit(99, "+")
                }

                // isNullOrEmpty also covers a null endUrl, which Gson can leave in a non-null
                // Kotlin field when the key is absent from the JSON.
                !data.endUrl.isNullOrEmpty() -> ShapeImageView(context).apply {
                    this.radius = 4.dpToPx
                    this.shapeScaleType = ShapeImageView.ShapeScaleType.CENTER_CROP
                    GlideModule.withContext(requireContext())
                        .loadUrl(data.endUrl)
                        .placeholder(R.drawable.icon_default_pic)
                        .error(R.drawable.icon_default_pic)
                        .into(this)
                }

                else -> {
                    null
                }
            }
            if (endView != null) {
                llIconEnd.addView(endView, iconEndLayoutParams)
            }
            tvOk.isSelected = true
            tvOk.text = getStrRes("settings_privacy_push_cell_button1")
            tvOk.setOnSafeClickListener {
                // Only POST_NOTIFICATIONS triggers the system request and the "ensure" click
                // event, so other permissions just close the parent.
                if (data.permission == Manifest.permission.POST_NOTIFICATIONS) {
                    NotificationDialogTask().requestPermission()
                    PushPermissionHint.trackClickDialog("ensure", data.sceneType)
                }
                // Without this parent the button does nothing beyond the notification request.
                if (parentFragment is CustomBottomSheetDialog3) {
                    (parentFragment as? CustomBottomSheetDialog3)?.onOkClick()
                    (parentFragment as? CustomBottomSheetDialog3)?.dismissDialog()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing KEY_DATA string skip updateView and leave the layout's
        // default content.
        arguments?.apply {
            this.getString(KEY_DATA)?.apply {
                // Malformed JSON makes fromJson throw here, during view creation.
                val data = GsonUtil.gson.fromJson(this, PermissionHintBean::class.java)
                updateView(data)
            }
        }
    }

    companion object {
        /**
         * newInstance writes and onViewCreated reads this same key, so both must agree.
         */
        const val KEY_DATA = "data"
        const val PAGE_NAME = "PermissionHintDialog"
        fun newInstance(data: PermissionHintBean): PermissionHintFragment {
            val bundle = Bundle()
            bundle.putString(KEY_DATA, GsonUtil.gson.toJson(data))
            return newInstance(bundle)
        }

        /**
         * A null bundle gives a fragment with no arguments, which then shows no data.
         */
        fun newInstance(bundle: Bundle?): PermissionHintFragment {
            val fragment = PermissionHintFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
