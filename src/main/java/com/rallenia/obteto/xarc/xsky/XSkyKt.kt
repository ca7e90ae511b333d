/*
 * Exposes the shared XSky instance as a top-level value.
 */
package com.rallenia.obteto.xarc.xsky

val XSkyManager: XSky = XSky.INSTANCE
