package com.rallenia.obteto.share.annotation

/**
 * Classes listed in ShareItem.first and ShareItem.second must implement this interface.
 */
interface IShare {
    /**
     * 实现分享的方法
     * @param type ： 分享类型
     * @param url ：分享路径
     * @param extra ： 分享需要携带的额外数据
     */
    fun share(type: String, url: String, extra: String)
}
