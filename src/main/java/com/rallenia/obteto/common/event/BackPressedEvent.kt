package com.rallenia.obteto.common.event

import androidx.annotation.Keep

//返回事件
@Keep
class BackPressedEvent
