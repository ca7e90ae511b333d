/*
 * Hosts the phone contact list fragment below a toolbar that has a back button and a centered
 * title. onCreate sets a transparent status bar, inflates the layout, builds the toolbar and then
 * puts ContactListFragment into fragment_container. The TrackNodeConfig annotation tags the page
 * with the name PageContactList.
 */
package com.rallenia.obteto.local

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar
import com.rallenia.obteto.common.utils.MaterialButtonType
import com.rallenia.obteto.common.utils.MaterialButtonUtil
import com.rallenia.obteto.common.utils.setBackgroundTintColor
import com.rallenia.obteto.common.utils.setStrokeColor
import com.rallenia.obteto.local.widget.fastindexrecycle.ContactListFragment
import com.rallenia.obteto.track.annotations.TrackNodeConfig

/**
 * AddressListPage
 */
@TrackNodeConfig(pageName = "PageContactList")
class AddressListActivity  :BaseActivity(){
    /**
     * Created together with the activity; the replace in onCreate runs on every onCreate, so the
     * container always ends up holding this instance.
     */
    private var contactListFragment = ContactListFragment()
    lateinit var simpleToolbar: SimpleToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        setContentView(R.layout.act_address_list)
        // initToolbar must come after setContentView, because it finds simpleToolbar in the
        // inflated layout.
        initToolbar()
        // 显示联系人列表
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, contactListFragment)
            .commit()
    }

    /**
     * 初始化toolbar
     */
    private fun initToolbar(){
        // The back button closes the activity, and its width is capped at dp_size_40.
        val backButton = MaterialButtonUtil.INSTANCE.createMaterialButton(this,
            MaterialButtonType.MIDDLE)
        backButton.maxWidth = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        backButton.setOnClickListener { finish() }
        simpleToolbar = findViewById(R.id.simpleToolbar)
        simpleToolbar.setLeftButton(backButton)
        simpleToolbar.setBarBackgroundColor(R.color.transparent)
        // Forces the button to a dp_size_40 square through its layout params, matching the width
        // cap above.
        val layoutParams = backButton.layoutParams
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        backButton.layoutParams = layoutParams
        // Tint, stroke and icon are set after sizing; the tint and stroke helpers take color
        // resource ids.
        backButton.setBackgroundTintColor(R.color.white_40)
        backButton.setStrokeColor(R.color.color_gray_super_light)
        backButton.strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_size_1)
        backButton.icon = resources.getDrawable(R.mipmap.icon_inner_back_left_gray)
        simpleToolbar.setCenterTitleText(getString(R.string.relationship_addfriend_contactslist_top_title))
    }
}
