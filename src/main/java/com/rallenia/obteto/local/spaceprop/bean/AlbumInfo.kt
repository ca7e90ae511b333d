/*
 * Gson model for one page of music albums: the list key fills data and last_id fills lastId, while
 * each album nests its own tracks as MusicInfo.MusicModel entries. Every mapped field is nullable,
 * so a missing JSON key leaves that property null.
 */
package com.rallenia.obteto.local.spaceprop.bean

import com.google.gson.annotations.SerializedName

class AlbumInfo {

    @SerializedName("list")
    var data: List<AlbumModel>? = null

    @SerializedName("last_id")
    var lastId: Int? = null

    class AlbumModel {

        /**
         * Despite the property name, this reads the JSON key background_color, not a URL key.
         */
        @SerializedName("background_color")
        var backgroundUrl: String? = null

        @SerializedName("cover_url")
        var coverUrl: String? = null

        @SerializedName("create_time")
        var createTime: String? = null

        @SerializedName("music_album_id")
        var id: Int? = null

        @SerializedName("is_free")
        var isFree: Int? = null

        @SerializedName("music_list")
        var musicList: List<MusicInfo.MusicModel>? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("sort")
        var sort: Int? = null

        @SerializedName("update_time")
        var updateTime: String? = null

        /**
         * Without SerializedName, Gson matches index by its own name; when that key is absent,
         * index and isPlaying keep their defaults of 0 and false.
         */
        var index: Int = 0

        var isPlaying: Boolean = false

    }

}
