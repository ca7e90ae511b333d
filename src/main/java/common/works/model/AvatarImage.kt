/*
 * Pairs a local image file path with a storage key that stays null until something sets it.
 */
package common.works.model

data class AvatarImage(
    val filePath: String,
    var osskey: String? = null
)
