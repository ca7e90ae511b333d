/*
 * An empty marker class; its type alone is the whole message.
 */
package com.rallenia.obteto.local.unity.event

class CloseAvatarPageEvent
