package com.ralvifen.editor.image

import android.graphics.Bitmap

/**
 * 刷新Bitmap回调
 */
internal val RefreshBitmapCallback: (Bitmap?) -> Unit = {}
