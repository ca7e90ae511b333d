package com.rallenia.obteto.local.buzz.repo

import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.local.buzz.bean.BuzzType
import com.rallenia.obteto.local.buzz.bean.BuzzWrapper

/**
 * 动态请求的数据，使用回调解耦
 */
interface IBuzzRepo {

    /**
     * 通过Identifier查询对应的缓存buzz全部数据
     */
    fun queryByIdentifier(buzzType: BuzzType, receiver: (BuzzWrapper?) -> Unit)

    /**
     * 缓存buzz数据
     */
    fun storeBuzzBy(buzzType: BuzzType, list: List<BuzzModel>)
}
