package com.rallenia.obteto.common.event

//返回镜头页事件
class BackToCameraEvent
