/*
 * Holds a parcelable sort weight mapped by Gson, whose "online_weight" value starts at 2.
 */
package service

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class SortWeight : Parcelable {
    @SerializedName("online_weight")
    var onlineWeight = 2f
}
