package com.ralvifen.common.event

/**关闭ImportOptionTypesActivity**/
class ClosePublishActivityEvent
