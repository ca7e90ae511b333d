/*
 * Feeds a ViewPager2 with one UserInteractiveItemFragment per pair in dataList. Each fragment gets
 * the pair's second value as its type code, plus a flag saying whether the Interactions counts
 * passed at construction show any activity of that kind. replaceData only swaps the list contents,
 * and the pager picks up the new count and pages when it next reads the adapter.
 */
package com.ralvifen.local.chat.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralvifen.local.chat.fragment.UserInteractiveItemFragment
import com.ralvifen.local.model.Interactions

class UserInteractiveFragmentAdapter(fragment: Fragment, private val interactions: Interactions?) :
    FragmentStateAdapter(fragment) {

    /**
     * Only each pair's second value is read in this class.
     */
    private val dataList by lazy { ArrayList<Pair<String, String>>() }

    override fun createFragment(position: Int): Fragment {
        val item = dataList[position]
        return UserInteractiveItemFragment.newInstance(item.second, hasInteraction(item.second))
    }

    override fun getItemCount(): Int = dataList.size

    fun replaceData(dataList: Array<Pair<String, String>>){
        this.dataList.clear()
        this.dataList.addAll(dataList)
    }

    // 200 对应互动数，202 对应评论数，其余对应点赞数
    private fun hasInteraction(type: String): Boolean {
        if (interactions == null){
            return false
        }
        return when(type){
            "200" -> interactions.contentInteractionsCnt>0
            "202" -> interactions.contentCommentsCnt>0
            else -> interactions.contentLikesCnt>0
        }
    }
}
