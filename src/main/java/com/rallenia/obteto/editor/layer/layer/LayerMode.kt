package com.rallenia.obteto.editor.layer.layer

/** 图层模式 */
enum class LayerMode {
    /**
     * LayerManager.addPath stores paths only for DOODLE and MOSAIC.
     */
    NONE,       // 无绘画模式
    DOODLE,     // 涂鸦
    MOSAIC      // 马赛克
}
