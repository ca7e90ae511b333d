package com.rallenia.obteto.local.privacyPolicy

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.utils.LocaleUtil

internal class PrivacyView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Called with true for agree and false for refuse; taps do nothing until configView sets it.
     */
    private var operation: ((Boolean) -> Unit)? = null

    private var leftText = ""

    init {
        inflate(context, R.layout.privacy_view, this)
        // Links without an entry in agreementMap, or whose action has no data, are ignored. Each
        // data key is copied as a string extra.
        val jump: (String) -> Unit = onJump@{ url: String ->
            val action = ProtocolUrlHelper.agreementMap[url] ?: return@onJump
            val data = action.data ?: return@onJump
            val intent = Intent(context, action.target)
            for (key in data.keys()) {
                intent.putExtra(key, data.getString(key))
            }
            // NEW_TASK is needed because the context may be the application context, which is what
            // show passes in.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        // Korea, detected by IP, gets its own content view and text resource; other regions use
        // the normal view.
        val childView = if (LocaleUtil.isKoreaByIp()) {
            PrivacyKoreaView(context, attrs).also {
                it.setContent(R.string.settings_legal_startpopup_subhead_korea, jump)
            }
        } else {
            PrivacyNormalView(context, attrs).also {
                it.setContent(R.string.settings_legal_startpopup_subhead_v1215, jump)
            }
        }
        (findViewById<ScrollView>(R.id.scrollview)
            .findViewById<LinearLayoutCompat>(R.id.linearlayout))
            .addView(
                childView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT  // 关键：添加子视图
            )
        background = ContextCompat.getDrawable(context, R.drawable.bg_top_round_12_rect)
        findViewById<MaterialButton>(R.id.agree)?.setOnSafeClickListener {
            // The content view itself reports whether agreeing is allowed
            @Suppress("UNCHECKED_CAST")
            val isDynamicAgree = childView as () -> Boolean
            val isChecked = isDynamicAgree.invoke()
            if (isChecked) {
                operation?.invoke(true)
            } else {
                ToastUtils.show(R.string.settings_legal_startpopup_toast_checktips)
            }
        }

        findViewById<MaterialButton>(R.id.un_agree)?.apply {
            // Applies any text already stored; setLeftText updates the button directly after
            // construction.
            text = leftText
            setOnSafeClickListener {
                operation?.invoke(false)
            }
        }
        val padding = 20.dpToPx
        setPadding(padding, paddingTop, padding, paddingBottom)
    }

    private fun setLeftText(v : String) {
        leftText = v
        findViewById<MaterialButton>(R.id.un_agree)?.apply {
            text = v
        }
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            config: Map<String, Any?>,
            options: (Boolean) -> Unit
        ): CustomBottomSheetDialog2 {
            val builder = CustomBottomSheetDialog2.Companion.Builder()
            // Built with the application context, not the activity, so link intents need the
            // NEW_TASK flag.
            val childView = PrivacyView(YacBaseApplication.getContext(), null)
            childView.configView(config, options)
            builder.childView = childView
            // Tapping outside cannot dismiss it; the user has to choose agree or refuse.
            builder.outsideCancelable = false
            builder.customHeight = DensityUtil.dp2px(437f)
            return builder.show(activity.supportFragmentManager, "PrivacyDialog")
        }
    }

    internal fun configView(
        config: Map<String, Any?>,
        operation: (Boolean) -> Unit
    ) {
        this.operation = operation
        // Falls back to the default refuse label when "leftText" is missing or is not a String.
        setLeftText(config["leftText"] as? String ?: getStrRes(R.string.settings_legal_startpopup_button1))
    }

}
