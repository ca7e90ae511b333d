/*
 * Shows a short menu of history destinations: the user's profile map, the user's buzz history and
 * the past-post screen. The activity fills a single-type list adapter with three SettingModel
 * rows, and each row carries a lambda that opens another screen. Tapping a row runs that row's
 * action. The adapter is an inner class so it can reach viewBind and the activity's own adapter
 * property.
 */
package com.rallenia.obteto.local.post.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityFlowHistoryBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.googleMap.activity.MapActivity
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.SettingModel
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity
import utils.UserInfoServiceManager

class FlowHistoryActivity :BaseViewBindActivity<ActivityFlowHistoryBinding>(){
    /**
     * Created lazily on first access in initView, and shared by the RecyclerView and the inner
     * adapter's click handler.
     */
    private val adapter: HistoryAdapter by lazy { HistoryAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
       viewBind.btnBack.setOnClickListener {
           finish()
       }
        viewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBind.recyclerView.adapter = adapter

        // Every row uses item type 0, which matches the one layout registered in HistoryAdapter.
        // The user id for the map is read when the row is tapped, not when the list is built.
        adapter.setNewInstance(mutableListOf(SettingModel(0, "BON", "post_history", "", 0, false, null, "查看您的流水记录") {
            MapActivity.openProfileMap(UserInfoServiceManager.getUserId(),false)
        }, SettingModel(0, "BUZZ", "", "", 0, false, null, "查看您的流水记录") {
            startActivity(Intent(this@FlowHistoryActivity,BuzzHistoryActivity::class.java))

        },SettingModel(0, getStrRes(R.string.mine_settings_setting_center_pastpost),
            "post_history", "", 0, false, null, "查看您的流水记录") {
            NavigatorManager.push(this, "post_history")

        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()



    }

    inner class HistoryAdapter :BaseMultiItemQuickAdapter<SettingModel, BaseViewHolder>(), OnItemClickListener {
        init {
            addItemType(0, R.layout.rc_setting_item_layout)
            setOnItemClickListener(this)
        }

        override fun convert(holder: BaseViewHolder, item: SettingModel) {
            // The icon is hidden on every row, so only the label text shows.
            holder.setGone(R.id.iv_icon, true)
            holder.setText(R.id.tv_item_name, item.name)

            holder.itemView.setOnClickListener {
                item.itemClick?.onClick(it)
            }
        }

        override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
            // The position is worked out again from the clicked view instead of using the position
            // argument.
            val pos: Int = viewBind.recyclerView.getChildAdapterPosition(v)
            adapter.getItem(pos).itemClick?.onClick(v)

        }

    }



}
