/*
 * Configuration for one map activity: Gson parses it, and ActivityCluster's parcel carries it
 * nested inside. Two properties accept an alternate JSON key, so either spelling fills the same
 * field. ActivityCluster writes this object inline through writeToParcel and reads it back through
 * createFromParcel. Any change to the order or size here therefore shifts every ActivityCluster
 * field read after it.
 */
package com.ralvifen.local.googleMap.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ActivityConf(
    @SerializedName("action_limit_num")
    var actionLimitNum: Int? = null,//活动用户参与上限
    @SerializedName("activity_end_time")
    var activityEndTime: Long? = null,//活动时效结束时间戳
    @SerializedName("activity_online_time")
    var activityOnlineTime: Long? = null,//活动上线时间戳
    @SerializedName("activity_start_time")
    var activityStartTime: Long? = null,//活动时效开始时间戳
    @SerializedName("area_unlock_type")
    var areaUnlockType: Int? = null,
    @SerializedName("goods_id")
    var goodsId: String? = null,
    @SerializedName("icon_img_file_name", alternate = ["icon_img_url"])
    var iconImgFileName: String? = null,//地图Cluster图标文件名
    @SerializedName("icon_img_file_url")
    var iconImgFileUrl: String? = null,//地图Cluster图标链接
    @SerializedName("limit_flag")
    var limitFlag: Int? = null,
    @SerializedName("model_file_name", alternate = ["box_asset_id"])
    var modelFileName: String? = null,//模型文件名
    @SerializedName("model_file_url")
    var modelFileUrl: String? = null//模型文件链接
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three timestamps use writeLong after their flag, while the other numbers use writeInt.
     * The reader must match each slot's width or every later field is read misaligned. For
     * example, activityEndTime null writes only 0, and 1700 writes 1 then a long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        actionLimitNum?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        activityEndTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        activityOnlineTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        activityStartTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        areaUnlockType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Strings need no presence flag, because writeString and readString carry null themselves.
        parcel.writeString(goodsId)
        parcel.writeString(iconImgFileName)
        parcel.writeString(iconImgFileUrl)
        limitFlag?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(modelFileName)
        parcel.writeString(modelFileUrl)
    }

    companion object CREATOR : Parcelable.Creator<ActivityConf> {
        /**
         * Argument order mirrors the write order. readLong sits exactly in the three timestamp
         * slots, and readInt sits in the others.
         */
        override fun createFromParcel(parcel: Parcel): ActivityConf {
            return ActivityConf(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActivityConf?> {
            return arrayOfNulls(size)
        }
    }
}
