package com.ralvifen.editor.image

/**
 * Writes the given string into the fragment's description text view, if present.
 */
private class DescTextUpdater(private val fragment: PublishPictureFragment) : (String) -> Unit {
    override fun invoke(result: String) {
        fragment.descText?.text = result
    }
}
