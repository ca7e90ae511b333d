/*
 * Empty generic base; subclasses pass themselves as the type argument.
 */
package com.rallenia.obteto.camera.preview.arch.data.frame;

public abstract class BaseFrameData<T> {

}
