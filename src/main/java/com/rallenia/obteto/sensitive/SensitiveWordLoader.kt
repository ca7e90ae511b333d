/*
 * Loads sensitive-word lists from bundled asset text files for the violation and fraud categories,
 * merges the variants for several languages and keeps each merged list in memory. load gathers
 * both categories. loadByType returns a cached list if there is one; otherwise it reads each
 * language's file on the IO dispatcher, removes duplicates and caches the result. clearCache
 * empties both caches, so the next call reads the assets again.
 */
package com.rallenia.obteto.sensitive

import android.content.Context

import com.rallenia.obteto.common.YacBaseApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SensitiveWordLoader {

    /**
     * fileName forms the middle of the asset name: FRAUD with language "fr" reads
     * sensitive/sensitive_words_fraud_fr.txt. loadByType rejects DEFAULT with
     * IllegalArgumentException.
     */
    enum class SensitiveType(val fileName: String) {
        DEFAULT("default"),
        VIOLATION("violation"),
        FRAUD("fraud")
    }

    /**
     * Null means not loaded yet. An empty result is also cached, so it is not retried until
     * clearCache runs.
     */
    private var cachedViolationWords: List<String>? = null
    private var cachedFraudWords: List<String>? = null

    suspend fun load(regionLanguage: String, context: Context): Map<SensitiveType, List<String>> {
        return mapOf(
            SensitiveType.VIOLATION to loadByType(SensitiveType.VIOLATION, regionLanguage, context),
            SensitiveType.FRAUD to loadByType(SensitiveType.FRAUD, regionLanguage, context)
        )
    }

    suspend fun loadByType(
        type: SensitiveType,
        regionLanguage: String,
        context: Context
    ): List<String> {
        when (type) {
            SensitiveType.VIOLATION -> cachedViolationWords?.let { return it }
            SensitiveType.FRAUD -> cachedFraudWords?.let { return it }
            else -> throw IllegalArgumentException("Unsupported sensitive type: ${type.fileName}")
        }
        // The system locale comes from the application context, not from the context passed in.
        val systemLanguage = YacBaseApplication.context
            .resources.configuration.locales[0].language
        // Region language first, then system language, always falling back to English
        val languages = buildSet {
            // The set removes repeated languages, so a region language of "en" leads to only one
            // English file being read.
            if (regionLanguage.isNotEmpty()) add(regionLanguage)
            if (systemLanguage.isNotEmpty()) add(systemLanguage)
            add("en")
        }
        // toSet keeps the first-seen order while dropping words that appear in more than one
        // language file.
        val combined = languages
            .flatMap { loadFromAssetsAsync(context, "sensitive/sensitive_words_${type.fileName}_${it}.txt") }
            .toSet()
            .toList()
        when (type) {
            SensitiveType.VIOLATION -> cachedViolationWords = combined
            SensitiveType.FRAUD -> cachedFraudWords = combined
            else -> {}
        }
        return combined
    }

    fun clearCache() {
        cachedViolationWords = null
        cachedFraudWords = null
    }

    private suspend fun loadFromAssetsAsync(context: Context, fileName: String): List<String> =
        withContext(Dispatchers.IO) {
            try {
                // Each word is trimmed and lowercased, and blank lines are skipped.
                context.assets.open(fileName).bufferedReader().readLines()
                    .map { it.trim().lowercase() }
                    .filter { it.isNotEmpty() }
            } catch (e: Exception) {
                // A missing or unreadable file contributes no words instead of failing the whole
                // load.
                emptyList()
            }
        }

}
