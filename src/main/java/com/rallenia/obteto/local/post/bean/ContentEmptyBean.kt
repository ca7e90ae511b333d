/*
 * An IContentInfo with no fields that can still be Java-serialized alongside other items.
 */
package com.rallenia.obteto.local.post.bean

import java.io.Serializable

class ContentEmptyBean : IContentInfo, Serializable
