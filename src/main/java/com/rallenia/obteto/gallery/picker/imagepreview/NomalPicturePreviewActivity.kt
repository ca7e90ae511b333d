/*
 * Shows a full-screen picture preview on top of OpenImageActivity. Each getter gives the base
 * class a view from one viewpager binding, and the binding's root serves as both the content view
 * and the swipe-to-close layout. onCreate then styles the status bar black with light icons and
 * fits content to the system windows.
 */
package com.rallenia.obteto.gallery.picker.imagepreview

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.flyjingfish.openimagelib.OpenImageActivity
import com.flyjingfish.openimagelib.databinding.OpenImageActivityViewpagerBinding
import com.flyjingfish.openimagelib.widget.TouchCloseLayout
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.gallery.R

class NomalPicturePreviewActivity:OpenImageActivity() {

    /**
     * Lazy, so every getter returns views from the same inflated instance, whichever is called
     * first.
     */
    private val rootBinding: OpenImageActivityViewpagerBinding by lazy {
        OpenImageActivityViewpagerBinding.inflate(layoutInflater)
    }


    override fun getBgView(): View {
        return rootBinding.vBg
    }

    override fun getContentView(): View {
        return rootBinding.root
    }

    override fun getTouchCloseLayout(): TouchCloseLayout {
        return rootBinding.root
    }

    override fun getViewPager2(): ViewPager2 {
        return rootBinding.viewPager
    }

    override fun getViewPager2Container(): FrameLayout {
        return rootBinding.flTouchView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // statusBarDarkFont(false) keeps the status bar icons light against the black bar.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()
    }



}
