/*
 * Gson model for one page of music tracks. The list key fills data and last_id fills lastId, and
 * the same MusicModel type appears inside AlbumInfo album entries. Every mapped field is nullable.
 */
package com.rallenia.obteto.local.spaceprop.bean

import com.google.gson.annotations.SerializedName

class MusicInfo {

    @SerializedName("list")
    var data: List<MusicModel>? = null

    @SerializedName("last_id")
    var lastId: Int? = null

    class MusicModel {

        @SerializedName("create_time")
        var createTime: String? = null

        @SerializedName("duration")
        var duration: Int? = null

        @SerializedName("music_category")
        var musicCategory: String? = null

        @SerializedName("music_id")
        var musicId: Int? = null

        @SerializedName("music_name")
        var musicName: String? = null

        @SerializedName("music_url")
        var musicUrl: String? = null

        @SerializedName("singer")
        var singer: String? = null

        @SerializedName("sort")
        var sort: Int? = null

        @SerializedName("update_time")
        var updateTime: String? = null

        /**
         * isPlaying has no SerializedName and starts false; Gson sets it only if the JSON carries
         * a key named isPlaying.
         */
        var isPlaying: Boolean = false

    }

}
