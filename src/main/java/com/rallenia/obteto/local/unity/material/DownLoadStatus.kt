/*
 * The state of a material download: in progress, succeeded or failed.
 */
package com.rallenia.obteto.local.unity.material

enum class DownLoadStatus {
    LOADING,
    SUCCESS,
    FAIL
}
