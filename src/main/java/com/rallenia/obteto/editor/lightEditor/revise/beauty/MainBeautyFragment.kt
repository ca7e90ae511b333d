package com.rallenia.obteto.editor.lightEditor.revise.beauty

import android.os.Bundle
import android.view.View
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.lightEditor.LightEditorViewModel
import com.rallenia.obteto.editor.lightEditor.revise.BaseRecycleReviseFragment
import com.rallenia.obteto.editor.lightEditor.revise.ReviseItem
import com.rallenia.obteto.statistic.StatisticUtils
import org.json.JSONObject

class MainBeautyFragment(private val extraData: LightEditorViewModel?) :
    BaseRecycleReviseFragment() {

    /**
     * The no-argument constructor passes null, so every extraData?. call in this class does
     * nothing.
     */
    constructor() : this(null)


    companion object {
        private const val TAG = "MainBeautyFragment"
        fun newInstance(extraData: LightEditorViewModel?): MainBeautyFragment {
            return MainBeautyFragment(extraData)
        }

        // These labels are read from string resources when the companion object is first used.
        // Item names are matched against them with when and equals, so list entries must be built
        // from these same constants.
        val KEY_FACE_ADJUST: String = BaseContext.getContext().getString(R.string.face_adjust)
        val KEY_FACE_LIFT: String = BaseContext.getContext().getString(R.string.thin_face_and_body)
        val KEY_SPOTLESS: String = BaseContext.getContext().getString(R.string.remove_acne_wrinkles)
        val KEY_BRIGHT_SKIN: String = BaseContext.getContext().getString(R.string.common_face_bright_skin)
        val KEY_LIGHTEN_POUCH: String = BaseContext.getContext().getString(R.string.common_face_lighten_pouch)
        val KEY_RHYTIDECTOMY: String = BaseContext.getContext().getString(R.string.common_face_rhytidectomy)
        val KEY_WHITE_SKIN: String = BaseContext.getContext().getString(R.string.common_face_cold_skin)
    }

    private var currentSelectedReviseItem: ReviseItem? = null

    data class TempReviseItem(val reviseItem: ReviseItem, val default: Int)

    /**
     * Pairs an item with a default value. isChanged compares the two, and the map is cleared when
     * white skin opens or the face position view is shown.
     */
    private val changeFaceDataMap: HashMap<Int, TempReviseItem> = HashMap()

    private var dataList: ArrayList<ReviseItem>? = null

    private fun initData() {
        // This runs from onCreate, so requestDefaultReviseList returns null until then.
        dataList = arrayListOf(
            ReviseItem(KEY_FACE_ADJUST, R.drawable.ic_editor_revise_beauty_face_adjust),
            ReviseItem(KEY_BRIGHT_SKIN, R.drawable.ic_editor_revise_beauty_bright_skin, 0, 100),
            ReviseItem(KEY_LIGHTEN_POUCH,
                R.drawable.ic_editor_revise_beauty_lighten_pouch,
                0,
                100),
            ReviseItem(KEY_RHYTIDECTOMY,
                R.drawable.ic_editor_revise_beauty_rhytidectomy,
                0,
                100),
            ReviseItem(KEY_WHITE_SKIN, R.drawable.ic_editor_revise_beauty_white_skin, 0, 100),
        )
    }

    /**
     * For white skin, a change means the slider moved: 30 to 30 is no change, 30 to 45 is a
     * change. For any other item, there is a change if any map entry's currentValue differs from
     * its default. An empty map gives false.
     */
    private fun isChanged(lastProcess: Int, currentProcess: Int): Boolean {
        if (currentSelectedReviseItem?.name.equals(KEY_WHITE_SKIN)) {
            return lastProcess != currentProcess
        } else {
            var resetStatus = true
            changeFaceDataMap.entries.forEach {
                val reviseItem = it.value.reviseItem
                val default = it.value.default

                if (default != reviseItem.currentValue) {
                    resetStatus = false
                }
            }
            return !resetStatus
        }
    }

    private fun onEvent(itemData: ReviseItem) {
        val statisticJson = JSONObject()
        statisticJson.put("page", "PageEditPhoto")
        statisticJson.put("card", "portrait_panel_card")
        // Turns the item name into the action id sent with the click event. Names not listed here
        // send an empty string.
        val actionId = when (itemData.name) {
            KEY_FACE_ADJUST -> {
                "retouch_face"
            }
            KEY_FACE_LIFT -> {
                "reshape_face_and_body"
            }
            KEY_SPOTLESS -> {
                "remove_blemish"
            }
            KEY_BRIGHT_SKIN -> {
                "smooth_skin"
            }
            KEY_LIGHTEN_POUCH -> {
                "remove_black_circle"
            }
            KEY_RHYTIDECTOMY -> {
                "remove_nasolabial_fold"
            }
            KEY_WHITE_SKIN -> {
                "cold_white_skin"
            }
            else -> ""
        }
        statisticJson.put("action_id", actionId)
        StatisticUtils.onEventStatistic("clickWidget", statisticJson)
    }

    private fun updateList() {
        defaultAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onDefaultItemClick(viewHolder: BaseViewHolder, itemData: ReviseItem) {
        super.onDefaultItemClick(viewHolder, itemData)
        onEvent(itemData)
        // The item is stored before routing, so onSingleReviseChange and isChanged act on this
        // item.
        currentSelectedReviseItem = itemData

        when (itemData.name) {
            KEY_SPOTLESS -> {
                openChildFragment(FaceDaubSubFragment.newInstance(FaceDaubSubFragment.DaubMode.SPOTLESS,
                    FaceDaubCallback()))

            }
            KEY_WHITE_SKIN -> {
                extraData?.isSetImageBaseTransform?.postValue(true)
                singleReviseSubFragment.setReviseItem(itemData)
                openChildFragment(singleReviseSubFragment)
                changeFaceDataMap.clear()
            }
            else -> {
                // No face found for this item: show the matching hint
                val msg = when (itemData.name) {
                    KEY_BRIGHT_SKIN -> {
                        R.string.editor_not_face_bright_skin
                    }
                    KEY_LIGHTEN_POUCH -> {
                        R.string.editor_not_face_lighten_pouch
                    }
                    KEY_RHYTIDECTOMY -> {
                        R.string.editor_not_face_rhytidectomy
                    }
                    else -> {
                        -1
                    }
                }
                AppCompatToast.instance.showMsg(requireContext(), msg, 0)
            }

        }
    }

    override fun onSingleReviseChange(process: Int) {
        // The slider value is written straight into the selected item, so the list shows it on its
        // next refresh.
        currentSelectedReviseItem?.currentValue = process
        extraData?.showContrastView?.postValue(true)
    }

    override fun onSingleReviseClosing(process: Int) {
        super.onSingleReviseClosing(process)
        extraData?.showFacePositionView?.postValue(false)
        extraData?.isSetImageBaseTransform?.postValue(true)
        extraData?.showContrastView?.postValue(false)
    }

    /**
     * When nothing changed, the panel closes as a cancel would and super is skipped, so no step is
     * added.
     */
    override fun onSingleReviseConfirm(lastProcess: Int, currentProcess: Int) {
        //noChange
        if (!isChanged(lastProcess, currentProcess)) {
            onSingleReviseClosing(lastProcess)
            return
        }

        super.onSingleReviseConfirm(lastProcess, currentProcess)

        extraData?.showFacePositionView?.postValue(false)

        // The name is read from the slider sub-fragment's own item, not from
        // currentSelectedReviseItem.
        val name = singleReviseSubFragment.reviseItem?.name
        if (name.equals(KEY_BRIGHT_SKIN) || name.equals(KEY_LIGHTEN_POUCH)
            || name.equals(KEY_RHYTIDECTOMY) || name.equals(KEY_WHITE_SKIN)
        ) {
            // Only these four names add a beauty step to the view model.
            extraData?.addCurrentStepEffectData(LightEditorViewModel.PackageType.BEAUTY)
        }
        extraData?.isSetImageBaseTransform?.postValue(true)
    }

    /**
     * The title bar and step view are hidden only when the sub panel becomes visible with a child
     * attached. They are restored only when it hides and no child remains. Any mixed case leaves
     * them as they are.
     */
    override fun onSubStateChanged(visible: Boolean) {
        if (visible && hasChildAttach()) {
            extraData?.contrastBeauty = true
            extraData?.hideTitleBar?.postValue(true)
            extraData?.hideStepView?.postValue(true)
        }
        if (!visible && !hasChildAttach()) {
            extraData?.contrastBeauty = false
            extraData?.hideTitleBar?.postValue(false)
            extraData?.hideStepView?.postValue(false)
        }
    }

    /**
     * Both close and confirm only close the child fragment and record nothing here.
     */
    inner class FaceDaubCallback : FaceDaubSubFragment.ActionCallback {
        override fun onRequestClosing() {
            closeChildFragment()
        }

        override fun onRequestConfirming() {
            closeChildFragment()
        }
    }

    override fun requestDefaultReviseList(): ArrayList<ReviseItem>? {
        return dataList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        // Showing the face position view drops the stored entries.
        extraData?.showFacePositionView?.observe(viewLifecycleOwner) {
            if (it) {
                changeFaceDataMap.clear()
            }
        }

        // Any new effect data redraws the whole list, so values changed elsewhere appear.
        extraData?.processEffectData?.observe(viewLifecycleOwner) {
            defaultAdapter?.notifyDataSetChanged()
        }
    }
}
