package com.rallenia.obteto.main.activity

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.flyjingfish.openimagelib.OpenImageActivity
import com.flyjingfish.openimagelib.widget.TouchCloseLayout
import com.rallenia.obteto.databinding.ActivityOpenPicturePreviewBinding

/**
 * Written from its one caller (OpenImageManager opens it for the IM preview); in no file of the first commit.
 * Its views are the tree's ActivityOpenPicturePreviewBinding.
 */
class OpenPicturePreviewActivity : OpenImageActivity() {
    private val rootBinding by lazy { ActivityOpenPicturePreviewBinding.inflate(layoutInflater) }

    override fun getBgView(): View = rootBinding.vBg

    override fun getContentView(): View = rootBinding.root

    override fun getTouchCloseLayout(): TouchCloseLayout = rootBinding.root

    override fun getViewPager2(): ViewPager2 = rootBinding.viewPager

    override fun getViewPager2Container(): FrameLayout = rootBinding.flTouchView
}
