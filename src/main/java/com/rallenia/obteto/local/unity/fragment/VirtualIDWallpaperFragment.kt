/*
 * Shows a horizontal pager of wallpaper cards beside a vertical color palette, and lets the user
 * pick a background or color for each card. initColorRes fills colorMap with one palette list per
 * page, and colorSelectePostion records which palette entry each page has chosen. initWallpaper
 * turns those choices and the card's aPose string into mData for the pager adapter. Page changes
 * redraw the palette through notifyColor, and palette clicks update the shown card through
 * notifyWallpaperBgColor. onCreateView runs initView before initData, and modifyAposeUrl only
 * stores the URI until isInitialized is set.
 */
package com.rallenia.obteto.local.unity.fragment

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
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.local.adapter.VirtualIDHeadPorColorSelectAdapter
import com.rallenia.obteto.local.adapter.VirtualWallpaperAdapter
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.glide.transformation.ImageCropTransformation
import com.rallenia.obteto.local.unity.activity.VirtualIDActivity
import com.rallenia.obteto.local.unity.bean.VirtualIDHeadProColorSelectItem
import com.rallenia.obteto.local.unity.bean.VirtualNewCard
import com.rallenia.obteto.local.unity.bean.VirtualWallPaperResBean
import com.rallenia.obteto.local.unity.bean.VirtualWallpaperBean
import com.rallenia.obteto.local.utils.AnimaUtil
import com.rallenia.obteto.local.utils.DepthPageTransformer
import com.rallenia.obteto.common.utils.ScreenUtils

/**
 * A simple [Fragment] subclass.
 * Use the [VirtualIDWallpaperFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class VirtualIDWallpaperFragment :BaseFragment(), IVirtualIDView {
    /**
     * One bean per page that has a valid palette choice, so it can be shorter than wallpaperCount;
     * readers bounds-check currentPosition against it.
     */
    private var mData: MutableList<VirtualWallpaperBean> = ArrayList()
    private var colorList: MutableList<VirtualIDHeadProColorSelectItem> = ArrayList()

    /**
     * Last palette index clicked; onItemClick sets it just before notifyWallpaperBgColor reads it.
     */
    private var currentColorPosition = 0
    private var currentPosition = 0

    /**
     * Starting value only: initColorRes overwrites it with colorMap.size, which is 4.
     */
    private var wallpaperCount = 2
    /**
     * Page index -> palette entries for that page; a LinkedHashMap keeps pages in insertion order.
     */
    private val colorMap: MutableMap<Int, MutableList<VirtualWallPaperResBean>> = LinkedHashMap<Int, MutableList<VirtualWallPaperResBean>>()
    /**
     * Page index -> chosen palette index; initColorRes seeds each page with 0.
     */
    private var colorSelectePostion: MutableMap<Int, Int> = LinkedHashMap()
    /**
     * Read by tracParams at currentPosition, so it needs an entry for each of the four pages.
     */
    private val wallpaperNameList = arrayListOf("wallpaper_01", "wallpaper_02", "wallpaper_03", "wallpaper_04")

    /**
     * Set by initData; until then modifyAposeUrl only stores the URI.
     */
    private var isInitialized = false
    private var isMyself = false

    /**
     * Set only by modifyAposeUrl, not by the fragment arguments.
     */
    private var aposeUri: String? = null
    private var param2: String? = null

    private lateinit var rvColorSelect: RecyclerView
    private lateinit var viewPager2: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var adapter: VirtualWallpaperAdapter
    private var colorAdapter: VirtualIDHeadPorColorSelectAdapter? = null

    // 布局管理器
    private var layoutMar: RecyclerView.LayoutManager? = null
    /**
     * Reads the two values newInstance wrote into the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isMyself = it.getBoolean(IS_MYSELF)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_virtual_i_d_wallpaper, container, false)
        // initView must come first, because initData uses adapter, colorAdapter and tabLayout,
        // which initView assigns.
        initView(view)
        initData()
        return view
    }

    private fun initView(view: View) {
        rvColorSelect = view.findViewById(R.id.rv_virtual_wallpaper_color_select)
        viewPager2 = view.findViewById(R.id.vp2_virtual)
        tabLayout = view.findViewById(R.id.tablayout)
        tabLayout.setSelectedTabIndicatorHeight(0)


        // 设置适配器
        adapter = VirtualWallpaperAdapter()
        viewPager2.adapter = adapter
        // Keeps one page on each side of the current one attached to the pager.
        viewPager2.offscreenPageLimit = 1 // 预加载页面数量

        // 设置中间页面大小
        setViewPagerPadding()

        // 设置ViewPager2的页面变换
        val compositePageTransformer = CompositePageTransformer()
        // MarginPageTransformer adds this gap between pages, and DepthPageTransformer is applied
        // after it.
        val marPx = resources.getDimensionPixelOffset(R.dimen.dp_size_20)
        compositePageTransformer.addTransformer(MarginPageTransformer(marPx))
        compositePageTransformer.addTransformer(DepthPageTransformer())
        viewPager2.setPageTransformer(compositePageTransformer)

        // 将TabLayout与ViewPager2连接
        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            when (position) {
                0 -> {
                    tab.setIcon(R.mipmap.icon_virtual_toy_card_selected)
                }
                else -> {
                    tab.setIcon(R.mipmap.icon_virtual_toy_card_unseclected)
                }
            }
        }.attach()


        // 监听页面变化
        var lastPosition = -1
        // lastPosition is a local captured by this callback, so it persists between scroll events.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // With wallpaperCount 4, this is true when the previous callback reported page 3
                // and this one reports anything other than page 2, for example 3 followed by 3
                // again.
                val shouldDoAnima = when {
                    lastPosition == wallpaperCount - 1 && position != wallpaperCount - 2 -> true
                    else -> false
                }

                if (shouldDoAnima) {
                    // Child 0 of a ViewPager2 is its internal RecyclerView, so the whole strip of
                    // pages is animated.
                    var childAt = viewPager2.getChildAt(0)
                    AnimaUtil.animationScale(childAt)
                }

                lastPosition = position
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The palette is redrawn from the new position argument, so it is correct before
                // currentPosition is updated.
                notifyColor(position)
                currentPosition = position
            }
        })

        // TabLayout的监听事件
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Together with onTabUnselected, this swaps tab icons after the mediator has set the
            // initial ones.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    tab.setIcon(R.mipmap.icon_virtual_toy_card_selected)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    tab.setIcon(R.mipmap.icon_virtual_toy_card_unseclected)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // 垂直色板
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rvColorSelect.layoutManager = linearLayoutManager
        colorAdapter = VirtualIDHeadPorColorSelectAdapter()
        rvColorSelect.adapter = colorAdapter

        colorAdapter?.setOnItemClickListener(object :VirtualIDHeadPorColorSelectAdapter.OnItemClickListener{
            override fun onItemClick(position: Int) {
                // Stores the choice under the current page, then pushes it into that page's bean
                // and redraws the page.
                currentColorPosition = position
                colorSelectePostion[currentPosition] = position

                notifyWallpaperBgColor()
            }

        })
    }

    private fun initWallAPose() {
        // Does nothing when no URI has been stored.
        if (!TextUtils.isEmpty(aposeUri)) {
            // Builds the cards with an empty aPose right away, so pages exist before the bitmap
            // arrives.
            initWallpaper(null, true)
            // 获取APose图
            if (aposeUri != null && isAdded) {
                // Runs only while the fragment is attached, because Glide is bound to this
                // fragment.
                GlideModule.with(this)
                    .loadBitmap(aposeUri!!)
                    .transform(ImageCropTransformation())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            val size = mData.size
                            // Rebuilds the cards if they were emptied while the load was in
                            // progress.
                            if (size == 0) {
                                initWallpaper(null, true)
                            }

                            // The bitmap is given to the adapter as a whole, and every page
                            // rebinds.
                            adapter.setBitmap(resource)
                            adapter.notifyDataSetChanged()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    private fun initWallpaper(info: VirtualNewCard?, isBitmap: Boolean) {
        // Returns for a card without aPose unless the call comes from the bitmap path, where a
        // null card is allowed.
        if ((info == null || TextUtils.isEmpty(info.cardInfo?.aPose)) && !isBitmap) {
            return
        }
        mData.clear()
        // APose为空则使用默认为空，存在APose则使用APose
        var aPose = info?.cardInfo?.aPose ?: ""

        // Pages without a stored choice, or whose choice is out of range, are skipped, which
        // shifts later beans to lower indices.
        for (i in 0 until wallpaperCount) {
            var wallpaper: VirtualWallpaperBean? = null
            val position = colorSelectePostion[i]
            if (position != null) {
                val pitemData = colorMap.get(i)?.getOrNull(position)
                if (pitemData != null) {
                    wallpaper = VirtualWallpaperBean(aPose, pitemData.bgRes, pitemData.colorRes)
                }
            }

            wallpaper?.let { mData.add(it) }
        }

        // Hands the adapter the same list instance, so later edits to mData are seen by the
        // adapter.
        adapter.mList = mData
        adapter.notifyDataSetChanged()

        // When the pager is not on the first card, the first tab's icon is forced back to
        // unselected after the rebuild.
        if (currentPosition != 0) {
            tabLayout.getTabAt(0)?.setIcon(R.mipmap.icon_virtual_toy_card_unseclected)
        }
    }


    /**
     * 设置ViewPager2的Padding，使得显示中间核心区域的页面
     */
    private fun setViewPagerPadding() {
        // Asks the host activity for the pager height; when it is not positive, the work waits for
        // layout in post.
        var activityWallpaperHeight = (context as VirtualIDActivity).getInnerFragmentViewPagerHeight()

        if (activityWallpaperHeight > 0) {
            // The card width keeps a fixed ratio to the height; a height of 908 px gives a width
            // of about 420 px.
            val wallpaperWidth = activityWallpaperHeight * 0.46255508f
            // 屏幕宽度
            val cWidth = ScreenUtils.getScreenWidth(requireContext())
            // Centers the card on the screen, shifted left by dp_60. With a 1080 px screen and a
            // 420 px card this is 540 − 210 − dp_60.
            val left = cWidth / 2 - wallpaperWidth / 2 - resources.getDimensionPixelSize(R.dimen.dp_60)
            // Chosen so that left + card + right equals the screen width minus dp_60.
            val right = cWidth - resources.getDimensionPixelSize(R.dimen.dp_60) - wallpaperWidth - left
            // Padding goes on the internal RecyclerView, and clipToPadding=false lets the
            // neighboring cards show inside the padding.
            val child = viewPager2.getChildAt(0) as RecyclerView
            val pad = child.resources.getDimensionPixelOffset(R.dimen.dp_size_1)
            child.setPadding(left.toInt(), pad, right.toInt(), pad)
            child.clipToPadding = false
        } else {
            // post runs after layout, so the pager's measured height and width and the palette's
            // right edge are available here.
            viewPager2.post {
                val wallpaperWidth = viewPager2.height * 0.46255508f
                // 屏幕宽度
                val cWidth = ScreenUtils.getScreenWidth(requireContext())
                val left = cWidth / 2 - wallpaperWidth / 2 - rvColorSelect.right
                val right = viewPager2.width - wallpaperWidth - left
                val child = viewPager2.getChildAt(0) as RecyclerView
                val pad = child.resources.getDimensionPixelOffset(R.dimen.dp_size_1)
                child.setPadding(left.toInt(), pad, right.toInt(), pad)
                child.clipToPadding = false
            }
        }
    }

    override val allCardView: List<View>
        get() {
        // Always an empty list.
        return ArrayList()
    }

    override val currentView: View?
        get() {
        // Returns the first child of the current page's item view, or null if that page is not
        // bound.
        val child = viewPager2.getChildAt(0) as? RecyclerView
        return (child?.findViewHolderForAdapterPosition(viewPager2.currentItem)?.itemView as? ViewGroup)?.getChildAt(0)
    }

    override val isLoaded: Boolean
        get() {
        // Guards against mData being shorter than the page count.
        return if (currentPosition < mData.size) {
            mData[currentPosition].isReady
        } else {
            false
        }
    }

    override val tracParams: Map<String, String>
        get() {
        // Pages 0 to 3 map onto the four names.
        return mutableMapOf("wallpaper_type" to wallpaperNameList[currentPosition])
    }

    // 填充资源文件
    fun initColorRes() {
        // Eight palette colors, shared by every page.
        val colorTypeList = arrayListOf(
            R.color.color_virtual_head_por_select_1,
            R.color.color_virtual_head_por_select_2,
            R.color.color_virtual_head_por_select_3,
            R.color.color_virtual_head_por_select_4,
            R.color.color_virtual_head_por_select_5,
            R.color.color_virtual_head_por_select_6,
            R.color.color_virtual_head_por_select_7,
            R.color.color_virtual_head_por_select_8,
        )
        val icbg2 = listOf(
            R.drawable.bg_virtual_wallpaper_2_1,
            R.drawable.bg_virtual_wallpaper_2_2,
            R.drawable.bg_virtual_wallpaper_2_4,
            R.drawable.bg_virtual_wallpaper_2_5,
            R.drawable.bg_virtual_wallpaper_2_3
        )
        val icbg3 = listOf(
            R.drawable.bg_virtual_wallpaper_3_1,
            R.drawable.bg_virtual_wallpaper_3_2,
            R.drawable.bg_virtual_wallpaper_3_3,
            R.drawable.bg_virtual_wallpaper_3_4,
            R.drawable.bg_virtual_wallpaper_3_5,
            R.drawable.bg_virtual_wallpaper_3_6,
            R.drawable.bg_virtual_wallpaper_3_7,
            R.drawable.bg_virtual_wallpaper_3_8,
        )

        // Page 0 has colors only: bgRes is -1 for all eight entries.
        var background1List: MutableList<VirtualWallPaperResBean> = mutableListOf()
        colorTypeList.forEach {
            background1List.add(VirtualWallPaperResBean(-1, it))
        }
        var background2List: MutableList<VirtualWallPaperResBean> = mutableListOf()
        // Page 1 pairs each background with a chosen color index. Index 2, for example, takes
        // typeIndex 3 and pairs bg_virtual_wallpaper_2_4 with color_virtual_head_por_select_4,
        // giving five entries.
        listOf(0, 1, 3, 4, 5).forEachIndexed { index, typeIndex ->
            if (typeIndex < colorTypeList.size && index < icbg2.size) {
                background2List.add(VirtualWallPaperResBean(icbg2[index], colorTypeList[typeIndex]))
            }
        }
        var background3List: MutableList<VirtualWallPaperResBean> = mutableListOf()
        // Page 2 pairs each of the eight colors with the background at the same index, and uses -1
        // if no background exists there.
        colorTypeList.forEachIndexed { index, color ->
            background3List.add(
                VirtualWallPaperResBean(
                    icbg3.getOrNull(index) ?: -1,
                    color
                )
            )
        }
        // 第五个背景页特殊处理
        var background5List: MutableList<VirtualWallPaperResBean> = mutableListOf()
        // Page 3 holds the eight plain colors plus two image entries whose colorRes is -1 and
        // which carry a third resource, making ten entries.
        background5List.addAll(background1List)
        background5List.add(VirtualWallPaperResBean(
            R.drawable.icon_virtual_wallpaper5_bg92,
            -1,
            R.mipmap.icon_virtual_wallpaper5_select_color7
        ))
        background5List.add(VirtualWallPaperResBean(
            R.drawable.icon_virtual_wallpaper5_bg102,
            -1,
            R.mipmap.icon_virtual_wallpaper5_select_color8
        ))

        // 添加背景到集合中
        colorMap.put(0, background1List)
        colorMap.put(1, background2List)
        colorMap.put(2, background3List)
        colorMap.put(3, background5List)

        // colorMap now holds four pages.
        wallpaperCount = colorMap.size
        // Each page starts on palette entry 0.
        repeat(wallpaperCount) {
            colorSelectePostion[it] = 0
        }
    }

    fun initData() {
        // The palettes must exist before notifyColor and initWallpaper read colorMap.
        initColorRes()
        notifyColor(currentPosition)

        isInitialized = true

        // Loads the A-pose now if modifyAposeUrl ran before initialization.
        initWallAPose()
        (activity as VirtualIDActivity).let {
            // Bound to the view lifecycle. Each card emission rebuilds the cards only for the
            // user's own card, and only when that card has an aPose.
            it.viewModel.virtualCardInfoLiveData.observe(viewLifecycleOwner) { card ->
                // 判断是否为自己的卡片
                if (isMyself) {
                    initWallpaper(card, false)
                }
            }
        }
    }
    /**
     * 重新加载Apose
     */
    fun modifyAposeUrl( aposeUri: String) {
        // 初始化完成前只记录地址，由initData加载
        this.aposeUri = aposeUri
        // After initialization, a new URI reloads the image at once.
        if (isInitialized) {
            initWallAPose()
        }
    }
    // 刷新色板
    fun notifyColor(position: Int) {
        // The same colorList instance is cleared and refilled, and the adapter keeps a reference
        // to it.
        colorList.clear()
        // A page index with no palette leaves the list empty.
        colorMap[position]?.forEachIndexed { index, wallpaper ->
            colorList.add(
                VirtualIDHeadProColorSelectItem(
                    wallpaper.colorRes,
                    wallpaper.colorImage,
                    colorSelectePostion[position] == index
                )
            )
        }
        colorAdapter?.mDataList = colorList
        // Defaults to 0 when the page has no stored choice.
        colorAdapter?.selPosition = colorSelectePostion?.get(position) ?: 0
        colorAdapter?.notifyDataSetChanged()
    }

    /**
     * 刷新颜色背景，同时修改选中的索引key
     */
    fun notifyWallpaperBgColor() {
        // The page is left unchanged when mData has no entry at this index.
        if (currentPosition < mData.size) {
            // Both fields fall back to -1 if currentColorPosition is outside this page's palette.
            mData[currentPosition]?.colorRes = colorMap[currentPosition]?.getOrNull(currentColorPosition)?.colorRes ?: -1
            mData[currentPosition]?.bgRes = colorMap[currentPosition]?.getOrNull(currentColorPosition)?.bgRes ?: -1
            // Records the choice for the page again, which keeps the map in step with the bean.
            colorSelectePostion[currentPosition] = currentColorPosition

            adapter.notifyItemChanged(currentPosition)
        }

        // As in initWallpaper, the first tab's icon is reset whenever the pager is not on the
        // first card.
        if (currentPosition != 0) {
            tabLayout.getTabAt(0)?.setIcon(R.mipmap.icon_virtual_toy_card_unseclected)
        }
    }

    companion object {
        /**
         * The value stored under this key is only read into param2.
         */
        private const val ARG_PARAM2 = "param2"

        // 用于判断是否为自己的虚拟人，true为自己的，false为别人的
        private const val IS_MYSELF = "isMyself"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment VirtualIDWallpaperFragment.
         */
        @JvmStatic
        fun newInstance(param1: Boolean, param2: String) =
            VirtualIDWallpaperFragment().apply {
                // param1 is stored under IS_MYSELF, which onCreate reads back as isMyself.
                arguments = Bundle().apply {
                    putBoolean(IS_MYSELF, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
