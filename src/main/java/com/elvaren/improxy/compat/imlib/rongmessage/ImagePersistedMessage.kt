package com.elvaren.improxy.compat.imlib.rongmessage

import com.google.gson.annotations.SerializedName

/**
 * ImageMessage 持久化消息
 */
data class ImagePersistedMessage(
    @SerializedName("name")
    val name: String? = null,

    /**
     * 原图路径
     */
    @SerializedName("imageUri")
    val imageUri: String? = null,

    /**
     * 云存储路径
     */
    @SerializedName("mMediaUrl")
    val mediaUrl: String? = null,

    /**
     *  图片本地路径
     */
    @SerializedName("mLocalPath")
    val localPath: String? = null,

    /**
     *  缩略图路径
     */
    @SerializedName("mThumUri")
    val thumUri: String? = null,

    /**
     * Base64数据
     */
    @SerializedName("content")
    val base64: String? = null,

    @SerializedName("extra")
    val extra: String? = null,

    @SerializedName("exp")
    val exp: String? = null,

    /**
     * 是否原图
     */
    @SerializedName("isFull")
    val isFull: Boolean? = null
)
