package com.ralvifen.common.event

/**关闭ImageSegmentationActivity**/
class CloseKitActivityEvent
