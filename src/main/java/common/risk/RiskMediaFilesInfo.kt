/*
 * Holds optional counts of image, video, download and audio items.
 */
package common.risk

import androidx.annotation.Keep

@Keep
data class RiskMediaFilesInfo(
    val imageCnt: Int? = null,
    val videoCnt: Int? = null,
    val downloadCnt: Int? = null,
    val audioCnt: Int? = null
)
