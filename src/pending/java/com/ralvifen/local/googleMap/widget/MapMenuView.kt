/*
 * Switches a map menu between two modes, each drawn by its own MapMenuButtonView: normal (explore)
 * and BZone. Init sets each button's texts and icons, expands the normal button, collapses the
 * BZone button, and wires both buttons. Item clicks on either button pass straight to the outer
 * listener. Opening a button switches to that button's mode. Each switch records currentMenu,
 * hides one button while showing the other in a single AnimatorSet, and reports onMenuChanged
 * unless forceRequest is true.
 */
package com.ralvifen.local.googleMap.widget

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.rallenia.obteto.R
import unnamed.ResourceUtil
import unnamed.MapMenuButtonClickListener
import unnamed.MapMenuViewClickListener
import unnamed.MapMenuInnerIcon

class MapMenuView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0): FrameLayout(context, attributeSet, defStyle) {
    private lateinit var menuButtonNormal: MapMenuButtonView
    private lateinit var menuButtonBZone: MapMenuButtonView
    private lateinit var showAnimation: AnimatorSet
    /**
     * Stays null until setOnMenuViewClickListener is called, so clicks and mode changes before
     * then are dropped.
     */
    private var onMenuViewClickListener: MapMenuViewClickListener? = null
    /**
     * Holds "menu_model_nomal" or "menu_model_bonz" and is changed only by the two switch methods.
     */
    var currentMenu = "menu_model_nomal"

    companion object MapMenuViewCompanion {
    }

    init {
        val rootView = inflate(context, R.layout.view_map_menu, this)
        menuButtonNormal = rootView.findViewById(R.id.map_menu_button_view1)
        menuButtonBZone = rootView.findViewById(R.id.map_menu_button_view2)

        menuButtonNormal.setMenuLeftText(arrayListOf(ResourceUtil.getString(R.string.map_map_default_filter_explore)))
        menuButtonNormal.onlyMenuMainView = true// 只显示分类按钮
        menuButtonNormal.setMenuIcon(R.mipmap.icon_map_menu_model_probe)// 正常模式
        menuButtonNormal.expandMenu()// 显示， 默认不显示

        menuButtonBZone.collapseMenu()// 隐藏，默认不显示
        menuButtonBZone.setMenuLeftText(arrayListOf(ResourceUtil.getString(R.string.map_map_default_filter_zone), ResourceUtil.getString(R.string.map_map_default_filter_bonergy)))
        menuButtonBZone.setMenuIcon(R.mipmap.icon_map_menu_model_bon)// BZone模式
        menuButtonBZone.setMenuInnerIcons(arrayListOf(
            MapMenuInnerIcon("menu_bon_energy", R.mipmap.icon_map_menu_bon_energy, false)
        ))


        // open() passes forceRequest false, so a switch the user starts always reports
        // onMenuChanged to the outer listener.
        menuButtonNormal.setOnMenuViewClickListener(object : MapMenuButtonClickListener {
            override fun onMenuClick(menuName: String, forceRequest: Boolean) {
                onMenuViewClickListener?.onMenuClick(menuName, forceRequest)
            }

            override fun open() {
                switchToNormalMenu(false)
            }
        })

        menuButtonBZone.setOnMenuViewClickListener(object : MapMenuButtonClickListener {
            override fun onMenuClick(menuName: String, forceRequest: Boolean) {
                onMenuViewClickListener?.onMenuClick(menuName, forceRequest)
            }

            override fun open() {
                switchToBonzMenu(false)
            }
        })
    }

    fun setOnMenuViewClickListener(menuViewClickListener: MapMenuViewClickListener) {
        onMenuViewClickListener = menuViewClickListener
    }


    /*** 选中菜单 ***/
    fun selectMenu(menuName: String, forceRequest: Boolean = false) {
        // Any name other than "menu_model_nomal" selects the BZone mode.
        if (menuName == "menu_model_nomal") {
            // The switch runs only when the target button does not report itself as selected. This
            // avoids replaying the animation and sending onMenuChanged again.
            if (!menuButtonNormal.isMenuModelSelected()) {
                switchToNormalMenu(forceRequest)
            }
        } else {
            if (!menuButtonBZone.isMenuModelSelected()) {
                switchToBonzMenu(forceRequest)
            }
        }
    }

    /** 显示bonz模式，不显示探索模式 **/
    fun switchToBonzMenu(forceRequest: Boolean = false) {
        currentMenu = "menu_model_bonz"
        menuButtonNormal.setMenuHidden(false)

        val animatorSet = AnimatorSet()
        // showAnimation always holds the most recent set; each switch replaces it with a new one.
        showAnimation = animatorSet
        val animators = arrayOf(
            menuButtonNormal.getHiddenAnimation(),
            menuButtonBZone.getShowAnimation()
        )
        animatorSet.playTogether(
            *animators
        )
        animatorSet.start()

        // When forceRequest is true, the mode and animation still change, but the listener hears
        // nothing.
        if (!forceRequest) {
            onMenuViewClickListener?.onMenuChanged("menu_model_bonz")
        }

    }

    /** 显示探索模式，不显示bonz模式 **/
    fun switchToNormalMenu(forceRequest: Boolean = false) {
        currentMenu = "menu_model_nomal"

        menuButtonBZone.setMenuHidden(false)

        val animatorSet = AnimatorSet()
        showAnimation = animatorSet
        val animators = arrayOf(
            menuButtonNormal.getShowAnimation(),
            menuButtonBZone.getHiddenAnimation()
        )
        animatorSet.playTogether(
            *animators
        )
        animatorSet.start()

        if (!forceRequest) {
            // For example, selectMenu("menu_model_nomal", true) while BZone is selected animates
            // back to normal without calling onMenuChanged.
            onMenuViewClickListener?.onMenuChanged("menu_model_nomal")
        }
    }

}
