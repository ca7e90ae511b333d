/*
 * Pairs an activity info record with a replaceable, possibly null drawable and a selection flag
 * that starts false.
 */
package com.rallenia.obteto.local.dialog

import android.graphics.drawable.Drawable
import com.rallenia.obteto.local.model.ShowOffRecommendActivityListInfo

class ShowOffBannerData(var resourceDrawable: Drawable?, val info: ShowOffRecommendActivityListInfo.ShowOffRecommendActivityInfo) {

    var isSelected = false
}
