package com.rallenia.obteto.main.print

//发送通知，当前处于选择模式
class PickPhotoModeEvent
