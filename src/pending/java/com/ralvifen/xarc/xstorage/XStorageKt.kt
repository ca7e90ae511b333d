/*
 * Exposes the shared XStorage instance as a top-level value, which CuttStorage calls through.
 */
package com.ralvifen.xarc.xstorage

val XStorageManager = XStorage.instance
