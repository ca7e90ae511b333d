/*
 * Holds a font's name, color string and integer size; @Keep stops code shrinking from removing it.
 */
package service.widget

import androidx.annotation.Keep

@Keep
class FontBean(
        var name: String? = null,
        var color: String? = null,
        var size: Int = 0
)
