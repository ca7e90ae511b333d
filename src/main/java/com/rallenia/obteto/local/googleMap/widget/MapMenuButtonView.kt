/*
 * A map menu button that grows from a collapsed height (minHeight) to an expanded height
 * (maxHeight) to reveal a RecyclerView of menu items, and shrinks back. showAnimation,
 * hiddenAnimation, open and close feed a height into updateMenuAlpha and, unless only the main
 * view is shown, into updateMenuHeight. updateMenuHeight resizes the background, the inner menu
 * and this view, while updateMenuAlpha fades views by how far that height lies between the two
 * bounds. Whether the menu counts as selected is read back from the selected icon's alpha, so
 * updateMenuAlpha also carries that state. Item and main-button clicks go to a
 * MenuButtonViewClickListener, and two hint texts fade in and out on timers.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.googleMap.adapter.MenuInnerItemBean
import com.rallenia.obteto.local.googleMap.adapter.MenuItemAdapter
import com.rallenia.obteto.local.googleMap.adapter.OnItemClickListener

class MapMenuButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    /**
     * Collapsed and expanded heights in pixels; updateMenuAlpha maps a height between them to a
     * fraction from 0 to 1, so the two must differ.
     */
    private var minHeight = getDpToPx(64)
    private var maxHeight = getDpToPx(154)

    private lateinit var rlMenu: RelativeLayout
    private lateinit var rlMenuBg: RelativeLayout
    private lateinit var ivMapMenu: AppCompatImageView
    private lateinit var ivMenuModelUnSelected: AppCompatImageView
    private lateinit var ivMenuModelSelected: AppCompatImageView
    private lateinit var rvMenuItems: RecyclerView
    private lateinit var tvMenuLeftSubMenu0: TextView
    private lateinit var rlMenuLeft: RelativeLayout

    private var leftTextList: List<String> = mutableListOf()
    private var leftSubMenuTextViewList: ArrayList<TextView> = arrayListOf()
    /**
     * When true, updateMenuAlpha leaves the selected and unselected icons' alpha unchanged; the
     * fold button sets it before hiding and every frame of showAnimation clears it.
     */
    private var ignoreChangeMainMenu = false
    internal lateinit var leftMainMenuTextGoneAnimation: ValueAnimator
    /**
     * Lets the main hint fade in while opening; updateMenuAlpha sets it to true at the end of each
     * call, so a false value only affects the first call.
     */
    private var initialStateShowMainLeftText: Boolean = false
    private var onClickListener: MenuButtonViewClickListener? = null
    internal lateinit var tvMenuLeftMain: TextView
    private var isMenuSelected: Boolean = false
    private lateinit var adapter: MenuItemAdapter
    lateinit var showAnimation: ValueAnimator
    lateinit var hiddenAnimation: ValueAnimator

    /**
     * When true, heights are never changed by the animations and this view is pinned to minHeight;
     * only alphas animate.
     */
    private var isOnlyMenuMainView = false

    init {
        val view = View.inflate(context, R.layout.view_map_button_menu, this)
        rlMenu = view.findViewById(R.id.rl_menu_inner)
        rlMenuBg = view.findViewById(R.id.rl_menu_inner_bg)
        val ivMapMenuCloss: AppCompatImageView = view.findViewById(R.id.iv_map_menu_bon_fold)
        ivMapMenu = view.findViewById(R.id.iv_map_menu_model_view)
        ivMenuModelUnSelected = view.findViewById(R.id.iv_map_menu_model_unselected)
        ivMenuModelSelected = view.findViewById(R.id.iv_map_menu_model_selected)
        rvMenuItems = view.findViewById(R.id.rv_map_menu_items)
        tvMenuLeftMain = view.findViewById(R.id.tv_map_menu_left1)
        tvMenuLeftMain.alpha = 0F
        tvMenuLeftSubMenu0 = view.findViewById(R.id.tv_map_menu_left2)
        tvMenuLeftSubMenu0.alpha = 0F
        leftSubMenuTextViewList.add(tvMenuLeftSubMenu0)

        adapter = MenuItemAdapter()
        rvMenuItems.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClickListener(menuName: String, isSelected: Boolean) {
                // Only a selection made while the sub hint is fully hidden shows it: it fades in
                // over 150 ms, and 3000 ms later fades out only if its alpha is still exactly 1,
                // so a hint already faded by closing is left alone.
                if (isSelected && tvMenuLeftSubMenu0.alpha == 0F) {
                    // 目标：1. 出现 2. 3000ms 后，变为 0
                    ValueAnimator.ofFloat(0F, 1F).apply {
                        duration = 150
                        addUpdateListener { animator ->
                            tvMenuLeftSubMenu0.alpha = animator.animatedValue as Float
                        }
                    }.start()

                    val hiddeAnimator = ValueAnimator.ofFloat(1F, 0F).apply {
                        duration = 150
                        addUpdateListener { animator ->
                            tvMenuLeftSubMenu0.alpha = animator.animatedValue as Float
                        }
                    }

                    postDelayed({
                        if (tvMenuLeftSubMenu0.alpha == 1F) hiddeAnimator.start()
                    }, 3000)

                }
                // The outer listener gets every item click, selected or not, after any hint
                // animation has been scheduled.
                onClickListener?.onItemClick(menuName, isSelected)
            }
        })

        rlMenuLeft = view.findViewById(R.id.rl_map_menu_left)

        initAnimation()

        // The branch is chosen from the selected icon's alpha: fully selected with only the main
        // view does nothing, fully selected expands the panel, and otherwise the outer listener's
        // open() is called and the main hint is scheduled to fade 3000 ms later.
        ivMapMenu.setOnClickListener {
            // 已经打开并且是全selected状态的，再打开就自由操作
            if ((ivMenuModelSelected.alpha == 1f && isOnlyMenuMainView)) {
                // do nothing
            } else if (ivMenuModelSelected.alpha == 1f) {
                // 高度等于 minHeight 时才展开
                if (height == minHeight) showAnimation.start()
            } else {
                // 3000ms 后，leftText 消失
                tvMenuLeftMain.postDelayed({
                    // The fade is skipped if it is already running or the main hint never reached
                    // full alpha.
                    if (!leftMainMenuTextGoneAnimation.isRunning && tvMenuLeftMain.alpha == 1F) {
                        leftMainMenuTextGoneAnimation.start()
                    }
                }, 3000)

                onClickListener?.open()
            }
        }
        // Setting the flag before hiding keeps the icons in their selected look while the panel
        // folds.
        ivMapMenuCloss.setOnClickListener {
            // 收起动画
            ignoreChangeMainMenu = true
            hiddenAnimation.start()
        }
        // 屏蔽事件
        rlMenu.setOnClickListener {}
    }

    /**
     * 初始化 高度动画
     */
    fun initAnimation() {
        // The height animators are built from minHeight and maxHeight; setHeight and setMaxHeight
        // set their range again.
        showAnimation =
            ValueAnimator.ofInt(minHeight, maxHeight).apply {
                duration = 200
                // Clearing the flag on each frame means expanding always cross-fades the icons
                // again, even after a fold.
                addUpdateListener { animation ->
                    ignoreChangeMainMenu = false
                    // 数据实时更新
                    if (!isOnlyMenuMainView) {
                        updateMenuHeight(animation.animatedValue as Int, false)
                    }
                    updateMenuAlpha(animation.animatedValue as Int, false)
                }
            }
        hiddenAnimation =
            ValueAnimator.ofInt(maxHeight, minHeight).apply {
                duration = 200
                addUpdateListener { animation ->
                    if (!isOnlyMenuMainView) {
                        // isClose lets updateMenuHeight skip frames once the background already
                        // sits at minHeight.
                        updateMenuHeight(animation.animatedValue as Int, true)
                    }
                    updateMenuAlpha(animation.animatedValue as Int, true)
                }
            }
        leftMainMenuTextGoneAnimation =
            ValueAnimator.ofFloat(1F, 0F).apply {
                duration = 150
                addUpdateListener { animator ->
                    tvMenuLeftMain.alpha = animator.animatedValue as Float
                }
            }
    }

    /**
     * 关闭MenuButtonView
     */
    fun close() {
        // Jumps straight to the collapsed state; isClose is false here so updateMenuHeight never
        // skips, while updateMenuAlpha gets true so a visible sub hint drops to alpha 0.
        if (!isOnlyMenuMainView) {
            updateMenuHeight(minHeight, false)
        }
        updateMenuAlpha(minHeight, true)
    }

    fun ignoreChangeMainMenu(ignore: Boolean) {
        ignoreChangeMainMenu = ignore
    }

    /**
     * 是否处于选择状态
     */
    fun isMenuSelected(): Boolean {
        // True only when per was exactly 1 and icon updates were not ignored, which in practice
        // means the height reached maxHeight.
        return ivMenuModelSelected.alpha == 1F
    }

    /**
     * 打开MenuButtonView
     */
    fun open() {
        if (!isOnlyMenuMainView) {
            // Jumps straight to maxHeight; with per 1 the menu, background and selected icon
            // become fully visible.
            updateMenuHeight(maxHeight, false)
        }
        updateMenuAlpha(maxHeight, false)
    }

    /**
     * 设置高度
     * （仅将 maxHeight 用作最小高度）
     */
    fun setHeight(minHeight: Int, maxHeight: Int) {
        this.minHeight = maxHeight
        // showAnimation runs up from this.minHeight and hiddenAnimation runs down to it, so both
        // use the value just stored.
        showAnimation.setIntValues(this.minHeight, this.maxHeight)
        hiddenAnimation.setIntValues(this.maxHeight, this.minHeight)
    }

    fun setMaxHeight(maxHeight: Int) {
        // minHeight must stay below this value, since updateMenuAlpha divides by maxHeight -
        // minHeight; with equal bounds that float division yields NaN or infinity instead of
        // throwing.
        this.maxHeight = maxHeight
        showAnimation.setIntValues(minHeight, maxHeight)
        hiddenAnimation.setIntValues(maxHeight, minHeight)
    }

    fun setMenuIcon(res: Int) {
        ivMapMenu.setImageResource(res)
    }

    /**
     * Menu 内项的 icon列表
     */
    fun setMenuInnerIcons(menuBeans: ArrayList<MenuInnerItemBean>) {
        adapter.addItems(menuBeans)
    }

    /**
     * 设置左侧提示文字
     */
    fun setMenuLeftText(
        texts: ArrayList<String>,
        showMainLeftText: Boolean = false
    ) {
        leftTextList = texts
        // Index 0 feeds the main hint and index 1 the sub hint; an empty list leaves both texts
        // unchanged, and only two or more texts let updateMenuAlpha fade the sub hint on close.
        if (leftTextList.size > 0) tvMenuLeftMain.text = leftTextList[0]
        if (leftTextList.size > 1) tvMenuLeftSubMenu0.text = leftTextList[1]
        initialStateShowMainLeftText = showMainLeftText
    }

    /**
     * 设置menuButtonView打开关闭的监听
     */
    fun setOnMenuViewClickListener(onClickListener: MenuButtonViewClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * 设置为只显示主View
     */
    fun setOnlyMenuMainView(only: Boolean) {
        isOnlyMenuMainView = only
        // Pins this view to minHeight at once; layoutParams must already be non-null, for example
        // after the view has been added to a parent.
        layoutParams = layoutParams.apply { this.height = minHeight }
    }

    /**
     * 更新UI alpha
     * 顺带更新左侧Text
     *
     */
    fun updateMenuAlpha(height: Int, isClose: Boolean) {
        // per is the fraction of the way from minHeight to maxHeight; with minHeight 64 and
        // maxHeight 154, height 109 gives (109 - 64) / 90 = 0.5, minHeight gives 0 and maxHeight
        // gives 1.
        val per: Float = 1F * (height - minHeight) / (maxHeight - minHeight)
        // 展开了就展示
        if (height > minHeight) {
            rlMenuBg.alpha = 1F
        } else {
            // 恢复了就隐藏
            rlMenuBg.alpha = 0F
        }
        rlMenu.alpha = per
        // The main hint follows per only while opening and before it reaches full alpha; once it
        // is fully shown, only leftMainMenuTextGoneAnimation hides it.
        if (!isClose && tvMenuLeftMain.alpha != 1F && initialStateShowMainLeftText) {
            // 仅在初始状态的时候展示
            tvMenuLeftMain.alpha = per
        }
        // While closing, a visible sub hint fades down with per and reaches 0 at minHeight.
        if (leftTextList.size > 1 && isClose && tvMenuLeftSubMenu0.alpha != 0F) {
            // 仅初次选择展示
            tvMenuLeftSubMenu0.alpha = per
        }
        if (!ignoreChangeMainMenu) {
            // The icons cross-fade, so at per 0.5 both sit at half alpha and only at maxHeight is
            // the selected icon at exactly 1.
            ivMenuModelUnSelected.alpha = 1 - per
            ivMenuModelSelected.alpha = per
        }
        initialStateShowMainLeftText = true
    }

    /**
     * 更新menuButtonView高度
     * （动画过程中更新）
     */
    fun updateMenuHeight(height: Int, isClose: Boolean) {
        // rlMenuBg.height is the laid-out height, so on close this returns once the background has
        // been laid out at minHeight and later frames request no layout.
        if (isClose && rlMenuBg.height == minHeight) {
            return
        }
        // Background, inner menu and this view get the same height, and reassigning layoutParams
        // requests a new layout pass.
        rlMenuBg.layoutParams =
            rlMenuBg.layoutParams.apply { this.height = height }
        rlMenu.layoutParams = rlMenu.layoutParams.apply { this.height = height }
        layoutParams = layoutParams.apply { this.height = height }
    }
}
