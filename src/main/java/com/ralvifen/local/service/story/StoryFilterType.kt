package com.ralvifen.local.service.story

/**
 * Which slice of stories a fetch should request.
 */
enum class StoryFilterType {
    /**
     * Spelling is kept as is; renaming changes every caller and any name-based mapping.
     */
    UNRADE,
    SELECTION,
    ALL
}
