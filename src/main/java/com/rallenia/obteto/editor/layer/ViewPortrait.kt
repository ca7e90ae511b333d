package com.rallenia.obteto.editor.layer

/**
 * Transform state for a portrait layer; scale is the overall ratio while scaleX and scaleY are
 * per-axis, so implementations decide how they stay consistent.
 */
interface ViewPortrait {

    val width: Int
    val height: Int
    val pivotX: Float
    val pivotY: Float

    var x: Float
    var y: Float
    var scaleX: Float   // View分x/y方向缩放
    var scaleY: Float
    /**
     * addScale adds onto this value rather than replacing it.
     */
    var scale: Float    // 总缩放比例
    var rotation: Float

    /**
     * 对当前缩放比例叠加
     */
    fun addScale(scale: Float)

    /**
     * 设置缩放基准
     *
     * @param frameWidth 出图宽度
     * @param frameHeight 出图高度
     * @param offset 偏移量
     * @param viewGroupHeight 父容器高度
     * @param gravity 对齐方式
     * @param parentTranslationY 父容器Y方向偏移
     * @param initTranslateX 初始偏移
     * @param initTranslateY 初始偏移
     */
    fun setBaseScroll(
        frameWidth: Int, frameHeight: Int, offset: Int,
        viewGroupHeight: Int, gravity: Int, parentTranslationY: Int,
        initTranslateX: Float = 0f, initTranslateY: Float = 0f
    )

}
