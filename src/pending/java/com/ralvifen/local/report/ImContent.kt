/*
 * Holds the fields of an IM message for a report. Each field is a val fixed to an empty string.
 * Parceling writes and reads only a single int, and unparceling returns a fresh instance.
 */
package com.ralvifen.local.report

import android.os.Parcel
import android.os.Parcelable

class ImContent() : Parcelable {

    // 消息id
    val contentId : String = ""

    // 消息内容
    val content : String = ""

    // 用户id
    val userId : String = ""

    // 用户名称
    val nickname : String = ""

    // 用户头像
    val avatar : String = ""

    // im消息类型
    val type : String = ""

    // im消息发送时间
    val pushTime : String = ""

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only this int is written, and CREATOR reads exactly one int back, so the write side and
        // the read side must stay in step.
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImContent> {
            override fun createFromParcel(parcel: Parcel): ImContent {
                parcel.readInt()
                return ImContent()
            }

            override fun newArray(size: Int): Array<ImContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
