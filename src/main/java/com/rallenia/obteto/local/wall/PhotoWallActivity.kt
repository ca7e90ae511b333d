/*
 * Hosts a PhotoWallFragment in fragment_container, styles the status and navigation bars, and
 * reports page entry and exit to BannerPageTrace. The entry and exit reports use one shared page
 * key.
 */
package com.rallenia.obteto.local.wall

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityPhotoWallBinding
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity

import service.banner.BannerPageTrace

class PhotoWallActivity : BaseViewBindActivity<ActivityPhotoWallBinding>() {

    override fun createViewBinding() = ActivityPhotoWallBinding.inflate(layoutInflater)

    /**
     * Lazy, so the fragment is built the first time initView reads it. Its arguments are the
     * launching intent's extras, which may be null.
     */
    private val fragment: PhotoWallFragment by lazy {
        PhotoWallFragment.newInstance(intent.extras)
    }

    override fun initView(savedInstanceState: Bundle?) {

        val tr = supportFragmentManager.beginTransaction()
        tr.replace(R.id.fragment_container, fragment)
        // Allowing state loss lets the replace run even after the activity's state has been saved.
        // In that case the transaction may not survive a restore.
        tr.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_FFFFFF_40)
            .navigationBarColor(R.color.color_FFFFFF_40)
            .navigationBarDarkIcon(true)
            .fullScreen(false)
            .statusBarDarkFont(true)
            .init()
        // Paired with pageOut in onDestroy under the same key, so each created instance reports
        // one entry and one exit.
        BannerPageTrace.pageIn("showOffLocation")
    }

    override fun onDestroy() {
        super.onDestroy()
        BannerPageTrace.pageOut("showOffLocation")
    }

}
