/*
 * Builds PageSetVitualImage tracking JSON that carries the clicked menu's menu_id under the "menu"
 * parameter; invoke suspends, so it must be called from a coroutine.
 */
package com.ralvifen.local.unity.create

import com.ralvifen.local.unity.create.bean.UnityMaterialMenu
import com.ralvifen.track.LocalTrack

import org.json.JSONObject

class LocalTrackClickMenu(private val menu: UnityMaterialMenu) {

    suspend operator fun invoke(): JSONObject = LocalTrack.PageParams()
        .withPage("PageSetVitualImage")
        .withParam("menu", menu.menu_id)
        .toJson()
}
