/*
 * Holds one user's tip record and treats it as current while its update time is within 24 hours
 * (86,400,000 ms) of the service clock.
 */
package service.messageTips

import androidx.annotation.Keep
import com.rallenia.obteto.local.service.GlobalSettingService

@Keep
data class MessageTipBean(
    var userId: String? = null,
    var updateTime: Long = 0
) {
    fun timeAvailable(): Boolean {
        return GlobalSettingService.getServiceMillisecond() - updateTime <= 24 * 60 * 60 * 1000
    }
}
