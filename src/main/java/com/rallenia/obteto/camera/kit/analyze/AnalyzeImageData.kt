/*
 * Result object for one analysed frame; faceBackLight starts at -1.
 */
package com.rallenia.obteto.camera.kit.analyze

class AnalyzeImageData(
    var faceBackLight: Float? = -1f
) {

    fun recycle() {
        //TODO 暂时没有需要回收的item,后续如果有需要回收请在此进行回收操作
    }
}
