/*
 * Shows a selectable list of app languages and, when a different one is confirmed, saves its tag
 * and restarts the app. onCreate styles the status bar, starts loadLanguageData on an IO coroutine
 * and builds the title bar and list, and the loaded items end up in languageItems, the list the
 * adapter was given. Taps only move the adapter's selection. onConfirmClick compares the selection
 * with the current tag and either finishes or opens a restart dialog. That dialog's positive
 * button saves the tag, relaunches UnityAttachmentActivity in a fresh task and kills the process.
 */
package com.rallenia.obteto.local.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MaterialButtonType
import com.rallenia.obteto.common.utils.MaterialButtonUtil
import com.rallenia.obteto.common.utils.setBackgroundTintColor
import com.rallenia.obteto.common.utils.setStrokeColor
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.adapter.AppLanguageAdapter
import com.rallenia.obteto.local.model.AppLanguageItemModel
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityAppLanguageBinding
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppLanguageActivity : BaseActivity() {

    /**
     * Inflated on first use, which is setContentView in onCreate; every later access reuses that
     * same binding.
     */
    private val binding by lazy {
        ActivityAppLanguageBinding.inflate(layoutInflater)
    }
    private val adapter by lazy {
        AppLanguageAdapter(R.layout.item_language_select)
    }
    /**
     * Filled only on the main thread by loadLanguageData; showRestartDialog indexes it with the
     * adapter's selected position, so both must hold the rows in the same order.
     */
    private val languageItems: MutableList<AppLanguageItemModel> = mutableListOf()

    /**
     * Only moves the highlighted row; nothing is saved until the confirm button is pressed.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.setSelectedPosition(position)
    }

    private fun onConfirmClick(v: View) {
        // When the selected tag equals the one already in use there is nothing to restart, so the
        // screen just closes; any other tag leads to the restart dialog.
        if (AppLanguageUtil.getCurLangTag(this) == adapter.getCurrentSelectItem().tag) {
            finish()
        } else {
            showRestartDialog()
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun loadLanguageData() {
        // The load runs in a coroutine, while initViews runs right after this call returns, so the
        // list can still be empty when the adapter is bound. Items are added on the main thread
        // once loaded, and the adapter is notified.
        lifecycleScope.launch(Dispatchers.IO) {
            MainApp.instance.assets.open("config_rule/language.json").use {
                val json = it.bufferedReader(Charsets.UTF_8).use { it.readText() }

                // An empty file, or JSON that Gson cannot parse, gives an empty list, so the
                // screen shows no rows instead of failing; a parse error is only printed.
                val areaInfoList = (if (json.isEmpty()) null else try {
                    val listType: Type = object : TypeToken<List<String?>?>() {}.type
                    GsonUtil.gson.fromJson<List<String>>(json, listType)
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
                val loadedItems = mutableListOf<AppLanguageItemModel>()
                // 更新数据选中状态
                for (i in 0 until areaInfoList.size) {
                    // Names and tags are paired by index: the i-th JSON entry gets
                    // languageTagList[i], so the JSON must be in the same order and no longer than
                    // languageTagList.
                    AppLanguageItemModel(
                        areaInfoList[i],
                        AppLanguageUtil.languageTagList[i]
                    ).run {
                        // Inside run, this is the new item, hence the qualified activity reference
                        // for the context.
                        isSelected = AppLanguageUtil.getCurLangTag(this@AppLanguageActivity) == tag
                        loadedItems.add(this)
                    }
                }

                // 如果app语言没有被switch过
                if (!AppLanguageUtil.isSelectedAppLang(this@AppLanguageActivity)) {
                    // When the user has never chosen a language, rows whose tag equals the system
                    // language tag are also marked selected, so the device language is highlighted
                    // by default.
                    loadedItems.forEach {
                        if (it.tag == AppLanguageUtil.getSystemLangLocalTag(this@AppLanguageActivity)) {
                            it.isSelected = true
                        }
                    }
                }
                // languageItems and the adapter are changed only here, on the main thread, because
                // RecyclerView adapters must be updated on the UI thread.
                withContext(Dispatchers.Main) {
                    languageItems.addAll(loadedItems)
                    adapter.notifyDataSetChanged()
                }
            }
        }

    }

    private fun setupRecyclerView() {
        // 设置可滑动列表
        binding.appLangRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.appLangRecyclerView.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // Hands over languageItems, the list that loadLanguageData later fills before calling
        // notifyDataSetChanged.
        adapter.setNewInstance(languageItems)
    }

    private fun setupTitleBar() {
        val confrimButton =
            MaterialButtonUtil.INSTANCE.createMaterialButton(this, MaterialButtonType.MIDDLE)
        confrimButton.setOnClickListener { v: View -> onConfirmClick(v) }

        binding.appLangViewTool.apply {

            // 配置标题
            setCenterTitleText(getString(R.string.settings_setting_language_title))

            // 配置右边按钮
            setRightButton(confrimButton)
            run {
                // The params are read after setRightButton and used without a null check, so the
                // button must already have layout params at this point; width wraps the text and
                // height is fixed at dp_size_40.
                val layoutParams = confrimButton.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = this@AppLanguageActivity.resources.getDimensionPixelSize(R.dimen.dp_size_40)
                confrimButton.layoutParams = layoutParams
            }
            confrimButton.setBackgroundTintColor(R.color.white_40)
            // Typeface.create with a numeric weight exists only from API 28; 500 is the medium
            // weight, and older devices keep the default typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                confrimButton.typeface = Typeface.create(null, 500, false)
            }
            confrimButton.setStrokeColor(R.color.color_gray_super_light)
            confrimButton.strokeWidth = this@AppLanguageActivity.resources.getDimensionPixelSize(R.dimen.dp_size_1)
            confrimButton.text = getString(R.string.settings_setting_language_button_finfish)
            confrimButton.setTextColor(this@AppLanguageActivity.resources.getColor(R.color.color_big_title))
            // getDimensionPixelSize already returns pixels, so the unit is PX; the default SP unit
            // would scale the size a second time.
            confrimButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@AppLanguageActivity.resources.getDimensionPixelSize(R.dimen.base_button_nomal_text_size).toFloat()
            )

            // 配置左边按钮
            setLeftIcon(R.mipmap.icon_back_left_arrow).setLeftIconOnClick { v ->
                onBackClick(v)
            }

        }
    }

    private fun initViews() {
        setupTitleBar()
        setupRecyclerView()
    }

    private fun showRestartDialog() {
        // The subhead is formatted with the name at the adapter's selected position in
        // languageItems.
        SystemDialog.create(supportFragmentManager)
            .setTitle(resources.getString(R.string.settings_setting_language_android_popup_restart_head))
            .showCancelView(true)
            .setContent(String.format(resources.getString(R.string.settings_setting_language_android_popup_restart_subhead), languageItems[adapter.currentSelectPosition].name))
            .setPositive(getString(R.string.settings_setting_language_android_popup_restart_button_confirm))
            .setRequestCode(1).setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    // The tag is saved before anything else, because the process is killed a few
                    // lines later.
                    AppLanguageUtil.setCurLangTag(adapter.getCurrentSelectItem().tag)
                    val intent = Intent(
                        this@AppLanguageActivity,
                        UnityAttachmentActivity::class.java
                    )
                    // NEW_TASK with CLEAR_TASK removes every activity in the current task, so the
                    // relaunched UnityAttachmentActivity becomes the only one in it.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    // Ends the current process right after startActivity, so the new activity
                    // starts in a newly created process.
                    Process.killProcess(Process.myPid())
                }
            })
            .show(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar transparent with dark icons before the content view is set.
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        setContentView(binding.root)

        loadLanguageData()
        initViews()
    }
}
