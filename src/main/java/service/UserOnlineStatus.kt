/*
 * Holds one user's online state, read from JSON through Gson as user_id, status and timestamp, and
 * compares instances by all three fields so that a real change can be told from a repeat.
 */
package service

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class UserOnlineStatus : Parcelable {
    @SerializedName("user_id")
    var userId: String = ""

    @SerializedName("status")
    var onlineStatus: Int = 0

    @SerializedName("timestamp")
    var timestamp: Long = 0

    /**
     * Only status 1 counts as online; 0, 2 or any other value returns false.
     */
    fun isOnline(): Boolean {
        return onlineStatus == 1
    }

    override fun equals(other: Any?): Boolean {
        if (other is UserOnlineStatus) {
            return userId == other.userId
                    && onlineStatus == other.onlineStatus
                    && timestamp == other.timestamp
        }

        return false
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + onlineStatus
        result = 31 * result + timestamp.hashCode()
        return result
    }
}
