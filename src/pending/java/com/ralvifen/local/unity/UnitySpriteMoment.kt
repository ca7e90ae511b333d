/*
 * Holds one state entry as a Gson-mapped bean, with @SerializedName mapping the snake_case JSON
 * keys onto the properties. It can also be built from a friend's StateInfoDTO. In that case
 * fromStateInfo copies the scalar fields across and rebuilds the file list as new
 * ResourcesFileDownBean objects, taking either local or remote file paths. @Keep stops the class
 * from being stripped or renamed, so reflection-based parsing still finds its fields.
 */
package com.ralvifen.local.unity

import androidx.annotation.Keep
import com.ralvifen.unity.bean.FriendAssetsBean
import com.ralvifen.unity.bean.ResourcesFileDownBean
import com.google.gson.annotations.SerializedName

@Keep
class UnitySpriteMoment {
    /**
     * 状态id
     */
    @SerializedName("content_id")
    var stateId: String? = "0"

    /**
     * 状态图标
     */
    var icon: String? = null

    /**
     * 状态是否为默认0：1
     * 0为非默认状态，1为默认状态
     */
    @SerializedName("is_default")
    var defaultId: Int? = 0

    @SerializedName("card_id")
    var cardId: Int = 0

    /**
     * 状态名称
     */
    var name: String? = null

    /**
     * 状态开始时间
     */
    @SerializedName("start_time")
    var startTime: String? = null

    /**
     * 状态说明
     */
    @SerializedName("state_text")
    var stateText: String? = null

    /**
     * 背景图
     */
    @SerializedName("bk_img")
    var bkImg: String? = null

    /**
     * 状态文件路径
     */
    @SerializedName("file_path")
    var filePath: String? = null

    /**
     * @param fileInfo : 状态资源文件列表
     * @param asset_id : 文件id
     * @param file_url : 文件mess地址
     * @param file_md5 : 文件mess的md5
     * @param file_json_md5 : 文件json的md5
     * @param file_json : 文件json的地址
     * @param asset_version : 文件版本号
     */
    @SerializedName("file_info")
    var fileInfo: List<ResourcesFileDownBean>? = null
    var index: Int? = 0

    /**
     * Returns true when defaultId is null or holds any value other than 0: with defaultId = 1 the
     * result is true, with 0 it is false, and with null it is also true.
     */
    fun isDefaultOrEmptyState(): Boolean {
        return defaultId == null || defaultId != 0
    }

    @SerializedName("state_message")
    var stateMessage: FriendAssetsBean.ResultDTO.FriendListDTO.StateMessageDTO? = null

    companion object {
        /**
         * Builds a new instance from the DTO. stateMessage, filePath and cardId are never set
         * here, so they keep their defaults of null, null and 0. useLocalPath defaults to true.
         */
        fun fromStateInfo(stateInfoDTO: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO, useLocalPath: Boolean = true): UnitySpriteMoment {
            val moment = UnitySpriteMoment()

            moment.stateId = stateInfoDTO.content_id
            moment.icon = stateInfoDTO.icon
            moment.name = stateInfoDTO.name
            moment.startTime = stateInfoDTO.startTime
            moment.stateText = stateInfoDTO.stateText
            moment.defaultId = stateInfoDTO.isDefault
            moment.bkImg = stateInfoDTO.bkImg
            moment.index = stateInfoDTO.index

            // Each source file entry becomes a freshly created bean, so the resulting list holds
            // new objects rather than the DTO's file entries.
            val files = mutableListOf<ResourcesFileDownBean>()
            stateInfoDTO.fileInfo.forEach {
                files.add(
                    ResourcesFileDownBean().apply {
                        asset_id = it.asset_id
                        // With useLocalPath true, file_url carries the entry's local_file_path
                        // instead of its remote file_url, so anything reading file_url gets the
                        // local path.
                        file_url = if (useLocalPath) it.local_file_path else it.file_url
                        file_md5 = it.file_md5
                        file_content_md5 = it.file_content_md5
                        file_json_md5 = it.file_json_md5
                        file_json = it.file_json
                        asset_version = it.asset_version
                    }
                )
            }
            // An empty source list yields an empty list here, not null.
            moment.fileInfo = files

            return moment
        }
    }
}
