/*
 * Maps each LpcTag in the result to a TagInfo through toTagInfo and delivers the converted list,
 * with the same order and size, to onSuccess.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.TagInfo
import com.elvaren.momarsd.clientlike.model.toTagInfo
import com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcTag

/**
 * Extracted from [RealIMClientImpl.getTags]
 */
class RealIMClientImplGetTagsSuccess1(private val onSuccess: (List<TagInfo>) -> Unit) :
    (List<LpcTag>) -> Unit {
    override fun invoke(list: List<LpcTag>) {
        onSuccess(list.map { it.toTagInfo() })
    }
}
