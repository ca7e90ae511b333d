package com.rallenia.obteto.local.unity.create

import android.view.View
import com.rallenia.obteto.databinding.LayoutUnityPickColorBinding

/** 我的-搭配的typeFragment (bag menu type 13): the saved outfits, without the colour palette. */
class MyCollocationTypeFragment : AssetAndGradientColorTypeFragment() {

    override fun getBottomBarView(): LayoutUnityPickColorBinding {
        return binding.btnPickColor
    }

    override fun initLayout(view: View) {
        super.initLayout(view)
        // 默认隐藏调色板
        binding.btnPickColor.root.visibility = View.GONE
    }
}
