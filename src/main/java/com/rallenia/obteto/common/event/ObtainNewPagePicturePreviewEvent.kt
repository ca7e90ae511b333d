package com.rallenia.obteto.common.event

import com.rallenia.obteto.common.ThumbnailPreviewModel

/**
 * 最新图片
 *
 */
class ObtainNewPagePicturePreviewEvent(val requestEvent: RequestNewPagePictureEvent, val newDataList: ArrayList<ThumbnailPreviewModel>)
