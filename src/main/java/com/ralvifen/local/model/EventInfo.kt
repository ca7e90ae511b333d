/*
 * Carries one event that Gson reads from snake_case JSON keys, and passes it between Android
 * components as a Parcelable. writeToParcel writes the sixteen fields in constructor order and
 * hands extData to ExtData's own writer in place. CREATOR reads them back in the same order
 * through the constructor. The two sequences must stay in step, because inserting or reordering a
 * field on one side shifts every later read.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EventInfo(@SerializedName("action_list") val actionList: String,
                     @SerializedName("action_type") val actionType: Int,
                     @SerializedName("creator_nickname") val creatorNickname: String,//创建人昵称
                     @SerializedName("creator_profile") val creatorProfile: String,// 创建人头像
                     @SerializedName("creator_userid") val creatorUserid: String,//创建人id
                     @SerializedName("describe") val describe: String,//活动描述
                     @SerializedName("end_at") val endAt: Long,//结束时间
                     @SerializedName("event_audit_status") val eventAuditStatus: Int,// 审核状态
                     @SerializedName("event_id") val eventId: String,//活动id
                     @SerializedName("event_status") val eventStatus: Int,
                     @SerializedName("ext_data") val extData: ExtData,// 扩展字段
                     @SerializedName("image") val image: String,// 活动图片
                     @SerializedName("member_cur_count") val memberCurCount: Int,// 当前团员
                     @SerializedName("member_max_limit") val memberMaxLimit: Int,//最大团员数量
                     @SerializedName("start_at") val startAt: Long,//开始时间
                     @SerializedName("title") val title: String// 活动标题
):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionList)
        parcel.writeInt(actionType)
        parcel.writeString(creatorNickname)
        parcel.writeString(creatorProfile)
        parcel.writeString(creatorUserid)
        parcel.writeString(describe)
        // endAt and startAt go as longs; writing either as an int would shift every later read by
        // four bytes.
        parcel.writeLong(endAt)
        parcel.writeInt(eventAuditStatus)
        parcel.writeString(eventId)
        parcel.writeInt(eventStatus)
        // ExtData writes inline with no length or marker, so ExtData.CREATOR.createFromParcel in
        // the reader must consume exactly what this writes, or image and every later field is read
        // from the wrong position.
        extData.writeToParcel(parcel, flags)
        parcel.writeString(image)
        parcel.writeInt(memberCurCount)
        parcel.writeInt(memberMaxLimit)
        parcel.writeLong(startAt)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<EventInfo> {
        override fun createFromParcel(parcel: Parcel): EventInfo {
            // Each !! throws NullPointerException when the string read at that slot is null, for
            // example one written from a field that Gson left null.
            return EventInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                ExtData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EventInfo?> {
            return arrayOfNulls(size)
        }
    }
}
