package com.rallenia.obteto.common.utils

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Sets the fragment's arguments from the pairs, replacing any it had, and returns the fragment.
 */
fun <T : Fragment> T.putArgument(vararg pairs: Pair<String, Any?>): T {
    arguments = bundleOf(*pairs)
    return this
}
