package com.rallenia.obteto.common.net

import com.rallenia.obteto.common.net.adapter.BaseObserver

/**
 * @description A simple callback
 */
open class CommonObserver<T> : BaseObserver<T>()
