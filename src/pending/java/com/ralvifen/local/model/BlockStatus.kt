package com.ralvifen.local.model

/**
 * other 已屏蔽我
 * me 我屏蔽了别人
 */
enum class BlockStatus {
    /**
     * Each value pairs the other-side and my-side block flags; the comments give both bits.
     */
    Normal, //正常 other 0 me 0
    BlockOther, //拉黑别人 other 0 me 1
    Blocked, //被别人拉黑 other 1 me 0
    BlockEachOther, //互相拉黑 other 1 me 1
}
