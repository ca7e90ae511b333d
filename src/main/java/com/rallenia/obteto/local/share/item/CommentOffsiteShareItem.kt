/*
 * Declares a class with no members; only a lint suppression annotation is attached.
 */
package com.rallenia.obteto.local.share.item

import android.annotation.SuppressLint

@SuppressLint("CommonOffsiteShare")
class CommentOffsiteShareItem
