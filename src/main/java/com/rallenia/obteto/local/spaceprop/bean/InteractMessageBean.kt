/*
 * Gson model of an interactive message. It holds a numeric messageType and pushType, and a content
 * block with rear, front and center images, active and passive action texts, a remark and two user
 * lists. It also holds an action block with a numeric actionType, a title, a path and free-form
 * parameters. Each JSON key equals its property name, and every field is nullable, so absent keys
 * stay null.
 */
package com.rallenia.obteto.local.spaceprop.bean

import com.google.gson.annotations.SerializedName

class InteractMessageBean {

    @SerializedName("messageType")
    var messageType: Int? = null

    @SerializedName("contentInfo")
    var contentInfo: ContentInfoBean? = null

    @SerializedName("actionInfo")
    var actionInfo: ActionInfoBean? = null

    @SerializedName("pushType")
    var pushType: Int? = null

    class ContentInfoBean {
        @SerializedName("rearImage")
        var rearImage: String? = null

        @SerializedName("frontImage")
        var frontImage: String? = null

        @SerializedName("centerImage")
        var centerImage: String? = null

        @SerializedName("activeAction")
        var activeAction: String? = null

        @SerializedName("remark")
        var remark: String? = null

        @SerializedName("passiveAction")
        var passiveAction: String? = null

        @SerializedName("activeUsers")
        var activeUsers: List<ActiveUsersBean>? = null

        @SerializedName("passiveUsers")
        var passiveUsers: List<PassiveUsersBean>? = null

        /**
         * ActiveUsersBean and PassiveUsersBean have identical fields but are separate types, so
         * one list cannot be assigned to the other.
         */
        class ActiveUsersBean {
            @SerializedName("nickname")
            var nickname: String? = null

            @SerializedName("id")
            var id: String? = null
        }

        class PassiveUsersBean {
            @SerializedName("nickname")
            var nickname: String? = null

            @SerializedName("id")
            var id: String? = null
        }
    }

    class ActionInfoBean {
        @SerializedName("actionType")
        var actionType: Int? = null

        @SerializedName("actionTitle")
        var actionTitle: String? = null

        @SerializedName("path")
        var path: String? = null

        /**
         * Values are untyped; Gson's default object mapping turns JSON numbers here into Double,
         * so an id of 5 reads back as 5.0.
         */
        @SerializedName("parameters")
        var parameters: HashMap<String, Any?>? = null

    }


}
