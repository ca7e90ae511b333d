/*
 * Empty class with no members; it carries no state or behaviour.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

class EmptyMarker {
}
