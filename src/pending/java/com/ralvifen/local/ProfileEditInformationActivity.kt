/*
 * Profile overview screen that shows the nickname, ID, bio with its length, and birthday from
 * UserInfoServiceManager, and routes taps to separate edit pages. Fields are reloaded in onResume
 * rather than onCreate, so values changed on the pushed pages appear on return. The ID row opens
 * its page only while canChangeId allows it, and the birthday row only shows a not-editable toast.
 */
package com.ralvifen.local

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityEditInformationBinding
import java.util.Calendar
import unnamed.ColorResourceUtil
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageRouter2
import unnamed.ProfileEditViewModel
import unnamed.TimeFormatter
import unnamed.ToastUtils
import utils.UserInfoServiceManager

class ProfileEditInformationActivity : BaseActivity() {

    /**
     * Not private because SaveUserBirthdayCallback writes the birthday field through it.
     */
    val binding by lazy {
        ActivityEditInformationBinding.inflate(layoutInflater)
    }
    private val viewModel: ProfileEditViewModel by viewModels()

    /**
     * Holds the last successfully parsed birthday; it stays null or keeps its old value when the
     * stored string is unusable.
     */
    private var birthday: Calendar? = null

    /**
     * Logs a click event tagged with this page and finish_card, plus one caller-chosen key and
     * value such as birth_date.
     */
    companion object FinishCardTracker {
        fun trackFinishCard(cardType: String, value: Any) {
            LocalTrack.instance.clickWidgetLogged(
                LocalTrack.PageParams().apply {
                    withParam("page", "PageEditProfile")
                    withParam("card", "finish_card")
                    withParam(cardType, value)
                }.toJson()
            )

        }
    }

    private fun onNicknameClick(view: View) {
        PageRouter2.navigate(this, "change_nickname_page")
    }

    private fun onIdClick(view: View) {
        if (UserInfoServiceManager.canChangeId()) {
            PageRouter2.navigate(this, "change_id_page")
        } else {
            ToastUtils.show(getString(R.string.mine_settings_setting_editprofile_toast_uptochangelimit))
        }
    }

    private fun onBriefClick(view: View) {
        PageRouter2.navigate(this, "change_brief_describe_page")
    }

    /**
     * The birthday is display-only here, and tapping it just shows a message saying so.
     */
    private fun onUneditableClick(view: View) {
        ToastUtils.showRes(R.string.mine_settings_setting_editprofile_bottom_unedit)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun initBarTitleView() {
        binding.titleBar.setLeftIcon(R.mipmap.icon_back_left_arrow)
            .setLeftIconOnClick {
                onBackClick(it)
            }
            .setCenterTitleText(getString(R.string.mine_settings_setting_editprofile_top_editprofile))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }
        initBarTitleView()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        setNicknameContent()
        binding.id.text = UserInfoServiceManager.getClothoId()
        binding.brief.text = UserInfoServiceManager.getBrief()
        // Counter against a 30-character limit; for example, a bio of "hello" shows "5/30".
        binding.briefCount.text= "${UserInfoServiceManager.getBrief().length}/30"
        val birthdayStr = UserInfoServiceManager.getBirthday()
        val birthdayCalendar = parseDate(birthdayStr)
        // "0000-00-00", a blank value or an unparsable date all show an empty birthday
        if (birthdayStr == "0000-00-00"
            || birthdayStr.isBlank()
            || birthdayCalendar == null
        ) {
            // Setting null clears any birthday shown by an earlier resume.
            binding.birthday.text = null
        } else {
            binding.birthday.text = birthdayStr
            birthday = birthdayCalendar
        }
    }

    /**
     * Any parse or conversion exception is printed and turned into null, which onResume treats as
     * no birthday.
     */
    private fun parseDate(dateStr: String): Calendar? {
        return try {
            TimeFormatter.toCalendar(TimeFormatter.parse(dateStr))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun setNicknameContent() {
        val nickname = UserInfoServiceManager.getNickname()
        // A blank stored nickname leaves whatever text the view already has.
        if (!nickname.isBlank()) {
            binding.nickname.text = nickname
        }
        // Greys the ID text when the ID can no longer be changed, matching the toast in onIdClick.
        if (!UserInfoServiceManager.canChangeId()) {
            binding.id.setTextColor(
                ColorResourceUtil.getColor(
                    resources,
                    R.color.color_0b0b0b_40,
                    null
                )
            )
        }
    }

    /**
     * Registered once in onCreate; each handler reads the current state when tapped.
     */
    private fun setupClickListeners() {
        binding.nickname.setOnClickListener {
            onNicknameClick(it)
        }
        binding.id.setOnClickListener {
            onIdClick(it)
        }
        binding.brief.setOnClickListener {
            onBriefClick(it)
        }
        binding.birthday.setOnClickListener {
            onUneditableClick(it)
        }
    }
}
