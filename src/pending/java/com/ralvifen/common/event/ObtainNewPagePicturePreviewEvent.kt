package com.ralvifen.common.event

import com.ralvifen.common.ThumbnailPreviewModel

/**回传缩略图list**/
class ObtainNewPagePicturePreviewEvent(val requestEvent: RequestNewPagePictureEvent, val newDataList: ArrayList<ThumbnailPreviewModel>)
