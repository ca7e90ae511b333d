package com.rallenia.obteto.yac.aninterface

interface ILiveRoom {
    /**
     * 根据uid获取对方状态
     * @return true 该用户被拉黑
     */
    fun queryUserBlockStatus(uid: String): Boolean
}
