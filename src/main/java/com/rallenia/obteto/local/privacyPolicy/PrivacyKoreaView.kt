/*
 * Builds a consent panel with the agreement text from a PrivacyNormalView on top, then one
 * checkbox row per PrivacyItemBean, with a select-all row first. Row clicks toggle a bean, whose
 * setter repaints its checkbox, and selectedAll keeps the select-all row in step with the others.
 * invoke stores the ad-consent choice in preferences and reports whether every required row is
 * checked. dataList is filled once in init, while setContent rebuilds the rows and unchecks them
 * all each time it runs.
 */
package com.rallenia.obteto.local.privacyPolicy

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.utils.Preferences

@SuppressLint("ViewConstructor")
class PrivacyKoreaView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet?
) : LinearLayout(context, attributes), () -> Boolean, IPrivacyView {
    /**
     * Order matters: the select-all bean must stay first, because selectedAll and the select-all
     * click handler both read dataList.first().
     */
    private val dataList = mutableListOf<PrivacyItemBean>()
    init {
        assembleList()
        orientation = VERTICAL
    }

    override fun invoke(): Boolean {
        // Searches from the end for the ad row, writes 1 or 0 under space_ads_exposure_switch in
        // the player-prefs store, and stops at the first match.
        for (item in dataList.reversed()) {
            if(item.itemId == R.string.settings_legal_startpopup_korea_paper_ad){
                val playerPrefs = Preferences.getSP("${MainApp.instance.packageName}.v2.playerprefs")
                playerPrefs.putValue("space_ads_exposure_switch",if(item.itemChecked)1 else 0)
                break
            }
        }
        // Rows with isNeed false (select-all and ad) never block; for example, all five required
        // rows checked with the ad row unchecked returns true.
        return dataList.all {
            !it.isNeed || it.itemChecked
        }
    }

    private fun assembleList() {
        // The third argument false makes the select-all row optional for invoke; the ad row is
        // made optional through isNeed = false.
        dataList.add(PrivacyItemBean(R.string.settings_legal_startpopup_korea_option_paperlist, AGREEMENT_ITEM_TYPE_ALL, false))
        dataList.add(PrivacyItemBean(R.string.settings_legal_startpopup_korea_paper_tos))
        dataList.add(PrivacyItemBean(R.string.settings_legal_startpopup_korea_paper_lbs))
        dataList.add(PrivacyItemBean(R.string.settings_legal_startpopup_korea_paper_pic))
        dataList.add(PrivacyItemBean(R.string.settings_legal_startpopup_korea_paper_datatrans))
        dataList.add(PrivacyItemBean(R.string.settings_legal_startpopup_korea_option_agelimit))
        dataList.add(PrivacyItemBean(R.string.settings_legal_startpopup_korea_paper_ad, isNeed = false))
    }

    /**
     * 勾选全选
     */
    private fun selectedAll() {
        val allFiled = dataList.first()
        val selectedSize = dataList.filter {
            !it.getAllType() && it.itemChecked
        }.size
        // Select-all is checked only when every other row is, the ad row included: with seven
        // beans, six checked ordinary rows give 6 == 7 - 1.
        allFiled.itemChecked = selectedSize == dataList.size - 1
    }

    override fun setContent(resId: Int, agreementClick: (url: String) -> Unit) {
        // Clears earlier rows so that repeated calls do not stack duplicate views.
        removeAllViews()
        val child = PrivacyNormalView(context, null)
        child.setContent(resId, agreementClick)
        addView(child, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        for (index in dataList.withIndex()) {
            val layoutId = if(index.value.getAllType()) R.layout.korea_privacy_item_type_all else R.layout.korea_privacy_item_type_item
            val view = inflate(context, layoutId, null)
            val tvTitle = view.findViewById<AppCompatTextView>(R.id.textView)
            tvTitle.text = tvTitle.context.getString(index.value.itemId)
            view.tag = index.value.itemId
            // The checkbox view is bound before itemChecked is reset, so the setter paints the
            // unchecked drawable onto the fresh view.
            index.value.checkedView = view.findViewById(R.id.checkBox)
            index.value.itemChecked = false
            view.setOnClickListener {
                // The tag set above identifies the row; select-all toggles itself, then copies its
                // new state to every row except index 0.
                when(it.tag){
                    R.string.settings_legal_startpopup_korea_option_paperlist->{
                        val first = dataList.first()
                        first.itemChecked = !first.itemChecked
                        dataList.forEachIndexed { index, pair ->
                            if(index != 0) {
                                pair.itemChecked = first.itemChecked
                            }
                        }
                    }
                    R.string.settings_legal_startpopup_korea_paper_ad->{
                        // The ad row and ordinary rows toggle only themselves, then select-all is
                        // recomputed.
                        index.value.itemChecked = !index.value.itemChecked
                        selectedAll()
                    }
                    else->{
                        index.value.itemChecked = !index.value.itemChecked
                        selectedAll()
                    }
                }
            }
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
