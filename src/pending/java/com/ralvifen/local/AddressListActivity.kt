/*
 * Shows a contact list screen, with a transparent status bar and dark status icons, a toolbar and
 * a back button. onCreate styles the status bar, sets the layout, builds the toolbar and then
 * places a ContactListFragment into the fragment container. The toolbar's left button is a 40dp
 * button that finishes the activity when tapped.
 */
package com.ralvifen.local

import android.os.Bundle
import android.view.View
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.toolbar.SimpleToolbar
import com.ralvifen.common.utils.setBackgroundTintColor
import com.ralvifen.common.utils.setStrokeColor
import com.ralvifen.local.widget.fastindexrecycle.ContactListFragment
import com.rallenia.obteto.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageName

@PageName(pageName = "PageContactList")
class AddressListActivity : BaseActivity() {
    lateinit var simpleToolbar: SimpleToolbar
    /**
     * One fragment instance is created with the activity, and the transaction in onCreate places
     * that same instance into the container.
     */
    private val contactListFragment = ContactListFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //透明状态栏
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }
        // The layout must be set before initToolbar, because initToolbar looks up simpleToolbar
        // with findViewById.
        setContentView(R.layout.act_address_list)
        // 返回按钮添加点击事件
        initToolbar()
        // 加载Fragment
        supportFragmentManager.beginTransaction().apply {
            // replace rather than add, so whatever already sits in fragment_container is swapped
            // out for the contact list.
            replace(R.id.fragment_container, contactListFragment)
            commit()
        }
    }

    /**
     * Builds the back button in code, attaches it to the toolbar as the left button, then sizes
     * it, styles it and sets the centred title.
     */
    private fun initToolbar() {
        val createMiddleRightButton = com.ralvifen.common.utils.MaterialButtonUtil.INSTANCE.createMaterialButton(this, com.ralvifen.common.utils.MaterialButtonType.MIDDLE)
        createMiddleRightButton.maxWidth = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        createMiddleRightButton.setOnClickListener {
            onBackButtonClick(it)
        }

        simpleToolbar = findViewById(R.id.simpleToolbar)
        simpleToolbar.setLeftButton(createMiddleRightButton)
        simpleToolbar.setBarBackgroundColor(R.color.transparent)

        // The layout params are read only after setLeftButton, then resized to 40dp square and
        // assigned back so the new size takes effect.
        val layoutParams = createMiddleRightButton.layoutParams
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        createMiddleRightButton.layoutParams = layoutParams


        createMiddleRightButton.setBackgroundTintColor(R.color.white_40)
        createMiddleRightButton.setStrokeColor(R.color.color_gray_super_light)
        createMiddleRightButton.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.dp_size_1))

        createMiddleRightButton.icon = resources.getDrawable(R.mipmap.icon_inner_back_left_gray)

        simpleToolbar.setCenterTitleText(getString(R.string.relationship_addfriend_contactslist_top_title))
    }

    private fun onBackButtonClick(view: View) {
        finish()
    }
}
