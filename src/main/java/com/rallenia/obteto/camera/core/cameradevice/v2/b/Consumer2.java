/*
 * Single-method callback interface that receives a value of type T.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.b;

public interface Consumer2<T> {
  void setValue(T t);
}
