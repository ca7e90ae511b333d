/*
 * Collects a new user's nickname, birthday and gender, and enables the next button only while all
 * three text fields are non-empty. Birthday and gender come from picker dialogs whose onSave
 * callbacks write selectedDate, saveBirthday and currentSexItemModel, and the submit handler and
 * tracking later read these fields. On submit, the chosen date is checked against a region-based
 * minimum age before the values go to BirthdayViewModel.updateUserInfo. When liveDataBirthday
 * emits with saveBirthdaySuccess set, the values are copied into UserInfoServiceManager and a
 * Unity scene opens once the title exit animation ends. onCreate must inflate the binding and
 * create the view model before initView, because the listeners use both.
 */
package com.rallenia.obteto.local

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ActivityChooseBirthdayBinding
import com.rallenia.obteto.local.adapter.ViewAnimationUtils
import com.rallenia.obteto.local.dialog.BirthdayPickDialog
import com.rallenia.obteto.local.dialog.PickViewClickListener
import com.rallenia.obteto.local.dialog.SexPickListDialog
import com.rallenia.obteto.local.model.SexItemModel
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.local.utils.SoundVibratorUtils
import com.rallenia.obteto.local.viewmodel.BirthdayViewModel
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.widget.ClickTrackView
import com.rallenia.obteto.utils.Preferences
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import org.json.JSONObject
import utils.TimeUtil
import utils.UserInfoServiceManager

// 输入生日页
@TrackNodeConfig(pageName = "PageAgeChoose")
class ChooseBirthdayActivity : BaseActivity() {

    /**
     * Inflated in onCreate; any listener that runs before that would throw
     * UninitializedPropertyAccessException.
     */
    internal lateinit var birthdayBinding: ActivityChooseBirthdayBinding

    private var fromRegister = false

    //限制用户年龄
    private var ageNumber = 0

    /**
     * Birthday as a "yyyy-MM-dd" string; it is sent to the view model and stored in
     * UserInfoServiceManager on success.
     */
    internal var saveBirthday: String? = null

    //日期
    internal var selectedDate: Date? = null

    //生日弹窗
    private var birthdayPickDialog: BirthdayPickDialog? = null

    //性别弹窗
    private var sexPickDialog: SexPickListDialog? = null

    /**
     * Created with NewInstanceFactory, so BirthdayViewModel must have a public no-argument
     * constructor.
     */
    private lateinit var viewModel: BirthdayViewModel

    //当前性别
    internal var currentSexItemModel: SexItemModel? = null

    //日本、越南年龄限制16
    private val limit16Region = listOf("jp", "vn")

    //韩国、印尼年龄限制14
    private val limit14Region = listOf("kr", "id")

    //页面开始时间
    private var startTime = 0L

    //点击埋点节流，间隔 300 ms
    private var lastClickTime = 0L

    private fun initView() {
        initLottie()
        requireDifferentRegionAge()
        birthdayBinding.next.setOnSafeClickListener {
            //生日限制
            val now = LocalDate.now()
            // Both the string and the Date must have been set by the picker; if either is null the
            // click does nothing.
            val saveBirthday = saveBirthday ?: return@setOnSafeClickListener
            val selectedDate = selectedDate ?: return@setOnSafeClickListener
            val selectedLocalDate =
                selectedDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            // Example: selected 2010-06-15 with ageNumber 14 gives 2024-06-15, so submitting is
            // allowed from that day on; an earlier today shows the age dialog instead.
            val requiredAge =
                selectedLocalDate.plusYears(ageNumber.toLong()) //满足年龄限制后应有的日期
            if (now >= requiredAge) {
                SoundVibratorUtils.playSoundAndVibrate(birthdayBinding.next, 3)
                //提交信息
                val nickName = birthdayBinding.edtName.text.toString()
                // The gender tag is parsed as an Int, so a non-numeric tag throws here; with no
                // gender picked, 0 is sent.
                val sex = currentSexItemModel?.tag?.toInt() ?: 0
                viewModel.updateUserInfo(
                    nickName,
                    saveBirthday,
                    sex
                )
            } else {
                showBirthdayDialog()
            }
        }

        birthdayBinding.imgClearName.setOnClickListener {
            birthdayBinding.edtName.setText("")
        }

        // Clearing the text also fires the date TextWatcher, which disables the next button
        // through nextEnable.
        birthdayBinding.imgClear.setOnClickListener {
            birthdayBinding.edtBirthdayDate.setText("")
            selectedDate = null
        }

        birthdayBinding.imgClearSex.setOnClickListener {
            birthdayBinding.edtSex.setText("")
        }

        // Only the tapped field gets the highlighted background; the other two are reset.
        birthdayBinding.edtName.setOnClickListener {
            birthdayBinding.edtName.setBackgroundResource(R.drawable.edt_input_0b0b0b)
            birthdayBinding.edtBirthdayDate.setBackgroundResource(R.drawable.edt_input)
            birthdayBinding.edtSex.setBackgroundResource(R.drawable.edt_input)
        }
        birthdayBinding.edtBirthdayDate.setOnClickListener {
            birthdayBinding.edtBirthdayDate.setBackgroundResource(R.drawable.edt_input_0b0b0b)
            birthdayBinding.edtName.setBackgroundResource(R.drawable.edt_input)
            birthdayBinding.edtSex.setBackgroundResource(R.drawable.edt_input)
            hideSoftInput(birthdayBinding.edtBirthdayDate)
            // A new dialog is built on every tap; its onSave writes the same three values that the
            // submit handler reads.
            birthdayPickDialog = BirthdayPickDialog.create()
                .setOnPickListener(object : PickViewClickListener<Date> {
                    override fun onOkClick(t: Date) {
                        super.onOkClick(t)
                    }

                    override fun onCannel() {
                    }

                    override fun onSave(t: Date) {
                        selectedDate = t
                        // A null result from date2String is stored as an empty string rather than
                        // null.
                        saveBirthday = TimeUtils.date2String(t, "yyyy-MM-dd") ?: ""
                        birthdayBinding.edtBirthdayDate.setText(TimeUtil.dateToString3(t))
                    }
                })
            birthdayPickDialog?.setOnDismissListener(object :
                NoLeakDialogFragment.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    birthdayBinding.edtBirthdayDate.setBackgroundResource(R.drawable.edt_input)
                    clickWidgetItemTrack("birthday_card", "birthday", saveBirthday ?: "")
                }
            })
            birthdayPickDialog?.show(supportFragmentManager, this)
            // Reopening the picker preselects the previously saved date, passed as a Calendar.
            selectedDate?.let { date ->
                val calendar = Calendar.getInstance().apply { time = date }
                birthdayPickDialog?.setSelectedDate(calendar)
            }

            // If no date was chosen yet, the dialog's own initial date is read after 100 ms and
            // adopted as the birthday, so the field fills even if the user never saves.
            if (selectedDate == null) {
                birthdayBinding.edtBirthdayDate.postDelayed({
                    val newDate = birthdayPickDialog?.selectedDate
                    if (newDate != null) {
                        selectedDate = newDate
                        saveBirthday = TimeUtils.date2String(newDate, "yyyy-MM-dd") ?: ""
                        birthdayBinding.edtBirthdayDate.setText(TimeUtil.dateToString3(newDate))
                    }
                }, 100)
            }
            LocalTrack.viewDialog {
                LocalTrack.Builder()
                    .addParams("page", "PageNewUserInformation")
                    .addParams("card", "birthday_inforation_card")
                    .build()
            }
        }
        birthdayBinding.edtSex.setOnClickListener {
            birthdayBinding.edtSex.setBackgroundResource(R.drawable.edt_input_0b0b0b)
            birthdayBinding.edtName.setBackgroundResource(R.drawable.edt_input)
            birthdayBinding.edtBirthdayDate.setBackgroundResource(R.drawable.edt_input)
            hideSoftInput(birthdayBinding.edtSex)
            // The dialog gets the fragment manager through initialize, so show only needs the
            // activity.
            sexPickDialog = SexPickListDialog.create().initialize(supportFragmentManager, true)
                .setOnPickListener(object : PickViewClickListener<SexItemModel> {
                    override fun onOkClick(t: SexItemModel) {
                        super.onOkClick(t)
                    }

                    override fun onCannel() {
                    }

                    override fun onSave(t: SexItemModel) {
                        currentSexItemModel = t
                        birthdayBinding.edtSex.setText(t.name)
                    }
                })
            sexPickDialog?.show(this)
            sexPickDialog?.setOnDismissListener(object : NoLeakDialogFragment.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface) {
                    birthdayBinding.edtSex.setBackgroundResource(R.drawable.edt_input)
                    // With no gender picked, the tracked value falls back to "1".
                    clickWidgetItemTrack(
                        "gender_card",
                        "gender",
                        currentSexItemModel?.tag ?: "1"
                    )
                }
            })

            // After 100 ms, the dialog is pointed at the gender saved earlier; on a first open
            // nothing is preselected.
            birthdayBinding.edtSex.postDelayed({
                val tag = currentSexItemModel ?: return@postDelayed
                sexPickDialog?.setCurrentSex(tag.tag)
            }, 100)
            LocalTrack.viewDialog {
                LocalTrack.Builder()
                    .addParams("page", "PageNewUserInformation")
                    .addParams("card", "gender_inforation_card")
                    .build()
            }
        }

        birthdayBinding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // This only shows the clear icon; it is hidden again by the global layout listener
            // when the keyboard closes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(birthdayBinding.edtName.text)) {
                    birthdayBinding.imgClearName.visibility = View.VISIBLE
                }
                nextEnable()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        birthdayBinding.edtBirthdayDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(birthdayBinding.edtBirthdayDate.text)) {
                }
                nextEnable()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        birthdayBinding.edtSex.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(birthdayBinding.edtSex.text)) {
                }
                nextEnable()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Keyboard visibility is inferred from how much of the root view the visible window frame
        // leaves uncovered.
        val rootView = findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.height

            // Example: root height 2000 and visible bottom 1300 give 700, which is above 300
            // (15%), so the keyboard counts as open.
            val keypadHeight = screenHeight - rect.bottom
            if (keypadHeight > screenHeight * 0.15) {
                birthdayBinding.edtName.setBackgroundResource(R.drawable.edt_input_0b0b0b)
                birthdayBinding.edtBirthdayDate.setBackgroundResource(R.drawable.edt_input)
                birthdayBinding.edtSex.setBackgroundResource(R.drawable.edt_input)
                if (!TextUtils.isEmpty(birthdayBinding.edtName.text)) {
                    birthdayBinding.imgClearName.visibility = View.VISIBLE
                }
            } else {
                // This branch runs on every layout pass while the keyboard is hidden, so the
                // nickname event is only limited by the 300 ms throttle in clickWidgetItemTrack.
                birthdayBinding.edtName.clearFocus()
                birthdayBinding.edtName.setBackgroundResource(R.drawable.edt_input)
                birthdayBinding.imgClearName.clearFocus()
                birthdayBinding.imgClearName.visibility = View.GONE
                clickWidgetItemTrack(
                    "nickname_card",
                    "nickname",
                    birthdayBinding.edtName.text.toString()
                )
            }
        }
    }

    /**
     * It checks only the text of the three fields, not selectedDate, which is why the click
     * handler also returns early on null values.
     */
    private fun nextEnable() {
        birthdayBinding.next.isEnabled =
            !TextUtils.isEmpty(birthdayBinding.edtName.text) && !TextUtils.isEmpty(birthdayBinding.edtBirthdayDate.text) && !TextUtils.isEmpty(
                birthdayBinding.edtSex.text
            )
    }

    override fun onStart() {
        super.onStart()
        ViewAnimationUtils.startTitleEnterAni(birthdayBinding.llBirthdayTitleText, null)
    }

    /**
     * Back moves the whole task to the background instead of finishing, so the user cannot return
     * to the previous screen from here.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    private fun initLottie() {

    }

    private fun initParams() {
        // Defaults to false when the intent or the extra is missing.
        fromRegister = intent?.getBooleanExtra("page_from_register", false) ?: false
    }

    /**
     * The 14-year list is checked first; since the two lists share no code, the order does not
     * change the result. Example: "vn" gives 16, and an unlisted region gives 13.
     */
    private fun requireDifferentRegionAge() {
        ageNumber = if (limit14Region.contains(UserInfoServiceManager.region)) {
            14
        } else if (limit16Region.contains(UserInfoServiceManager.region)) {
            16
        } else {
            13
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Start of the duration reported by clickWidgetTrack.
        startTime = System.currentTimeMillis()
        initParams()

        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        birthdayBinding = ActivityChooseBirthdayBinding.inflate(layoutInflater)
        setContentView(birthdayBinding.root)
        ClickTrackView.bindActivityClickTrack(this, "PageAgeChoose")

        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            BirthdayViewModel::class.java
        )
        initView()
        // The completion event is sent on every emission, before the success flag is checked.
        viewModel.liveDataBirthday.observe(this) {
            LocalTrack.afTrack("af_complete_registration")
            val saveSuccess = viewModel.saveBirthdaySuccess
            if (saveSuccess) {
                clickWidgetTrack()
                UserInfoServiceManager.updateBirthday(saveBirthday ?: "")
                UserInfoServiceManager.updateNickName(birthdayBinding.edtName.text.toString())
                // With no gender model, "3" is stored here, while tracking uses "" or "1" and the
                // server call sends 0.
                UserInfoServiceManager.updateSex(currentSexItemModel?.tag ?: "3")
                // The phase is set before the animation, so the JSON built in onAniEnd reads the
                // updated value.
                UserInfoServiceManager.updateRegisterFlowBlockingPhase(2)
                ViewAnimationUtils.startTitleExitAni(
                    birthdayBinding.llBirthdayTitleText,
                    object : ViewAnimationUtils.MyAnimationEndListener {
                        override fun onAniEnd() {
                            // Built only after the exit animation ends, from the
                            // UserInfoServiceManager values just written above.
                            val data = JSONObject().apply {
                                put("userId", UserInfoServiceManager.userId)
                                put("userName", UserInfoServiceManager.nickName)
                                put(
                                    "registerFlowBlockingPhase",
                                    UserInfoServiceManager.registerFlowBlockingPhaseValue
                                )
                            }
                            UnityCommonContainerActivity.open("NewUserScene", data)
                        }
                    })
            }
        }
        // Written on every onCreate, whether or not the save later succeeds.
        Preferences.getSP().putValue("MYSELF_NEW_USER", true)
        LocalTrack.exposePage(
            LocalTrack.Builder().addParams("page", "PageNewUserInformation")
                .addParams("card", "basic_inforation_card").build()
        )
    }

    /**
     * Reports the time from onCreate to the successful save, along with the three submitted
     * values.
     */
    private fun clickWidgetTrack() {
        val endTIme = System.currentTimeMillis()
        val durationTime = endTIme - startTime
        LocalTrack.clickCard {
            setPage("PageNewUserInformation")
            setCard("basic_inforation_card")
            addParams("nickname", birthdayBinding.edtName.text.toString())
            addParams("birthday", saveBirthday ?: "")
            addParams("gender", currentSexItemModel?.tag ?: "")
            addParams("duration_time", durationTime)
        }
    }

    /**
     * lastClickTime is shared by all fields. Example: a nickname event at 1000 ms blocks a gender
     * event at 1200 ms, and the next event is allowed from 1300 ms.
     */
    internal fun clickWidgetItemTrack(name: String, params: String, value: String) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 300) {
            return
        }
        lastClickTime = currentTime
        LocalTrack.clickCard {
            setPage("PageNewUserInformation")
            setCard(name)
            addParams(params, value)
        }
    }

    /**
     * Clearing focus as well as hiding the keyboard lets the layout listener see the keyboard as
     * closed and reset the nickname field.
     */
    private fun hideSoftInput(editText: EditText) {
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }

    /**
     * The title's format placeholder is filled with ageNumber, the same threshold that the submit
     * check used.
     */
    private fun showBirthdayDialog() {
        SystemDialog.create(supportFragmentManager)
            .setTitle(
                String.format(
                    getString(R.string.signinup_register_birthdaypage_popoup_title),
                    ageNumber.format()
                )
            )
            .setContent(getString(R.string.signinup_register_birthdaypage_popoup_content))
            .setPositive(getString(R.string.global_popupbutton_general_center_ok))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                }
            })
            .showCancelView(true)
            .show(this)
    }
}
