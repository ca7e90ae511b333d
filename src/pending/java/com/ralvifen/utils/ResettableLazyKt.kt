package com.ralvifen.utils

/**
 *可重置重新加载的Lazy
 */
fun <PROPTYPE> resettableLazy(init: () -> PROPTYPE) = ResettableLazy(init)
