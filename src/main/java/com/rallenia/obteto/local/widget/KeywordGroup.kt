/*
 * Inflates a layout holding three KeywordView slots and sets their text size, stroke width and
 * shadow offset in pixels converted from dp. setKeywords then fills the slots from a list of
 * KeywordPlaceBean entries. Slots past the end of the list are blanked and hidden, and a colour
 * string that fails to parse falls back to one fixed colour.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.local.googleMap.bean.KeywordPlaceBean

class KeywordGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val keywordViews = ArrayList<KeywordView>()

    init {
        View.inflate(context, R.layout.view_layout_keywordgroup, this)
        // The order of these adds decides the order of filling: keywordView0 shows list index 0.
        keywordViews.add(findViewById(R.id.keywordView0))
        keywordViews.add(findViewById(R.id.keywordView1))
        keywordViews.add(findViewById(R.id.keywordView2))
        initKeywordViews()
    }

    private fun initKeywordViews() {
        keywordViews.forEach {
            it.textSize = DensityUtil.dp2px(8f).toFloat()
            it.strokeWidth = DensityUtil.dp2px(8f).toFloat()
            it.shadowY = DensityUtil.dp2px(2f).toFloat()
        }
    }

    /**
     * Only the first three entries can show; extra entries are ignored, and an empty list hides
     * all three slots.
     */
    fun setKeywords(keywords: ArrayList<KeywordPlaceBean>) {
        keywordViews.forEachIndexed { index, keywordView ->
            if(index < keywords.size){
                keywordView.keywordText = keywords[index].keywords
                keywordView.visibility = VISIBLE
                // parseColor throws on a string it cannot parse; the catch keeps the slot visible
                // with the fallback colour.
                try {
                    keywordView.keywordBgColor = Color.parseColor(keywords[index].color)
                } catch (e: Exception) {
                    keywordView.keywordBgColor = Color.parseColor("#59FFA9")
                }
            }else{
                // Unused slots are cleared and hidden.
                keywordView.keywordText = ""
                keywordView.visibility = GONE
            }
        }
    }

}
