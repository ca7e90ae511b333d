/*
 * Lazily creates one shared instance, which is also exposed as a top-level property.
 */
package com.ralvifen.local.chat.ui.adapter

class GroupSnapshotManager private constructor() {
    companion object {
        val instance by lazy { GroupSnapshotManager() }
    }
}

val groupSnapshotManager by lazy { GroupSnapshotManager.instance }
