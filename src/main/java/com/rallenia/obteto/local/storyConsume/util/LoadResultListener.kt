/*
 * Callback pair receiving a Glide load's failure cause or loaded drawable.
 */
package com.rallenia.obteto.local.storyConsume.util

import android.graphics.drawable.Drawable

interface LoadResultListener {
    fun onError(throwable: Throwable?)

    fun onSuccess(drawable: Drawable?)
}
