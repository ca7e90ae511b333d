/*
 * Supplies the paging footer views for a BaseLoadMoreView: loading, complete, end and fail states,
 * all found in one inflated layout. Each override stores the view it returns. As a result,
 * updateEndView and updateRootView only act once the matching getter has run, and do nothing
 * before that.
 */
package com.rallenia.obteto.local.buzz.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getStrRes

/**
 * endText is a string resource id, resolved with getStrRes each time the end view is fetched.
 */
class CustomLoadMoreView(val endText: Int = R.string.mine_profile_profile_bottom_nomorethings) :
    BaseLoadMoreView() {

    private var rootView: View? = null
    private var loadingView: View? = null
    private var loadEndView: View? = null
    private var loadFailView: View? = null
    private var loadCompleteView: View? = null

    override fun getRootView(parent: ViewGroup): View {
        rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_load_more, parent, false)
        return rootView!!
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        loadingView = holder.getView<LinearLayout>(R.id.load_more_loading_view)
        return loadingView!!
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        loadCompleteView = holder.getView(R.id.load_more_load_complete_view)
        return loadCompleteView!!
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        loadEndView = holder.getView(R.id.load_more_load_end_view)
        // Looking up the same id on loadEndView returns loadEndView itself; its second child must
        // be a TextView, since it is cast and given the endText string.
        loadEndView!!.findViewById<LinearLayoutCompat>(R.id.load_more_load_end_view).getChildAt(1)
            .apply {
                (this as TextView).text = endText.getStrRes()
            }
        return loadEndView!!
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        loadFailView = holder.getView(R.id.load_more_load_fail_view)
        return loadFailView!!
    }

    /**
     * Replaces the end view's layout params entirely; no-op until getLoadEndView has stored the
     * view.
     */
    fun updateEndView(layoutParams: FrameLayout.LayoutParams) {
        loadEndView?.layoutParams = layoutParams
    }

    /**
     * Edits the root view's current layout params in place through the lambda receiver; no-op if
     * the root is not yet inflated or has no params.
     */
    fun updateRootView(block: ViewGroup.LayoutParams.() -> Unit) {
        rootView?.layoutParams?.apply(block)
    }
}
