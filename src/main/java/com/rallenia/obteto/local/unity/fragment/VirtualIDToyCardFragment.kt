/*
 * Shows one virtual toy card per page in a ViewPager2, paired with a TabLayout whose icons mark
 * the selected page. Card data comes from the hosting VirtualIDActivity's view model: each update
 * fills the list with toyCardCount copies of one card, and then a Glide load of the a-pose image
 * hands a bitmap to the adapter and redraws it. onCreateView builds the views and adapter before
 * initData starts observing, so the adapter exists when data arrives. The IVirtualIDView
 * properties report on the current page, which is tracked through the page-change callback.
 */
package com.rallenia.obteto.local.unity.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.local.adapter.VirtualToyCardNewAdapter
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.glide.transformation.ImageCropTransformation
import com.rallenia.obteto.local.unity.activity.VirtualIDActivity
import com.rallenia.obteto.local.unity.bean.VirtualNewCard

class VirtualIDToyCardFragment : BaseFragment(), IVirtualIDView {

    private lateinit var viewPager2: ViewPager2
    private lateinit var tabLayout: TabLayout

    private lateinit var adapter: VirtualToyCardNewAdapter
    private lateinit var rootView: View

    private var aPoseUri: String? = null //a-pose 的资源地址 Glide加载图片

    /**
     * tracParams indexes cardNameList by page position, so this count must stay within that list's
     * six names.
     */
    private var toyCardCount = 6
    private var currentPosition = 0

    private var mData = mutableListOf<VirtualNewCard>()

    private val cardNameList =
        arrayListOf("card_01", "card_02", "card_03", "card_04", "card_05", "card_06")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            aPoseUri = it.getString("apose_uri") ?: return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_virtual_i_d_toy_card, container, false)
        initView(rootView)
        initData()
        return rootView
    }


    /**
     * A null card leaves the list as it is. Otherwise every page holds the same card instance, and
     * a second refresh follows once the a-pose bitmap loads.
     */
    private fun initRecycle(info: VirtualNewCard?) {
        info?.let { card ->
            mData.clear()
            repeat(toyCardCount) { mData.add(card) }
            adapter.mList = mData
            adapter.notifyDataSetChanged()

            updateApose()
        }
    }


    private fun initView(rootView: View) {
        viewPager2 = rootView.findViewById(R.id.vp2_virtual)
        tabLayout = rootView.findViewById(R.id.tablayout)
        tabLayout.setSelectedTabIndicatorHeight(0)//设置高度为0隐藏下标游标

        adapter = VirtualToyCardNewAdapter(context)

        viewPager2.adapter = adapter
        // Keeps up to three pages on each side of the current one attached.
        viewPager2.offscreenPageLimit = 3
        // Creates one tab per adapter item, each starting with the unselected icon. The selection
        // listener below swaps the icons.
        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            tab.setIcon(R.mipmap.icon_virtual_toy_card_unseclected)
        }.attach()

        viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Read by tracParams and isLoaded.
                currentPosition = position
            }
        })

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.setIcon(R.mipmap.icon_virtual_toy_card_selected)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.setIcon(R.mipmap.icon_virtual_toy_card_unseclected)
            }

        })
        // The safe call skips this when no tab exists yet, for example before the adapter has any
        // items.
        tabLayout.getTabAt(0)?.select()
        viewPager2.setCurrentItem(0, true)
    }

    /**
     * 加载aPose 图片并刷新卡片
     */
    private fun updateApose() {
        // With no URI there is nothing to load; modifyAposeUrl can supply one later.
        if (aPoseUri == null) {
            return
        }
        // The Glide request is bound to this fragment, so it is only started while the fragment is
        // attached.
        if (isAdded) {
            // Disk caching is off, so each call fetches the image from its source again.
            GlideModule.withFragment(this).loadBitmap(aPoseUri!!)
                .diskCacheStrategy(DiskCacheStrategy.NONE) //设置磁盘缓存
                .transform(ImageCropTransformation())
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // The bitmap is stored in the adapter, and a full refresh redraws every
                        // page with it.
                        adapter.setAposeBitmap(resource)
                        adapter.mList = mData
                        adapter.notifyDataSetChanged()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }

    }

    override val currentView: View?
        get() {
        // The ViewPager2's first child is its internal RecyclerView. The result is null if any
        // step fails, for example when the current page is not bound.
        val recyclerView: RecyclerView? = viewPager2.getChildAt(0) as? RecyclerView
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(viewPager2.currentItem)
        val rlContainerVirtual: ViewGroup? =
            viewHolder?.itemView as? ViewGroup

        return rlContainerVirtual?.getChildAt(0)
    }

    override val allCardView: List<View>
        get() {
        // Returns an empty list when the fragment has no context.
        return context?.let { adapter.createAllView(it, 0, true) } ?: arrayListOf()
    }


    override val tracParams: Map<String, String>
        get() {
        val map = mutableMapOf<String, String>()
        // For example, position 2 gives "card_03".
        map["card_type"] = cardNameList[currentPosition]
        return map
    }

    override val isLoaded: Boolean
        get() {
        // Reports false while there is no data, when the position is outside the list, or when the
        // card info is null.
        return mData.getOrNull(currentPosition)?.cardInfo?.isReady ?: false
    }


    /**
     * The host must be a VirtualIDActivity, or the cast throws. Observing with viewLifecycleOwner
     * stops updates once the view is destroyed.
     */
    fun initData() {
        (activity as VirtualIDActivity).let { ac ->
            ac.viewModel.virtualCardInfoLiveData.observe(viewLifecycleOwner) {
                initRecycle(it)
            }
        }
    }

    /**
     * Replaces the stored URI and reloads the bitmap right away.
     */
    fun modifyAposeUrl(apose: String) {
        aPoseUri = apose
        updateApose()
    }

    companion object {

        /**
         * Only "apose_uri" is read back by this class, in onCreate.
         */
        @JvmStatic
        fun newInstance(isMyself: Boolean, fromRegister: Boolean, poseUri: String?) =
            VirtualIDToyCardFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isMyself", isMyself)
                    putBoolean("from_register", fromRegister)
                    putString("apose_uri", poseUri)
                }
            }
    }

    fun getToyCardItemViewHight(): Int {
        // Returns 0 before onCreateView has run. Before layout, the height itself is also 0.
        return if (this::viewPager2.isInitialized) {
            viewPager2.height
        } else 0
    }
}
