/*
 * Shows one virtual ID card repeated across the pages of a ViewPager2, with a tab strip as the
 * page indicator. onCreateView first binds the pager, tabs and adapter, then observes card data
 * from the host VirtualIDActivity. Each update fills the list with cardCount copies of the card.
 * On the first update in the post-registration flow, the list reaches the adapter only after the
 * image at aposeUri has loaded, and the tab strip then slides in; in every other case the list
 * goes straight to the adapter. cardIndex follows the selected page and drives the
 * WallpaperPageProvider methods and the tracking parameters.
 */
package com.ralvifen.local.unity.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.local.unity.activity.VirtualIDActivity
import com.ralvifen.local.unity.bean.VirtualNewCard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.R
import unnamed.DepthPageTransformer
import unnamed.ImageLoader
import unnamed.ToyCardAdapter
import unnamed.WallpaperPageProvider
import java.io.File

class VirtualIDToyCardFragment : BaseFragment(), WallpaperPageProvider {

    /**
     * When false, bindViews cuts cardCount to 1 and hides the tab strip.
     */
    @JvmField
    var isMyself: Boolean = false
    // 是否从注册后进入
    @JvmField
    var fromRegister: Boolean = false

    lateinit var viewPager2: ViewPager2
    private lateinit var tabLayout: TabLayout
    lateinit var rootView: View
    private lateinit var adapter: ToyCardAdapter
    /**
     * Path of a local image file, taken from the arguments or from setAposeUri; loadAposeImage
     * does nothing while it is null.
     */
    private var aposeUri: String? = null
    /**
     * Number of copies of the card the pager shows; bindViews must settle it before initData's
     * first update reads it.
     */
    private var cardCount = 6

    private var cards = mutableListOf<VirtualNewCard>()
    // 当前位置
    private var cardIndex: Int = 0
    /**
     * Set only after the first card update, so only that first update can take the image-loading
     * path.
     */
    private var dataLoaded = false

    /**
     * Runs only in the post-registration flow: the tab strip stays invisible while rl_virtual
     * slides in, and when the animation ends the tabs appear and the host activity shows its next
     * button.
     */
    private fun animateTabLayoutIn() {
        if (fromRegister) {
            val mRelativeLayout: RelativeLayout = rootView.findViewById(R.id.rl_virtual)

            // 设置动画
            tabLayout.visibility  = View.INVISIBLE
            val mTranslate = AnimationUtils.loadAnimation(context, R.anim.virtual_toy_card_slide_from_right)
            // 设置动画监听器
            mTranslate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                // 动画结束时显示指示器和下一步按钮
                override fun onAnimationEnd(animation: Animation?) {
                    tabLayout.visibility  = View.VISIBLE
                    (activity as VirtualIDActivity).showNextButton()
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
            // 开始动画
            mRelativeLayout.startAnimation(mTranslate)
        }
    }

    private fun getViewPagerHeight(): Int {
        return if (::viewPager2.isInitialized) viewPager2.height else 0
    }

    /**
     * Requires the host to be a VirtualIDActivity; the cast throws otherwise.
     */
    private fun initData() {
        val virtualIDActivity = activity as VirtualIDActivity
        val viewModel = virtualIDActivity.viewModel
        // Observed with the view lifecycle as owner, so updates arrive only while this view lives.
        viewModel.cardData.observe(viewLifecycleOwner) { card ->
            updateCards(card)
            dataLoaded = true
        }
    }

    /**
     * A null card leaves both the list and the adapter unchanged. A non-null card replaces the
     * list with cardCount references to the same object, e.g. six identical entries for one's own
     * card, or one entry otherwise.
     */
    private fun updateCards(card: VirtualNewCard?) {
        card?.let {
            cards.clear()
            for (i in 0 until cardCount) {
                cards.add(it)
            }
            // dataLoaded is still false here on the first emission, because initData sets it only
            // after this call returns.
            if (!dataLoaded && fromRegister) {
                loadAposeImage()
            } else {
                adapter.setCards(cards)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun bindViews(rootView: View) {
        viewPager2 = rootView.findViewById(R.id.vp2_virtual)
        tabLayout = rootView.findViewById<TabLayout>(R.id.tablayout)
        tabLayout.setSelectedTabIndicatorHeight(0)
        // 新建ViewPager的适配器
        adapter = ToyCardAdapter()
        viewPager2.setAdapter(adapter)
        viewPager2.offscreenPageLimit = 1
        // Posted so the padding is computed after layout, when the pager has a real width and
        // height.
        viewPager2.post { applyPagePadding() }
        // 设置页与页之间不可见部分的宽度，并设置.MarginPageTransformer、DepthPageTransformer两种切换效果
        val compositePageTransformer = CompositePageTransformer()
        // Falls back to a zero margin if the fragment has no context.
        compositePageTransformer.addTransformer(MarginPageTransformer(context?.resources?.getDimensionPixelOffset(R.dimen.dp_size_20) ?: 0))
        compositePageTransformer.addTransformer(DepthPageTransformer())
        viewPager2.setPageTransformer(compositePageTransformer)

        // 绑定tablayout
        TabLayoutMediator(tabLayout, viewPager2, object : TabLayoutMediator.TabConfigurationStrategy {
            // Each page gets one tab that starts with the unselected icon; TabIconListener swaps
            // the icons when the selection changes.
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.setIcon(R.mipmap.icon_virtual_toy_card_unseclected)
            }
        }).attach()
        // 注册页面切换回调
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The stored index feeds getCardView, isCardReady and getTrackParams.
                cardIndex = position
            }
        })

        // The listener is added before tab 0 is selected, so that selection gives the first tab
        // its selected icon; if no tab exists yet, the select call does nothing.
        tabLayout.addOnTabSelectedListener(TabIconListener())
        // 默认选中第一个
        tabLayout.getTabAt(0)?.select()
        if (!isMyself) {
            cardCount = 1
            tabLayout.visibility = View.GONE
        }
    }

    // 高度较小时按卡片宽高比计算左右内边距
    private fun applyPagePadding() {
        val dpHeight: Int = DensityUtil.px2dp(viewPager2.height)
        var padding: Int
        // Example: a 1080×1200 px pager at density 3 is 400 dp high, so padding = (1080 − 1200 ×
        // 0.61333334) / 2 = 172 px per side, which leaves each page 736 px wide. At 450 dp or
        // more, the fixed dp_size_50 offset is used instead.
        padding = if (dpHeight < 450) {
            ((viewPager2.width.toFloat() - viewPager2.height * 0.61333334F) / 2).toInt()
        } else {
            context?.resources?.getDimensionPixelOffset(R.dimen.dp_size_50) ?: 0
        }
        // ViewPager2's first child is its internal RecyclerView; padding it with clipToPadding
        // turned off lets the neighbouring pages show at the edges.
        val mRecyclerView: RecyclerView = viewPager2.getChildAt(0) as RecyclerView
        val padding2: Int = mRecyclerView.context?.resources?.getDimensionPixelOffset(R.dimen.dp_size_1) ?: 0
        mRecyclerView.setPadding(padding, padding2, padding, padding2)
        mRecyclerView.clipToPadding = false
    }

    /**
     * Stores the path and starts loading at once, whether or not this is the post-registration
     * flow.
     */
    fun setAposeUri(apose: String) {
        this.aposeUri = apose
        loadAposeImage()
    }

    private fun loadAposeImage() {
        val url = aposeUri ?: return
        val file = File(url)
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .format(DecodeFormat.PREFER_RGB_565)
        // The load is skipped while the fragment is not attached, because the Glide request is
        // bound to this fragment.
        if (isAdded) {
            val glide = ImageLoader.with(this)
            glide.apply(options)
            // Memory and disk caching are both off, so the file is decoded again on every call, at
            // full size in RGB_565.
            glide.load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // 虚拟名片卡片页面动画
                        animateTabLayoutIn()
                        // In the post-registration path, the cards reach the adapter only here,
                        // together with the image.
                        adapter.setImage(resource)
                        adapter.setCards(cards)
                        adapter.notifyDataSetChanged()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }

    /**
     * Builds a fresh view for the current page through the adapter; returns null when detached or
     * when the adapter returns no views.
     */
    override fun getCardView(): View? {
        val context = context ?: return null
        val views: List<View>? = adapter.createViews(context, cardIndex, false)
        return views?.getOrNull(0)
    }

    /**
     * Returns false before any card data arrives, because the list is still empty and every index
     * fails the bounds check.
     */
    override fun isCardReady(): Boolean {
        return if (cardIndex < cards.size) {
            cards[cardIndex].card_info.isReady
        } else {
            false
        }
    }

    /**
     * Asks the adapter for views from index 0 with the third argument true, unlike getCardView; if
     * detached or given a null result, returns an empty list.
     */
    override fun getCardViews(): List<View> {
        val context = this.context ?: return ArrayList<View>()
        return adapter.createViews(context, 0, true) ?: ArrayList<View>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance; a missing boolean reads as false.
        val args = arguments
        if (args != null) {
            isMyself = args.getBoolean("isMyself")
            fromRegister = args.getBoolean("from_register")
            aposeUri = args.getString("apose_uri")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_virtual_i_d_toy_card, container, false)
        // bindViews must run before initData, because the observer needs the adapter and cardCount
        // must already be reduced for other users' cards.
        bindViews(rootView)
        initData()
        return rootView
    }

    /**
     * Maps the current page to a tracking label, e.g. page 2 gives card_03.
     */
    override fun getTrackParams(): Map<String, String> {
        return mutableMapOf("card_type" to cardTypes[cardIndex])
    }

    private val cardTypes = arrayListOf(
        "card_01",
        "card_02",
        "card_03",
        "card_04",
        "card_05",
        "card_06")

    companion object {
        // Puts the values into arguments, which survive fragment recreation; onCreate restores the
        // fields from them.
        @JvmStatic
        fun newInstance(
            isMyself: Boolean,
            fromRegister: Boolean,
            aposeUri: String?
        ): VirtualIDToyCardFragment {
            return VirtualIDToyCardFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isMyself", isMyself)
                    putBoolean("from_register", fromRegister)
                    putString("apose_uri", aposeUri)
                }
            }
        }
    }
}
