/*
 * Maps each push or chat message kind to a fixed string key held in keyCache; callers pick a
 * constant and read its key, and nothing here transforms or looks the keys up.
 */
package com.rallenia.obteto.local.chat.utils;

import androidx.annotation.Keep;

@Keep
public enum PushIMEnum {
    //语音
    hqVoice("message_push_content_voice"),
    //群聊语音
    group_hqVoice("message_push_content_group_voice"),
    image("message_push_content_photo"),
    group_image("message_push_content_group_photo"),
    imageMoment("message_push_content_sharemoment"),
    group_imageMoment("message_push_content_group_sharemoment"),
    //闪烁
    flicker("flicker"),
    poke("poke"),
    whats_up("message_push_interaction_whatsup"),
    whats_up_group("message_push_interaction_group_whatsup"),
    //有近人互动
    go_near("go_near"),
    //地点权限申请
    map_permission("map_permission"),
    //地点权限通过
    map_permission_pass("map_permission_pass"),
    //地点群聊
    map_group("map_group"),
    //加入地点群聊
    map_group_join("map_group_join"),
    //会话列表最后一条消息预览
    message_chatsession_messagepreview_video("message_push_content_video"),
    backend_message_push_content_group_video("message_push_content_group_video");

    /**
     * Final and set once per constant; no two constants shown share the same key.
     */
    public final String keyCache;

    PushIMEnum(String keyCache) {
        this.keyCache = keyCache;
    }
}
