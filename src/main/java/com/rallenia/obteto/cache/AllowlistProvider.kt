/*
 * Functional interface that decides whether a file counts as important; a lambda can implement it.
 */
package com.rallenia.obteto.cache

import java.io.File

fun interface AllowlistProvider { fun isImportant(file: File): Boolean }
