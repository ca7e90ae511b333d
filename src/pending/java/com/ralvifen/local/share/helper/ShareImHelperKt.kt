/*
 * Lazily creates one shared ShareImHelper on first access of shareImHelper.
 */
package com.ralvifen.local.share.helper

val shareImHelper: ShareImHelper by lazy { ShareImHelper() }
