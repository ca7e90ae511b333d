/*
 * One page of feed data: a paging id, a timestamp, the mixed stream rows and the boop user list.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * stream holds MultiItemEntity, an interface type that Gson cannot build by reflection, so
 * FeedStreamBeanAdapter reads and writes the JSON.
 */
@JsonAdapter(FeedStreamBeanAdapter::class)
class FeedStreamList(
    @SerializedName("last_id")
    var lastId: String = "",

    @SerializedName("timestamp")
    var timestamp: String = "",

    @SerializedName("stream")
    val stream: ArrayList<MultiItemEntity> = ArrayList(),

    @SerializedName("boop")
    val boops: ArrayList<FollowBoopBean> = ArrayList()
)
