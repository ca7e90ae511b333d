/*
 * Enumerates the entry sources, each carrying its string form in the value property.
 */
package com.ralvifen.common.services

enum class FromType(val value: String) {
    NONE("None"),
    NATIVE_PUBLISH("NativePublish"),      // Native发表入口
    UNITY_PUBLISH("UnityPublish"),        // Unity发表入口
    SHARE_TO_MOMENTS("ShareToMoments"),
    SHARE_BON("ShareBon")
}
