/*
 * Maps a link's path to a handler class and creates a fresh handler for each lookup.
 * handleDeeplink hands the whole link JSON to that handler.
 */
package com.rallenia.obteto.push.outlink.handle

import kotlin.reflect.KClass

import org.json.JSONObject

class DeeplinkStrategy {
    /**
     * Several paths share PageRouteDeeplinkHandle, and each lookup gets its own new instance.
     */
    private val deeplinkMap: Map<String, KClass<out IHandle>> = mapOf(
        "AddFriendsApply" to FriendInvitationHandle::class,
        "GroupChatInvitation" to GroupChatInvitationHandle::class,
        "StateShareCard" to StateShareDeeplinkHandle::class,
        "unityContainerPage" to PageRouteDeeplinkHandle::class,
        "choose_pay_channel_page" to PageRouteDeeplinkHandle::class,
        "voiceroom_page" to PageRouteDeeplinkHandle::class
    )

    fun handleDeeplink(params: JSONObject, handler: IHandle) {
        handler.handle(params)
    }

    fun interceptor(json: JSONObject): Pair<Boolean, IHandle?> {
        val handler = deeplinkMap[json.optString("path")]
            ?.run { this.java.newInstance() }
        return Pair(handler != null, handler)
    }
}
