/*
 * Mutable box that is both a Supplier and a Consumer2; it stores the value as Object and casts it
 * back in get().
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.b;

public class ValueHolder<T> implements Supplier<T>, Consumer2<T> {

  public Object value;

  public ValueHolder(T value) {
    this.value = value;
  }

  @Override
  public void setValue(T value) {
    this.value = value;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    return (T) value;
  }
}
