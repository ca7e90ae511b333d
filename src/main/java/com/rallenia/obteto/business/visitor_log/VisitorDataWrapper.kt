/*
 * Pairs an integer type and a text label with an optional typed payload.
 */
package com.rallenia.obteto.business.visitor_log

class VisitorDataWrapper<T> @JvmOverloads constructor(
    val type: Int = 0,
    val label: String = "",
    val info: T? = null
)
