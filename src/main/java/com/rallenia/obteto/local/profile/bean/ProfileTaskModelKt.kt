@file:JvmName("ProfileTaskModelKt")

package com.rallenia.obteto.local.profile.bean

import org.json.JSONObject

/**
 * Status values 1 and above 3 have no name here and match none of these constants.
 */
const val TASK_STATUS_DEFAULT = 0
const val TASK_STATUS_COMPLETED = 2
const val TASK_STATUS_REWARDED = 3

const val USER_TAG = "user_tag"
const val PHOTO_WALL = "photo_wall"
const val USER_SPACE_FURNISH = "user_space_decoration"
const val POST_PUBLISH = "post_publish"
const val USER_SIGNATURE = "user_signature"
const val BOOP_FEATURED = "boop_featured"

/**
 * Order follows the constant declarations above; code that needs a known task type can test
 * membership against this list.
 */
val TASK_TYPE_LIST = listOf(
    USER_TAG, PHOTO_WALL, USER_SPACE_FURNISH, POST_PUBLISH, USER_SIGNATURE, BOOP_FEATURED,
)

// Reads "wall_id" from the task's JSON ext; empty when ext is empty or not valid JSON
fun ProfileTask.wallId(): String {
    // The empty check skips the JSON parse; a missing key or malformed JSON also yields "".
    return if (this.ext.isNotEmpty()) {
        return try {
            JSONObject(this.ext).optString("wall_id", "")
        } catch (e: Exception) {
            return ""
        }
    } else {
        ""
    }
}

// Reads "haveBoop" from the task's JSON ext; false when ext is empty or not valid JSON
fun ProfileTask.haveBoop(): Boolean {
    // Same pattern as wallId: an empty ext, a missing key or malformed JSON all read as false.
    return if (this.ext.isNotEmpty()) {
        return try {
            JSONObject(this.ext).optBoolean("haveBoop", false)
        } catch (e: Exception) {
            return false
        }
    } else {
        false
    }
}
