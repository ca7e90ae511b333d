/*
 * Receives the JSON reply or error message of a photo wall image operation.
 */
package com.rallenia.obteto.local.wall.viewmodel

import org.json.JSONObject

/**
 * Photo wall operate callback
 */
interface PhotoWallOperateCallback {
    fun onSuccess(data: JSONObject)

    fun onFailure(errorMessage: String?)
}
