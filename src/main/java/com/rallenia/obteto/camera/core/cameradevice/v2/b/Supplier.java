package com.rallenia.obteto.camera.core.cameradevice.v2.b;

/**
 * A value source with no arguments; ConvergedImageCapture reads its AF, AE and resume flags
 * through this type.
 */
public interface Supplier<T> {
  /**
   * Returns the supplied value.
   *
   * @return An instance of the parametrized type {@code T}.
   */
  T get();
}
