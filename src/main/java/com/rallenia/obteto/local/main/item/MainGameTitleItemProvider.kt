/*
 * Renders the home list's game title row and wires its create-room button to open the voice room
 * creation page and log a click tagged with the current page and a create_room card. The button's
 * visibility is set twice on each bind: first from the shared companion flag, then from the last
 * cached live config value if the config flow has replayed one.
 */
package com.rallenia.obteto.local.main.item

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import service.live.LiveConfig
import service.routePath.openPage

class MainGameTitleItemProvider(
    val lifecycleOwner: LifecycleOwner,
    private val currentPage: String = ""
) : BaseItemProvider<MultiItemEntity>() {
    companion object {
        /**
         * Shared by every instance of this provider, and it decides visibility only when the
         * config flow has no cached value.
         */
        var authRoomPart = true
    }

    /**
     * The adapter routes items whose type is 102 to this provider, so the value must match the
     * type the list data reports for title rows.
     */
    override val itemViewType: Int
        get() = 102

    override val layoutId: Int
        get() = R.layout.item_home_game_title_layout

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        helper.getView<View>(R.id.btnCreateRoom).apply {
            setOnClickListener {
                openPage("create_voiceroom_page", JSONObject())
                LocalTrack.clickWidget {
                    JSONObject().apply {
                        put("page", currentPage)
                        put("card", "create_room")
                    }
                }
            }
            visibility = if (authRoomPart) View.VISIBLE else View.GONE
        }
        // The latest live config, when present, overrides the static default
        val asd = LiveConfig.configFlow.replayCache.lastOrNull()
        // With no replayed value the visibility set from the companion flag above stays in place.
        asd?.let {
            helper.getView<View>(R.id.btnCreateRoom).visibility = if (asd.authRoomPart) View.VISIBLE else View.GONE
        }
    }

}
