package com.ralvifen.editor.image

import android.graphics.Bitmap

/**
 * 通知项目滤镜回调A
 */
internal val NotifyItemFilterCallbackA: (Bitmap?) -> Unit = {}
