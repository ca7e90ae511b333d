package com.ralvifen.common.event

/**返回到拍摄页面**/
class BackToCameraEvent
