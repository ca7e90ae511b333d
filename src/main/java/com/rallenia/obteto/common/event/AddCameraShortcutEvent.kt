package com.rallenia.obteto.common.event

//添加镜头快捷方式
class AddCameraShortcutEvent
