/*
 * Loads emojis in two steps. It parses the first menu in the reply into the view model's
 * emojiMenuBean. It then requests that menu's emoji list through NetworkManager and passes the
 * reply to EmojiListObserver, which fills the bean set here. showEntrance and showVip go into that
 * request as "on" or "off" switches.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.live.entity.LiveEmojiMenuBean
import org.json.JSONObject

class EmojiMenuObserver(
    private val viewModel: LiveViewModel,
    private val showEntrance: Boolean,
    private val showVip: Boolean,
) : BaseObserver<JSONObject>() {

    override fun onSuccess(result: JSONObject?) {
        super.onSuccess(result)
        val domain = result?.optString("cdn_domain") ?: ""
        // Only the first entry of "list" is used. A missing result, list or entry keeps the
        // previous bean and sends no list request.
        result?.optJSONArray("list")
            ?.optJSONObject(0)?.let {
                viewModel.emojiMenuBean = LiveEmojiMenuBean(
                    it.optLong("menu_id"),
                    it.optLong("menu_unit_version"),
                    it.optString("name_key") ?: "",
                    domain + (it.optJSONObject("icon_list")?.optString("default")),
                    domain + (it.optJSONObject("icon_list")?.optString("checked"))
                )

                val selectedMap = HashMap<String, Any>()
                // These reads get the bean assigned just above, so its id and version match the
                // list request.
                selectedMap["menu_id"] = viewModel.emojiMenuBean!!.menuId
                selectedMap["menu_unit_version"] = viewModel.emojiMenuBean!!.menuUnitVersion
                selectedMap["last_id"] = 0
                selectedMap["economic_entrance_switch"] = if (showEntrance) "on" else "off"
                selectedMap["vip_entrance_switch"] = if (showVip) "on" else "off"
                NetworkManager.requestEmojiList(selectedMap, EmojiListObserver(viewModel))
            }
    }

    override fun onFailure(errorMessage: String?) {
        super.onFailure(errorMessage)
    }
}
