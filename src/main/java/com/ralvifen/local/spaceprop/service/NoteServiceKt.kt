/*
 * Top-level accessor that lazily fetches and caches the shared NoteService instance.
 */
package com.ralvifen.local.spaceprop.service

private val noteService = lazy {
    NoteService.getInstance()
}

fun getNoteService(): NoteService = noteService.value
