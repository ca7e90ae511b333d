package cn.fenvobex.library.entity

/**
 * One drop shadow under the text. opaque is the shadow's opacity in percent (0..100), angle the
 * direction the effect was designed with in degrees, dx/dy the offset in px, radius the blur in px.
 */
data class ShadowEntity(
    val opaque: Int,
    val angle: Int,
    val dx: Int,
    val dy: Int,
    val radius: Int,
    val color: Int
)
