/*
 * Shows the asset and gradient color menu for "mine – all collocations", built on
 * AssetAndGradientColorTypeFragment. After the base initData it records this menu's version in the
 * view model. It also sets the empty view's text and image. The pick-color bar starts hidden and
 * becomes visible only when the selected item's category is 1001006.
 */
package com.rallenia.obteto.local.unity.create

import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.LayoutUnityPickColorBinding
import com.rallenia.obteto.local.recourse.BaseResourceItemBean

/** 我的-全部搭配的typeFragment */
class MyAllCollocationTypeFragment : AssetAndGradientColorTypeFragment() {

    override fun initData() {
        super.initData()
        // The map is keyed by menuId, so a later call overwrites the version stored earlier for
        // this menu.
        viewModel.myAllCollocationMenuMap.put(this.menuId, this.menuUnitVersion)
    }

    override fun getBottomBarView(): LayoutUnityPickColorBinding {
        return binding.btnPickColor
    }

    override fun initLayout(view: View) {
        super.initLayout(view)
        // 默认隐藏调色板
        binding.btnPickColor.root.visibility = View.GONE
    }

    override fun bindEmptyViewClick(inflate: View?) {
        // A null empty view leaves nothing to set.
        inflate?.run {
            //设置Empty提示
            findViewById<TextView>(R.id.tv_empty)?.text =
                getString(R.string.mine_ootd_cloth_choose_center_none)
            findViewById<AppCompatImageView>(R.id.iv_empty)
                ?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.image_common_empty_style_2
                    )
                )
        }
    }

    override fun refreshSelectPropInfo() {
        super.refreshSelectPropInfo()
        // Hidden first, so the bar stays hidden when no item is found and the run block below is
        // skipped.
        binding.btnPickColor.root.visibility = View.GONE
        var selectItemBean: BaseResourceItemBean? = null
        // 根据缓存ID 判断当前选择的道具
        if (viewModel.lastClickId.isEmpty()) {
            selectItemBean = adapter.getSelectedItem()
        } else {
            selectItemBean = adapter.getSelectedItem(viewModel.lastClickId)
        }
        //只针对颜色配色
        selectItemBean?.run {
            // Only this category shows the bar. Every other category hides it.
            if (this.getCategory() == 1001006) {
                binding.btnPickColor.root.visibility = View.VISIBLE
            } else {
                binding.btnPickColor.root.visibility = View.GONE
            }
        }
    }

}
