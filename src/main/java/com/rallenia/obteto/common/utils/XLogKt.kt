/*
 * Top-level alias for the shared logger, for callers without the companion.
 */
package com.rallenia.obteto.common.utils

import com.rallenia.obteto.xarc.xbase.utils.XLogger

val xLogUtil: XLogger = XLog.INSTANCE
