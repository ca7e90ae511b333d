package service.widget

import androidx.annotation.Keep

/**
 * Position and size of an input widget in pixels, read from the "frame" JSON by reflection; a
 * missing width or height stays null so the view wraps its content.
 */
@Keep
class FrameBean(
        var left: Int = 0,
        var top: Int = 0,
        var width: Double? = null,
        var height: Double? = null
)
