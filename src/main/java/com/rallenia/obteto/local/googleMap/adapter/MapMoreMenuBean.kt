/*
 * Row data for the more menu: icon resource, label and optional click listener.
 */
package com.rallenia.obteto.local.googleMap.adapter

import android.view.View

data class MapMoreMenuBean(
    val icon: Int,
    val name: String,
    val click: View.OnClickListener? = null
)
