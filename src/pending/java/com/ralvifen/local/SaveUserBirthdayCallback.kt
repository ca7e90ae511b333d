/*
 * Success callback for a birthday save: it stores timeStr through UserInfoServiceManager and shows
 * selectTime in the activity's birthday field. It then logs a finish_card event keyed birth_date
 * with the displayed text and toasts success.
 */
package com.ralvifen.local

import com.rallenia.obteto.R
import org.json.JSONObject
import unnamed.ToastUtils
import utils.UserInfoServiceManager

class SaveUserBirthdayCallback(
    val timeStr: String,
    val activity: ProfileEditInformationActivity,
    val selectTime: String
) : (JSONObject) -> Unit {

    override fun invoke(responseObj: JSONObject) {
        UserInfoServiceManager.saveBirthday(timeStr)
        activity.binding.birthday.setText(selectTime)

        ProfileEditInformationActivity.trackFinishCard(
            "birth_date",
            activity.binding.birthday.text.toString()
        )

        ToastUtils.show(activity.getString(R.string.mine_settings_setting_editprofile_toast_savesuccessfully))
    }
}
