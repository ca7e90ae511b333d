/*
 * Binds GameInfo rows in item_live_create_game_type, starting from an empty list when given null;
 * each holder gets its binding position together with the game entry.
 */
package com.rallenia.obteto.live.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.GameInfo
import com.rallenia.obteto.live.ui.adapter.viewholder.GameTypeHolder

class LiveCreateGameTypeAdapter(data: MutableList<GameInfo>?) :
    BaseQuickAdapter<GameInfo, GameTypeHolder>(R.layout.item_live_create_game_type, data?: arrayListOf()) {
    override fun convert(holder: GameTypeHolder, item: GameInfo) {
        holder.bindData(holder.bindingAdapterPosition, item)
    }
}
