/*
 * Names the four block relations between the current user and another user.
 */
package com.rallenia.obteto.local.model

/**
 * ================================================
 * 互动黑名单机制的状态
 *
 * ================================================
 */
enum class BlockStatus {
    Normal,//无逻辑限制
    BlockOther,//本人拉黑对方
    Blocked,//被对方拉黑
    BlockEachOther//互相拉黑
}
