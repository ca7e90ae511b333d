package com.rallenia.obteto.ftvideopreloader

/** Progress of one video cache: percent, bytes cached, finished. */
typealias DownloadCallbackFunction = (Int, Long, Boolean) -> Unit

/** Progress of one video of a list: its url, percent, bytes cached, finished. */
typealias ListDownloadCallbackFunction = (String, Int, Long, Boolean) -> Unit
