/*
 * Contract that supplies cache directory lists for five categories, each list resolved from a
 * Context at call time.
 */
package com.rallenia.obteto.cache

import android.content.Context
import java.io.File

interface CacheDirectoriesProvider {
    fun getContentMediaDirs(context: Context): List<File>
    fun getContentTextDirs(context: Context): List<File>
    fun getImMediaDirs(context: Context): List<File>
    fun getImTextDirs(context: Context): List<File>
    fun getU3dDirs(context: Context): List<File>
}
