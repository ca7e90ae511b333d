/*
 * Exposes the shared MMKVUtil singleton as a top-level value for shorter access.
 */
package com.rallenia.obteto.xarc.xstorage

val MMKVManager=MMKVUtil.INSTANCE
