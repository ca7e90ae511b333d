/*
 * Declares an empty class that holds no state and no behavior.
 */
package com.rallenia.obteto.local.chat.entity;

public class SendImageHelper {
}
