package com.rallenia.obteto.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.rallenia.obteto.databinding.LayoutLoadmoreBusinessFooterBinding
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Written from its caller (the wallet's assets list sets it as its SmartRefreshLayout footer; the tree holds no
 * copy): a load-more footer showing the business footer layout.
 */
class BusinessFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    init {
        LayoutLoadmoreBusinessFooterBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
