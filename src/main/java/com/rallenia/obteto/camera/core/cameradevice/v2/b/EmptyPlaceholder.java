/*
 * Declares a package-private class with no fields or methods.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.b;

class EmptyPlaceholder {

}
