/*
 * Describes one image in a publish: local file paths, pixel size, uploaded and original URLs and
 * optional photo ids, kept unshrunk and Serializable.
 */
package com.ralvifen.local.service.publish.task

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PublishImageData(
    var containTextFile: String = "",
    var rawFile: String = "",
    var imageHeight: Int = 0,
    var imageWidth: Int = 0,
    var containTextFileUrl: String = "",
    var containTextFileOriginalUrl: String = "",
    var rawFileUrl: String = "",
    var rawFileOriginalUrl: String = "",
    var type: String = "",
    var photoIds: String? = null
) : Serializable
