/*
 * Fills the emoji menu's list from a JSON reply. When the reply has a "list" array, it clears the
 * list held by the view model's emojiMenuBean and adds one LiveEmojiBean per object entry, with
 * "cdn_domain" put in front of each thumbnail path.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.live.entity.LiveEmojiBean
import org.json.JSONObject

class EmojiListObserver(
    private val viewModel: LiveViewModel,
) : BaseObserver<JSONObject>() {

    override fun onSuccess(result: JSONObject?) {
        super.onSuccess(result)
        val domain = result?.optString("cdn_domain") ?: ""
        val updateList = result?.optJSONArray("list")
        // Without a "list" array the current entries stay; an empty array clears them.
        if (updateList != null) {
            // If emojiMenuBean is null, the safe calls skip both the clear and every add.
            viewModel.emojiMenuBean?.liveEmojiList?.clear()
            for (i in 0 until updateList.length()) {
                val item = updateList.optJSONObject(i)
                // Entries that are not JSON objects are skipped.
                item?.let {
                    val emojiBean = LiveEmojiBean(
                        it.optString("card_id", ""),
                        it.optString("card_type", "free"),
                        domain + it.optString("thumb_path", ""),
                        it.optString("show_name_key", "")
                    )
                    viewModel.emojiMenuBean?.liveEmojiList?.add(emojiBean)
                }
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        super.onFailure(errorMessage)
    }
}
