package com.rallenia.obteto.camera.preview.gles;

/**
 * 对EGLContext的封装
 */
public abstract class AbsEglContextManager {
}
