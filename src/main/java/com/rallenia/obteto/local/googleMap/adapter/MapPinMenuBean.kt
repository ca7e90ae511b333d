/*
 * Pin menu row data: icon string, title, count and optional click listener.
 */
package com.rallenia.obteto.local.googleMap.adapter

import android.view.View

data class MapPinMenuBean(
    val icon: String,
    val title: String,
    val count: Int,
    val click: View.OnClickListener? = null
)
