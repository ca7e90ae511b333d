/*
 * Gson-mapped header for the photo studio detail. It holds an enter_photo block with an expiry
 * string and its display text, plus a list of group photo types, each reduced to a type id and a
 * name.
 */
package com.ralvifen.local.photostudio.model

import com.google.gson.annotations.SerializedName

class PhotoStudioDetailTitleModel {

    /**
     * enter_photo : {"expire_time_text":"","expire_time":"00:00-00:00"}
     * group_photo_types : [{"type_id":6,"name":"响指动作","sort":20},{"type_id":5,"name":"比心动作","sort":20},{"type_id":4,"name":"乐器动作","sort":20},{"type_id":3,"name":"合影动作","sort":20},{"type_id":2,"name":"头像","sort":20}]
     */
    @SerializedName("enter_photo")
    var enterPhoto: EnterPhotoDTO? = null

    /**
     * Only type_id and name are mapped, so Gson ignores other keys in each element, such as sort.
     */
    @SerializedName("group_photo_types")
    var groupPhotoTypes: List<GroupPhotoTypesDTO>? = null

    class EnterPhotoDTO {
        /**
         * expire_time_text :
         * expire_time : 00:00-00:00
         */
        @SerializedName("expire_time_text")
        var expireTimeText: String? = null

        @SerializedName("expire_time")
        var expireTime: String? = null
    }

    class GroupPhotoTypesDTO {
        /**
         * type_id : 6
         * name : 响指动作
         * sort : 20
         */
        @SerializedName("type_id")
        var typeId: Int? = null

        @SerializedName("name")
        var name: String? = null
    }
}
