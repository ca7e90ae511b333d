package com.rallenia.obteto.local.post.bean

/**
 * Carries no fields; its type alone marks an empty content entry.
 */
class ContentEmptyBean : IContentInfo
