/*
 * Collects a birthday during sign-up, checks it against a region-based minimum age and submits it
 * through BirthdayViewModel. onCreate reads the register flag, inflates the binding, creates the
 * view model, wires listeners in initViews and observes the submit result, while onStart restarts
 * the Lottie sequence and enter animation. A date picked in BirthdayPickDialog comes back through
 * BirthdayDateCallback, which stores an ISO string in birthday and shows formatted text in c. A
 * click on h either submits or shows the underage dialog; a successful submit saves the birthday
 * and opens NickNameActivity once the exit animation ends.
 */
package com.ralvifen.local

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.local.dialog.BirthdayPickDialog
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.widget.ClickTrackView
import com.ralvifen.utils.Preferences
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityChooseBirthdayBinding
import java.time.LocalDate
import java.util.Date
import unnamed.BirthdayViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageName
import unnamed.SelectionCallback
import unnamed.TimeFormatter
import unnamed.ViewEnterExitAnimator
import androidx.lifecycle.ViewModelProvider
import utils.UserInfoServiceManager

@PageName(pageName = "PageAgeChoose")
class ChooseBirthdayActivity : BaseActivity() {

    private lateinit var binding: ActivityChooseBirthdayBinding
    /**
     * Matched exactly against UserInfoServiceManager.getCountryCode(), so only these lowercase
     * codes raise the limit.
     */
    private val ageLimitRegions = listOf("kr", "id")
    private lateinit var viewModel: BirthdayViewModel
    /**
     * Set only by BirthdayDateCallback as yyyy-MM-dd, the format LocalDate.parse reads in the h
     * click handler.
     */
    private var birthday: String? = null
    /**
     * Stays 0 until computeMinimumAge runs at the start of initViews.
     */
    private var minimumAge: Int = 0

    /**
     * Forwarded unchanged to NickNameActivity as the same extra key.
     */
    private var fromRegister = false

    /**
     * The birthday is logged as milliseconds via TimeUtils.string2Millis, not as the date string.
     */
    private fun trackBirthdaySelected(selectedBirthday: String) {
        LocalTrack.clickWidgetLogged(
            LocalTrack.PageParams()
                .withParam("page", "PageAgeChoose")
                .withParam("card", "next_card")
                .withParam("birthday", TimeUtils.string2Millis(selectedBirthday))
                .toJson()
        )
    }

    private fun hideKeyboard(view: EditText) {
        (view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    private fun playFireworkAnimation() {
        binding.g.setAnimation(LottiePathUtil.getAnimationPath("birthday/firework.json"))
        binding.g.setImageAssetsFolder(LottiePathUtil.getAnimationPath("birthday/images"))
    }

    private fun readIntentExtras() {
        fromRegister = intent?.getBooleanExtra("page_from_register", false) ?: false
    }

    private fun initViews() {
        playFireworkAnimation()

        // Must run before the text of i is formatted below, or the text would show 0.
        computeMinimumAge()

        binding.h.setOnClickListener {
            val today = LocalDate.now()
            // Until a date is picked, birthday is null and the click does nothing.
            val birthDate = birthday ?: return@setOnClickListener

            // Inclusive check: with minimumAge 13, a birthday exactly 13 years before today
            // passes, while one a day later goes to the dialog.
            if (today >= LocalDate.parse(birthDate).plusYears(minimumAge.toLong())) {
                trackBirthdaySelected(birthDate)
                viewModel.submitBirthday(birthDate)
            } else {
                // The same event is logged whether or not the age check passes.
                trackBirthdaySelected(birthDate)
                showUnderageDialog()
            }
        }

        binding.i.text = String.format(getString(R.string.signinup_register_birthdaypage_top_content), minimumAge)

        binding.d.setOnClickListener {
            binding.c.setText("")
        }
        binding.c.setOnClickListener {
            // Drops the keyboard and focus before the picker opens, so the dialog replaces typing
            // as the way to enter a date.
            hideKeyboard(binding.c)

            val dialog = BirthdayPickDialog.newInstance()
            dialog.setOnDateSelectedCallback(BirthdayDateCallback(this))
            dialog.showDialog(supportFragmentManager, this)
        }
        binding.c.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only non-empty text changes h and d; this listener leaves them as they are
                // otherwise.
                if (!TextUtils.isEmpty(binding.c.text)) {
                    binding.d.visibility = View.VISIBLE
                    binding.h.isEnabled = true
                }
            }
        })
    }

    // Users in the listed regions must be at least 14, elsewhere 13
    private fun computeMinimumAge() {
        minimumAge = if (ageLimitRegions.contains(UserInfoServiceManager.getCountryCode())) 14 else 13
    }

    private fun showUnderageDialog() {
        SystemDialog.create(supportFragmentManager)
            .setTitle(
                String.format(
                    getString(R.string.signinup_register_birthdaypage_popoup_title),
                    minimumAge
                )
            )
            .setContent(getString(R.string.signinup_register_birthdaypage_popoup_content))
            .setPositive(getString(R.string.signinup_register_birthdaypage_popoup_option))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                // The positive button has no action here, so the dialog only informs and the user
                // stays on this page.
                override fun onPositiveButtonClicked(requestCode: Int) {}
            })
            .showCancelView(true)
            .show(this)
    }

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity.
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()

        binding = ActivityChooseBirthdayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ClickTrackView.trackPage(this, "PageAgeChoose")

        // NewInstanceFactory needs BirthdayViewModel to have a no-argument constructor.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(BirthdayViewModel::class.java)

        // Runs after binding and viewModel are assigned, since its listeners read both.
        initViews()

        // The observer ignores the emitted value and asks viewModel.isSubmitSuccess() instead, so
        // failures do nothing here.
        viewModel.getSubmitResult().observe(this) {
            if (viewModel.isSubmitSuccess()) {
                UserInfoServiceManager.saveBirthday(birthday ?: "")
                // Plays frames 211 to 228, past the range that onStart uses.
                binding.g.playLottie(211, 228)
                ViewEnterExitAnimator.playExit(binding.e, object : ViewEnterExitAnimator.OnAnimationEndListener {
                    override fun onAnimationEnd() {
                        val intent = Intent(YacBaseApplication.context, NickNameActivity::class.java)
                        intent.putExtra("page_from_register", fromRegister)
                        startActivity(intent)
                    }
                })
            }
        }

        // Written on every onCreate, including when the activity is recreated.
        Preferences.getSP().putValue("MYSELF_NEW_USER", true)
    }

    override fun onStart() {
        super.onStart()
        // Plays frames 0 to 59, then starts 59 to 210 when that ends; being in onStart, it
        // restarts whenever the activity becomes visible again.
        binding.g.playLottie(0, 59, false, object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                binding.g.playLottie(59, 210, true, null)
            }
        })

        ViewEnterExitAnimator.playEnter(binding.e, null)
    }

    /**
     * Holds the activity so a picked date can update its private birthday and binding.
     */
    private class BirthdayDateCallback(private val activity: ChooseBirthdayActivity) :
        SelectionCallback<Date> {
        override fun onSelected(date: Date) {
            // The stored value is ISO-formatted while the text shown in c comes from
            // TimeFormatter, so the two can differ in format.
            activity.birthday = TimeUtils.date2String(date, "yyyy-MM-dd") ?: ""
            activity.binding.c.setText(TimeFormatter.formatDate(date))
        }

        override fun onCancel() {}
    }
}
