package com.rallenia.obteto.camera.preview.gles;

/**
 * 对EGLSurfaceManager封装
 * 则是对应的EGLSurface
 */
public abstract class AbsEglSurface {
}
