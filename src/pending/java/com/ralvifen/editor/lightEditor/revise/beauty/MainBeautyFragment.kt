/*
 * Shows the portrait beauty options as a list of ProgressSpec items and drives the editor view
 * model as the user picks, adjusts, confirms or reverts them. Tapping an item logs a click event
 * and remembers it as selectedItem. By its title, the tap then opens the daub panel, opens the
 * shared slider sub-fragment for cold skin, or shows a toast. Slider changes write into the
 * selected spec and raise the filter flag, while confirm and revert flip the undo, redo and filter
 * LiveData flags and may add a beauty effect. Titles are matched against localized strings loaded
 * once, so matching relies on specs built from those same strings.
 */
package com.ralvifen.editor.lightEditor.revise.beauty

import android.os.Bundle
import android.view.View

import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.editor.R
import com.ralvifen.editor.lightEditor.LightEditorViewModel
import com.ralvifen.editor.lightEditor.revise.BaseRecycleReviseFragment
import com.ralvifen.statistic.StatisticUtils

import org.json.JSONObject

import unnamed.ProgressSpec

class MainBeautyFragment(private val viewModel: LightEditorViewModel?) :
    BaseRecycleReviseFragment() {

    companion object Factory {

        /**
         * Read from resources once when the companion is initialised; every title comparison below
         * uses these values.
         */
        private val faceAdjustText = BaseContext.getContext().getString(R.string.face_adjust)
        private val thinFaceBodyText = BaseContext.getContext().getString(R.string.thin_face_and_body)
        private val removeAcneText = BaseContext.getContext().getString(R.string.remove_acne_wrinkles)
        private val brightSkinText = BaseContext.getContext().getString(R.string.common_face_bright_skin)
        private val lightenPouchText = BaseContext.getContext().getString(R.string.common_face_lighten_pouch)
        private val rhytidectomyText = BaseContext.getContext().getString(R.string.common_face_rhytidectomy)
        private val coldSkinText = BaseContext.getContext().getString(R.string.common_face_cold_skin)

        fun create(viewModel: LightEditorViewModel?): MainBeautyFragment {
            return MainBeautyFragment(viewModel)
        }
    }

    private var selectedItem: ProgressSpec? = null
    /**
     * Cleared when the cold skin slider opens and whenever canUndoLiveData reports true;
     * hasChanges reads it for every item other than cold skin.
     */
    private val tempItems = HashMap<Int, TempReviseItem>()

    var items: ArrayList<ProgressSpec>? = null
    override fun getItemsList(): ArrayList<ProgressSpec>? {
        return items
    }

    /**
     * initItems runs on every onCreate, so a recreated fragment gets fresh specs and loses
     * progress written into the old ones.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle, so they stop with the view and are added
        // again each time it is recreated.
        viewModel?.canUndoLiveData?.observe(viewLifecycleOwner, this::onResetRequested)
        viewModel?.currentLiveData?.observe(viewLifecycleOwner, this::onReviseChanged)
    }

    /**
     * Only two cases act: shown while a child is present turns the changed, adjust and beauty
     * flags on, and hidden with no child left turns them off. A visibility change with the
     * opposite child state leaves the flags as they were.
     */
    override fun onSubVisibilityChanged(visible: Boolean) {
        if (visible && hasChildFragment()) {
            viewModel?.setChanged(true)
            viewModel?.adjustLiveData?.value = true
            viewModel?.beautyLiveData?.value = true
        }
        if (!visible && !hasChildFragment()) {
            viewModel?.setChanged(false)
            viewModel?.adjustLiveData?.value = false
            viewModel?.beautyLiveData?.value = false
        }
    }

    override fun onBindItem(viewHolder: BaseViewHolder, itemData: ProgressSpec) {
        super.onBindItem(viewHolder, itemData)
        reportClick(itemData)
        selectedItem = itemData
        // The click is reported and selectedItem set before branching, so hasChanges and
        // onValueChanged later act on this item.
        if (itemData.title == removeAcneText) {
            showChildFragment(
                FaceDaubSubFragment.create(
                    FaceDaubSubFragment.DaubMode.SPOTLESS,
                    MainBeautyDaubListener()
                )
            )
        } else if (itemData.title == coldSkinText) {
            // The spec is handed to the shared sub-fragment before it is shown, and the stored
            // temp items are dropped so a fresh slider session starts.
            viewModel?.canRedoLiveData?.value = true
            singleSubFragment.spec = itemData
            showChildFragment(singleSubFragment)
            tempItems.clear()
        } else {
            // Remaining titles map to a message resource that is shown as a toast instead of
            // opening a panel.
            when (itemData.title) {
                brightSkinText -> R.string.editor_not_face_bright_skin
                lightenPouchText -> R.string.editor_not_face_lighten_pouch
                rhytidectomyText -> R.string.editor_not_face_rhytidectomy
                else -> -1
            }.let {
                AppCompatToast.getInstance().showMsg(requireContext(), it, 0)
            }
        }
    }

    /**
     * With no change the confirm is handled as a revert. Otherwise the base confirm runs first and
     * undo is turned off. An effect is added only when the sub-fragment's spec holds one of the
     * four slider titles, and redo is turned on last.
     */
    override fun onConfirmed(p1: Int, p2: Int) {
        if (!hasChanges(p1, p2)) {
            onReverted(p1)
        } else {
            super.onConfirmed(p1, p2)
            viewModel?.canUndoLiveData?.value = false
            when (singleSubFragment.spec?.title) {
                brightSkinText,
                lightenPouchText,
                rhytidectomyText,
                coldSkinText -> viewModel?.addEffect(LightEditorViewModel.PackageType.BEAUTY)
                else -> {

                }
            }
            viewModel?.canRedoLiveData?.value = true
        }
    }

    override fun onValueChanged(newV: Int) {
        // Mutates the spec last passed to onBindItem; with no item bound yet, only the filter flag
        // is set.
        selectedItem?.progress = newV
        viewModel?.filterLiveData?.value = true
    }

    /**
     * A confirm without changes also ends here, so both paths leave undo off, redo on and the
     * filter flag false.
     */
    override fun onReverted(p: Int) {
        super.onReverted(p)
        viewModel?.canUndoLiveData?.value = false
        viewModel?.canRedoLiveData?.value = true
        viewModel?.filterLiveData?.value = false
    }

    fun initItems() {
        // Only the first entry leaves minV and maxV to ProgressSpec's defaults; the other four use
        // 0 to 100.
        items = arrayListOf(
            ProgressSpec(
                title = faceAdjustText,
                imagId = R.drawable.ic_editor_revise_beauty_face_adjust
            ),
            ProgressSpec(
                title = brightSkinText,
                imagId = R.drawable.ic_editor_revise_beauty_bright_skin,
                minV = 0,
                maxV = 100,
            ),
            ProgressSpec(
                title = lightenPouchText,
                imagId = R.drawable.ic_editor_revise_beauty_lighten_pouch,
                minV = 0,
                maxV = 100,
            ),
            ProgressSpec(
                title = rhytidectomyText,
                imagId = R.drawable.ic_editor_revise_beauty_rhytidectomy,
                minV = 0,
                maxV = 100,
            ),
            ProgressSpec(
                title = coldSkinText,
                imagId = R.drawable.ic_editor_revise_beauty_white_skin,
                minV = 0,
                maxV = 100,
            )
        )
    }

    class TempReviseItem(var reviseItem: ProgressSpec, var defaultValue: Int) {

        /**
         * Two items are equal when their specs are equal and their default values match. hashCode
         * combines the same two fields, e.g. a spec hash of 10 and default 5 give 10 * 31 + 5 =
         * 315.
         */
        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other !is TempReviseItem -> return false
                reviseItem != other.reviseItem -> return false
                defaultValue != other.defaultValue -> return false
                else -> return true
            }
        }

        override fun hashCode(): Int {
            return reviseItem.hashCode() * 31 + defaultValue.hashCode()
        }

        override fun toString(): String {
            return "TempReviseItem(reviseItem=$reviseItem, default=$defaultValue)"
        }
    }

    /**
     * For cold skin the slider value alone decides: value 40 against default 0 is a change, 0
     * against 0 is not, and stored items are ignored. For other items the arguments are unused.
     * The result is true if any stored item's progress differs from its default, and false when
     * tempItems is empty.
     */
    fun hasChanges(value: Int, defaultValue: Int): Boolean {
        return if (selectedItem?.title == coldSkinText) {
            value != defaultValue
        } else {
            // Any stored item whose progress differs from its default counts as an edit
            var noEdit = true
            for (tempItem in tempItems) {
                val reviseItem = tempItem.value.reviseItem
                if (tempItem.value.defaultValue != reviseItem.progress) {
                    noEdit = false
                }
            }
            !noEdit
        }
    }

    /**
     * Close and confirm behave the same here: both only hide the daub panel and leave the view
     * model flags untouched.
     */
    inner class MainBeautyDaubListener : FaceDaubSubFragment.DaubListener {

        override fun onClose() {
            hideChildFragment()
        }

        override fun onConfirm() {
            hideChildFragment()
        }
    }

    /**
     * Observed on canUndoLiveData, so every true value posted there discards the stored temp
     * items.
     */
    private fun onResetRequested(reset: Boolean) {
        if (reset) {
            tempItems.clear()
        }
    }

    /**
     * The effect data is not read; any change rebinds every row.
     */
    private fun onReviseChanged(effectData: LightEditorViewModel.PackageEffectData) {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Titles without a mapping are sent with an empty action_id.
     */
    private fun reportClick(item: ProgressSpec) {
        val contentJson = JSONObject()
        contentJson.put("page", "PageEditPhoto")
        contentJson.put("card", "portrait_panel_card")
        contentJson.put("action_id", when (item.title) {
            faceAdjustText -> "retouch_face"
            thinFaceBodyText -> "reshape_face_and_body"
            removeAcneText -> "remove_blemish"
            brightSkinText -> "smooth_skin"
            lightenPouchText -> "remove_black_circle"
            rhytidectomyText -> "remove_nasolabial_fold"
            coldSkinText -> "cold_white_skin"
            else -> {""}
        })
        StatisticUtils.onEventStatistic("clickWidget", contentJson)
    }

}
