/*
 * Holds only a file-private log tag, under the Java facade class name IMClientKt.
 */
@file:JvmName("IMClientKt")

package com.elvaren.momarsd.clientlike

private const val TAG = "IMClient"
