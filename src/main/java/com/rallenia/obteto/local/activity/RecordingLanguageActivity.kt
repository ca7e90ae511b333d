/*
 * Shows a list of languages read from a bundled JSON asset and saves the chosen one as the current
 * user's language tag. onCreate starts initData, which reads and parses the names on the IO
 * dispatcher and then fills dataList on the main thread. initView wires the title bar and hands
 * that same dataList instance to the adapter, which also receives this activity as its selection
 * listener. The done button saves nothing until isLanguageSelected is true; it then stores the
 * tag, updates speech settings and finishes.
 */
package com.rallenia.obteto.local.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ActivityAppRecodingLanguageBinding
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.adapter.AppLanguageAdapter
import com.rallenia.obteto.local.model.AppLanguageItemModel
import com.rallenia.obteto.local.showOff.OnLanguageSelectedListener
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import service.speech.SpeechHelperManager
import utils.UserInfoServiceManager
import utils.myInfo

class RecordingLanguageActivity : BaseActivity(), OnLanguageSelectedListener {

    /**
     * Set only by onLanguageSelected. The system-locale fallback in initData marks an item
     * selected without setting this flag.
     */
    private var isLanguageSelected = false
    private val binding by lazy {
        ActivityAppRecodingLanguageBinding.inflate(layoutInflater)
    }
    private val adapter by lazy {
        AppLanguageAdapter(R.layout.item_language_select, this)
    }
    /**
     * The adapter holds this same instance, and it is changed only on the main thread.
     */
    private val dataList = mutableListOf<AppLanguageItemModel>()

    private fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val json = MainApp.instance.assets.open("config_rule/language.json").bufferedReader()
                .use {
                    it.readText()
                }
            val areaInfoList: List<String> =
                (try {
                    if (json.isNotEmpty()) {
                        // Entry i is paired with AppLanguageUtil.languageTagList[i], so the JSON
                        // order must follow that tag list.
                        GsonUtil.gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }) ?: mutableListOf()
            LogUtils.d(
                "LocaleUtil", """
                            json = $json
                            areaInfoList = ${areaInfoList.toTypedArray().contentToString()}
                    """.trimIndent()
            )
            withContext(Dispatchers.Main) {
            areaInfoList.indices.forEach { index ->
                val uiLangModel =
                    AppLanguageItemModel(areaInfoList[index], AppLanguageUtil.languageTagList[index])
                // A match with the tag stored for this user marks the item selected and enables
                // the done button.
                uiLangModel.isSelected = AppLanguageUtil.getCurShowOffLangTag(this@RecordingLanguageActivity, UserInfoServiceManager.getUserId()) == uiLangModel.tag
                if (uiLangModel.isSelected) {
                    onLanguageSelected()
                }
                dataList.add(uiLangModel)
            }
            // Move the language matching the user's region to the top of the list
            myInfo.region?.apply {
                // For example, if the region's tag is on the item at index 3, that item moves to
                // index 0 and items 0 to 2 shift down by one.
                val currentLanguageTag = AppLanguageUtil.getLanguageTagByRegin(this)
                val index = dataList.indexOfFirst { it.tag == currentLanguageTag }
                if (index != -1) {
                    val item = dataList.removeAt(index)
                    dataList.add(0, item)
                }
            }
            // This branch runs only when no app language has been chosen. It preselects the item
            // whose tag matches the system locale.
            if (!AppLanguageUtil.isSelectedAppLang(this@RecordingLanguageActivity)) {
                dataList.forEach {
                    if (it.tag == AppLanguageUtil.getSystemLangLocalTag(this@RecordingLanguageActivity)) {
                        it.isSelected = true
                    }
                }
            }
            // A full refresh is needed because the list's order and its selection flags changed
            // after the adapter was attached.
            adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initLangListView() {
        binding.appLangRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.appLangRecyclerView.adapter = adapter
        // A tap passes the tapped position to the adapter's own selection state, and
        // getCurrentSelectItem later reads that state.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
        }
        // dataList is filled by the coroutine started in initData, which may still be running
        // here. The adapter gets the same list instance and is notified on the main thread once
        // it is filled.
        adapter.setNewInstance(dataList)
    }

    private fun initTitleBar() {
        setMarginTopToStatusBarHeight()
        binding.done.setOnSafeClickListener {
            if (!isLanguageSelected) {
                ToastUtils.show(getString(R.string.map_showoff_toast_chooselanguage))
                return@setOnSafeClickListener
            }
            // The tag is stored per user ID. The report flag is then set to false for the same
            // user, and speech setup runs after that.
            AppLanguageUtil.setCurShowOffLangTag(UserInfoServiceManager.getUserId(), adapter.getCurrentSelectItem().tag)
            AppLanguageUtil.setBoopLanguageHasReport(UserInfoServiceManager.getUserId(), false)
            SpeechHelperManager.setSpeechServiceBasedOnLanguage()
            SpeechHelperManager.reportUserLanguage(adapter.getCurrentSelectItem().tag)
            finish()
        }

        binding.back.setOnSafeClickListener {
            finish()
        }
    }

    private fun initView() {
        initTitleBar()
        initLangListView()
    }

    private fun setMarginTopToStatusBarHeight() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        binding.appLangViewTool.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            // After a 50 ms delay the toolbar's top margin becomes the status bar height, so the
            // toolbar sits below the transparent status bar. Reassigning layoutParams applies the
            // new margin.
            postDelayed({
                lp.topMargin = statusBarHeight
                layoutParams = lp
            }, 50)
        }
    }

    /**
     * The message names the item at the adapter's current position. On confirm, the app language
     * is saved, the Unity activity starts in a new cleared task, and the current process is
     * killed.
     */
    private fun showConfirmDialog() {
        SystemDialog.create(supportFragmentManager)
            .setTitle(resources.getString(R.string.settings_setting_language_android_popup_restart_head))
            .showCancelView(true)
            .setContent(
                String.format(
                    resources
                        .getString(R.string.settings_setting_language_android_popup_restart_subhead),
                    dataList[adapter.currentSelectPosition].name
                )
            )
            .setPositive(getString(R.string.settings_setting_language_android_popup_restart_button_confirm))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    AppLanguageUtil.setCurLangTag(adapter.getCurrentSelectItem().tag)
                    val intent = Intent(this@RecordingLanguageActivity, UnityAttachmentActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    android.os.Process.killProcess(android.os.Process.myPid())
                }

            })
            .show(this)
    }


    /**
     * The main-thread part of initData cannot run until onCreate returns. By then initView has
     * already attached the adapter to dataList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)
        initData()
        initView()
    }

    /**
     * initData calls this when a stored tag matches, and the adapter receives this activity as its
     * listener.
     */
    override fun onLanguageSelected() {
        isLanguageSelected = true
    }
}
