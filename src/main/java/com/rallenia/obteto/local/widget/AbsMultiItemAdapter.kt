package com.rallenia.obteto.local.widget

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.local.analysis.AbsAnalysisHelper

/**
 * Multi-type list adapter with load-more support that carries the page's analysis helper, so item
 * bindings can report clicks and exposures.
 */
abstract class AbsMultiItemAdapter<T : MultiItemEntity, H : AbsAnalysisHelper>(
    data: MutableList<T>? = null,
    var analysisHelper: H? = null,
) : BaseMultiItemQuickAdapter<T, BaseViewHolder>(data), LoadMoreModule {

    /**
     * The load-more footer a subclass chose (BRVAH's simple footer until it picks one); it is
     * handed to loadMoreModule.loadMoreView.
     */
    var customLoadMoreView: BaseLoadMoreView = SimpleLoadMoreView()
}
