package com.ralvifen.editorkit.core.annotation

/**
 * 标记位置必须在渲染线程中调用
 */
annotation class CallOnGLThread
