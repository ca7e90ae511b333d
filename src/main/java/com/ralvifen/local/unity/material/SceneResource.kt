/*
 * Declares the two scene resource kinds, UNITY_IMAGE and UNITY_STATE.
 */
package com.ralvifen.local.unity.material

enum class SceneResource {
    UNITY_IMAGE,
    UNITY_STATE,
}
