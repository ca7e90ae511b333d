package cn.fenvobex.library.entity

/**
 * Outline drawn around the glyphs: width in px and color.
 */
data class StrokeEntity(val width: Float, val color: Int)
