package com.rallenia.obteto.local.main

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Each main tab's settings; fragmentClass may be null, and buildParams, when given, receives a
 * Bundle to fill with arguments; isShowRedPoint marks a tab that can carry a red dot.
 */
data class MainTabConfig(
    val pageName: String,
    @DrawableRes val iconResId: Int,
    @DrawableRes val iconSelectedResId: Int,
    @StringRes val nameResId: Int,
    val fragmentClass: Class<out Fragment>? = null,
    val tabStyle: Int = 1,
    val isTabPage: Boolean = true,
    val buildParams: ((Bundle) -> Unit)? = null,
    val isShowRedPoint: Boolean = false
)
