/*
 * Shows a horizontally paged set of wallpaper cards beside a vertical color list that restyles the
 * card on screen. A per-page table of color and background resources is built once when the view
 * is created. Each page remembers its chosen entry in pageSelectedAnimIndexMap, and
 * updateWallpapers turns those choices into the card list that WallpaperAdapter renders. Changing
 * page rebinds the color list, and a color click rewrites only the current card. An image file
 * path given through setAposeUri is decoded into a bitmap handed to the adapter, and card updates
 * from the host VirtualIDActivity's view model are applied only when the "isMyself" argument is
 * true.
 */
package com.ralvifen.local.unity.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.local.unity.activity.VirtualIDActivity
import com.ralvifen.local.unity.bean.VirtualIDHeadProColorSelectItem
import com.ralvifen.local.unity.bean.VirtualNewCard
import com.ralvifen.local.unity.bean.VirtualWallPaperResBean
import com.ralvifen.local.unity.bean.VirtualWallpaperBean
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.R
import java.io.File
import unnamed.BitmapTransform
import unnamed.ColorSelectAdapter
import unnamed.ImageLoader
import unnamed.PageVisibilityHelper
import unnamed.ScalePageTransformer
import unnamed.ScreenInfo
import unnamed.WallpaperAdapter
import unnamed.WallpaperPageProvider

/**
 * A simple [Fragment] subclass.
 * Use the [VirtualIDWallpaperFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class VirtualIDWallpaperFragment : BaseFragment(), WallpaperPageProvider {
    /**
     * Read from the "isMyself" argument; when false, card updates observed from the activity view
     * model are ignored.
     */
    private var param1: Boolean = false
    private var param2: String? = null
    private lateinit var viewPagerAdapter: WallpaperAdapter
    private lateinit var vp2Virtual: ViewPager2
    /**
     * Index of the page on screen, set in onPageSelected; it is the key into both maps and the
     * index into cardDataList and picTitleTest.
     */
    private var currentPosition: Int = 0
    /**
     * Last color row clicked; applyBgHeadColorEffectAnim uses it to pick the entry within the
     * current page's list.
     */
    private var selectedColorIndex: Int = 0;
    private lateinit var tabLayout: TabLayout
    private lateinit var rvColorSelect: RecyclerView
    private var colorSelectAdapter: ColorSelectAdapter? = null

    /**
     * Image file path stored by setAposeUri; null or empty means no image is loaded.
     */
    private var uri:String? = null

    // 界面是否完成本地初始化（viewpager、适配器、布局均铺设完）
    private var isUiLocalInitFinish = false

    // 当前卡片页总数
    private var cardPagerCount = 2

    // 每一页卡片壁纸数据集合
    private var cardDataList = mutableListOf<VirtualWallpaperBean>()

    // 当前页绑定的颜色选择项集合
    private var pageColorItemList = mutableListOf<VirtualIDHeadProColorSelectItem>()

    // 每页对应的颜色 + 背景图 配置表
    private val pageAnimConfigMap = mutableMapOf<Int, List<VirtualWallPaperResBean>>()

    // 每页卡片当前选中的效果索引（滑动独立记忆）
    private var pageSelectedAnimIndexMap = mutableMapOf<Int, Int>()

    /**
     * Analytics labels indexed by currentPosition, one for each of the five pages built in
     * initPageAnimEffectData.
     */
    private val picTitleTest= arrayListOf("wallpaper_01","wallpaper_02","wallpaper_03","wallpaper_04","wallpaper_05")

    /**
     * 初始化每页壁纸的颜色和背景图配置
     */
    private fun initPageAnimEffectData() {
        // 0-7 通用颜色
        val colorArr = arrayListOf(
            R.color.color_virtual_head_por_select_1,
            R.color.color_virtual_head_por_select_2,
            R.color.color_virtual_head_por_select_3,
            R.color.color_virtual_head_por_select_4,
            R.color.color_virtual_head_por_select_5,
            R.color.color_virtual_head_por_select_6,
            R.color.color_virtual_head_por_select_7,
            R.color.color_virtual_head_por_select_8
        )

        // 第0页、第1页 纯色背景 无背景图
        val listPage0_1 = ArrayList<VirtualWallPaperResBean>()
        // Each entry has bgRes -1, a plain color with no background image.
        colorArr.forEach {
            listPage0_1.add(VirtualWallPaperResBean(-1, it))
        }

        // 第三页 最后一个颜色带背景图
        val listPage3 = ArrayList<VirtualWallPaperResBean>()
        // Of the eight colors, only index 7 gets a background drawable.
        colorArr.forEachIndexed { index, color ->
            if (index == colorArr.size - 1) {
                listPage3.add(VirtualWallPaperResBean(R.drawable.icon_virtual_wallpaper_3_bg8_d, color))
            } else {
                listPage3.add(VirtualWallPaperResBean(-1, color))
            }
        }

        // 第四页 两种颜色
        val listPage4 = ArrayList<VirtualWallPaperResBean>()
        listPage4.add(VirtualWallPaperResBean(-1, R.color.color_virtual_head_por_select_8))
        listPage4.add(VirtualWallPaperResBean(-1, R.color.color_virtual_head_por_select_7))

        // 组装每页数据
        pageAnimConfigMap[0] = listPage0_1
        // Pages 0 and 1 share one list instance, so they offer identical options while keeping
        // separate selected indexes.
        pageAnimConfigMap[1] = listPage0_1 // 第1第2页同样纯色
        pageAnimConfigMap[2] = listPage3
        pageAnimConfigMap[3] = listPage4

        val colorList=ArrayList<VirtualWallPaperResBean>()
        colorList.addAll(listPage0_1)
        // These two entries have colorRes -1 and an image for the swatch, so page 4 offers 10
        // options: 8 plain colors and 2 image backgrounds.
        colorList.add(VirtualWallPaperResBean(R.drawable.icon_virtual_wallpaper5_bg92,-1,
            R.mipmap.icon_virtual_wallpaper5_select_color7))
        colorList.add(VirtualWallPaperResBean(R.drawable.icon_virtual_wallpaper5_bg102,-1,
            R.mipmap.icon_virtual_wallpaper5_select_color8))

        pageAnimConfigMap[4] = colorList

        // Five pages are configured above, so cardPagerCount becomes 5, replacing its initial
        // value of 2.
        cardPagerCount = pageAnimConfigMap.size

        // 初始化每页默认选中效果
        for (i in 0 until cardPagerCount) {
            // Every page starts on its first option.
            pageSelectedAnimIndexMap[i] = 0
        }
    }

    /**
     * 首次数据初始化
     */
    private fun applyInitData() {
        // Must run first, since the color list binding and updateWallpapers both read the maps it
        // fills.
        initPageAnimEffectData()
        // 渲染当前页的选色列表
        bindColorChooseListByPage(currentPosition)
        // Set before the uri is applied, so a later setAposeUri call loads at once instead of
        // waiting for this method.
        isUiLocalInitFinish = true
        applyWallpaperWithAposeUri()

        // The cast throws if the host is not VirtualIDActivity; the observer uses the activity,
        // not the fragment, as its lifecycle owner.
        val virtualIDActivity = activity as VirtualIDActivity
        virtualIDActivity.viewModel.getNewCardLiveData().observe(virtualIDActivity) {
            if (param1) {
                updateWallpapers(it, false)
            }
        }
    }

    /**
     * Must run before applyInitData, which binds data into the adapters created here.
     */
    private fun applyFindView(view: View) {
        rvColorSelect = view.findViewById(R.id.rv_virtual_wallpaper_color_select)
        vp2Virtual = view.findViewById(R.id.vp2_virtual)
        tabLayout = view.findViewById(R.id.tablayout)
        tabLayout.setSelectedTabIndicatorHeight(0)

        // 初始化卡片适配器
        viewPagerAdapter = WallpaperAdapter()
        vp2Virtual.adapter = viewPagerAdapter
        // Keeps one page on each side of the current one created, so neighbouring cards are ready
        // to show in the side padding.
        vp2Virtual.offscreenPageLimit = 1

        // 动态计算内边距居中
        adjustViewPagerPadding()

        // 页面变换：margin + 缩放
        val compositePageTransformer = CompositePageTransformer()
        // The transformers run in the order added: first the margin between cards, then the scale.
        val pagerSpace = resources.getDimensionPixelOffset(R.dimen.dp_size_20)
        compositePageTransformer.addTransformer(MarginPageTransformer(pagerSpace))
        compositePageTransformer.addTransformer(ScalePageTransformer())
        vp2Virtual.setPageTransformer(compositePageTransformer)

        // Tab 0 gets the selected icon whenever the tabs are built, whatever page is current;
        // updateWallpapers and applyBgHeadColorEffectAnim set it back when another page is shown.
        TabLayoutMediator(tabLayout, vp2Virtual) { mTab, p ->
            if (p == 0) {
                mTab.setIcon(R.mipmap.icon_virtual_toy_card_selected)
            } else {
                mTab.setIcon(R.mipmap.icon_virtual_toy_card_unseclected)
            }

        }.attach()

        vp2Virtual.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Position from the previous onPageScrolled call, -1 before the first one.
            var lastPosition = -1
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Example with 5 pages: coming from position 4, a callback with position 3
                // (dragging back toward page 3) is skipped, while any other position, including 4
                // again, passes the pager's child 0 to PageVisibilityHelper.
                if (lastPosition == cardPagerCount - 1 && position != cardPagerCount - 2) {
                    // 从最后一页滑出且不是滑向倒数第二页时处理第0个子View
                    PageVisibilityHelper.handleVisibility(
                        vp2Virtual.getChildAt(
                            0
                        )
                    )
                }
                lastPosition = position
            }

            // The list is bound from the position passed in; currentPosition is read later by
            // color clicks, the provider methods and analytics.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 滑动卡片：更新颜色列表
                bindColorChooseListByPage(position)
                // 记录当前页面
                currentPosition = position
            }
        })

        // TabLayout 选中，动态修改 icon
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selected and unselected tabs swap icons, so only the current page's tab is
            // highlighted.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.setIcon(R.mipmap.icon_virtual_toy_card_selected)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.setIcon(R.mipmap.icon_virtual_toy_card_unseclected)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // 颜色选择列表
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rvColorSelect.layoutManager = linearLayoutManager
        colorSelectAdapter = ColorSelectAdapter()
        rvColorSelect.adapter = colorSelectAdapter

        // 颜色点击：改变当前页背景色
        colorSelectAdapter?.setOnItemClickListener(object : ColorSelectAdapter.OnItemClickListener {
            // The choice is stored under the current page, so it survives swiping away and back,
            // and only that card is restyled.
            override fun onItemClick(position: Int) {
                selectedColorIndex = position;
                // 记录当前页面选中效果
                pageSelectedAnimIndexMap[currentPosition] = position
                // 更新当前页背景
                applyBgHeadColorEffectAnim()
            }
        })

    }

    /**
     * 根据 apose 图片路径加载壁纸图片
     */
    private fun applyWallpaperWithAposeUri() {
        // Null or empty uri does nothing; otherwise the cards are rebuilt with a blank image
        // string first, so pages exist before the bitmap arrives.
        if (!TextUtils.isEmpty(uri)) {
            updateWallpapers(null, true)
            uri?.let {
                val aposeFile= File(it)
                // Skips loading when the fragment is not attached, as the loader is tied to this
                // fragment.
                if (isAdded) {
                    ImageLoader.with(this).load(aposeFile)
                        .transform(BitmapTransform())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                // If the card list is empty when the bitmap arrives, it is rebuilt
                                // so the adapter has pages to draw the bitmap on.
                                if (cardDataList.size == 0) {
                                    updateWallpapers(null, true)
                                }
                                // The bitmap is set on the adapter as a whole, not on one card,
                                // and the full refresh redraws every page with it.
                                viewPagerAdapter.setAposeBitmap(resource)
                                viewPagerAdapter.notifyDataSetChanged()
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            }
        }
    }


    // 根据卡片信息重新生成每页壁纸数据
    private fun updateWallpapers(apose: VirtualNewCard?, isReLoad: Boolean) {
        // Rebuilds cardDataList only when the card has a non-empty apose string or isReLoad is
        // true; otherwise the call changes nothing. Each page contributes at most one bean from
        // its selected entry, and a page whose selected index has no entry is left out.
        if ((apose != null && !TextUtils.isEmpty(apose.card_info.apose)) || isReLoad) {

            cardDataList.clear()
            for (k in 0 until cardPagerCount) {
                val index = pageSelectedAnimIndexMap[k]
                val effectBean = if (index != null) pageAnimConfigMap[k]?.getOrNull(index) else null
                // Example: a card whose apose is "x" yields VirtualWallpaperBean("x", bgRes,
                // colorRes) for each page; with no card and isReLoad true, a blank string takes
                // the place of "x".
                val effectDataBean = if (apose?.card_info?.apose?.isNullOrEmpty() == false) {
                    if (effectBean != null) VirtualWallpaperBean(apose.card_info.apose, effectBean.bgRes, effectBean.colorRes) else null
                } else {
                    if (effectBean != null) VirtualWallpaperBean(
                        "", effectBean.bgRes, effectBean.colorRes
                    ) else null
                }
                if (effectDataBean != null) {
                    cardDataList.add(effectDataBean)
                }
            }
            viewPagerAdapter.setWallpapers(cardDataList)
            viewPagerAdapter.notifyDataSetChanged()
            // The adapter refresh rebuilds the tabs with tab 0 marked selected, so its icon is
            // reset when another page is current.
            if (currentPosition != 0) {
                tabLayout.getTabAt(0)?.setIcon(R.mipmap.icon_virtual_toy_card_unseclected)
            }
        }

    }

    /**
     * Safe to call before the view exists: the path is then only stored, and applyInitData applies
     * it once the UI is set up.
     */
    fun setAposeUri(aposeUri:String) {
        this.uri=aposeUri
        if (isUiLocalInitFinish) {
            applyWallpaperWithAposeUri()
        }
    }

    /**
     * 根据页面position，加载对应页面专属颜色列表
     */
    private fun bindColorChooseListByPage(pagePos: Int) {
        // One list is reused and cleared on each bind; a page with no config yields an empty color
        // list.
        pageColorItemList.clear()
        val heroColorRawList = pageAnimConfigMap[pagePos]
        heroColorRawList?.forEachIndexed { index, bean ->
            // 判断当前页面之前选中的颜色
            val lastSelectColorIndex = pageSelectedAnimIndexMap[pagePos]
            pageColorItemList.add(
                VirtualIDHeadProColorSelectItem(
                    bean.colorRes,
                    bean.colorImage,
                    (lastSelectColorIndex != null && index == lastSelectColorIndex)
                )
            )
        }
        colorSelectAdapter?.setColorItems(pageColorItemList)
        // 默认选中该页缓存记录
        colorSelectAdapter?.setSelectedPosition(pageSelectedAnimIndexMap[pagePos] ?: 0)
        colorSelectAdapter?.notifyDataSetChanged()
    }

    /**
     * 点击颜色 → 仅刷新当前页背景
     */
    private fun applyBgHeadColorEffectAnim() {
        // When no card exists for the current page, for example before cards are built, nothing
        // changes except the tab reset below.
        if (currentPosition < cardDataList.size) {
            val bean = cardDataList[currentPosition]
            // An index beyond the page's option list sets both resources to -1.
            bean.colorRes =
                pageAnimConfigMap[currentPosition]?.getOrNull(selectedColorIndex)?.colorRes ?: -1
            bean.bgRes =
                pageAnimConfigMap[currentPosition]?.getOrNull(selectedColorIndex)?.bgRes ?: -1
            pageSelectedAnimIndexMap[currentPosition] = selectedColorIndex
            viewPagerAdapter.notifyItemChanged(currentPosition)
        }
        if (currentPosition != 0) {
            tabLayout.getTabAt(0)?.setIcon(R.mipmap.icon_virtual_toy_card_unseclected)
        }
    }


    /**
     * 根据卡片宽度计算 ViewPager2 两侧内边距，使当前卡片居中
     */
    private fun adjustViewPagerPadding() {
        // The activity's toyCardIndex times 0.46255508 gives the card width. Example: 1000 gives
        // 462.55 px; with a 1080 px screen and dp_60 at 180 px, half = 540 − 231.28 = 308.72, left
        // padding = 128.72 and right padding = 1080 − 180 − 462.55 − 128.72 ≈ 308.73.
        val toyCardIndex = (context as VirtualIDActivity).toyCardIndex
        if (toyCardIndex>0){
            val newWidth = toyCardIndex *0.46255508f
            val screenWidth =  ScreenInfo.getScreenSize().x
            // 屏幕一半减去卡片宽度一半
            val half = screenWidth / 2 - newWidth / 2
            val px = resources.getDimensionPixelSize(R.dimen.dp_60)
            val paddingLeft = half - px
            val paddingRight = screenWidth - px - newWidth - paddingLeft
            // Child 0 of ViewPager2 is its internal RecyclerView; padding it with clipToPadding
            // off lets neighbouring cards show in the padding.
            val viewPager2 = vp2Virtual.getChildAt(0) as RecyclerView
            val paddingVertical = viewPager2.resources.getDimensionPixelOffset(R.dimen.dp_size_1)
            viewPager2.setPadding(
                paddingLeft.toInt(), 
                paddingVertical,
                paddingRight.toInt(), 
                paddingVertical
            )
            viewPager2.clipToPadding = false
        }else{
            // Posted so the pager's height and width and the color list's right edge are measured
            // first; here the card width comes from the pager height.
            vp2Virtual.post {

                val newWidth = vp2Virtual.height*0.46255508f
                val screenWidth =  ScreenInfo.getScreenSize().x
                // 屏幕一半减去卡片宽度一半
                val half = screenWidth / 2 - newWidth / 2
                // 左侧内边距 = 一半 - 颜色列表右边缘
                val gapHalf = half - rvColorSelect.right

                val paddingLeft = gapHalf
                // The right padding takes the rest of the pager width, so left padding + card
                // width + right padding equals vp2Virtual.width.
                val paddingRight = vp2Virtual.width.toFloat() - newWidth - paddingLeft

                val viewPager2 = vp2Virtual.getChildAt(0) as RecyclerView
                val paddingVertical = viewPager2.resources.getDimensionPixelOffset(R.dimen.dp_size_1)
                viewPager2.setPadding(
                    paddingLeft.toInt(), 
                    paddingVertical,
                    paddingRight.toInt(), 
                    paddingVertical
                )
                viewPager2.clipToPadding = false
            }
        }

    }

    /**
     * The adapter builds the view for the page now on screen.
     */
    override fun getCurrentWallpaperView(): View {
        return viewPagerAdapter.getWallpaperView(requireContext(), currentPosition)
    }

    /**
     * False when cardDataList has no entry for the current page.
     */
    override fun isCurrentReady(): Boolean {
        return if (currentPosition < cardDataList.size) cardDataList[currentPosition].isReady
        else false
    }

    /**
     * Always returns a new empty list.
     */
    override fun getPreviewViews(): List<View> {
        val list = mutableListOf<View>()
        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, param1 stays false and param2 stays null.
        arguments?.let {
            param1 = it.getBoolean("isMyself")
            param2 = it.getString("param2")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_virtual_i_d_wallpaper, container, false)
        // Views and adapters must exist before applyInitData binds data into them.
        applyFindView(view)
        applyInitData()
        return view
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment VirtualIDWallpaperFragment.
         */
        @JvmStatic
        fun newInstance(param1: Boolean, param2: String) = VirtualIDWallpaperFragment().apply {
            // The keys match those read in onCreate.
            arguments = Bundle().apply {
                putBoolean("isMyself", param1)
                putString("param2", param2)
            }
        }
    }

    override fun getAnalyticsParams(): Map<String, String> {
        // currentPosition ranges over the five pages, matching the five labels.
        return mutableMapOf("wallpaper_type" to picTitleTest[currentPosition])
    }
}
