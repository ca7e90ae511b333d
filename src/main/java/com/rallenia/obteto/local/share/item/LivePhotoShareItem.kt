/*
 * Declares a class with no members, state or behavior of its own.
 */
package com.rallenia.obteto.local.share.item

class LivePhotoShareItem
