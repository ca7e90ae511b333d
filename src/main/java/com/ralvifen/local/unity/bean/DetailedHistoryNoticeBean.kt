/*
 * Holds an optional url and message for one history notice.
 */
package com.ralvifen.local.unity.bean

class DetailedHistoryNoticeBean {

    var url: String? = null

    var msg: String? = null
}
