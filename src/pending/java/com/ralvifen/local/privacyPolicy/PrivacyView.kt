/*
 * Builds the agreement panel: it inflates privacy_view into itself and picks the Korea checkbox
 * page or the plain text page by LocaleUtil.isKoreaByIp. The chosen page goes into the scroll
 * view's inner layout. The agree button first asks the page whether agreement may proceed and only
 * then reports true; the decline button reports false. bindConfig must be called to install the
 * callback and the decline label; until then, button taps report nothing.
 */
package com.ralvifen.local.privacyPolicy

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.appcompat.widget.LinearLayoutCompat

import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.utils.LocaleUtil
import com.ralvifen.web.WebViewActivity
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R

import unnamed.AgreementUrls
import unnamed.DrawableHelper
import unnamed.ResourceUtil
import unnamed.ToastHelper
import unnamed.dpToPx

class PrivacyView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    /**
     * Starts empty, so the decline button has no label until bindConfig sets one.
     */
    private var leftText: String? = ""

    private var agreementCallback: ((Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.privacy_view, this)
        // Maps the tapped link key to a URL and opens it in WebViewActivity.
        // FLAG_ACTIVITY_NEW_TASK allows the start from a non-Activity context.
        val agreementClick: ((String) -> Unit) = {
            val url = AgreementUrls.getUrls()[it]
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", "")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        val pageView: LinearLayout =
            if (LocaleUtil.isKoreaByIp()) {
                PrivacyKoreaView(
                    context,
                    attributeSet
                ).apply {
                    setContent(R.string.settings_legal_startpopup_subhead_korea, agreementClick)
                }

            } else {
                PrivacyNormalView(context, attributeSet).apply {
                    setContent(
                        R.string.settings_legal_startpopup_subhead_v1215, agreementClick
                    )
                }
            }

        val scrollView = findViewById<ScrollView>(R.id.scrollview)
        val layout = scrollView.findViewById<LinearLayoutCompat>(R.id.linearlayout)
        layout.addView(pageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        //设置上圆形的背景
        background = DrawableHelper.getDrawable(context, R.drawable.bg_top_round_12_rect)

        findViewById<MaterialButton>(R.id.agree)?.run {
            setOnSafeClickListener {
                // The cast holds because both page types implement () -> Boolean. A false result
                // shows the check-tips toast and sends no callback.
                if ((pageView as () -> Boolean).invoke()) {
                    agreementCallback?.invoke(true)
                } else {
                     ToastHelper.show(R.string.settings_legal_startpopup_toast_checktips)
                }
            }
        }

        findViewById<MaterialButton>(R.id.un_agree)?.run {
            text = leftText
            setOnSafeClickListener {
                agreementCallback?.invoke(false)
            }
        }
        // Only the horizontal padding changes; the inflated vertical padding is kept.
        val padding = (20.dpToPx())
        setPadding(padding, paddingTop, padding, paddingBottom)
    }

    private fun setLeftText(value: String) {
        leftText = value
        findViewById<MaterialButton>(R.id.un_agree)?.run {
            text = leftText
        }
    }

    fun bindConfig(config: Map<String, Any>, operation: ((Boolean) -> Unit)) {
        agreementCallback = operation
        // A non-String or absent "leftText" falls back to the default button string.
        setLeftText(
            config["leftText"] as? String ?: ResourceUtil.getString(R.string.settings_legal_startpopup_button1)
        )
    }

}
