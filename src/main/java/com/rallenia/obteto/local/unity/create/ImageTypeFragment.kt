package com.rallenia.obteto.local.unity.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.databinding.FragmentUnityAssetsTypeBinding
import com.rallenia.obteto.databinding.LayoutUnityPickColorBinding
import com.rallenia.obteto.local.purse.model.DressUpAssetListBean
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialMenu

/**
 * Image menus (menu_type 10) of the avatar editor: a plain grid of the menu's items. It is built
 * from the menu itself (newInstance), not from the shared arguments bundle.
 */
class ImageTypeFragment : BaseTypeFragment() {

    companion object {
        fun newInstance(menuTab: UnityMaterialMenu): ImageTypeFragment =
            ImageTypeFragment().apply { menu = menuTab }
    }

    private var menu: UnityMaterialMenu? = null

    private lateinit var binding: FragmentUnityAssetsTypeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUnityAssetsTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.bottomTabState.postValue(BottomTabState.None)
    }

    override fun initData() {
        super.initData()
        menu?.let {
            menuId = it.menu_id
            menuUnitVersion = it.menu_unit_version
        }
    }

    override fun initLayout(view: View) {
        binding.btnPickColor.root.visibility = View.GONE
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        bindExposeTrack(binding.recyclerView, adapter)
        setLoadMoreListener(binding.recyclerView)
    }

    override fun resetInitData() {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }

    override fun updateData(menuData: DressUpAssetListBean) {
        val oldSize = adapter.data.size
        adapter.setData(menuData.cdnDomain, menuData.list)
        if (oldSize == 0) showEmptyView(adapter.data.isEmpty())
    }

    override fun isShowAssetListView(): Boolean = true

    override fun getEmptyView(): View = binding.viewStubEmpty.root

    override fun getBottomBarView(): LayoutUnityPickColorBinding = binding.btnPickColor
}
