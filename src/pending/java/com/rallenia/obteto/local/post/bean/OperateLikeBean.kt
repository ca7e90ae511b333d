package com.rallenia.obteto.local.post.bean

import androidx.annotation.Keep

/**
 * Answer of a like/unlike operation; callers read nothing from it, they only need the call to succeed.
 */
@Keep
class OperateLikeBean
