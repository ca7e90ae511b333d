/*
 * Callback pair: onExposure gets a position, onUpload gets nullable positions, returns boolean.
 */
package com.rallenia.obteto.local.widget

interface IOnExposureListener {
    fun onUpload(exposureList:List<Int>?):Boolean
    fun onExposure(position:Int)
}
