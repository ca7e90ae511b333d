/*
 * Plain mutable holders that Gson fills from a JSON response: a top-level visit type and total,
 * plus a list of entries that each carry counts, timestamps, an action and their own image
 * descriptors. An absent key leaves its field null, or uninitialized for action.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

import java.util.Date

class UserModel {

    @SerializedName("visit_type")
    var visitType: String? = null
    @SerializedName("total")
    var total: String? = null
    @SerializedName("list")
    var list: MutableList<ListBean>? = null

    class ListBean {

        @SerializedName("collection_id")
        var collectionId: String? = null
        @SerializedName("doc_type")
        var docType: String? = null
        @SerializedName("card_type")
        var cardType: String? = null
        @SerializedName("image_count")
        var imageCount: Int? = null
        @SerializedName("comment_count")
        var commentCount: String? = null
        @SerializedName("praise_count")
        var praiseCount: String? = null
        @SerializedName("image_urls")
        var imageUrls: ArrayList<ImageUrlsBean>? = null
        @SerializedName("date_time")
        var dateTime: String? = null
        /**
         * Gson parses this with its configured Date handling, and a value it cannot parse fails
         * the whole parse.
         */
        @SerializedName("take_pic_time")
        var takePicTime: Date? = null
        /**
         * Reading this before Gson has set it, as when the key is missing, throws
         * UninitializedPropertyAccessException.
         */
        @SerializedName("action")
        lateinit var action: NavigatorRequest

        /**
         * This field has no annotation, so Gson matches it by field name, and Gson does not copy
         * the outer UserModel.visitType into it.
         */
        var visitType: String? = null

        class ImageUrlsBean {

            @SerializedName("img_width")
            var imgWidth: String? = null
            @SerializedName("img_height")
            var imgHeight: String? = null
            @SerializedName("img_url")
            var imgUrl: String? = null
            @SerializedName("doc_type")
            var docType: String? = null
            @SerializedName("docid")
            var docId: String? = null

        }
    }
}
