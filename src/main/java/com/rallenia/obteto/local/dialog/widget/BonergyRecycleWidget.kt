/*
 * Builds the energy-harvest dialog view from a JSON config. It inflates its layout into itself
 * and, once attached, fills the background image and the title, intro and button texts from the
 * JSON. When a JSON field is absent, a fixed default key is passed to getString instead.
 */
package com.rallenia.obteto.local.dialog.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.databinding.LayoutBonergyRecycleBinding
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.storyConsume.util.loadByGlidePlaceHolder
import org.json.JSONObject

/**
 * 实现能量收获dialog的widget
 */
class BonergyRecycleWidget(context: Context, attrs: AttributeSet?, jsonObject: JSONObject)
    : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding = LayoutBonergyRecycleBinding.inflate(
        LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Queued on the view's handler so it runs after the current attach pass, and each
        // re-attach fills the views again.
        post { onAttachedToWindowRunnable() }
    }

    private val onAttachedToWindowRunnable: () -> Unit = {
        binding.recycleBgImage.loadByGlidePlaceHolder(jsonObject.optString("background_img"), R.drawable.icon_bonergy_recycle)
        val titleText = jsonObject.optString("title_text", "operation_popup_view_title_bonenergy")
        binding.title.text = getString(MainApp.instance, titleText)
        val introText = jsonObject.optString("intro_text", "operation_popup_view_addedtitle_bonenergy")
        binding.intro.text = getString(MainApp.instance, introText)
        val buttonText = jsonObject.optString("button_text", "operation_popup_view_more_button")
        binding.button.text = getString(MainApp.instance, buttonText)
    }
}
