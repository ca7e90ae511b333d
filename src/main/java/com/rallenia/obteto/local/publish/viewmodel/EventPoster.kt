/*
 * Builds an "EventPostPublishContent" event for a post the user has just published, from a
 * caller-supplied map and the current user's profile data, and sends it through XEventService. The
 * post_media entry is first turned into a JSONObject. Its image and video entries are then
 * rewritten into display fields, and the result is nested under show_data inside the body. The
 * body, user fields and closeOpenPage are wrapped with the event name and dispatched once.
 */
package com.rallenia.obteto.local.publish.viewmodel

import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.XEventService

class EventPoster {
    private fun mapToJson(map: Map<String, Any>): JSONObject {
        return JSONObject(map)
    }

    /**
     * 构造推送的post事件
     */
    fun postEvent(
        map: HashMap<String, Any>, closeOpenPage: String,
    ) {

        val eventJson = JSONObject()

        val bodyJson = JSONObject()
        bodyJson.put("card_id", map["card_id"])
        bodyJson.put("has_unread_showoff", 0)
        bodyJson.put("comments_num", 0)
        bodyJson.put("nick_name", UserInfoServiceManager.nickName)
        bodyJson.put("is_bff", 0)
        bodyJson.put("likes_num", 0)

        // post_media may arrive as a Map or as a JSONObject; a missing value or any other type
        // makes the cast below throw.
        var postMedia = JSONObject()
        if (map["post_media"] is Map<*, *>) {
            @Suppress("UNCHECKED_CAST") val mapNote = map["post_media"] as Map<String, Any>
            postMedia = mapToJson(mapNote)
        } else {
            postMedia = map["post_media"] as JSONObject
        }

        //发送的post事件类型默认为媒体类型 2
        bodyJson.put("card_type", 2)

        val imgArray = postMedia.getJSONArray("images")
        for (pos in 0..<imgArray.length()) {
            val img: JSONObject = imgArray.getJSONObject(pos)
            img.put("url", "https://" + img.getString("remoteUrl"))
        }

        val videoArray = postMedia.getJSONArray("videos")
        val video = JSONObject()
        // Only the first video is read. With no videos, "video" is still added as an empty object
        // and card_type stays 2.
        if (videoArray.length() > 0) {
            video.put("url", "https://" + videoArray.getJSONObject(0).getString("coverRemotePath"))
            video.put("thumbnail_local_path", videoArray.getJSONObject(0).getString("coverPath"))
            video.put("video_url", videoArray.getJSONObject(0).getString("full_video_url"))
            video.put("video_local_path", videoArray.getJSONObject(0).getString("localPath"))

            video.put("width", videoArray.getJSONObject(0).getString("width"))
            video.put("height", videoArray.getJSONObject(0).getString("height"))
            //包含视频时card_type为4
            bodyJson.put("card_type", 4)
        }
        postMedia.put("video", video)
        postMedia.put("location_name", map["post_osm_name"])
        postMedia.put("text", map["post_thought"])
        postMedia.put("post_from", map["post_from"])
        bodyJson.put("show_data", postMedia)

        bodyJson.put("profile", UserInfoServiceManager.getProfile())
        bodyJson.put("follow_status", 0)
        bodyJson.put("user_id", UserInfoServiceManager.getUserId())
        bodyJson.put("user_type", UserInfoServiceManager.getUserType())
        bodyJson.put("vip_type", UserInfoServiceManager.vipType())
        // Local epoch milliseconds taken when the event is built.
        bodyJson.put("create_at", System.currentTimeMillis())
        bodyJson.put("closeOpenPage", closeOpenPage)

        eventJson.put("name", "EventPostPublishContent")
        eventJson.put("body", bodyJson)

        val xInputInfo = XEventService()
        // Both callback bodies are empty, so neither success nor failure leads to any further
        // action here.
        xInputInfo.onAction("", "postEvent", eventJson, JSONObject(), object :
            ResultResolver {
            override fun success(result: Any?) {
            }

            override fun fail(code: Int, msg: String?, tips: String?) {
            }
        })
    }

}
