/*
 * Shared contract for popup steps: a suspending execute that reports a Boolean result.
 */
package com.rallenia.obteto.local.homedialog

interface DialogTask {
    suspend fun execute(): Boolean
}
