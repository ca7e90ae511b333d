/*
 * Exposes the shared CuttStorage instance as a top-level value.
 */
package com.rallenia.obteto.xarc.xstorage

val CuttStorageManager: CuttStorage = CuttStorage.instance
