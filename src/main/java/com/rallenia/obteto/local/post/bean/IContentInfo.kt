/*
 * Declares an empty marker type that the text and vote beans implement.
 */
package com.rallenia.obteto.local.post.bean

interface IContentInfo {
}
