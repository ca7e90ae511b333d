/*
 * Holds one content card, with its text, media URLs, image size, like and comment counts, and the
 * current like state. Gson fills the card from JSON by key name. Every property is nullable, so a
 * missing key leaves it null.
 */
package service.friend.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PlogInfoDTO {
    @SerializedName("card_type")
    var cardType: Int? = null
    var content: String? = null
    @SerializedName("create_time")
    var createTime: String? = null
    /**
     * Gson fills this from either docid or _id. If both keys appear, the one read last wins.
     */
    @SerializedName("docid", alternate = ["_id"])
    var docId: String? = null
    @SerializedName("like_count")
    var likeCount: Int? = null
    @SerializedName("doc_type")
    var docType: String? = null
    @SerializedName("is_like")
    var isLike: Boolean? = null
    /**
     * This numeric id is a separate field from the string docId.
     */
    var id: Int? = null
    @SerializedName("video_url")
    var videoUrl: String? = null
    var userid: String? = null
    var low: Int? = null
    @SerializedName("image_url")
    var imageUrl: String? = null
    @SerializedName("msg_id")
    var msgId: String? = null
    @SerializedName("comment_count")
    var commentCount: Int? = null
    var summary: String? = null
    /**
     * Paired with imageHeight. Either one can be null on its own, so check both before using them
     * as dimensions.
     */
    @SerializedName("image_width")
    var imageWidth: Int? = null
    var title: String? = null
    @SerializedName("collection_id")
    var collectionId: String? = null
    @SerializedName("image_height")
    var imageHeight: Int? = null
}
