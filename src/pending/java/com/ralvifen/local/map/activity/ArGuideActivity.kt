/*
 * A full-screen page that makes the system bar transparent with dark icons and hosts an AR guide
 * fragment from its layout. Before the fragment runs, it sets that fragment's source to "page".
 */
package com.ralvifen.local.map.activity

import android.os.Bundle
import com.ralvifen.local.explore.ArGuideFragment
import com.ralvifen.local.storyConsume.activity.BaseViewBindActivity
import com.rallenia.obteto.databinding.ActivityArGuideBinding
import unnamed.SystemBarHelper

class ArGuideActivity : BaseViewBindActivity<ActivityArGuideBinding>() {

  override fun initArguments(bundle: Bundle?) {
    super.initArguments(bundle)
    val systemBar = SystemBarHelper.of(this)
    systemBar.barColor(com.rallenia.obteto.R.color.transparent)
    systemBar.darkIcons(true)
    systemBar.commit()

    // The fragment is looked up by its tag, so the layout must declare it under "ArGuideFragment"
    // by the time initArguments runs.
    val fragment = supportFragmentManager.findFragmentByTag("ArGuideFragment")
    (fragment as ArGuideFragment).setSource("page")
  }

  override fun createViewBinding(): ActivityArGuideBinding {
    return ActivityArGuideBinding.inflate(layoutInflater)
  }
}
