package unnamed

import com.rallenia.obteto.common.utils.LogUtils

/**
 * Written from its one caller (UnityStateSettingViewModel.saveMedia): logs the choice made on the
 * storage-permission prompt ("agree" / "disagree").
 */
object PrivacyLogger {
    fun log(action: String) {
        LogUtils.d("PrivacyLogger", action)
    }
}
