package com.rallenia.obteto.main.event

import com.rallenia.obteto.main.print.PictureInfo

/**
 * Written from its callers (main/print): posted on the EventBus once the picked photos went to print, with whether any
 * was picked and the pictures now on the order; PhotoPreviewOrPickActivity shows them.
 */
class RefreshPrintListEvent(val hasPicked: Boolean, val picList: List<PictureInfo>)
