/*
 * Receives a zxing scan Result and a bitmap, either of which may be null.
 */
package com.rallenia.obteto.local.utils

import android.graphics.Bitmap

import com.google.zxing.Result

interface OnScannerCompletionListener {
    fun onScannerCompletion(rawResult: Result?, barcode: Bitmap?)
}
