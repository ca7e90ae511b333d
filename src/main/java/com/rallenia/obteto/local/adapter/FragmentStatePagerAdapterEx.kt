package com.rallenia.obteto.local.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * Written from its caller (ImageEditAdapter): a state pager adapter that keeps each page's data, so
 * after a data change a page whose data moved keeps its fragment and one whose data left is dropped;
 * getFragmentByPosition answers the fragment the pager holds at a position.
 */
abstract class FragmentStatePagerAdapterEx<T>(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = HashMap<Int, Fragment>()
    private val pageData = HashMap<Any, T>()

    abstract fun dataEquals(oldData: T, newData: T): Boolean

    abstract fun getDataPosition(data: T): Int

    abstract fun getItemData(position: Int): T

    fun getFragmentByPosition(position: Int): Fragment? = fragments[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        if (fragment is Fragment) fragments[position] = fragment
        pageData[fragment] = getItemData(position)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        if (fragments[position] === item) fragments.remove(position)
        pageData.remove(item)
        super.destroyItem(container, position, item)
    }

    override fun getItemPosition(item: Any): Int {
        if (!pageData.containsKey(item)) return PagerAdapter.POSITION_NONE
        @Suppress("UNCHECKED_CAST")
        val data = pageData[item] as T
        val position = getDataPosition(data)
        if (position < 0 || !dataEquals(data, getItemData(position))) return PagerAdapter.POSITION_NONE
        return position
    }
}
