/*
 * Declares an empty class with no members; only a lint suppression is attached.
 */
package com.rallenia.obteto.local.share.item

import android.annotation.SuppressLint

@SuppressLint("NonConstantResourceId")
class CommentChatShareItem {}
