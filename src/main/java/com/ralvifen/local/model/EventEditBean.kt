/*
 * Holds the editable settings of an activity, with getters that turn a zero days, member count or
 * action type back into a default. It implements Parcelable, but its parcel form is one int, and
 * rebuilding from a parcel returns a new default instance.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ralvifen.local.unity.dialog.event.ActionType

@Keep
class EventEditBean : Parcelable {
    var title = ""           //活动标题
    var describe: String = ""//活动描述
    var days = 3  //活动天数
        get() {
            // Zero days reset to 3 only while no end time is set; with endTime 5000L a zero stays
            // 0.
            if (field == 0 && endTime == 0L) {
                field = 3
            }
            return field
        }
    var memberCount = 50   //活动人数
        get() {
            // Reading a zero count restores 50 and also sets isCustomMemberCount to true, so this
            // getter changes two fields.
            if (field == 0) {
                field = 50
                isCustomMemberCount = true
            }
            return field
        }
    var actionType: Int = ActionType.FREE_MOVEMENT.value//活动类型
        get() {
            if (field == 0) {
                field = ActionType.FREE_MOVEMENT.value
            }
            return field
        }

    var endTime: Long = 0 // 结束时间

    override fun describeContents(): Int = 0
    var  isCustomMemberCount =true  //是否自定义人数
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<EventEditBean> {
        override fun createFromParcel(parcel: Parcel): EventEditBean {
            parcel.readInt()
            return EventEditBean()
        }

        override fun newArray(size: Int): Array<EventEditBean?> {
            return arrayOfNulls(size)
        }
    }

}
