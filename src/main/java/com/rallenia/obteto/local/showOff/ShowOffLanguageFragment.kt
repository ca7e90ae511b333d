/*
 * Shows a list of language choices inside a parent bottom sheet dialog, plus a floating confirm
 * button pinned to that dialog's window. Language names come from a bundled JSON asset and are
 * paired by position with the tags in AppLanguageUtil.languageTagList. The rows are then handed to
 * ShowOffLanguageAdapter on the main thread. The confirm button is a separately inflated view: it
 * is added to the dialog window on resume and on upward slides, and removed on pause, on dismissal
 * and on downward slides. A press only goes ahead once onLanguageSelected has marked the button
 * selected; it then has the adapter store the choice and tells the parent dialog to confirm and
 * close.
 */
package com.rallenia.obteto.local.showOff

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentShowOffLanguageBinding
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.address.viewmodel.LocationViewModel
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.local.model.AppLanguageItemModel
import com.rallenia.obteto.local.showOff.adapter.ShowOffLanguageAdapter
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.local.spaceprop.utils.OnBottomSheetCallbackListener
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.news.util.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import utils.UserInfoServiceManager
import utils.myInfo

/**
 * Serves as the adapter's selection listener and the parent sheet's slide callback; the confirm
 * button is reached only through floatingView and languageOk.
 */
class ShowOffLanguageFragment  :
    BaseBindFragment<FragmentShowOffLanguageBinding>(),
    KeyboardListener,
    WindowApply,
    OnLanguageSelectedListener, OnBottomSheetCallbackListener {
    companion object {
        /**
         * The bundle is attached as given, so a null bundle leaves the fragment without arguments.
         */
        fun newInstance(bundle: Bundle?): ShowOffLanguageFragment {
            return ShowOffLanguageFragment().apply {
                arguments = bundle
            }
        }

        const val PAGE_NAME = "ShowOffLanguageFragment"
    }
    lateinit var adapter: ShowOffLanguageAdapter
    lateinit var viewModel: LocationViewModel
    private lateinit var windowManager: WindowManager
    /**
     * Inflated once with no parent, then attached to and detached from the dialog window many
     * times; a non-null parent is how the code tells that it is currently shown.
     */
    private var floatingView: View? = null
    private var languageOk: AppCompatTextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onBackEvent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created here, before initView binds it to the list, because reading an
        // unset lateinit property throws.
        init()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun applyWindow(): Window? {
        return activity?.window
    }

    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {
    }

    override fun onKeyBoardHide() {
    }

    override fun onResume() {
        super.onResume()
        viewBind.list.postDelayed({  }, 100)
        // Re-attaches the confirm button each time the fragment returns to the foreground,
        // mirroring its removal in onPause.
        addFloatingView()
    }


    private fun addFloatingView() {
        // Returns early when the fragment is detached or the button already has a parent, so
        // repeated calls from onResume and onSlide never add it twice.
        if (!isAdded || floatingView?.parent != null) return
            val params =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                // Lifts the button above the navigation bar by that bar's height.
                params.bottomMargin = ImmersionBar.getNavigationBarHeight(requireActivity())
                var dialogFragment = this.parentFragment
                // Only a CustomBottomSheetDialog3 parent receives the button; under any other
                // parent nothing is added.
                if (dialogFragment is CustomBottomSheetDialog3) {
            dialogFragment.dialog?.window?.addContentView(floatingView, params)
        }
    }


    override fun onPause() {
        super.onPause()
        removeViewFloatingView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun init() {
        viewModel = ViewModelProvider(this).get(LocationViewModel::class.java)
        adapter = ShowOffLanguageAdapter(this)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offsets below -0.5 hide the button and all others show it: -0.7 removes it and -0.2 adds
        // it back. The parent check in addFloatingView absorbs repeated calls at the same
        // position.
        if (slideOffset < -0.5f) {
            removeViewFloatingView()
        } else {
            addFloatingView()
        }
    }

    fun onDismiss(dialog: DialogInterface) {
        removeViewFloatingView()
    }

    /**
     * When the button has no parent, the safe calls make this a no-op, so it can run from onPause,
     * onSlide and onDismiss in any order.
     */
    private fun removeViewFloatingView() {
        (floatingView?.parent as? ViewGroup)?.removeView(floatingView)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.list.layoutManager = LinearLayoutManager(context)
        viewBind.list.adapter = adapter
        windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Inflated with a null root so that it stays detached until addFloatingView places it into
        // the dialog window.
        floatingView = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_show_off_language_ok, null)
        languageOk = floatingView?.findViewById(R.id.language_ok)

        languageOk?.setOnSafeClickListener {
            // isSelected is set only by onLanguageSelected, so until a language is chosen a press
            // just shows a toast.
            if (languageOk?.isSelected == false) {
                ToastUtils.show(getString(R.string.map_showoff_toast_chooselanguage))
                return@setOnSafeClickListener
            }
            // The adapter stores the choice first, then the parent dialog is confirmed and
            // dismissed; with no CustomBottomSheetDialog3 parent the sheet stays open.
            adapter.setSelectLanguage()
            (parentFragment as? CustomBottomSheetDialog3)?.let {
                it.onOkClick()
                it.dismissDialog()
            }
        }
    }

    private fun initData() {
        // Reading the asset and the saved language runs on the IO dispatcher, and each UI change
        // below switches back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val uId = UserInfoServiceManager.userId
            // If the fragment has no context by the time this runs, nothing is loaded and the list
            // stays empty.
            context?.let { nonNullContext ->
                val json = MainApp.instance.assets.open(
                    "config_rule/language.json",
                )
                    .bufferedReader(Charsets.UTF_8)
                    .use { it.readText() }
                val areaInfoList: List<String> =
                    if (json.isNotEmpty()) {
                        try {
                            val type = object : TypeToken<List<String>>() {}.type
                            GsonUtil.gson.fromJson<List<String>>(json, type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        } ?: ArrayList()
                    } else {
                        ArrayList()
                    }

                LogUtils.d(
                    "LocaleUtil",
                    """
                            json = $json
                            areaInfoList = ${areaInfoList.toTypedArray().contentToString()}
                    """.trimIndent(),
                )
                val items = ArrayList<AppLanguageItemModel>()
                // Names and tags are matched by position, so the JSON must list languages in the
                // same order as languageTagList and be no longer than it; for example, index 2
                // gets the third name and the third tag.
                for (index in areaInfoList.indices) {
                    val item =
                        AppLanguageItemModel(areaInfoList[index], AppLanguageUtil.languageTagList[index]).apply {
                            isSelected =
                                AppLanguageUtil.getCurShowOffLangTag(
                                    nonNullContext,
                                    uId,
                                ) == tag
                            // Enables the confirm button on the main thread as soon as the saved
                            // language is found; apply is inline, so this suspending call is
                            // allowed inside it.
                            if (isSelected) {
                                withContext(Dispatchers.Main) {
                                    this@ShowOffLanguageFragment.onLanguageSelected()
                                }
                            }
                        }
                    items.add(item)
                }
                // Moves the region's language to the top. With tags [a, b, c] and region tag c,
                // position 2 is removed and reinserted at 0, giving [c, a, b]; a tag that is not
                // found leaves the order unchanged.
                myInfo.region?.let { region ->
                    val regionTag = AppLanguageUtil.getLanguageTagByRegin(region)
                    val regionPosition =
                        items.indexOfFirst { it.tag == regionTag }
                    if (regionPosition != -1) {
                        val regionItem = items.removeAt(regionPosition)
                        items.add(0, regionItem)
                    }
                }
                // When the user has never picked a language, the row matching the system language
                // is marked selected instead.
                if (!AppLanguageUtil.isSelectedAppShowOffLang(uId)) {
                    items.forEach {
                        if (it.tag == AppLanguageUtil.getSystemLangLocalTag(nonNullContext)) {
                            it.isSelected = true
                        }
                    }
                }
                // The loaded items are handed to the adapter, which is then notified, on the main thread.
                withContext(Dispatchers.Main) {
                    adapter.dataList.addAll(items)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Enabling and selecting the button is what lets its click handler proceed past the toast
     * check.
     */
    override fun onLanguageSelected() {
        languageOk?.isEnabled = true
        languageOk?.isSelected = true
    }
}
