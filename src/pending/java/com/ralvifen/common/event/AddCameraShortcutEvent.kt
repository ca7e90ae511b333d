package com.ralvifen.common.event

/**添加拍摄快捷方式**/
class AddCameraShortcutEvent
