/*
 * Holds one shared FuzzySensitiveFilter for the process. The first findAll loads the word lists
 * for regionLanguage through SensitiveWordLoader, builds the filter and caches it. Later calls
 * reuse the cached filter and return the set of sensitive types found in the text.
 */
package com.rallenia.obteto.sensitive

import android.content.Context
import com.rallenia.obteto.sensitive.SensitiveWordLoader.SensitiveType

class FuzzySensitiveFilterManager private constructor(
    private val regionLanguage: String,
    private val appContext: Context
) {
    @Volatile
    private var filter: FuzzySensitiveFilter? = null

    suspend fun findAll(text: String): Set<SensitiveType> {
        // If the filter has not been built yet, the suspending load runs first and its result is
        // stored before it is used.
        return filter?.getContainedTypes(text) ?: run {
            val words = SensitiveWordLoader.load(regionLanguage, appContext)
            FuzzySensitiveFilter(words).also { filter = it }.getContainedTypes(text)
        }
    }

    companion object {
        @Volatile
        private var instance: FuzzySensitiveFilterManager? = null

        fun getInstance(
            regionLanguage: String,
            context: Context
        ): FuzzySensitiveFilterManager {
            // Double-checked locking creates the instance once. Later calls return it and ignore
            // their regionLanguage and context arguments.
            return instance ?: synchronized(this) {
                instance ?: FuzzySensitiveFilterManager(regionLanguage, context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
}
