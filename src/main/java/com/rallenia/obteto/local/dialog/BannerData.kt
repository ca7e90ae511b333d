package com.rallenia.obteto.local.dialog

import android.graphics.drawable.Drawable
import com.rallenia.obteto.local.model.RecommendActivityListInfo

/**
 * One recommend-dialog banner page; resourceDrawable is filled in after the background image loads.
 */
class BannerData(var resourceDrawable: Drawable?, val info: RecommendActivityListInfo.RecommendActivityInfo)
