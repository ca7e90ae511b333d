/*
 * Cover style strings for general and for special albums.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PacketCardCoverBean : Serializable {

    var general: List<String>? = null //普通影集封面风格
    var special: List<String>? = null //特殊影集所-封面风格
}
