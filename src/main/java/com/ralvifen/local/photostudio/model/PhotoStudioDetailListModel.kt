/*
 * Gson-mapped response holding a total count and a page of items, each a DataDTO with ids, a name,
 * a numeric min and max pair, an icon URL, and a file URL with its MD5. Every field is nullable
 * and starts null, so a missing JSON key leaves null instead of failing.
 */
package com.ralvifen.local.photostudio.model

import com.google.gson.annotations.SerializedName

class PhotoStudioDetailListModel {

    /**
     * total : 100
     * data : {"id":2,"type_id":6,"name":"贝斯","min_num":4,"max_num":10,"icon_url":"","file_md5":"4","file_url":"4"}
     */
    @SerializedName("total")
    var total: Int? = null

    /**
     * Null when the response has no data key, so callers must null-check it before iterating.
     */
    @SerializedName("data")
    var data: List<DataDTO>? = null

    class DataDTO {
        /**
         * id : 2
         * type_id : 6
         * name : 贝斯
         * min_num : 4
         * max_num : 10
         * icon_url :
         * file_md5 : 4
         * file_url : 4
         */
        @SerializedName("id")
        var id: Int? = null


        @SerializedName("type_id")
        var typeId: Int? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("min_num")
        var minNum: Int? = null

        @SerializedName("max_num")
        var maxNum: Int? = null

        @SerializedName("icon_url")
        var iconUrl: String? = null

        @SerializedName("file_md5")
        var fileMd5: String? = null

        @SerializedName("file_url")
        var fileUrl: String? = null
    }
}
