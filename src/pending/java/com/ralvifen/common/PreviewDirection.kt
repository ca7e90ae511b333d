/*
 * Names the two directions in which preview data can be loaded.
 */
package com.ralvifen.common

enum class PreviewDirection {
    LEFT, RIGHT;
}
