/*
 * Two string lists read from the keys general and special; each stays null when absent.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PacketCardCoverBean : Serializable {
    var general: List<String>? = null

    var special: List<String>? = null
}
