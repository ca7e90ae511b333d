/*
 * Carries a content id with an optional user id and biz type.
 */
package com.rallenia.obteto.local.viewmodel

import android.annotation.SuppressLint

data class ContentViewModelBean(val contentId: String,
                                val contentUserId: String? = null,  //一级评论者的信息
                                val contentBizType: String? = null


) {
    /**
     * The extra map is declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    @SuppressLint("ConcreteCollection")
    val extra = HashMap<String, Any>()
}
