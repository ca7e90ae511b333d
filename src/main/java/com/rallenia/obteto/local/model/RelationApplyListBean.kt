/*
 * Holds a nullable, mutable list of relation applications with a timestamp.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

@Keep
data class RelationApplyListBean(var data: MutableList<RelationApplyBean>? = null, var timestamp: Long = 0)
