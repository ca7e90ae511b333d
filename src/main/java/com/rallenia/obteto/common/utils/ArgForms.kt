package com.rallenia.obteto.common.utils


/**
 * Argument forms of extensions in this package, as many callers write them.
 */

/** Same as CharSequence?.isNotNullOrEmpty() (TrulyStandard). */
fun isNotNullOrEmpty(text: CharSequence?): Boolean = text.isNotNullOrEmpty()
