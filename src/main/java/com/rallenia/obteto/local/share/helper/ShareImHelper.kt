package com.rallenia.obteto.local.share.helper

/**
 * Created on first access and shared by every caller afterwards.
 */
val shareImHelper by lazy {
    ShareImHelper()
}
