/*
 * Gson-mapped snapshot of a role block plus state, user and passive details for the current user
 * (my) and for a target. Every property is nullable with a null default, so keys missing from the
 * JSON stay null and callers must null-check each level. MyDTO and TargetDTO repeat the same shape
 * with separate nested types, so values cannot move between them without copying field by field.
 * Every class implements Serializable, so the whole object graph can be written with Java
 * serialization.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserStateBean : Serializable {
    @SerializedName("role")
    var role: RoleDTO? = null

    @SerializedName("my")
    var my: MyDTO? = null

    @SerializedName("target")
    var target: TargetDTO? = null

    /**
     * Four Boolean? flags; an absent key leaves null rather than false, so callers must decide
     * what null means.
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

    /**
     * Nested, not inner, so instances hold no reference to the enclosing UserStateBean and Gson
     * can build them on their own.
     */
    class MyDTO : Serializable {
        @SerializedName("state_info")
        var stateInfo: StateInfoDTO? = null

        @SerializedName("user_info")
        var userInfo: UserInfoDTO? = null

        @SerializedName("passive_info")
        var passiveInfo: PassiveInfoDTO? = null

        class StateInfoDTO : Serializable {
            @SerializedName("index")
            var index: Int? = null

            @SerializedName("bk_img")
            var bkImg: String? = null

            @SerializedName("name")
            var name: String? = null

            /**
             * The property name differs from its JSON key virtual_icon; the annotation, not the
             * name, drives the mapping.
             */
            @SerializedName("virtual_icon")
            var icon: String? = null

            @SerializedName("profile")
            var profile: String? = null

            /**
             * Kept as Int rather than Boolean, so a JSON true or false here makes Gson fail to
             * parse.
             */
            @SerializedName("is_default")
            var isDefault: Int? = null

            @SerializedName("state_text")
            var stateText: String? = null

            @SerializedName("state_id")
            var stateId: Int? = null

            /**
             * A MutableList, so callers can edit the parsed list in place; null when the key is
             * absent, empty when the JSON array is empty.
             */
            @SerializedName("file_info")
            var fileInfo: MutableList<FileInfoDTO>? = null

            /**
             * Must stay Serializable: a non-Serializable element would make writing the enclosing
             * bean throw.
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

        class UserInfoDTO : Serializable {
            @SerializedName("avatar")
            var avatar: String? = null

            @SerializedName("nickname")
            var nickname: String? = null

            @SerializedName("sex")
            var sex: Int? = null

            @SerializedName("status")
            var status: Int? = null

            @SerializedName("user_id")
            var userId: String? = null
        }

        class PassiveInfoDTO : Serializable {
            @SerializedName("passive_id")
            var passiveId: Int? = null

            @SerializedName("passive_text")
            var passiveText: String? = null

            @SerializedName("speed_text")
            var speedText: String? = null

            @SerializedName("passive_type")
            var passiveType: Int? = null

            /**
             * An Int holds values only up to Integer.MAX_VALUE, so a larger JSON number fails to
             * parse.
             */
            @SerializedName("start_time")
            var startTime: Int? = null
        }
    }

    /**
     * Same fields and keys as MyDTO, but with its own nested classes; a change to one shape must
     * be repeated in the other to keep them in step.
     */
    class TargetDTO : Serializable {
        @SerializedName("state_info")
        var stateInfo: StateInfoDTO? = null

        @SerializedName("user_info")
        var userInfo: UserInfoDTO? = null

        @SerializedName("passive_info")
        var passiveInfo: PassiveInfoDTO? = null


        class StateInfoDTO : Serializable {
            @SerializedName("index")
            var index: Int? = null

            @SerializedName("bk_img")
            var bkImg: String? = null

            @SerializedName("name")
            var name: String? = null

            /**
             * As in MyDTO.StateInfoDTO, the property icon reads the JSON key virtual_icon.
             */
            @SerializedName("virtual_icon")
            var icon: String? = null

            @SerializedName("profile")
            var profile: String? = null

            @SerializedName("is_default")
            var isDefault: Int? = null

            @SerializedName("state_text")
            var stateText: String? = null

            @SerializedName("state_id")
            var stateId: Int? = null

            @SerializedName("file_info")
            var fileInfo: MutableList<FileInfoDTO>? = null

            /**
             * Same three keys as the FileInfoDTO under MyDTO, yet a distinct type.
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

        class UserInfoDTO : Serializable {
            @SerializedName("avatar")
            var avatar: String? = null

            @SerializedName("nickname")
            var nickname: String? = null

            @SerializedName("sex")
            var sex: Int? = null

            @SerializedName("status")
            var status: Int? = null

            @SerializedName("user_id")
            var userId: String? = null


        }

        class PassiveInfoDTO : Serializable {
            @SerializedName("passive_id")
            var passiveId: Int? = null

            @SerializedName("passive_text")
            var passiveText: String? = null

            @SerializedName("speed_text")
            var speedText: String? = null

            @SerializedName("passive_type")
            var passiveType: Int? = null

            @SerializedName("start_time")
            var startTime: Int? = null
        }
    }
}
