package com.ralvifen.local.service.story

/** Grouping requested for fetched stories. */
enum class StoryGroupByType {
    /**
     * Chooses how fetched stories are grouped for the caller.
     */
    USERID,
    DATE,
    NONE
}
