/*
 * Filter panel shown in a bottom sheet: it lists filter items from the view model and uses the
 * inherited floating view as a save button. The button's selected state tracks whether any type-4
 * item is selected. Tapping it while unselected shows a toast; otherwise it asks the view model to
 * save the config. When the save response arrives, it shows a confirmation and, if the parent is a
 * CustomBottomSheetDialog3, calls onOkClick and dismisses that dialog.
 */
package com.rallenia.obteto.local.floating

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FloatingFilterPopBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import kotlinx.coroutines.flow.asSharedFlow

class FloatingFilterPopFragment :
    BaseFloatingListFragment<FloatingFilterPopBinding>() {
    /**
     * Null unless the floating layout contains R.id.language_ok; every use goes through a safe
     * call.
     */
    private var languageOk: AppCompatTextView? = null

    companion object {
        const val PAGE_NAME = "FloatingFilterPopFragment"
        /**
         * The bundle becomes the arguments as is and may be null.
         */
        fun newInstance(bundle: Bundle?): FloatingFilterPopFragment {
            return FloatingFilterPopFragment().apply {
                arguments = bundle
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val title = getStrRes("world_floating_homepage_screening_button")
        viewBind.floatingTitle.text = title

        // Looked up in the floating view rather than the binding, because the button lives in the
        // layout attached to the dialog window.
        languageOk = floatingView?.findViewById(R.id.language_ok)
        languageOk?.text = getStrRes("global_share_popup_operation_save")
        // The button starts unselected until the loaded items show a chosen language.
        languageOk?.isEnabled = true
        languageOk?.isSelected = false
        languageOk?.setOnSafeClickListener {
            // Selection, not the enabled flag, gates saving; the button stays enabled so an
            // unselected tap can explain itself with a toast.
            if (languageOk?.isSelected == false) {
                ToastUtils.show(getString(R.string.map_showoff_toast_chooselanguage))
            } else {
                viewModel.modifyFloatingConfig()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFloatingData()
        viewAssistantItemTrack()
    }

    override fun getFloatingViewId(): Int {
        return R.layout.fragment_show_off_language_ok
    }

    override fun getListView(): RecyclerView {
        return viewBind.list
    }


    /**
     * 监听数据
     */
    private fun initFloatingData() {
        // Each emission replaces the whole list and recomputes the button state; for example, one
        // selected type-4 item among several makes it selected.
        this.collectShareFlow(viewModel.floatingFilterItems.asSharedFlow()) {
            adapter.setList(it)
            languageOk?.isSelected = adapter.data.any { item -> item.type == 4 && item.isSelected }
        }
        this.collectShareFlow(viewModel.floatingModifyResponse.asSharedFlow()) {
            ToastUtils.show(getStrRes("world_floating_homepage_screening_toast_save"))
            //返回界面
            if (parentFragment is CustomBottomSheetDialog3){
                (parentFragment as? CustomBottomSheetDialog3).apply {
                    // The parent is notified before the dialog is dismissed.
                    this?.onOkClick()
                    this?.dismissDialog()
                }
            }
        }
        // Runs last, after both collectors are registered.
        viewModel.initFloatingItems()
    }


    /**
     * Ignores the tapped position and refreshes the first type-2 row found; does nothing if there
     * is none.
     */
    override fun onGenderClick(position: Int) {
        val item = adapter.data.find { it.type == 2 }
        if (item != null) {
            adapter.notifyItemChanged(adapter.data.indexOf(item))
        }
    }

    override fun onLanguageItemClick(position: Int) {
        // Toggles the item in place; position must be within adapter.data or the lookup throws.
        val item = adapter.data[position]
        val isSelected = adapter.data[position].isSelected
        item.isSelected = !isSelected
        adapter.notifyItemChanged(position)
        languageOk?.apply {
            // Same rule as the collector: three type-4 items with none selected, or no type-4
            // items, give false.
            languageOk?.isSelected =
                adapter.data.filter { it.type == 4 }
                    .let { it.isNotEmpty() && it.any { item -> item.isSelected } }
        }
    }


    /**
     * 记录事件
     */
    fun viewAssistantItemTrack() {
        // Logs a dialog view for page "PageFloatingStart" and card "select_card" each time
        // onViewCreated runs.
        LocalTrack.viewDialog {
            LocalTrack.Builder().setPage("PageFloatingStart").setCard("select_card").build()
        }
    }
}
