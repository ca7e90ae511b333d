/*
 * Touch modes for the layer container; NONE makes it ignore touches.
 */
package com.ralvifen.editor.layer.layer

enum class LayerMode {
    NONE, DOODLE, MOSAIC
}
