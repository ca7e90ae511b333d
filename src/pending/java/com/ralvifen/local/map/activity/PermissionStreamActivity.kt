/*
 * Walks the user through granting coarse location permission and turning on the device location
 * service, showing one of eight full-screen layouts from the inflated binding at a time. launch
 * decides whether the screen is needed, onCreate picks the first page, and each page's buttons
 * switch pages through showPage, request the permission, or open a system settings screen. Before
 * leaving for settings, a Runnable is stored in pendingAction and run once in the next onResume to
 * re-check the state and advance. Every exit goes through finish, which returns the current
 * permission and service state with result code 200.
 */
package com.ralvifen.local.map.activity

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.view.View
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemAlertDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.utils.Preferences
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActPermissionStreamBinding
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.ForegroundHelper
import com.gyf.immersionbar.ImmersionBar
import unnamed.LocationHelper
import unnamed.LocationPermissionResult
import unnamed.PermissionRequester
import unnamed.ToastUtils

class PermissionStreamActivity : BaseActivity() {

    /**
     * Number of the page last passed to showPage. The permission callbacks read it so they do not
     * replace page 3 once the denied-forever callback has shown it.
     */
    private var state = 0
    lateinit var viewBinding: ActPermissionStreamBinding
    /**
     * Root of the page now visible. showPage hides it before showing the next one, so only one
     * page is visible at a time.
     */
    private var currentView: View? = null

    /**
     * One-shot work for onResume. It is set just before a settings screen opens and cleared after
     * it runs.
     */
    private var pendingAction: Runnable? = null

    /**
     * Compared against the friends string to choose the wording on page 1.
     */
    private var userName = ""

    companion object {
        @JvmStatic
        fun launch(act: Activity, userName: String?): Boolean {
            val hasLocation = ColorUtils.checkSelfPermission(
                act,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val enableSetting = LocationHelper.isLocationEnabled(act)
            if (!hasLocation || !enableSetting) {
                val intent = Intent(act, PermissionStreamActivity::class.java)
                intent.putExtra("ARG_USER_NAME", userName ?: YacBaseApplication.getContext().getString(R.string.mine_profile_myprofile_center_friends))
                act.startActivityForResult(intent, 100)
                return true
            }
            return false
        }
    }

    /**
     * Routes back through finish so the result is always set.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Shared by the close and later buttons on several pages.
     */
    private val finishClickListener = close@{ _: View ->
        finish()
    }

    /**
     * The state is read when the screen closes, so changes made in settings are reported. The
     * result code is 200 in every case, and LocationPermissionResult carries both flags.
     */
    override fun finish() {
        val hasLocation = ColorUtils.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val enableSetting = LocationHelper.isLocationEnabled(this)
        val options = LocationPermissionResult(hasLocation, enableSetting)
        setResult(200, options.toIntent())
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        viewBinding = ActPermissionStreamBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Without the extra, the fallback text never matches the friends string, so page 1 uses
        // the name-based wording.
        userName = intent.getStringExtra("ARG_USER_NAME") ?: getString(R.string.missing_username)
        checkLocationStateOnStart()
    }

    /**
     * If both are already satisfied, it shows a toast and closes. A missing permission shows page
     * 1 whatever the service state; otherwise page 5 is shown. Example: no permission and service
     * off gives page 1.
     */
    private fun checkLocationStateOnStart() {
        val hasLocation = ColorUtils.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val enableSetting = LocationHelper.isLocationEnabled(this)
        if (hasLocation && enableSetting) {
            ToastUtils.show(getString(R.string.permission_not_page))
            finish()
            return
        }
        if (!hasLocation) {
            showPage(1)
        } else if (!enableSetting) {
            showPage(5)
        }
    }

    /**
     * Reused by both buttons that open location settings, so the same check runs on return.
     */
    private var stateCheckAction = Runnable {
        checkLocationState()
    }

    override fun onResume() {
        super.onResume()
        // Cleared after running so a later resume does not repeat the check.
        pendingAction?.run()
        pendingAction = null
    }

    /**
     * Service on gives page 7 the first time, as recorded in preferences, and page 8 afterwards.
     * Service off gives page 6.
     */
    private fun checkLocationState() {
        if (LocationHelper.isLocationEnabled(application)) {
            // The lock-app page is only shown once
            if (!Preferences.getSP().getValue("SP_LOCK_APP_PAGE", false)) {
                showPage(7)
                Preferences.getSP().putValue("SP_LOCK_APP_PAGE", true)
            } else {
                showPage(8)
            }
        } else {
            showPage(6)
        }
    }

    /**
     * Pages: 1 request permission, 2 denied, 3 open app settings, 4 granted animation, 5 location
     * service prompt, 6 service still off, 7 lock app, 8 finish. Click listeners are set again
     * each time a page is shown. Any other number hides the current page and shows nothing.
     */
    fun showPage(nextState: Int) {
        state = nextState
        currentView?.visibility = View.GONE
        when (nextState) {
            1 -> {
                currentView = viewBinding.layoutRequestPermission.root
                viewBinding.layoutRequestPermission.root.visibility = View.VISIBLE
                // The friends string, which launch uses when no name is given, selects the
                // welcome-back text; any other value is formatted into the title.
                val encourageText = if (userName == YacBaseApplication.getContext().getString(R.string.mine_profile_myprofile_center_friends)) {
                    getString(R.string.welcome_back_continue_sharing_status)
                } else {
                    String.format(getString(R.string.unlock_new_ways), userName)
                }
                viewBinding.layoutRequestPermission.tvTitle.text = encourageText
                viewBinding.layoutRequestPermission.lottieAnimation.playAnimation()
                val highlightText = if (userName == YacBaseApplication.getContext().getString(R.string.mine_profile_myprofile_center_friends)) {
                    Html.fromHtml(getString(R.string.allow_location_permissions_continue_care))
                } else {
                    Html.fromHtml(getString(R.string.allow_location_permissions_always_care))
                }
                viewBinding.layoutRequestPermission.tvDescription.setText(highlightText)
                viewBinding.layoutRequestPermission.tvDescription.setOnClickListener { v ->
                    showLocationDialog(v)
                }
                viewBinding.layoutRequestPermission.btnClose.setOnClickListener(finishClickListener)
                val listener = View.OnClickListener { v ->
                    showLocationDialogWithListener(v)
                }
                // The animation and the allow button share one listener. It opens the dialog whose
                // positive button requests the permission.
                viewBinding.layoutRequestPermission.lottieAnimation.setOnClickListener(listener)
                viewBinding.layoutRequestPermission.btnAllow.setOnClickListener(listener)
            }

            2 -> {
                currentView = viewBinding.layoutPermissionDenied.root
                viewBinding.layoutPermissionDenied.root.visibility = View.VISIBLE
                viewBinding.layoutPermissionDenied.tvDescription.setText(Html.fromHtml(getString(R.string.position_secret)))
                viewBinding.layoutPermissionDenied.btnClose.setOnClickListener(finishClickListener)
                viewBinding.layoutPermissionDenied.lottieAnimation.playAnimation()
                // Retrying from the denied page requests the permission directly, without the
                // dialog.
                viewBinding.layoutPermissionDenied.btnAllow.setOnClickListener { v ->
                    requestLocationPermission(v)
                }
            }

            3 -> {
                currentView = viewBinding.layoutOpenSettings.root
                viewBinding.layoutOpenSettings.root.visibility = View.VISIBLE
                viewBinding.layoutOpenSettings.btnClose.setOnClickListener(finishClickListener)
                viewBinding.layoutOpenSettings.btnOpenSettings.setOnClickListener { v ->
                    onOpenSettingsClick(v)
                }
                viewBinding.layoutOpenSettings.lottieAnimation.playAnimation()
            }

            4 -> {
                // If the service is already on, the animation is skipped. The recursive call then
                // sets state to 8.
                if (LocationHelper.isLocationEnabled(this)) {
                    showPage(8)
                    return
                }
                currentView = viewBinding.layoutPermissionGranted.root
                viewBinding.layoutPermissionGranted.root.visibility = View.VISIBLE
                // When the success animation ends, the flow moves on to the location service
                // prompt, page 5.
                viewBinding.layoutPermissionGranted.lottieAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) { }

                    override fun onAnimationEnd(animation: Animator) {
                        showPage(5)
                    }

                    override fun onAnimationCancel(animation: Animator) { }

                    override fun onAnimationStart(animation: Animator) { }
                })
                viewBinding.layoutPermissionGranted.lottieAnimation.playAnimation()
                ForegroundHelper.start(this)
            }

            5 -> {
                currentView = viewBinding.layoutLocationService.root
                viewBinding.layoutLocationService.root.visibility = View.VISIBLE
                viewBinding.layoutLocationService.btnClose.setOnClickListener(finishClickListener)
                viewBinding.layoutLocationService.lottieAnimation.playAnimation()
                val listener = View.OnClickListener { v ->
                    onSettingsLaterClick(v)
                }
                viewBinding.layoutLocationService.lottieAnimation.setOnClickListener(listener)
                viewBinding.layoutLocationService.btnOpenLocation.setOnClickListener(listener)
            }

            6 -> {
                currentView = viewBinding.layoutLocationServiceOff.root
                viewBinding.layoutLocationServiceOff.root.visibility = View.VISIBLE
                viewBinding.layoutLocationServiceOff.btnClose.setOnClickListener(finishClickListener)
                // On this page, Later also closes the flow.
                viewBinding.layoutLocationServiceOff.btnLater.setOnClickListener(finishClickListener)
                viewBinding.layoutLocationServiceOff.btnOpenLocation.setOnClickListener { v ->
                    onDismissClick(v)
                }
                viewBinding.layoutLocationServiceOff.lottieAnimation.playAnimation()
            }

            7 -> {
                currentView = viewBinding.layoutLockApp.root
                viewBinding.layoutLockApp.root.visibility = View.VISIBLE
                viewBinding.layoutLockApp.btnClose.setOnClickListener(finishClickListener)
                viewBinding.layoutLockApp.lottieAnimation.playAnimation()
                viewBinding.layoutLockApp.btnConfirm.setOnClickListener { v ->
                    onConfirmClick(v)
                }
            }

            8 -> {
                currentView = viewBinding.layoutFinish.root
                viewBinding.layoutFinish.root.visibility = View.VISIBLE
                viewBinding.layoutFinish.lottieAnimation.playAnimation()
                viewBinding.layoutFinish.btnDone.setOnClickListener { v ->
                    onCancelClick(v)
                }
            }
        }
    }

    /**
     * Informational only: it has no request code and no listener, so confirming just dismisses it.
     */
    private fun showLocationDialog(v: View) {
        SystemAlertDialog.create(supportFragmentManager)
            .setTitle(getString(R.string.open_position_to_unlock))
            .showCancelView(false)
            .setContent(getString(R.string.position_text))
            .setPositive(getString(R.string.know))
            .show(this@PermissionStreamActivity)
    }

    /**
     * The same dialog with request code 1. Its positive button starts the permission request
     * through LocationPermissionListener.
     */
    private fun showLocationDialogWithListener(v: View) {
        ClickTracker.trackClick(v)
        SystemAlertDialog.create(supportFragmentManager)
            .setTitle(getString(R.string.open_position_to_unlock))
            .showCancelView(false)
            .setContent(getString(R.string.position_text))
            .setPositive(getString(R.string.know))
            .setRequestCode(1)
            .setListener(LocationPermissionListener(this@PermissionStreamActivity))
            .show(this@PermissionStreamActivity)
    }

    /**
     * A true first callback argument shows page 4. Otherwise page 2 is shown, unless
     * onDeniedForever has already switched to page 3.
     */
    private fun requestLocationPermission(v: View) {
        PermissionRequester
            .init(this)
            .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            .onDeniedForever { _, _: List<String?>? ->
                showPage(3)
            }
            .request { neverAskAgain: Boolean, _: List<String?>?, _: List<String?>? ->
                if (neverAskAgain) {
                    showPage(4)
                } else {
                    // Keeps page 3 if the denied-forever callback has already shown it.
                    if (state != 3) {
                        showPage(2)
                    }
                }
            }
    }

    /**
     * If the permission is already granted, it goes straight to page 4. Otherwise it opens app
     * settings and checks again on return; if the permission is still missing, page 3 stays.
     */
    private fun onOpenSettingsClick(v: View) {
        val hasPermission = ColorUtils.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            showPage(4)
        } else {
            LocationHelper.openAppSettings(this)
            // Re-checked in onResume after returning from the settings screen
            pendingAction = Runnable {
                val hasPermission = ColorUtils.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                if (hasPermission) {
                    showPage(4)
                }
            }
        }
    }

    /**
     * On return, checkLocationState chooses page 6, 7 or 8 from the service state.
     */
    private fun onSettingsLaterClick(v: View) {
        ClickTracker.trackClick(v)
        LocationHelper.openLocationSettings(this)
        pendingAction = stateCheckAction
    }

    /**
     * Same as onSettingsLaterClick but without click tracking; used by page 6.
     */
    private fun onDismissClick(v: View) {
        LocationHelper.openLocationSettings(this)
        pendingAction = stateCheckAction
    }

    /**
     * Moves from the lock-app page to the finish page.
     */
    private fun onConfirmClick(v: View) {
        ClickTracker.trackClick(v)
        showPage(8)
    }

    private fun onCancelClick(v: View) {
        finish()
    }

    /**
     * Matches requestLocationPermission except in one case: when the first callback argument is
     * false, it closes the activity instead of showing page 2. It reads the activity's private
     * state, which is visible to this nested class.
     */
    class LocationPermissionListener(
        private val activity: PermissionStreamActivity
    ) : OnDialogPositiveListener {
        override fun onPositiveButtonClicked(requestCode: Int) {
            PermissionRequester
                .init(activity)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                .onDeniedForever { _, _: List<String?>? ->
                    activity.showPage(3)
                }
                .request { neverAskAgain: Boolean, _: List<String?>?, _: List<String?>? ->
                    if (neverAskAgain) {
                        activity.showPage(4)
                    } else {
                        // Skips finishing if the denied-forever callback has already shown page 3.
                        if (activity.state != 3) {
                            activity.finish()
                        }
                    }
                }
        }
    }

}
