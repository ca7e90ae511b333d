/*
 * Holds a character state card, filled either from JSON through Gson's @SerializedName keys or by
 * copying a StateInfoDTO in convert. Only isDefaultOrEmptyState reads the fields afterwards.
 */
package com.rallenia.obteto.local.unity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.unity.bean.FriendAssetsBean
import com.rallenia.obteto.unity.bean.ResourcesFileDownBean

@Keep
class UnitySpriteMoment {
    @SerializedName("bk_img")
    var bkImg: String? = null

    @SerializedName("card_id")
    var cardId: Int = 0

    @SerializedName("file_info")
    var fileInfo: List<ResourcesFileDownBean>? = null

    @SerializedName("file_path")
    var filePath: String? = null

    var icon: String? = null

    var name: String? = null

    @SerializedName("start_time")
    var startTime: String? = null

    @SerializedName("state_message")
    var stateMessage: FriendAssetsBean.ResultDTO.FriendListDTO.StateMessageDTO? = null

    @SerializedName("state_text")
    var stateText: String? = null

    /**
     * Bound to the JSON key content_id and defaults to "0" before anything is assigned.
     */
    @SerializedName("content_id")
    var stateId: String? = "0"

    @SerializedName("is_default")
    var defaultId: Int? = 0

    var index: Int? = 0

    /**
     * 返回当前角色是否Default 或 Empty 状态
     */
    fun isDefaultOrEmptyState(): Boolean {
        // True when defaultId is null or nonzero. For example, 1 gives true and 0 gives false.
        return defaultId == null || defaultId != 0
    }


    companion object  {
        /**
         * Copies the DTO's display fields one by one. cardId, filePath and stateMessage are not
         * set and keep their defaults.
         */
        fun convert(stateInfoDTO: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO, showLocal: Boolean = true) :UnitySpriteMoment{
            val spriteMoment = UnitySpriteMoment()
            spriteMoment.stateId = stateInfoDTO.content_id
            spriteMoment.icon = stateInfoDTO.icon
            spriteMoment.name = stateInfoDTO.name
            spriteMoment.startTime = stateInfoDTO.startTime
            spriteMoment.stateText = stateInfoDTO.stateText
            spriteMoment.defaultId = stateInfoDTO.isDefault
            spriteMoment.bkImg = stateInfoDTO.bkImg
            spriteMoment.index = stateInfoDTO.index
            // Builds a new ResourcesFileDownBean for each source entry, so fileInfo never shares
            // the DTO's list. An empty source gives an empty list, not null.
            val tempFileDown = mutableListOf<ResourcesFileDownBean>()
            stateInfoDTO.fileInfo.forEach {
                val fileDownBean = ResourcesFileDownBean()
                fileDownBean.asset_id = it.asset_id
                // With showLocal true (the default), the local file path is stored in file_url;
                // otherwise the remote URL is stored.
                fileDownBean.file_url = if(showLocal) it.local_file_path else it.file_url
                fileDownBean.file_md5 = it.file_md5
                fileDownBean.file_content_md5 = it.file_content_md5
                fileDownBean.file_json_md5 = it.file_json_md5
                fileDownBean.file_json = it.file_json
                fileDownBean.asset_version = it.asset_version
                tempFileDown.add(fileDownBean)
            }
            spriteMoment.fileInfo = tempFileDown
            return spriteMoment
        }
    }

}
