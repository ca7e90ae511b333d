/*
 * Declares an empty class in the camera util package, with no fields or methods.
 */
package com.rallenia.obteto.camera.core.util;

public class CoordinateUtil {
}
