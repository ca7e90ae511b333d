/*
 * Builds a color-picker panel: a row of color swatches in a tab bar above a one-page ViewPager
 * that hosts an EmojiTab pager. The constructor inflates the container, and each getView or
 * setSelectColor call then rebuilds the swatches from colorList, with a checkmark on the swatch
 * matching avatarColor. Clicking a swatch moves the checkmark and publishes that color through
 * colorListInfo. EmojiTab's edit and delete LiveData are observed with the supplied LifecycleOwner
 * and re-emitted through selectEmojiInfo and editDeleteInfo. The lateinit views exist once init
 * has run, so initEmotionTabs is only reached through public calls made after construction.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.github.xiaofeidev.round.RoundFrameLayout
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.component.emoticon.EmojiTab

class EmoticonColorBoard(private val mContext: Context?,
                         private val mLifecycleOwner: LifecycleOwner,
                         mRoot: ViewGroup) {
    private var mExtraTabBarItem: View? = null
    private var mTabBarEnabled = true
    private lateinit var mContainer: View
    private lateinit var mViewPager: ViewPager
    /**
     * Holds the last selected page so onPageChanged can be given both the previous and the new
     * position.
     */
    private var mSelected = 0
    private var mSubscribed = false
    private lateinit var mAdapter: TabPagerAdapter
    private lateinit var mScrollTab: ViewGroup
    private lateinit var mSearch: ImageView
    /**
     * Swatch order follows this list, and the click handler maps child index i back to
     * colorList[i], so both must stay in step; each entry must be a form Color.parseColor accepts.
     */
    var colorList = listOf("#FBB3FF", "#FF9280", "#FFCE33", "#FFEE4D", "#C4FF33",
            "#4DFFAE", "#4DDDFF", "#AB80FF","#FCE1F2", "#FFD4CC", "#FDFFB3", "#B3FFD2", "#CEE9FE", "#DBC7F9")
    /**
     * Receives every value EmojiTab emits from getEditInfo.
     */
    val selectEmojiInfo: MutableLiveData<String> = MutableLiveData()
    /**
     * Acts as a plain signal: it always receives an empty string, whatever EmojiTab emitted.
     */
    val editDeleteInfo: MutableLiveData<String> = MutableLiveData()
    /**
     * Set to the color string of the swatch the user taps.
     */
    val colorListInfo: MutableLiveData<String> = MutableLiveData()
    val emojiTab = EmojiTab()
    /**
     * Compared by exact string equality, so "#fbb3ff" would not mark the "#FBB3FF" swatch as
     * selected.
     */
    var avatarColor  = colorList[0]

    /**
     * Property initializers and init blocks run in declaration order, so tabClickListener is not
     * yet set here; initView therefore must not build the swatches.
     */
    init {
        initView(mContext, mRoot)
    }

    /**
     * The swatch is inflated without a parent, and the checkmark shows only when this color equals
     * avatarColor.
     */
    private fun getTabIcon(context: Context, color: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.emoticon_color_tab_item, null)
        view.findViewById<RoundFrameLayout>(R.id.rc_emoticon_tab_iv).setBackgroundColor(Color.parseColor(color))
        view.setOnClickListener(tabClickListener)
        view.findViewById<AppCompatImageView>(R.id.color_selected).visibility =
            if (TextUtils.equals(color, avatarColor)) View.VISIBLE else View.GONE
        return view
    }

    /**
     * Rebuilds every swatch from scratch, so the checkmark always reflects avatarColor, not any
     * earlier tap.
     */
    private fun initEmotionTabs() {
        mScrollTab.removeAllViews()
        for (s in colorList) {
            val view = mContext?.let { getTabIcon(it, s) }
            mScrollTab.addView(view)
        }
        onPageChanged(-1, 0)
        mAdapter.notifyDataSetChanged()
        // Observers on emojiTab's LiveData are added only on the first rebuild.
        if (!mSubscribed) {
            subscribeUi()
            mSubscribed = true
        }
    }
    /**
     * The tapped view is found by identity among the tab children. Only the checkmarks and
     * colorListInfo change, not avatarColor, so the next rebuild puts the checkmark back on
     * avatarColor.
     */
    private val tabClickListener = View.OnClickListener {
        val childCount = mScrollTab.childCount
        if (childCount > 0) {
            for (i in 0 until  childCount) {
                val view = mScrollTab.getChildAt(i).findViewById<AppCompatImageView>(R.id.color_selected)
                view.visibility = if (it == mScrollTab.getChildAt(i)) View.VISIBLE else View.GONE
                if (it == mScrollTab.getChildAt(i))  colorListInfo.value = colorList[i]
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun initView(context: Context?, parent: ViewGroup) {
        // attachToRoot is false, so the parent only supplies layout params; whoever calls getView
        // must add the returned view.
        mContainer = LayoutInflater.from(context).inflate(R.layout.rc_ext_emoticon_tab_container, parent, false)
        mViewPager = mContainer.findViewById(R.id.rc_view_pager)
        mScrollTab = mContainer.findViewById(R.id.rc_emotion_scroll_tab)
        mSearch = mContainer.findViewById(R.id.iv_emoticon_tab_search)
        val tabBar = mContainer.findViewById<LinearLayout>(R.id.rc_emotion_tab_bar)

        //设置TabBar是否显示，UI层面
        if (mTabBarEnabled) {
            tabBar.visibility = View.VISIBLE
            mExtraTabBarItem?.let { tabBar.addView(it, 1) }
        } else {
            tabBar.visibility = View.GONE
        }

        mAdapter = TabPagerAdapter()
        mViewPager.adapter = mAdapter
        mViewPager.offscreenPageLimit = 6

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // mSelected is updated after the call so onPageChanged still gets the old position as
            // pre.
            override fun onPageSelected(position: Int) {
                onPageChanged(mSelected, position)
                mSelected = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun onPageChanged(pre: Int, cur: Int) {
    }

    private fun subscribeUi(){

        // The emitted value is dropped; observers only learn that a delete happened.
        emojiTab.getEditDeleteInfo().observe(mLifecycleOwner) {
            editDeleteInfo.value = ""
        }
        emojiTab.getEditInfo().observe(mLifecycleOwner) {
            selectEmojiInfo.value = it
        }
    }

    /**
     * Rebuilds the swatches on every call and returns the same container instance each time.
     */
    fun getView(): View {
        initEmotionTabs()
        return mContainer
    }

    /**
     * A null color is ignored, leaving the current selection and the swatches as they are.
     */
    fun setSelectColor(avatarColor: String?) {
        if (avatarColor != null) {
            this.avatarColor = avatarColor
            initEmotionTabs()
        }
    }


    /**
     * Serves exactly one page, built by EmojiTab; the page View itself is the key, matched by
     * identity in isViewFromObject.
     */
    inner class TabPagerAdapter : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val emoticon = emojiTab
            val view = emoticon.obtainTabPager(container.context, container)
            container.addView(view)
            return view
        }



        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return 1
        }

        override fun getItemPosition(obj: Any): Int {
            return if (obj is EmojiTab) 0 else POSITION_NONE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }
    companion object {
        private const val TAG = "EmoticonColorBoard"
    }
}
