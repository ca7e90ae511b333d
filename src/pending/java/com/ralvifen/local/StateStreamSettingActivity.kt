/*
 * Lets the user choose whether strangers can see their state stream, out of two option types, 0
 * and 11. The launching screen passes the current type as an Int extra, which preselects the
 * matching row. Tapping a row moves the selection inside the adapter. The finish button reads that
 * selection back and sends it to the view model. Only a successful update caches the type locally,
 * posts an event and closes the screen.
 */
package com.ralvifen.local

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.model.StateStreamSettingBean
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityStateStreamSettingBinding
import unnamed.EventBusManager
import unnamed.EventMessage
import com.gyf.immersionbar.ImmersionBar
import unnamed.PrivacySettingViewModel
import unnamed.StateStreamSettingAdapter
import unnamed.ToastUtils
import utils.UserInfoServiceManager

class StateStreamSettingActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityStateStreamSettingBinding.inflate(layoutInflater) }
    private var adapter: StateStreamSettingAdapter? = null
    private val viewModel: PrivacySettingViewModel by viewModels()

    /**
     * Stays 0 when the extra is missing, so option 0 starts selected.
     */
    private var visibleType = 0

    companion object {
        /**
         * Takes an Activity rather than a Context, so no new-task flag is needed to launch.
         */
        fun start(
            activity: Activity,
            visibleType: Int
        ) {
            val intent = Intent(activity, StateStreamSettingActivity::class.java)
            intent.putExtra("visible_type", visibleType)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }
        val intent = intent
        if (intent != null) {
            visibleType = intent.getIntExtra("visible_type", 0)
        }
        // setupRecyclerView must run before loadItems: the adapter is created there, and
        // loadItems' null-safe setList would otherwise silently show nothing.
        setupRecyclerView()
        loadItems()
        setupListeners()
    }

    /**
     * 初始化 RecyclerView 和点击事件
     */
    private fun setupRecyclerView() {
        adapter = StateStreamSettingAdapter()
        binding.typeList.layoutManager = LinearLayoutManager(this)
        binding.typeList.adapter = adapter
        adapter?.setOnItemClickListener { baseAdapter, view, position ->
            onItemClick(
                baseAdapter,
                view,
                position
            )
        }
    }

    /**
     * 构建可见范围选项，并选中当前的可见类型
     */
    private fun loadItems() {
        // Two options, types 0 and 11; the one equal to the passed visibleType starts selected,
        // and any other value leaves both unselected.
        val options = ArrayList<StateStreamSettingBean>()
        options.add(StateStreamSettingBean(0, visibleType == 0))
        options.add(StateStreamSettingBean(11, visibleType == 11))
        adapter?.setList(options)
    }

    /**
     * 设置返回和完成按钮的点击事件
     */
    private fun setupListeners() {
        binding.btnBack.setOnSafeClickListener { finish() }
        binding.tvFinish.setOnSafeClickListener {
            // With no selection, 0 is sent as the value.
            val visitType = adapter?.getSelectedBean()?.visitType ?: 0
            // For example, choosing option 11 sends is_stranger_viewable = 11.
            var params = hashMapOf<String, Any>("is_stranger_viewable" to visitType)
            // The local cached setting and the event broadcast are updated only after the server
            // accepts the change; on failure the screen stays open and shows the error.
            viewModel.updateSetting(map = params,successBlock = {
                UserInfoServiceManager.setStateStreamVisitType(visitType)
                EventBusManager.getInstance().post(EventMessage("eventUpdateStateStreamSetting", visitType))
                finish()
            } ,{
                error ->
                ToastUtils.show(error)
            })
        }
    }

    /**
     * 选中被点击的条目
     */
    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter keeps the selected position, and the finish button reads it back through
        // getSelectedBean.
        adapter?.selectPosition(position)
    }
}
