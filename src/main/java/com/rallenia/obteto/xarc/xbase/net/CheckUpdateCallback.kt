/*
 * Declares an empty abstract class with no members, meant only as a base type.
 */
package com.rallenia.obteto.xarc.xbase.net

abstract class CheckUpdateCallback
