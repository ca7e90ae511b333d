/*
 * Serves a two-page pager, comments at position 0 and likes at position 1, creating each page when
 * the pager asks and giving it its own copy of the shared bundle. Each created page is also kept
 * in a list, so the getters can return the latest instance of each type.
 */
package com.rallenia.obteto.local.post.adapter

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rallenia.obteto.local.buzz.helper.BuzzEventPoster
import com.rallenia.obteto.local.post.fragment.BaseCommentLikeFragment
import com.rallenia.obteto.local.post.fragment.CommentFragment
import com.rallenia.obteto.local.post.fragment.LikeFragment
import com.rallenia.obteto.local.post.util.ContentPopUtils

class CommentLikePageAdapter(
    fragmentActivity: FragmentActivity,
    private val onCommentSendListener: ContentPopUtils.CommentSendListener? = null,
    private val commentThumbUpAction: BuzzEventPoster? = null,
    val isSelf: Boolean = false,
    var bundle: Bundle? = null
) : FragmentStateAdapter(fragmentActivity) {

    // Created pages in creation order: comments at 0, likes at 1
    private val fragments = arrayListOf<BaseCommentLikeFragment<*, *>>()

    override fun createFragment(position: Int): Fragment {
        val fragment: BaseCommentLikeFragment<*, *>
        when (position) {
            0 -> {
                fragment = CommentFragment().apply {
                    // bundleOf() makes a new Bundle for each page, so a later change to the bundle
                    // property affects only pages created after it.
                    bundle?.let { arguments = bundleOf().apply { putAll(it) } }
                    // Only the comment page receives the listeners; null values are passed on
                    // unchanged.
                    setListener(onCommentSendListener, commentThumbUpAction)
                }
                // Nothing removes entries from this list, so a recreated page adds a second entry,
                // which is why the getters take the last match.
                fragments.add(fragment)
            }
            1 -> {
                fragment = LikeFragment().apply {
                    bundle?.let { arguments = bundleOf().apply { putAll(it) } }
                }
                fragments.add(fragment)
            }
            else -> throw IllegalArgumentException("Invalid position $position")
        }
        return fragment
    }

    override fun getItemCount() = 2

    fun getCommentFragment(): CommentFragment? {
        // Returns the most recently created comment page, whatever the creation order, or null
        // if page 0 has not been created yet.
        return fragments.filterIsInstance<CommentFragment>().lastOrNull()
    }

    /**
     * This is null until position 1 has been created.
     */
    fun getLiveFragment(): LikeFragment? {
        return fragments.filterIsInstance<LikeFragment>().lastOrNull()
    }

}
