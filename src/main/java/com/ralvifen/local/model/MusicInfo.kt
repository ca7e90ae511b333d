/*
 * Music track record with a playback state that defaults to MusicState.PREPARE. It implements
 * Parcelable by hand, writing and reading its five values in one fixed order.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ralvifen.local.dialog.MusicState

@Keep
data class MusicInfo(
    // 音乐id
    val musicId: String?,
// 音乐名
    val title: String?,
// 音乐封面
    val image: String?,
// 音乐时长
    val duration: Int = 0,

    //  音乐状态
    @Transient
    var musicState:Int = MusicState.PREPARE.value
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order. createFromParcel must read the same five values in the
     * same order, or every later value shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(musicId)
        out.writeString(title)
        out.writeString(image)
        out.writeInt(duration)
        // musicState is written even though it is marked transient, so the playback state survives
        // parceling while JVM serialization skips it.
        out.writeInt(musicState)

    }

    companion object CREATOR : Parcelable.Creator<MusicInfo> {
        override fun createFromParcel(parcel: Parcel): MusicInfo {
            return MusicInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<MusicInfo?> {
            return arrayOfNulls(size)
        }
    }
}
