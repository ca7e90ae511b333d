/*
 * Holds one process-wide, mutable list of content items that any code can read or replace.
 */
package com.rallenia.obteto.local.profile

import com.rallenia.obteto.local.post.bean.ContentItemBean

object ProfileSerialization {
    var networkList = ArrayList<ContentItemBean>()
}
