/*
 * Lists the three states a download can be in: loading, succeeded or failed.
 */
package com.ralvifen.local.unity.material

/**
 * @Description  下载状态
 */
enum class DownLoadStatus {

    LOADING,
    SUCCESS,
    FAIL
}
