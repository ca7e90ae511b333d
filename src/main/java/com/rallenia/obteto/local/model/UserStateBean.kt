/*
 * Gson model of a user-state payload with three sections. "my" and "target" each hold state,
 * passive style and user info, and "role" holds four boolean flags. Every property is nullable and
 * starts as null, so a key missing from the JSON leaves it null and readers must check before use.
 * MyDTO and TargetDTO declare the same nested types separately, so their objects are not
 * interchangeable and any change to the JSON shape must be made in both. All classes implement
 * Serializable so the whole tree can be written with Java serialization.
 */
package com.rallenia.obteto.local.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The nested classes here are not inner, so none holds a reference to its outer object and each
 * can be serialized on its own.
 */
class UserStateBean : Serializable {

    /**
     * Filled from the "my" key and stays null when the payload omits it.
     */
    @SerializedName("my")
    var my: MyDTO? = null

    @SerializedName("target")
    var target: TargetDTO? = null

    @SerializedName("role")
    var role: RoleDTO? = null

    /**
     * Each flag has three states: true, false, or null when the key is absent. A plain if check
     * therefore needs an explicit == true.
     */
    class RoleDTO : Serializable {
        @SerializedName("my_map_state")
        var myMapState: Boolean? = null
        @SerializedName("my_user_state")
        var myUserState: Boolean? = null
        @SerializedName("friends_map_state")
        var friendsMapState: Boolean? = null
        @SerializedName("friends_user_state")
        var friendsUserState: Boolean? = null
    }

    class MyDTO : Serializable {

        @SerializedName("state_info")
        var stateInfo: StateInfoDTO? = null

        @SerializedName("passive_info")
        var passiveInfo: PassiveInfoDTO? = null

        @SerializedName("user_info")
        var userInfo: UserInfoDTO? = null

        class StateInfoDTO : Serializable {

            @SerializedName("state_id")
            var stateId: Int? = null
            @SerializedName("index")
            var index: Int? = null
            @SerializedName("state_text")
            var stateText: String? = null
            @SerializedName("name")
            var name: String? = null
            @SerializedName("profile")
            var profile: String? = null
            /**
             * Mapped to the JSON key "virtual_icon". The property name can change freely, but
             * editing the annotation string changes the key that is read.
             */
            @SerializedName("virtual_icon")
            var icon: String? = null
            @SerializedName("bk_img")
            var bkImg: String? = null
            @SerializedName("is_default")
            var isDefault: Int? = null // 1: 系统默认，2：用户设置
            /**
             * Null when the key is missing and empty when the JSON array is empty, so both cases
             * need handling before iterating.
             */
            @SerializedName("file_info")
            var fileInfo: List<FileInfoDTO>? = null

            class FileInfoDTO : Serializable {

                @SerializedName("asset_id")
                var assetId: String? = null
                @SerializedName("file_md5")
                var fileMd5: String? = null
                @SerializedName("file_url")
                var fileUrl: String? = null
            }
        }

        /**
         * speedText arrives as a string, so reading the distance or speed as a number needs
         * parsing first.
         */
        class PassiveInfoDTO : Serializable {

            // 被动样式id
            @SerializedName("passive_id")
            var passiveId: Int? = null
            // 秒开始时间、用户赋值被动的时间开启时间
            @SerializedName("start_time")
            var startTime: Int? = null
            // 被动样式类型：3.sportsmap距离变化；4.sportsmap时间变化，
            @SerializedName("passive_type")
            var passiveType: Int? = null
            // 被动描述
            @SerializedName("passive_text")
            var passiveText: String? = null
            // 前端看到的被动的距离或者速度，距离单位为米、速度单位为千米/时
            @SerializedName("speed_text")
            var speedText: String? = null
        }

        class UserInfoDTO : Serializable {

            @SerializedName("user_id")
            var userId: String? = null
            @SerializedName("nickname")
            var nickname: String? = null
            @SerializedName("sex")
            var sex: Int? = null
            @SerializedName("avatar")
            var avatar: String? = null
            @SerializedName("status")
            var status: Int? = null
        }
    }

    /**
     * Same fields and JSON keys as MyDTO, filled from the "target" key.
     */
    class TargetDTO : Serializable {

        @SerializedName("state_info")
        var stateInfo: StateInfoDTO? = null

        @SerializedName("passive_info")
        var passiveInfo: PassiveInfoDTO? = null

        @SerializedName("user_info")
        var userInfo: UserInfoDTO? = null

        class StateInfoDTO : Serializable {

            @SerializedName("state_id")
            var stateId: Int? = null
            @SerializedName("index")
            var index: Int? = null
            @SerializedName("state_text")
            var stateText: String? = null
            @SerializedName("name")
            var name: String? = null
            @SerializedName("profile")
            var profile: String? = null
            /**
             * Also reads "virtual_icon" into icon, matching MyDTO.
             */
            @SerializedName("virtual_icon")
            var icon: String? = null
            @SerializedName("bk_img")
            var bkImg: String? = null
            @SerializedName("is_default")
            var isDefault: Int? = null // 1: 系统默认，2：用户设置
            @SerializedName("file_info")
            var fileInfo: List<FileInfoDTO>? = null

            /**
             * Separate from MyDTO's FileInfoDTO, although both use the keys asset_id, file_md5 and
             * file_url.
             */
            class FileInfoDTO : Serializable {

                @SerializedName("asset_id")
                var assetId: String? = null
                @SerializedName("file_md5")
                var fileMd5: String? = null
                @SerializedName("file_url")
                var fileUrl: String? = null
            }
        }

        class PassiveInfoDTO : Serializable {

            // 被动样式id
            @SerializedName("passive_id")
            var passiveId: Int? = null
            // 秒开始时间、用户赋值被动的时间开启时间
            @SerializedName("start_time")
            var startTime: Int? = null
            // 被动样式类型：3.sportsmap距离变化；4.sportsmap时间变化，
            @SerializedName("passive_type")
            var passiveType: Int? = null
            // 被动描述
            @SerializedName("passive_text")
            var passiveText: String? = null
            // 前端看到的被动的距离或者速度，距离单位为米、速度单位为千米/时
            @SerializedName("speed_text")
            var speedText: String? = null
        }

        /**
         * userId is a string while sex and status are integers, as in MyDTO.UserInfoDTO.
         */
        class UserInfoDTO : Serializable {

            @SerializedName("user_id")
            var userId: String? = null
            @SerializedName("nickname")
            var nickname: String? = null
            @SerializedName("sex")
            var sex: Int? = null
            @SerializedName("avatar")
            var avatar: String? = null
            @SerializedName("status")
            var status: Int? = null
        }
    }
}
