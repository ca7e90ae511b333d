/*
 * Bundles the arguments for a comment view: the content and its publisher, the entry scene, the
 * starting tab, and flags to hide the bottom layout or show only the edit popup. It travels
 * through Java serialization, and Gson keys are also declared.
 */
package com.ralvifen.local.post.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * contentType and the five nullable bon/buzz/doc fields have no defaults, so a Kotlin caller must
 * pass them all. selectTab starts as "comment", and previousPage defaults to the text "null"
 * rather than a null reference.
 */
@Keep
data class CommentLiveBean(
    // 内容id
    @SerializedName("content_id")
    var  content_id:String? = null,
    // 内容发布者id
    @SerializedName("content_userid")
    var content_userid:String? = null,
    // 跳转来源
    @SerializedName("scene")
    var  scene:String? = null,
    @SerializedName("is_hide_bottom_comment_layout")
    var  hideBottomLayout:Boolean = false,  //是否是隐藏底部
    @SerializedName("selectTab")
    var  selectTab:String? ="comment",
    @SerializedName("contentType")
    val  contentType:Int,
    @SerializedName("previousPage")
    val  previousPage:String="null",
    @SerializedName("onlyCommentEditPopwindow")
    val  onlyCommentEditPopwindow: Boolean = false,//是否仅仅开启输入弹窗
    @SerializedName("bon_index_type")
    val  bonIndexType:String?,
    @SerializedName("bon_index_id")
    val  bonIndexId:String?,
    @SerializedName("bon_index_userid")
    val  bonIndexUserId:String?,
    @SerializedName("buzz_id")
    val  buzzId: String?,
    @SerializedName("doc_type")
    val  docType: String?
):Serializable
