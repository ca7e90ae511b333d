/*
 * Exposes the GroupSnapshotManager singleton as a top-level property for Kotlin and Java callers.
 */
@file:JvmName("GroupSnapshotManagerKt")

package com.rallenia.obteto.local.chat.ui.adapter

val groupSnapshotManager: GroupSnapshotManager by lazy {
    GroupSnapshotManager.instance
}
