/*
 * Holds one avatar change: an update time, a session id and a map of image files keyed by the five
 * type constants below. putAvatar fills the map in one call, so each key points at a fresh
 * AvatarImage.
 */
package common.works.model

data class ChangeAvatarModel(
    // 更新时间
    val dressUpdateAt: Long,
    val sessionID: String,
    val avatarMap: HashMap<String, AvatarImage> = HashMap(),
) {
    companion object {
        const val TYPE_A_POSE = "a_pose"
        const val TYPE_HAS_STATE = "has_state"
        const val TYPE_EMPTY_STATE = "empty_state"
        const val TYPE_HEAD = "head"
        const val TYPE_SIT_PART = "sitpart"
    }

    /**
     * Writes all five entries at once and replaces any earlier entry for each key; every new
     * AvatarImage starts with a null osskey.
     */
    fun putAvatar(aPose: String, hasState: String, emptyState: String, head: String, sitStatePath: String) {
        avatarMap[TYPE_A_POSE] = AvatarImage(aPose)
        avatarMap[TYPE_HAS_STATE] = AvatarImage(hasState)
        avatarMap[TYPE_EMPTY_STATE] = AvatarImage(emptyState)
        avatarMap[TYPE_HEAD] = AvatarImage(head)
        avatarMap[TYPE_SIT_PART] = AvatarImage(sitStatePath)
    }
}
