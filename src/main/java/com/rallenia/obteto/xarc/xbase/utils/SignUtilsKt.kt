/*
 * Top-level shortcut so callers reach the shared SignUtils singleton as Sign.
 */
package com.rallenia.obteto.xarc.xbase.utils

val Sign = SignUtils.INSTANCE
