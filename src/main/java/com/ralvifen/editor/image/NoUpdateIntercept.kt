package com.ralvifen.editor.image

/**
 * 无更新拦截器
 */
internal val NoUpdateIntercept: () -> Boolean = { false }
