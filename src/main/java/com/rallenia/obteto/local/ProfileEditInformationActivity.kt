/*
 * Shows and edits the signed-in user's profile: nickname, ID, signature, birthday, gender and
 * tags. onResume reads the displayed values from UserInfoServiceManager and rebuilds the views,
 * and an observer on localUserInfo calls onResume again whenever that data changes, so the screen
 * follows the shared store. Nickname, ID and signature are edited on other pages opened through
 * NavigatorManager. Birthday and gender are picked in dialogs here, sent through the view model,
 * and on success written back to the store along with a modified-once flag of 1 that blocks
 * further edits. Tapping the tags opens either a completion page or ProfileHostTagActivity,
 * depending on whether MBTI and gender are set.
 */
package com.rallenia.obteto.local

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.databinding.ActivityEditInformationBinding
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.dialog.BirthdayPickDialog
import com.rallenia.obteto.local.dialog.PickViewClickListener
import com.rallenia.obteto.local.dialog.SexPickListDialog
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.SexItemModel
import com.rallenia.obteto.local.model.Tag
import com.rallenia.obteto.local.profile.activity.ProfileHostTagActivity
import com.rallenia.obteto.local.viewmodel.ProfileEditInformationViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import utils.TimeUtil
import utils.UserInfoServiceManager
import zap.ZapTicket
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

class ProfileEditInformationActivity : BaseActivity() {

    /**
     * Preselects the date in the birthday picker. onResume sets it only when the stored birthday
     * parses; otherwise it keeps its previous value, which starts as null.
     */
    private var birthdayInitCalendar: Calendar? = null

    /**
     * Minimum age in years for the user's region. requireDifferentRegionAge sets it just before
     * the birthday picker opens, and both the age check and the rejection dialog title read it.
     */
    private var ageNumber: Int = 0

    private val viewModel by viewModels<ProfileEditInformationViewModel>()

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivityEditInformationBinding.inflate(layoutInflater)
    }

    /**
     * Replaced with a new dialog each time the gender row is tapped.
     */
    private var sexPickDialog: SexPickListDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true)
            .init()
        initView()
        initListener()
    }


    private fun initListener() {
        binding.edtNickname.setOnClickListener {
            NavigatorManager.push(this, "change_nickname_page")
        }
        binding.editId.setOnClickListener {
            // When isPostClothoId is false the ID cannot be changed, so a toast is shown instead
            // of opening the page. onResume also greys the ID text in that case.
            if (!UserInfoServiceManager.isPostClothoId) {
                ToastUtils.show(getString(R.string.mine_settings_setting_editprofile_toast_uptochangelimit))
            } else {
                NavigatorManager.push(this, "change_id_page")
            }
        }
        binding.edtSignature.setOnClickListener {
            NavigatorManager.push(this, "change_brief_describe_page")
        }
        // Rerenders the whole screen whenever the stored user info changes, by calling onResume
        // directly rather than waiting for the lifecycle callback.
        UserInfoServiceManager.localUserInfo.observe(this) {
            onResume()
        }

        binding.edtBirthday.setOnClickListener {
            // A value of 1 means the birthday has already been changed once, so the tap is
            // ignored.
            if (UserInfoServiceManager.brithDayModifiedOnce == 1) {
                return@setOnClickListener
            }
            // Must run before the picker opens so that ageNumber is set when onOkClick compares
            // dates.
            requireDifferentRegionAge()
            BirthdayPickDialog.create().setSelectedDate(birthdayInitCalendar)
                .setShowOkButton(true)
                .setOnPickListener(object : PickViewClickListener<Date> {


                    override fun onCannel() {

                    }

                    override fun onSave(t: Date) {

                    }

                    override fun onOkClick(t: Date) {
                        val localDateTime = LocalDate.now()
                        // LocalDate.parse expects ISO yyyy-MM-dd text and throws on anything else,
                        // so the default format of date2String has to produce that shape.
                        val parse = LocalDate.parse(TimeUtils.date2String(t))
                        // Compares today with the birth date plus the minimum age. For a birth
                        // date B and a minimum age of 13, the user qualifies from B plus 13 years
                        // onward, where compareTo is 0 or positive; before that day it is
                        // negative.
                        val compareTo =
                            localDateTime.compareTo(parse.plusYears(ageNumber.toLong()))
                        LocalTrack.clickWidget {
                            LocalTrack.Builder()
                                .setPage("PageEditProfile")
                                .setCard("birthday_card")
                                .addParams("birthday", TimeUtils.date2String(t))
                                .build()
                        }
                        // Reaching the minimum age exactly today counts as old enough; younger
                        // picks get the explanatory dialog and nothing is saved.
                        if (compareTo >= 0) {
                            saveUserBirthday(t)
                        } else {
                            showBirthdayDialog()
                        }
                    }
                }).show(supportFragmentManager, this)
        }

    }

    private fun initView() {
        binding.viewTool.setLeftIcon(R.mipmap.icon_back_left_arrow).setLeftIconOnClick {
            finish()
        }.setCenterTitleText(getString(R.string.mine_settings_setting_editprofile_top_editprofile))
    }

    override fun onResume() {
        super.onResume()
        val nickName = UserInfoServiceManager.nickName
        if (nickName.isNotBlank()) {
            binding.edtNickname.setText(nickName)
        }
        if (UserInfoServiceManager.isPostClothoId.not()) {
            binding.editId.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_0b0b0b_40,
                    null
                )
            )
        }
        binding.editId.setText(UserInfoServiceManager.clothoId)
        binding.edtSignature.setText(UserInfoServiceManager.briefDescribe)
        // Shows the current signature length against 150, for example "42/150".
        binding.tvSignatureLength.text = UserInfoServiceManager.briefDescribe.length.toString() + "/150"
        val birthday = UserInfoServiceManager.birthday
        val userBirthday = getUserBirthday(birthday)
        // Clears the field for the zero-date literal, a blank value, or text that fails to parse.
        // In those cases birthdayInitCalendar is left unchanged.
        if (birthday == "0000-00-00" || birthday.isBlank() || userBirthday == null) {
            binding.edtBirthday.setText(null)
        } else {
            binding.edtBirthday.setText(birthday)
            birthdayInitCalendar = userBirthday
        }



        val tags = UserInfoServiceManager.tags
        // With no tags, a single hint text view takes the place of the tag chips.
        val tagViewList =
            if (tags.isEmpty()) listOf(buildTagEmptyView()) else tags.map { buildTagView(it) }
        // Keeps the first child and removes the views added by the previous onResume, so repeated
        // calls do not stack duplicate chips. When only one child exists, nothing is removed.
        binding.clProfileHostTag.removeViews(1, binding.clProfileHostTag.childCount - 1)
        tagViewList.forEach {
            binding.clProfileHostTag.addView(it)
        }
        // The listener captures the tag list read on this pass; the next onResume replaces it.
        binding.clProfileHostTag.setOnSafeClickListener { startTagSetting(tags) }
        // The flow helper lays out exactly the views just added, referenced by their generated
        // ids.
        binding.flowTipsChoice.referencedIds = tagViewList.map { it.id }.toIntArray()

        setupGenderSelection()
        updateBirthdayTips()
    }


    @SuppressLint("SetTextI18n")
    private fun setupGenderSelection() {
        // Gender codes are 0 for unset, 1 for male, 2 for female, and any other value shows
        // secret. Only the unset case hides the edit note.
        when (UserInfoServiceManager.gender) {
            0 -> {
                binding.tvGender.text =
                    getStrRes(R.string.mine_settings_setting_editprofile_center_selectgender)
                binding.tvGenderNoEdit.makeGone()
            }

            1 -> binding.tvGender.text = getStrRes(R.string.global_user_gender_male)
            2 -> binding.tvGender.text = getStrRes(R.string.global_user_gender_female)
            else -> {
                binding.tvGender.text = getStrRes(R.string.global_user_gender_secret)
            }
        }
        updateGenderNoEdit()
        binding.tvGender.setOnSafeClickListener {
            // Once the gender has been changed, taps do nothing.
            if (UserInfoServiceManager.genderModifiedOnce == 1) {
                return@setOnSafeClickListener
            }


            sexPickDialog = SexPickListDialog.create().initialize(supportFragmentManager, true)
                .setOnPickListener(object : PickViewClickListener<SexItemModel> {


                    override fun onOkClick(t: SexItemModel) {
                    }

                    // The gender is submitted in onSave here, whereas the birthday picker submits
                    // in onOkClick.
                    override fun onSave(t: SexItemModel) {
                        LocalTrack.clickWidget {
                            LocalTrack.Builder()
                                .setPage("PageEditProfile")
                                .setCard("gender_card")
                                .addParams("gender", t.tag.toString())
                                .build()
                        }

                        val map = hashMapOf<String, Any>()
                        // The tag is converted to Int both for the request and, on success, for
                        // the stored gender.
                        map["gender"] = t.tag.toInt()

                        // The note is shown before the request returns. On failure it stays
                        // visible with whatever text updateGenderNoEdit last set.
                        binding.tvGenderNoEdit.makeVisible()
                        viewModel.updateUserInfo(map, onSuccess = {
                            UserInfoServiceManager.updateGender(t.tag.toInt())
                            UserInfoServiceManager.updateGenderModifiedOnce(1)
                            updateGenderNoEdit()

                        }, onFail = {
                            ToastUtils.show(it)
                        })
                    }

                    override fun onCannel() {

                    }
                })
            sexPickDialog?.show(this)
        }
    }


    // Minimum age required for the user's region
    private fun requireDifferentRegionAge(){
        val region = UserInfoServiceManager.region
        // The "kr" region requires 14. Every other region value, including a blank one, gets 13.
        ageNumber = if (region == "kr"){
            14
        } else {
            13
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateBirthdayTips() {
        // A value of 1 shows the no-edit note; any other value shows the only-once note.
        if (UserInfoServiceManager.brithDayModifiedOnce == 1) {
            binding.birthdayTips.text =
                getString(R.string.mine_settings_setting_editprofile_center_noedit)
        } else {
            binding.birthdayTips.text =
                getString(R.string.mine_settings_setting_editprofile_center_onlyonce)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateGenderNoEdit() {
        // A value of 1 also dims the gender text to signal it is locked; otherwise the text uses
        // the normal content colour.
        if (UserInfoServiceManager.genderModifiedOnce == 1) {
            binding.tvGenderNoEdit.text =
                getString(R.string.mine_settings_setting_editprofile_center_noedit)
            binding.tvGender.setTextColor(getColorRes(R.color.content_4_p40))
        } else {
            binding.tvGenderNoEdit.text =
                getString(R.string.mine_settings_setting_editprofile_center_onlyonce)
            binding.tvGender.setTextColor(getColorRes(R.color.content_2_p80))
        }
    }


    private fun saveUserBirthday(date: Date) {
        // Returns without sending a request when formatting yields null. data is the text shown in
        // the field, while long2Str, built from the timestamp, is what is sent and stored.
        val data = TimeUtils.date2String(date, "yyyy-MM-dd") ?: return
        val long2Str: String = TimeUtils.long2Str(date.time, "yyyy-MM-dd")
        val map = hashMapOf<String, Any>()
        map["birthday"] = long2Str
        // On success the new birthday is stored and the modified-once flag is set to 1, so the
        // next tap on the birthday row is ignored.
        viewModel.updateUserInfo(map, onSuccess = {
            UserInfoServiceManager.updateBirthday(long2Str)
            binding.edtBirthday.setText(data)
            uploadTrack("birth_date", binding.edtBirthday.text.toString())
            ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
            UserInfoServiceManager.updateBrithDayModifiedOnce(1)
            updateBirthdayTips()
        }, onFail = {
            ToastUtils.show(it)
        })
    }

    private fun showBirthdayDialog() {
        // The title fills ageNumber into the format string, for example 14 for the kr region. The
        // positive listener does nothing, so the dialog only informs the user.
        SystemDialog.create(supportFragmentManager)
            .setTitle(
                String.format(
                    getString(R.string.signinup_register_birthdaypage_popoup_title),
                    ageNumber.toString()
                )
            )
            .setContent(getString(R.string.signinup_register_birthdaypage_popoup_content))
            .setPositive(getString(R.string.global_popupbutton_general_center_ok))
            .setRequestCode(1).setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                }
            }).showCancelView(true).show(this@ProfileEditInformationActivity)
    }

    private fun startTagSetting(tags: List<Tag>) {
        // If MBTI is not finished or the gender is unset, the user is routed to the completion
        // page through PageRouterService instead of the tag editor, with type "all" and this page
        // as the previous page.
        if (UserInfoServiceManager.finishMbti == 0 || UserInfoServiceManager.gender == 0) {
            val openModelJson: JSONObject = JSONObject().apply {
                put("type", "all")
                put("previous_page", "PageEditProfile")
            }.let {
                JSONObject().apply {
                    put("routePath", "user_information_completion_page")
                    put("params", it)
                }
            }
            ZapTicket("PageRouterService")
                .withAction("openPage").withServiceParams(openModelJson).ship()
            return
        }
        val intent = Intent(this@ProfileEditInformationActivity, ProfileHostTagActivity::class.java)
        // The extra needs an ArrayList, so the cast succeeds only when the list from
        // UserInfoServiceManager.tags is one at runtime.
        intent.putParcelableArrayListExtra("tags", tags as ArrayList<Tag>)
        intent.putExtra("previouse_page", "PageEditProfile")
        startActivity(intent)
    }


    private fun buildTagEmptyView(): View {
        return TextView(this).apply {
            // A generated id is required because flowTipsChoice references its views by id.
            id = View.generateViewId()
            text = getStrRes(R.string.mine_settings_setting_editprofile_center_tag)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f)
            setTextColor(getColorRes(R.color.content_4_p40))
        }
    }

    private fun buildTagView(content: Tag): View {
        return TextView(this).apply {
            id = View.generateViewId()
            text = content.tagName
            background = AppCompatResources.getDrawable(
                context,
                R.drawable.background_profile_edit_information_tag
            )
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)

            setPadding(12.dpToPx, 5.dpToPx, 12.dpToPx, 5.dpToPx)

            setTextColor(getColorRes(R.color.content_2_p80))
            setTextBold(fontWeight = 600)
            // Stores the Tag object on the chip view itself.
            setTag(content)
        }
    }


    /**
     * Any exception from parsing or conversion is printed and turns into null, which onResume
     * treats like a missing birthday.
     */
    private fun getUserBirthday(birthday: String): Calendar? {
        return try {
            val date = TimeUtil.stringToData(birthday)
            TimeUtil.dateToCalendar(date)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    companion object {


        /**
         * Sends page and card as plain params rather than through setPage and setCard, as the
         * other events in this screen do. It is called after a birthday save with the card type
         * "birth_date".
         */
        fun uploadTrack(cardType: String, value: Any) {
            LocalTrack.clickWidget(
                LocalTrack.Builder()
                    .addParams("page", "PageEditProfile")
                    .addParams("card", "finish_card")
                    .addParams(cardType, value).build()
            )
        }
    }
}
