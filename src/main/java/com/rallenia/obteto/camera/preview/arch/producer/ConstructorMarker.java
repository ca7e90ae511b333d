package com.rallenia.obteto.camera.preview.arch.producer;

/**
 * 构造函数的标志类
 *
 */
class ConstructorMarker {
}
