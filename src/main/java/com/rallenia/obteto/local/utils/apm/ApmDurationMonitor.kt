/*
 * Holds string constants for timed events: four event names (start, story, idea, dress), each
 * followed by the action names for its steps, plus generic begin and end actions.
 */
package com.rallenia.obteto.local.utils.apm

object ApmDurationMonitor {
    /**
     * begin and end carry no event prefix, unlike the actions below.
     */
    const val APM_ACTION_BEGIN = "begin"
    const val APM_ACTION_END = "end"
    const val APM_EVENT_START = "start"
    const val APM_ACTION_START_MAIN_FUNC_LOADED = "start_main_func_loaded"
    const val APM_ACTION_START_SPACE_STANS_SUCCESS = "start_space_trans_success"
    const val APM_ACTION_START_UNITY_INIT = "start_unity_init"
    const val APM_ACTION_START_UNITY_INIT_SUCCESS = "start_unity_init_success"
    const val APM_EVENT_STORY = "story"
    /**
     * Story actions name a measured span, a response or load time, rather than a success step.
     */
    const val APM_ACTION_STORY_API_RESPONSE = "story_api_response_time"
    const val APM_ACTION_STORY_IMAGE_LOAD = "story_image_load_time"
    const val APM_EVENT_IDEA = "idea"
    /**
     * Idea and dress use the same two steps, image upload then Unity crop, and differ only by
     * prefix.
     */
    const val APM_ACTION_IDEA_IMAGE_UPLOAD_SUCCESS = "idea_image_upload_success"
    const val APM_ACTION_IDEA_UNITY_CROP_SUCCESS = "idea_unity_crop_success"
    const val APM_EVENT_DRESS = "dress"
    const val APM_ACTION_DRESS_IMAGE_UPLOAD_SUCCESS = "dress_image_upload_success"
    const val APM_ACTION_DRESS_UNITY_CROP_SUCCESS = "dress_unity_crop_success"
}
