package com.rallenia.obteto.local.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rallenia.obteto.local.unity.fragment.VirtualIDHeadPortraitFragment
import com.rallenia.obteto.local.unity.fragment.VirtualIDToyCardFragment
import com.rallenia.obteto.local.unity.fragment.VirtualIDWallpaperFragment

class VirtualFragmentAdapter(
    private val activity: FragmentActivity,
    private val isMyself: Boolean = false,
    private val isRegister: Boolean = false,
    private val aposeUri: String?
) :
    FragmentStateAdapter(activity) {

    private var mList: MutableList<Fragment> = ArrayList<Fragment>()

    /**
     * The toy card page is always first; the head portrait and wallpaper pages are added only for
     * one's own, non-registration view, giving three pages instead of one.
     */
    init {
        mList.add(VirtualIDToyCardFragment.newInstance(isMyself, isRegister, aposeUri))
        if (!isRegister && isMyself) {
            // 添加头像和壁纸界面
            mList.add(VirtualIDHeadPortraitFragment.newInstance("",""))
            mList.add(VirtualIDWallpaperFragment.newInstance(isMyself, ""))
        }
    }



    /**
     * Builds a new instance on each call and records it in mList, so getFragment refers to the same
     * objects the pager shows.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> VirtualIDToyCardFragment.newInstance(isMyself, isRegister, aposeUri)
            1 -> VirtualIDHeadPortraitFragment.newInstance("","")
            else -> VirtualIDWallpaperFragment.newInstance(isMyself, "")
        }
        mList[position] = fragment
        return fragment
    }

    // A page restored after recreation never passes through createFragment; the pager added it
    // under the tag "f" + its item id.
    fun getFragment(position: Int): Fragment =
        activity.supportFragmentManager.findFragmentByTag("f$position") ?: mList[position]

    override fun getItemCount(): Int {
        return mList.size
    }

    fun isMyself() = isMyself
}
