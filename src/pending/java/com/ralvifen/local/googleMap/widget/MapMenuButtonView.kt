/*
 * A FrameLayout that grows between minHeight and maxHeight to reveal an inner menu panel, with
 * icons and labels fading in step with the height. Tapping the menu icon either opens the panel
 * through showAnimation or calls the listener's open(). The fold button runs hiddenAnimation. Both
 * animators pass each frame's height to setMenuHeight and updateAlphas, which set every alpha from
 * how far the height lies between the two bounds. The selected icon's alpha also serves as the
 * "selected" state read by the click handler and isMenuModelSelected.
 */
package com.ralvifen.local.googleMap.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import unnamed.DensityUtil3
import unnamed.MapMenuAdapter
import unnamed.MenuBean
import unnamed.OnMenuItemClickListener
import unnamed.OnMenuViewClickListener

class MapMenuButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attributeSet, defStyle) {

    companion object {
        /**
         * Click the menu button
         */
        private fun onMenuButtonClick(view: MapMenuButtonView, v: View?) {
            // Once selected, a view limited to the main view ignores taps on the icon.
            if (view.ivMenuModelSelected.alpha == 1f && view.onlyMenuMainView) return
            if (view.ivMenuModelSelected.alpha == 1f) {
                // Opening starts only from exactly minHeight, so taps while expanded or part-way
                // through an animation do nothing.
                if (view.height == view.minHeight) {
                    view.showAnimation.start()
                }
            } else {
                // The label fade is only scheduled here; after 3000 ms the runnable checks the
                // label's alpha again before fading it.
                view.tvMenuLeftMain.postDelayed(MainTextFadeOutRunnable(view), 3000)
                view.menuClickListener?.open()
            }
        }

        private fun onFoldClick(view: MapMenuButtonView, v: View?) {
            // Set before the collapse starts so that updateAlphas leaves the icon alphas alone,
            // and the selected icon keeps alpha 1 after folding.
            view.menuHidden = true
            view.hiddenAnimation.start()
        }

        private fun onInnerMenuClick(v: View?) {
        }

        /**
         * During the menu opening process
         */
        private fun onShowAnimationUpdate(view: MapMenuButtonView, it: ValueAnimator) {
            // Cleared on every frame so that the icon cross-fade follows the opening.
            view.menuHidden = false
            if (!view.onlyMenuMainView) {
                // ofInt animators report Int values, so the cast holds.
                view.setMenuHeight(it.animatedValue as Int, false)
            }
            view.updateAlphas(it.animatedValue as Int, false)
        }

        private fun onHiddenAnimationUpdate(view: MapMenuButtonView, it: ValueAnimator) {
            if (!view.onlyMenuMainView) {
                // With hidden=true, setMenuHeight stops resizing once the background already
                // measures minHeight.
                view.setMenuHeight(it.animatedValue as Int, true)
            }
            view.updateAlphas(it.animatedValue as Int, true)
        }

        /**
         * Left main text fade-out animation update
         */
        private fun onLeftMainTextAlphaUpdate(view: MapMenuButtonView, it: ValueAnimator) {
            view.tvMenuLeftMain.alpha = it.animatedValue as Float
        }
    }

    private var rlMenuBg: RelativeLayout
    private var rlMenu: RelativeLayout
    private var ivMapMenu: AppCompatImageView
    private var ivMenuModelUnSelected: AppCompatImageView
    private var ivMenuModelSelected: AppCompatImageView
    private var rvMenuItems: RecyclerView
    /**
     * The setter resets this view's own height to minHeight, so the view must already have layout
     * params when it is assigned.
     */
    var onlyMenuMainView = false
        set(value) {
            field = value
            val lp = layoutParams
            lp.height = minHeight
            layoutParams = lp
        }
    /**
     * These default bounds are what initAnimations reads while init runs.
     */
    private var minHeight: Int = DensityUtil3.dp(64)
    private var maxHeight: Int = DensityUtil3.dp(154)
    private var adapter: MapMenuAdapter
    private lateinit var rlMenuLeft: RelativeLayout
    internal var tvMenuLeftMain: TextView
    private var tvMenuLeftSubMenu0: TextView
    private var subMenuTexts = ArrayList<TextView>()
    private var menuTexts = ArrayList<String>()
    lateinit var showAnimation: ValueAnimator
    lateinit var hiddenAnimation: ValueAnimator
    private var menuClickListener: OnMenuViewClickListener? = null
    /**
     * While true, updateAlphas does not cross-fade the selected and unselected icons.
     */
    private var menuHidden: Boolean = false
    /**
     * Starts false so the first updateAlphas call does not raise the main label, and updateAlphas
     * sets it to true at its end.
     */
    private var showMainLeftText: Boolean = false
    init {
        val view = inflate(context, R.layout.view_map_button_menu, this)
        rlMenu = view.findViewById(R.id.rl_menu_inner)
        rlMenuBg = view.findViewById(R.id.rl_menu_inner_bg)
        val ivMenuFold: AppCompatImageView = view.findViewById(R.id.iv_map_menu_bon_fold)
        ivMapMenu = view.findViewById(R.id.iv_map_menu_model_view)
        ivMenuModelUnSelected = view.findViewById(R.id.iv_map_menu_model_unselected)
        ivMenuModelSelected = view.findViewById(R.id.iv_map_menu_model_selected)
        rvMenuItems = view.findViewById(R.id.rv_map_menu_items)

        tvMenuLeftMain = view.findViewById(R.id.tv_map_menu_left1)
        // Both labels start invisible, and the fade logic treats exact alphas of 0 and 1 as
        // states.
        tvMenuLeftMain.alpha = 0f

        tvMenuLeftSubMenu0 = view.findViewById(R.id.tv_map_menu_left2)
        tvMenuLeftSubMenu0.alpha = 0f
        subMenuTexts.add(tvMenuLeftSubMenu0)

        adapter = MapMenuAdapter()
        rvMenuItems.adapter = adapter
        adapter.setOnItemClickListener(object : OnMenuItemClickListener {
            override fun onMenuItemSelected(menuName: String, isChecked: Boolean) {
                // The label fades in only when an item is checked and the label is fully hidden,
                // so repeated checks during the fade do not restart it.
                if (isChecked && tvMenuLeftSubMenu0.alpha == 0f) {
                    val textAnimation = ObjectAnimator.ofFloat(0f, 1f)
                    textAnimation.duration = 150
                    textAnimation.addUpdateListener {
                        tvMenuLeftSubMenu0.alpha = it.animatedValue as Float
                    }
                    textAnimation.start()
                    // Built now but started by the posted runnable after 3000 ms, and only if the
                    // label is still fully opaque by then.
                    val gTextAnimation = ObjectAnimator.ofFloat(1f, 0f)
                    gTextAnimation.duration = 150
                    gTextAnimation.addUpdateListener {
                        tvMenuLeftSubMenu0.alpha = it.animatedValue as Float
                    }
                    postDelayed(SubMenuTextFadeOutRunnable(tvMenuLeftSubMenu0,gTextAnimation),3000)

                }
                // The outer listener is told about every selection, whether or not a fade ran.
                menuClickListener?.onMenuItemSelected(menuName, isChecked)
            }
        })

        rlMenuLeft = view.findViewById(R.id.rl_map_menu_left)
        // This must run inside init, because setHeight, setMaxHeight and the click handlers use
        // the lateinit animators.
        initAnimations()
        ivMapMenu.setOnClickListener {
            onMenuButtonClick(this, it)
        }
        ivMenuFold.setOnClickListener {
            onFoldClick(this, it)
        }
        rlMenu.setOnClickListener {
            onInnerMenuClick(it)
        }
    }

    /**
     * Declared after init but given its value in initAnimations. Being lateinit with no
     * initializer, it is not reset when its declaration is reached.
     */
    internal lateinit var leftMainMenuTextGoneAnimation: ValueAnimator

    /**
     * Opens the menu to its maximum height without animation
     */
    fun expandMenu() {
        if (!onlyMenuMainView) {
            setMenuHeight(maxHeight, false)
        }
        // Passing maxHeight gives a fraction of 1, so every alpha that updateAlphas sets jumps to
        // its fully open value.
        updateAlphas(maxHeight, false)
    }

    /**
     * Closes the menu to its minimum height without animation
     */
    fun collapseMenu() {
        if (!onlyMenuMainView) {
            setMenuHeight(minHeight, false)
        }
        // hidden=true leaves the main label untouched and lets the sub label fall to 0. The height
        // is applied with hidden=false, so the early return in setMenuHeight does not apply.
        updateAlphas(minHeight, true)
    }

    fun setMenuHidden(hidden: Boolean) {
        menuHidden = hidden
    }

    private fun initAnimations() {
        // The animator runs over 200 ms, and setHeight and setMaxHeight later reset its range.
        showAnimation = ObjectAnimator.ofInt(minHeight, maxHeight)
        showAnimation.duration = 200
        showAnimation.addUpdateListener {
            onShowAnimationUpdate(this, it)
        }

        hiddenAnimation = ObjectAnimator.ofInt(maxHeight, minHeight)
        hiddenAnimation.duration = 200
        hiddenAnimation.addUpdateListener {
            onHiddenAnimationUpdate(this, it)
        }
        leftMainMenuTextGoneAnimation = ObjectAnimator.ofFloat(1f, 0f)
        leftMainMenuTextGoneAnimation.duration = 150
        leftMainMenuTextGoneAnimation.addUpdateListener {
            onLeftMainTextAlphaUpdate(this, it)
        }
    }

    fun isMenuModelSelected(): Boolean {
        // Exactly 1 is reached only when updateAlphas ran at maxHeight while menuHidden was false.
        return ivMenuModelSelected.alpha == 1f
    }

    private fun updateAlphas(value: Int, hidden: Boolean) {
        // This is the open fraction. For example, with min 100 and max 300, a value of 200 gives
        // 0.5. If the two bounds are equal, the divisor is zero and the result is NaN or infinite.
        val alpha = (value - minHeight) * 1f / (maxHeight - minHeight)
        // The background is fully shown at any height above the minimum and hidden exactly at it.
        rlMenuBg.alpha = if (value > minHeight) 1f else 0f
        rlMenu.alpha = alpha

        if (!hidden) {
            // While opening, the main label follows the fraction until it reaches 1 and stays
            // there after that. While collapsing, it is never changed here.
            if (tvMenuLeftMain.alpha != 1f && showMainLeftText) {
                tvMenuLeftMain.alpha = alpha
            }
        }

        // The sub label fades with the fraction only while collapsing, only when two or more texts
        // are set, and only until it reaches 0.
        if (menuTexts.size > 1) {
            if (hidden) {
                if (tvMenuLeftSubMenu0.alpha != 0f) {
                    tvMenuLeftSubMenu0.alpha = alpha
                }
            }
        }

        if (!menuHidden) {
            // The two icons cross-fade, so their alphas always add up to 1 while menuHidden is
            // false.
            ivMenuModelUnSelected.alpha = 1 - alpha

            ivMenuModelSelected.alpha = alpha
        }
        showMainLeftText = true
    }

    private fun setMenuHeight(toValue: Int, hidden: Boolean) {
        // View height is the last measured height, so this check sees the most recent layout pass.
        if (hidden && rlMenuBg.height == minHeight) return
        var lp = rlMenuBg.layoutParams
        lp.height = toValue
        // Setting the layout params again makes the new height take effect. The inner panel and
        // the view itself receive the same height.
        rlMenuBg.layoutParams = lp

        lp = rlMenu.layoutParams
        lp.height = toValue
        rlMenu.layoutParams = lp

        lp = layoutParams
        lp.height = toValue
        layoutParams = lp
    }

    fun setHeight(minHeight: Int, maxHeight: Int) {
        // New values here reach showAnimation, hiddenAnimation, updateAlphas, setMenuHeight and
        // expandMenu/collapseMenu.
        this.minHeight = minHeight
        this.maxHeight = maxHeight
        // Only the range of later animations changes here. The current layout keeps its height
        // until the next frame or expand/collapse call.
        showAnimation.setIntValues(minHeight, maxHeight)
        hiddenAnimation.setIntValues(maxHeight, minHeight)
    }

    fun setMaxHeight(maxHeight: Int) {
        // minHeight is kept, so both animators are given the range again with only the top bound
        // changed.
        this.maxHeight = maxHeight
        showAnimation.setIntValues(minHeight, maxHeight)
        hiddenAnimation.setIntValues(maxHeight, minHeight)
    }

    fun setMenuIcon(@DrawableRes res: Int) {
        ivMapMenu.setImageResource(res)
    }

    fun setMenuInnerIcons(menuBeans: ArrayList<MenuBean>) {
        adapter.setMenus(menuBeans)
    }

    fun setMenuLeftText(texts: ArrayList<String>, showMainLeftText: Boolean = false) {
        // The list is stored as passed: index 0 fills the main label, index 1 fills the sub label,
        // and the list's size controls the sub-label fade in updateAlphas.
        this.menuTexts = texts
        if (menuTexts.size > 0) {
            tvMenuLeftMain.text = menuTexts[0]
        }
        if (menuTexts.size > 1) {
            tvMenuLeftSubMenu0.text = menuTexts[1]
        }
        // A later updateAlphas call sets this to true anyway, so false only holds back the main
        // label until the first height update.
        this.showMainLeftText = showMainLeftText
    }

    fun setOnMenuViewClickListener(onClickListener: OnMenuViewClickListener) {
        // There is only one listener, so a new one replaces any earlier one.
        menuClickListener = onClickListener
    }
}
