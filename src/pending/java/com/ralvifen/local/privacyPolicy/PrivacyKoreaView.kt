/*
 * Renders the Korea-specific consent page: a PrivacyNormalView text block followed by one tappable
 * checkbox row per PrivacyItem, built from the fixed list set up in init. Each row's view tag
 * holds the item's title resource. onItemClick reads that tag, and updateAllChecked keeps the
 * first "select all" item in step with the other rows. The host calls invoke when the user agrees:
 * it saves the ad-consent choice and reports whether every required item is checked. setContent
 * must run before any rows exist or can be clicked.
 */
package com.ralvifen.local.privacyPolicy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.ralvifen.local.MainApp
import com.ralvifen.utils.Preferences
import com.rallenia.obteto.R

import unnamed.PrivacyItem

class PrivacyKoreaView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet), () -> Boolean {
    /**
     * The order matters: the select-all item must stay at index 0 because onItemClick and
     * updateAllChecked read it with first().
     */
    private val items = mutableListOf<PrivacyItem>()

    init {
        initItems()
        orientation = VERTICAL
    }

    /**
     * Toggling the first row pushes its new state to every other row. Tapping any other row flips
     * only that row and then recomputes the select-all state.
     */
    private fun onItemClick(item: PrivacyItem, view: View) {
        when (view.tag) {
            R.string.settings_legal_startpopup_korea_option_paperlist -> {
                val allChecked = items.first()
                allChecked.setChecked(!allChecked.isChecked())
                items.forEachIndexed { index, er ->
                        if (index != 0) {
                            er.setChecked(allChecked.isChecked())
                        }
                    }

            }

            R.string.settings_legal_startpopup_korea_paper_ad -> {
                item.setChecked(!item.isChecked())
                updateAllChecked()
            }

            else -> {
                item.setChecked(!item.isChecked())
                updateAllChecked()
            }
        }
    }

    /**
     * There are seven items. The first is the select-all row, and the last, the ad row, is built
     * with required = false.
     */
    private fun initItems() {
        items.run {
            add(PrivacyItem(R.string.settings_legal_startpopup_korea_option_paperlist, 0, false))
            add(PrivacyItem(R.string.settings_legal_startpopup_korea_paper_tos))
            add(PrivacyItem(R.string.settings_legal_startpopup_korea_paper_lbs))
            add(PrivacyItem(R.string.settings_legal_startpopup_korea_paper_pic))
            add(PrivacyItem(R.string.settings_legal_startpopup_korea_paper_datatrans))
            add(PrivacyItem(R.string.settings_legal_startpopup_korea_option_agelimit))
            add(PrivacyItem(R.string.settings_legal_startpopup_korea_paper_ad, required = false))
        }
    }

    /**
     * Scans from the end for the ad row and stores 1 or 0 under "space_ads_exposure_switch" in the
     * package-named preference file. The write happens before the required check, so it occurs
     * even when agreement is refused.
     */
    override fun invoke(): Boolean {
        for (item in this.items.reversed()) {
            if (item.getTitleRes() == R.string.settings_legal_startpopup_korea_paper_ad) {
                Preferences.getSP(MainApp.getInstance().packageName + ".v2.playerprefs")
                    .putValue("space_ads_exposure_switch", if (item.isChecked()) 1 else 0)
                break
            }
        }
        return items.none { it.isRequired() && !it.isChecked() }
    }

    private fun updateAllChecked() {
        val allChecked = items.first()
        // Counts checked rows, leaving out select-all. With seven items, six checked others gives
        // 6 == 7 - 1, so select-all turns on; five checked turns it off.
        val checkedSize = items.filterNot { it.isSelectAll() }.filter { it.isChecked() }.size
        allChecked.setChecked(checkedSize == items.size - 1)
    }

    fun setContent(str: Int, agreementClick: ((String) -> Unit)) {
        // Clearing first lets setContent run again without duplicating rows, and each call resets
        // every item to unchecked.
        removeAllViews()
        val privacyNormalView = PrivacyNormalView(context, null)
        privacyNormalView.setContent(str, agreementClick)
        addView(
            privacyNormalView,
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        items.forEach {
            val korea = if (it.isSelectAll()) {
                inflate(context, R.layout.korea_privacy_item_type_all, null)
            } else {
                inflate(context, R.layout.korea_privacy_item_type_item, null)
            }
            korea.findViewById<AppCompatTextView>(R.id.textView).run {
                text = context.getString(it.getTitleRes())
            }
            // The tag carries the title resource that onItemClick matches against.
            korea.tag = it.getTitleRes()
            it.setCheckBox(korea.findViewById<AppCompatImageView>(R.id.checkBox))
            it.setChecked(false)
            korea.setOnClickListener { view ->
                onItemClick(it, view)
            }
            addView(korea, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
