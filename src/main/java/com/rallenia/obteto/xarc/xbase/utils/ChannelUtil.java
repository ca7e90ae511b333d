/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.rallenia.obteto.xarc.xbase.utils;

public class ChannelUtil {
}
