/*
 * Holds the process-wide context and check flag shared by the fingerprint utilities.
 */
package com.rallenia.obteto.yac.ftintegrity.core

import android.annotation.SuppressLint
import android.content.Context

//获取应用context，用于取设备指纹
@SuppressLint("StaticFieldLeak")
object FtIntegrityApp {

    var context: Context? = null

    var checked: Boolean? = null

}
