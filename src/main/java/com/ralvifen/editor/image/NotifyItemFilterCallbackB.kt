package com.ralvifen.editor.image

import android.graphics.Bitmap

/**
 * 通知项目滤镜回调B
 */
internal val NotifyItemFilterCallbackB: (Bitmap?) -> Unit = {}
