/*
 * Implements IBuzzRepo by forwarding each call to a BuzzRepoDelegate, with query results reaching
 * the caller through its callback.
 */
package com.rallenia.obteto.local.buzz.repo

import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.local.buzz.bean.BuzzType
import com.rallenia.obteto.local.buzz.bean.BuzzWrapper

/**
 * 获取buzz数据，缓存buzz数据
 */
class BuzzRepoManager : IBuzzRepo {
    /**
     * Created on first use and shared by both methods afterwards.
     */
    private val delegate by lazy { BuzzRepoDelegate() }

    override fun queryByIdentifier(buzzType: BuzzType, receiver: (BuzzWrapper?) -> Unit) {
        delegate.queryByIdentifier(buzzType) { receiver.invoke(it) }
    }

    override fun storeBuzzBy(buzzType: BuzzType, list: List<BuzzModel>) {
        delegate.storeBuzzBy(buzzType, list)
    }
}
