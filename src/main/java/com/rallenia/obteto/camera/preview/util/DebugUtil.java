/*
 * Declares no members, so it has no behavior to call.
 */
package com.rallenia.obteto.camera.preview.util;

public class DebugUtil {
}
