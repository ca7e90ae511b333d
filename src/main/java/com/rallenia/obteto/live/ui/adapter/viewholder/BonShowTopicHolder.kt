/*
 * Binds one topic tile: a localized name looked up by key, a background image, a selection mark
 * and a row of three level icons.
 */
package com.rallenia.obteto.live.ui.adapter.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.TopicInfo
import com.rallenia.obteto.local.glide.GlideModule

class BonShowTopicHolder(var view: View) : BaseViewHolder(view) {

    fun bindData(position: Int, data: TopicInfo) {
        setText(R.id.tvTopicName, getStrRes(data.data.topicNameKey))

        val ivTopicBg = getView<ImageView>(R.id.ivTopicBg)
        // The default picture is set before any load, so a tile with an empty backgroundImage does
        // not keep the image of a topic it showed before.
        ivTopicBg.setImageResource(R.drawable.icon_default_pic)

        getView<ImageView>(R.id.ivSelectStatus).isSelected = data.select
        
        if (!TextUtils.isEmpty(data.data.backgroundImage)) {
            GlideModule.withContext(view.context).loadUrl(data.data.backgroundImage)
                .placeholder(R.drawable.icon_default_pic)
                .into(ivTopicBg)
        }

        val llTopiLevel = getView<LinearLayout>(R.id.llTopiLevel)
        // Icons are rebuilt on every bind, and clearing first keeps the row at exactly three. Each
        // is enabled when initLevelOffen >= its index, so initLevelOffen 2 enables the first two
        // and disables the third.
        llTopiLevel.removeAllViews()
        for(offen in 1..3) {
            val ivStar = ImageView(view.context).also {
                it.layoutParams = LinearLayout.LayoutParams(getDpToPx(16), getDpToPx(16))
                it.setImageResource(R.drawable.topic_item_bg)
                it.isEnabled = data.data.initLevelOffen >= offen
            }
            llTopiLevel.addView(ivStar)
        }
    }
}
