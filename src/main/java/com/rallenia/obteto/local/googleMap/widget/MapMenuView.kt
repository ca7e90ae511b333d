/*
 * Builds a two-mode map menu from a normal button and a zone button, inflated from a layout with
 * the normal one opened first. Each button's open callback goes to showMainMenuNormal or
 * showMainMenuBZone. These record currentMenu, play one button's show animation together with the
 * other's hidden animation, and report the mode name to the external listener unless told not to.
 * Inner item clicks from either button are passed on unchanged. selectMenu switches modes from
 * code and does nothing when the target button already reports itself selected.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.local.googleMap.adapter.MenuInnerItemBean

class MapMenuView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
        FrameLayout(context, attributeSet, defStyle) {
    private val menuButtonNormal: MapMenuButtonView
    private val menuButtonBZone: MapMenuButtonView

    /**
     * Replaced by a new AnimatorSet on every mode switch.
     */
    private lateinit var showAnimation: AnimatorSet
    private lateinit var hiddenAnimation: AnimatorSet

    /**
     * Holds one of the two MENU_MODEL constants and starts as the normal mode, matching the button
     * opened in init; only the two show methods change it.
     */
    var currentMenu = MENU_MODEL_NOMAL

    /**
     * Nullable, so callbacks that fire before setOnMenuViewClickListener are dropped by the safe
     * calls.
     */
    private var menuViewClickListener: MenuViewClickListener? = null

    init {
        val view = View.inflate(context, R.layout.view_map_menu, this)
        menuButtonNormal = view.findViewById(R.id.map_menu_button_view1)
        menuButtonBZone = view.findViewById(R.id.map_menu_button_view2)


        menuButtonNormal.setOnlyMenuMainView(true)
        menuButtonNormal.setMenuIcon(R.mipmap.icon_map_menu_model_probe)
        menuButtonNormal.open()
        menuButtonBZone.close()

        menuButtonBZone.setMenuLeftText(ArrayList());
        menuButtonBZone.setMenuIcon(R.mipmap.icon_map_menu_model_bon)
        menuButtonBZone.setMenuInnerIcons(
                arrayListOf(
                        MenuInnerItemBean(MENU_INNER_BON_ENERGY, R.mipmap.icon_map_menu_bon_energy, false)
                )
        )


        // Both buttons forward inner clicks to the same listener method, so the receiver can tell
        // items apart only by menuName.
        menuButtonNormal.setOnMenuViewClickListener(object : MenuButtonViewClickListener {
            override fun onItemClick(menuName: String, isSelected: Boolean) {
                menuViewClickListener?.onMenuInnerItemClickListener(menuName, isSelected)
            }

            override fun open() {
                showMainMenuNormal()
            }
        })
        menuButtonBZone.setOnMenuViewClickListener(object : MenuButtonViewClickListener {
            override fun onItemClick(menuName: String, isSelected: Boolean) {
                menuViewClickListener?.onMenuInnerItemClickListener(menuName, isSelected)
            }

            override fun open() {
                showMainMenuBZone()
            }
        })
    }

    /**
     * With ignoreClickListen set to true, the menu switches on screen without notifying the
     * listener; selectMenu passes this flag through.
     */
    private fun showMainMenuBZone(ignoreClickListen: Boolean = false) {
        currentMenu = MENU_MODEL_BONZ
        menuButtonNormal.ignoreChangeMainMenu(false)
        showAnimation = AnimatorSet()
        // The normal button's hide and the zone button's show run at the same time.
        showAnimation.playTogether(menuButtonNormal.hiddenAnimation, menuButtonBZone.showAnimation)
        showAnimation.start()

        if (!ignoreClickListen) {
            menuViewClickListener?.onMenuClickListener(MENU_MODEL_BONZ)
        }
    }

    private fun showMainMenuNormal(ignoreClickListen: Boolean = false) {
        currentMenu = MENU_MODEL_NOMAL
        menuButtonBZone.ignoreChangeMainMenu(false)
        showAnimation = AnimatorSet()
        showAnimation.playTogether(menuButtonNormal.showAnimation, menuButtonBZone.hiddenAnimation)
        showAnimation.start()

        if (!ignoreClickListen) {
            menuViewClickListener?.onMenuClickListener(MENU_MODEL_NOMAL)
        }
    }

    companion object {
        const val MENU_MODEL_NOMAL = "menu_model_nomal"
        const val MENU_MODEL_BONZ = "menu_model_bonz"
        const val MENU_INNER_BON_ENERGY = "menu_bon_energy"
    }

    /*
     * 可不带menuViewClickListener回调
     */
    fun selectMenu(menuName: String, ignoreClickListen: Boolean = false) {
        // Any name other than MENU_MODEL_NOMAL picks the zone mode, so passing
        // MENU_INNER_BON_ENERGY would also switch to zone.
        if (menuName == MENU_MODEL_NOMAL) {
            // Skipping an already selected button avoids replaying the animation and sending a
            // duplicate mode callback.
            if (!menuButtonNormal.isMenuSelected()) {
                showMainMenuNormal(ignoreClickListen)
            }
        } else {
            if (!menuButtonBZone.isMenuSelected()) {
                showMainMenuBZone(ignoreClickListen)
            }
        }
    }

    /**
     * Keeps only one listener; a later call replaces the earlier one.
     */
    fun setOnMenuViewClickListener(menuViewClickListener: MenuViewClickListener) {
        this.menuViewClickListener = menuViewClickListener
    }


}
