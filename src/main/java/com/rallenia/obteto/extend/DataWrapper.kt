/*
 * Mutable holder pairing a status flag and a code with optional data.
 */
package com.rallenia.obteto.extend

class DataWrapper<T>(var status: Boolean = false, var data: T? = null, var code: Int = 0)
