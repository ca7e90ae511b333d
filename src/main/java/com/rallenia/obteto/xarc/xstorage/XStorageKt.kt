/*
 * Exposes the shared XStorage singleton as a top-level value.
 */
package com.rallenia.obteto.xarc.xstorage

val xStorageManager = XStorage.instance
