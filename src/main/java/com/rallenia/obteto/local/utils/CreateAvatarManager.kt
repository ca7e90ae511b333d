package com.rallenia.obteto.local.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import org.json.JSONObject

/**
 * Holds the images of the avatar just made in the editor (the A-pose and the user-info picture),
 * so screens can show them before the upload is done, and saves the uploaded image URLs on the
 * server.
 */
class CreateAvatarManager private constructor() {

    companion object {
        @get:JvmName("instanceLazy") private val instance by lazy { CreateAvatarManager() }

        @JvmStatic
        fun getInstance(): CreateAvatarManager = instance
    }

    var poseBitmap: Bitmap? = null
        private set

    var userInfoBitmap: Bitmap? = null
        private set

    fun savePoseBitmap(path: String?) {
        poseBitmap = path?.let { BitmapFactory.decodeFile(it) } ?: poseBitmap
    }

    fun saveUserInfoBitmap(path: String) {
        userInfoBitmap = BitmapFactory.decodeFile(path) ?: userInfoBitmap
    }

    /** Sends the uploaded avatar image URLs (aposepart, apose, entirety, ...) to the user's record. */
    fun saveParamsAsync(params: Map<String, String>) {
        NetworkManager.uploadAvatarAsync(HashMap<String, Any>(params), object : BaseObserver<JSONObject>() {})
    }
}
