/*
 * Supplies the load-more footer views for a BaseQuickAdapter list. The root layout is inflated
 * from view_profile_load_more, and each state getter pulls its child out of the holder by id. Only
 * the load-end view is themed: before it is returned, its two divider lines and its text are
 * recoloured according to mode.
 */
package com.rallenia.obteto.local.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.extend.getColorRes

class ProfileLoadMoreView : BaseLoadMoreView() {
    /**
     * Read each time getLoadEndView runs, so a change shows on the next bind of the footer rather
     * than on a view already drawn.
     */
    var mode: Mode = Mode.LIGHT

    override fun getRootView(parent: ViewGroup): View {
        // Passing false leaves attaching to the list; the parent is passed only so the layout
        // params in the XML are resolved.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.view_profile_load_more, parent, false)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        val loadEnd = holder.getView<View>(R.id.load_more_load_end_view)
        // Any mode other than DARK falls through to the light colours in the else branch.
        if (mode == Mode.DARK) {
            loadEnd.findViewById<View>(R.id.leftDivide).setBackgroundColor(getColorRes(R.color.border_4_inverse_p10))
            loadEnd.findViewById<View>(R.id.rightDivide).setBackgroundColor(getColorRes(R.color.border_4_inverse_p10))
            loadEnd.findViewById<TextView>(R.id.loadmoreend).setTextColor(getColorRes(R.color.content_5_inverse_p20))
        }else{
            loadEnd.findViewById<View>(R.id.leftDivide).setBackgroundColor(getColorRes(R.color.border_3_p10))
            loadEnd.findViewById<View>(R.id.rightDivide).setBackgroundColor(getColorRes(R.color.border_3_p10))
            loadEnd.findViewById<TextView>(R.id.loadmoreend).setTextColor(getColorRes(R.color.content_5_p20))
        }
        return loadEnd
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
