/*
 * Property delegate over a replaceable Lazy; reads go through lazyHolder, and reset installs a
 * fresh lazy so init runs again on the next read.
 */
package com.ralvifen.utils

import kotlin.reflect.KProperty

class ResettableLazy<out PROPTYPE>(val init :()-> PROPTYPE) {
  var lazyHolder: Lazy<@UnsafeVariance PROPTYPE> =makeInitBlock()
  operator fun getValue(thisRef: Any?, property: KProperty<*>): PROPTYPE = lazyHolder.value

  fun isInitialized() = lazyHolder.isInitialized()
  fun makeInitBlock():Lazy<PROPTYPE>{
    return  lazy(init)
  }
  fun reset() {
      lazyHolder =makeInitBlock()
  }
}
