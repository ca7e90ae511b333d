/*
 * Holds one shared ResourceManager, created when TEMPLATES is first used.
 */
package com.rallenia.obteto.xarc.xbrid

val TEMPLATES = ResourceManager()
