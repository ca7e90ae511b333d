/*
 * Lists source kinds, each carrying the text form kept in value, such as "UnityPublish" for
 * UNITY_PUBLISH.
 */
package com.rallenia.obteto.common.services

enum class FromType(val value: String) {
    NONE("None"),

    NATIVE_PUBLISH("NativePublish"),

    /**
     * unity发布
     */
    UNITY_PUBLISH("UnityPublish"),

    /**
     * 分享到朋友圈
     */
    SHARE_TO_MOMENTS("ShareToMoments"),

    /**
     * 分享bon
     */
    SHARE_BON("ShareBon")

}
