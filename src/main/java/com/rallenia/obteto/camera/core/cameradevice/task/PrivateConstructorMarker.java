package com.rallenia.obteto.camera.core.cameradevice.task;

/**
 * 私有构造函数标志
 */
class PrivateConstructorMarker {
}
