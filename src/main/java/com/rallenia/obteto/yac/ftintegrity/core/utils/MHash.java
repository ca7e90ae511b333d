/*
 * Declares no fields or methods; it holds no state or behaviour.
 */
package com.rallenia.obteto.yac.ftintegrity.core.utils;

public class MHash {
}
