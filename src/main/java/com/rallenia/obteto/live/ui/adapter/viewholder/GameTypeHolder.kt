/*
 * Binds one game-type tile: the selection mark follows selected, and the icon is reset to the
 * default picture before any load from info.icon.
 */
package com.rallenia.obteto.live.ui.adapter.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.GameInfo
import com.rallenia.obteto.local.glide.GlideModule

class GameTypeHolder(var view: View) : BaseViewHolder(view) {

    fun bindData(position: Int, data: GameInfo) {
        view.findViewById<View>(R.id.ivSelectStatus).isSelected = data.selected
        val iv_game_type_icon = view.findViewById<ImageView>(R.id.iv_game_type_icon)
        iv_game_type_icon.setImageResource(R.drawable.icon_default_pic)
        // An empty icon URL skips the load and leaves the default picture. Otherwise the default
        // stays as placeholder until the image arrives.
        if (!TextUtils.isEmpty(data.info.icon)) {
            GlideModule.withView(view).loadUrl(data.info.icon)
                .placeholder(R.drawable.icon_default_pic)
                .into(view.findViewById<ImageView>(R.id.iv_game_type_icon))
        }
    }
}
