/*
 * A top-level value that fetches the AppLifecycleService instance once, on first read.
 */
package com.ralvifen.local.video

import com.rallenia.obteto.local.service.AppLifecycleService

val youTubePlayersManager by lazy { AppLifecycleService.getInstance() }
