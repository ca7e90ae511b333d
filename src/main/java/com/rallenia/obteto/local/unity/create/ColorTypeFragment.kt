/*
 * Shows one plain color list for a menu, with no empty view, asset list or bottom bar. Each
 * update's colorList goes into a ColorListAdapter. A tap is posted on the default EventBus as a
 * ClickItemEvent carrying the item, false and this fragment's menuId. binding exists only after
 * onCreateView has run, so initLayout relies on being called after it.
 */
package com.rallenia.obteto.local.unity.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.databinding.FragmentUnityColorsTypeBinding
import com.rallenia.obteto.databinding.LayoutUnityPickColorBinding
import com.rallenia.obteto.local.purse.model.DressUpAssetListBean
import com.rallenia.obteto.local.unity.event.ClickItemEvent
import org.greenrobot.eventbus.EventBus

/** 单个颜色的typeFragment*/
class ColorTypeFragment : BaseTypeFragment() {
    private lateinit var binding: FragmentUnityColorsTypeBinding
    /**
     * Uses the default isTail false, so swatches and ids come from colorInfo. menuId is read when
     * the click happens, not when the adapter is built.
     */
    private var colorListAdapter = ColorListAdapter {
        //发送item点击事件
        EventBus.getDefault().post(ClickItemEvent(it, false, menuId))
    }

    override fun getEmptyView(): View? {
        return null
    }

    override fun isShowAssetListView(): Boolean {
        return false
    }

    override fun updateData(data: DressUpAssetListBean) {
        // A null colorList leaves the previous rows in place, because setData ignores null.
        colorListAdapter.setData(data.colorList)
    }

    override fun getBottomBarView(): LayoutUnityPickColorBinding? {
        return null
    }

    override fun initLayout(view: View) {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = colorListAdapter
    }

    override fun resetInitData() {
        // Clears the list and notifies the adapter so the RecyclerView drops its old rows.
        colorListAdapter.data.clear()
        colorListAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnityColorsTypeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
