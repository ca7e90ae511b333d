/*
 * Walks the user through granting coarse location and then exemption from battery optimization,
 * showing one full-screen panel per state, and reports both outcomes back to the caller.
 * checkAndOpen starts it for a result only when something is missing. onCreate reads the user
 * name, and initState picks the first missing step. switchState hides the old panel, shows the new
 * one and binds its buttons. Answers from system prompts and settings screens come back through
 * PermissionX callbacks or through mNextStep, which onResume runs once. Back press and the close
 * buttons call finish, which rechecks both grants and sets them as the result.
 */
package com.rallenia.obteto.local.map.activity

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemAlertDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.databinding.ActPermissionStreamBinding
import com.rallenia.obteto.local.map.bean.PermissionResult
import com.rallenia.obteto.local.map.work.PublishWorkManager
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.utils.HtmlUtils
import com.rallenia.obteto.utils.Preferences
import com.permissionx.guolindev.PermissionX

import utils.PermissionUtils

class PermissionStreamActivity : BaseActivity() {
    lateinit var viewBinding: ActPermissionStreamBinding

    /**
     * Last state passed to switchState. The PermissionX request callbacks read it to tell whether
     * onForwardToSettings has already moved the flow to STATE_LOCATION_DENIED.
     */
    private var mCurrentState = 0
    /**
     * Panel shown at the moment. switchState hides it before showing the next one, so the previous
     * panel does not stay on screen.
     */
    private var mCurrentView: View? = null

    /**
     * One-shot check, set just before the user is sent to a system screen. onResume runs it and
     * then clears it, so the check happens once, when the user comes back.
     */
    private var mNextStep: Runnable? = null

    /**
     * Compared against the friends string to choose between two sets of title and button texts.
     */
    private var mUserName: String = ""
    /**
     * Shared by every close and done button, so each of them goes through the overridden finish
     * and returns a result.
     */
    private val mFinishListener = View.OnClickListener { finish() }

    companion object {
        /**
         * Result code set by finish whether or not anything was granted; the grants themselves
         * travel in the result intent.
         */
        const val RESPONSE_CODE = 200
        private const val REQUEST_CODE = 100

        /**
         * Values passed to switchState. A value outside 1..8 reaches the empty else branch: the
         * old panel is hidden and no new one is shown.
         */
        private const val STATE_LOCATION_MAIN = 1
        private const val STATE_LOCATION_TRYAGAIN = 2
        const val STATE_LOCATION_DENIED = 3
        const val STATE_LOCATION_DONE = 4

        const val STATE_BATTERY_MAIN = 5
        private const val STATE_BATTERY_TRYAGAIN = 6
        private const val STATE_LOCKAPP_MAIN = 7
        private const val STATE_ALL_DONE = 8
        const val ARG_USER_NAME = "ARG_USER_NAME"
        private const val SP_LOCK_APP_PAGE = "SP_LOCK_APP_PAGE" //锁屏后台界面只显示一次,其他页面显示多次

        /**
         * Returns false without launching when location and battery exemption are both already
         * granted. Otherwise it starts the activity for a result with REQUEST_CODE and returns
         * true. A null userName becomes the friends string, which later selects the "continue"
         * texts.
         */
        fun checkAndOpen(act: Activity, userName: String?): Boolean {
            val goodPosition = ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val goodIgnore = PermissionUtils.isIgnoreingBatteryOptimizations(act)
            if (goodPosition && goodIgnore) return false
            val intent = Intent(act, PermissionStreamActivity::class.java)
            intent.putExtra(ARG_USER_NAME, userName ?: YacBaseApplication.context.getString(R.string.mine_profile_myprofile_center_friends))
            act.startActivityForResult(intent, REQUEST_CODE)
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        viewBinding = ActPermissionStreamBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // 用户名为R.string.mine_profile_myprofile_center_friends时显示关心用户的提示
        mUserName = intent.getStringExtra(ARG_USER_NAME) ?: getString(R.string.missing_username)

        // 权限页
        initState()
    }

    /**
     * Toasts and finishes at once when nothing is missing. Location comes first; the battery step
     * is chosen only when location is already granted. Example: location granted and battery not
     * exempt gives STATE_BATTERY_MAIN.
     */
    fun initState() {
        val goodLocationPerm = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val goodBatteryPerm = PermissionUtils.isIgnoreingBatteryOptimizations(this)
        if (goodLocationPerm && goodBatteryPerm) {
            ToastUtils.show(getString(R.string.permission_not_page))
            finish()
        } else {
            if (!goodLocationPerm) {
                switchState(STATE_LOCATION_MAIN)
            } else if (!goodBatteryPerm) {
                switchState(STATE_BATTERY_MAIN)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the check queued before leaving for settings or the battery prompt. Clearing it
        // afterwards keeps a later resume from repeating the transition.
        mNextStep?.run()
        mNextStep = null
    }

    /**
     * The result is built from the current permission state rather than from the state machine. A
     * grant made in system settings is therefore reported even if the user leaves through a close
     * button.
     */
    override fun finish() {
        val goodLocationPerm = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val result = PermissionResult(goodLocationPerm, PermissionUtils.isIgnoreingBatteryOptimizations(this))
        setResult(RESPONSE_CODE, result.toIntent())
        super.finish()
    }

    /**
     * Routed through finish so that a back press also sets the result.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Entering a state rebinds its click listeners with setOnClickListener, so each entry replaces
     * the earlier listener instead of adding another.
     */
    fun switchState(state: Int) {
        mCurrentState = state
        mCurrentView?.visibility = View.GONE

        when (state) {
            STATE_LOCATION_MAIN -> {
                mCurrentView = viewBinding.layoutLocationMain.root
                viewBinding.layoutLocationMain.root.visibility = View.VISIBLE
                // Friends string gives the welcome-back title. Any other name is put into the
                // unlock_new_ways format, so a name such as "Ana" appears in the title.
                val isTip = if (mUserName == YacBaseApplication.context.getString(R.string.mine_profile_myprofile_center_friends)) getString(R.string.welcome_back_continue_sharing_status)
                else String.format(getString(R.string.unlock_new_ways), mUserName)
                viewBinding.layoutLocationMain.tvLocationTitle.text = isTip
                viewBinding.layoutLocationMain.ivLocationGif.playAnimation()

                val keepYourSecret = if (mUserName == YacBaseApplication.context.getString(R.string.mine_profile_myprofile_center_friends)) HtmlUtils.fromHtml(getString(R.string.allow_location_permissions_continue_care))
                else HtmlUtils.fromHtml(getString(R.string.allow_location_permissions_always_care))

                viewBinding.layoutLocationMain.btnLocationMore.text = keepYourSecret
                viewBinding.layoutLocationMain.btnLocationMore.setOnClickListener {
                    SystemAlertDialog.create(supportFragmentManager)
                        .setTitle(getString(R.string.open_position_to_unlock))
                        .showCancelView(false)
                        .setContent(getString(R.string.position_text))
                        .setPositive(getString(R.string.know))
                        .show(this)
                }
                viewBinding.layoutLocationMain.ivLocationClose.setOnClickListener(mFinishListener)
                // The explanation dialog comes first. The system location request is made only
                // from its positive button.
                val dialogListener = View.OnClickListener {
                    ViewForbidDoubleClick.forbidDoubleClick(it)
                    SystemAlertDialog.create(supportFragmentManager)
                        .setTitle(getString(R.string.open_position_to_unlock))
                        .showCancelView(false)
                        .setContent(getString(R.string.position_text))
                        .setPositive(getString(R.string.know))
                        .setRequestCode(1)
                        .setListener(object : OnDialogPositiveListener {
                            override fun onPositiveButtonClicked(requestCode: Int) {
                                PermissionX.init(this@PermissionStreamActivity)
                                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .onForwardToSettings { _, _ -> switchState(STATE_LOCATION_DENIED) }
                                    .request { allGranted, _, _ ->
                                        if (allGranted) {
                                            // STATE_LOCATION_DONE checks the battery exemption
                                            // itself and decides whether the battery step is still
                                            // needed.
                                            switchState(STATE_LOCATION_DONE)
                                        } else {
                                            // 拒绝且未进入去设置页时直接退出
                                            if (mCurrentState != STATE_LOCATION_DENIED) {
                                                finish()
                                            }
                                        }
                                    }
                            }
                        })
                        .show(this)
                }
                viewBinding.layoutLocationMain.ivLocationGif.setOnClickListener(dialogListener)
                viewBinding.layoutLocationMain.btnLocationRequest.setOnClickListener(dialogListener)
            }
            STATE_LOCATION_TRYAGAIN -> {
                mCurrentView = viewBinding.layoutLocationTryagain.root
                viewBinding.layoutLocationTryagain.root.visibility = View.VISIBLE

                val locationSecret = HtmlUtils.fromHtml(getString(R.string.position_secret))
                viewBinding.layoutLocationTryagain.ivLocationHint.text = locationSecret
                viewBinding.layoutLocationTryagain.btnLocationFinish.setOnClickListener(mFinishListener)
                viewBinding.layoutLocationTryagain.lottieLocationGranted.playAnimation()
                // A denial re-enters STATE_LOCATION_TRYAGAIN, which rebinds this panel and replays
                // its animation. A forward to settings moves to the denied panel instead.
                viewBinding.layoutLocationTryagain.btnLocationGranted.setOnClickListener {
                    PermissionX.init(this)
                        .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .onForwardToSettings { _, _ ->
                            switchState(STATE_LOCATION_DENIED)
                        }
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                switchState(STATE_LOCATION_DONE)
                            } else {
                                if (mCurrentState != STATE_LOCATION_DENIED) {
                                    switchState(STATE_LOCATION_TRYAGAIN)
                                }
                            }
                        }
                }
            }
            STATE_LOCATION_DENIED -> {
                mCurrentView = viewBinding.layoutLocationDenied.root
                viewBinding.layoutLocationDenied.root.visibility = View.VISIBLE
                viewBinding.layoutLocationDenied.ivLocationClose.setOnClickListener(mFinishListener)
                viewBinding.layoutLocationDenied.btnGoToSettingPage.setOnClickListener {
                    // If the permission is already granted, for example after an earlier trip to
                    // settings, the flow skips settings and goes straight on.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        switchState(STATE_LOCATION_DONE)
                    } else {
                        PermissionUtils.gotoPermission(this)
                        // Queued after opening settings. If the permission is still missing on
                        // return, nothing changes and the denied panel stays.
                        mNextStep = Runnable {
                            val goodPerm = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            if (goodPerm) switchState(STATE_LOCATION_DONE)
                        }
                    }
                }
                viewBinding.layoutLocationDenied.lottieGoToSettingPage.playAnimation()
            }
            STATE_LOCATION_DONE -> {
                // The battery exemption is already held, so the location work starts and the flow
                // jumps to STATE_ALL_DONE, skipping the lock-app panel. The else branch also
                // starts the work, after queuing its animation.
                if (PermissionUtils.isIgnoreingBatteryOptimizations(this)) {
                    PublishWorkManager.runLocationServer(this)
                    switchState(STATE_ALL_DONE)

                } else {
                    mCurrentView = viewBinding.layoutLocationDone.root
                    viewBinding.layoutLocationDone.apply {
                        root.visibility = View.VISIBLE
                        // This panel has no button: the end of the animation moves the flow on to
                        // the battery step.
                        lottieThatGreat.addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                switchState(STATE_BATTERY_MAIN)
                            }
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        lottieThatGreat.playAnimation()
                    }
                    PublishWorkManager.runLocationServer(this)
                }
            }
            STATE_BATTERY_MAIN -> {
                mCurrentView = viewBinding.layoutBatteryMain.root
                viewBinding.layoutBatteryMain.root.visibility = View.VISIBLE
                viewBinding.layoutBatteryMain.ivBatterClose.setOnClickListener(mFinishListener)
                viewBinding.layoutBatteryMain.lottieBatteryRequest.playAnimation()
                // Opens the battery-optimization prompt and queues mBatteryRequestRunnable, so the
                // result is checked in onResume after the prompt closes.
                val onClik = View.OnClickListener {
                    ViewForbidDoubleClick.forbidDoubleClick(it)
                    PermissionUtils.requestIgnoreBatteryOptimizat(this)
                    mNextStep = mBatteryRequestRunnable
                }
                viewBinding.layoutBatteryMain.lottieBatteryRequest.setOnClickListener(onClik)
                viewBinding.layoutBatteryMain.btnBatteryRequest.setOnClickListener(onClik)
            }
            STATE_BATTERY_TRYAGAIN -> {
                mCurrentView = viewBinding.layoutBatteryTryagain.root
                viewBinding.layoutBatteryTryagain.root.visibility = View.VISIBLE
                viewBinding.layoutBatteryTryagain.btnBatteryClose.setOnClickListener(mFinishListener)
                // Both buttons end the flow through finish. Only btnBatteryGranted prompts again.
                viewBinding.layoutBatteryTryagain.btnBatteryDone.setOnClickListener(mFinishListener)
                viewBinding.layoutBatteryTryagain.btnBatteryGranted.setOnClickListener {
                    PermissionUtils.requestIgnoreBatteryOptimizat(this)
                    mNextStep = mBatteryRequestRunnable
                }
                viewBinding.layoutBatteryTryagain.lottieBatteryGranted.playAnimation()
            }
            // Reached only from mBatteryRequestRunnable, while SP_LOCK_APP_PAGE is still false.
            STATE_LOCKAPP_MAIN -> {
                mCurrentView = viewBinding.layoutLockappMain.root
                viewBinding.layoutLockappMain.root.visibility = View.VISIBLE
                viewBinding.layoutLockappMain.ivLockappClose.setOnClickListener(mFinishListener)
                viewBinding.layoutLockappMain.ivLockAppGif.playAnimation()
                viewBinding.layoutLockappMain.btnLockappOk.setOnClickListener {
                    ViewForbidDoubleClick.forbidDoubleClick(it)
                    switchState(STATE_ALL_DONE)
                }
            }
            STATE_ALL_DONE -> {
                mCurrentView = viewBinding.layoutAllDone.root
                viewBinding.layoutAllDone.root.visibility = View.VISIBLE
                viewBinding.layoutAllDone.lottieThatGreat.playAnimation()
                viewBinding.layoutAllDone.btnAllDone.setOnClickListener {
                    finish()
                }
            }
            else -> {}
        }
    }

    /**
     * Runs on return from the battery prompt. Not exempt leads to STATE_BATTERY_TRYAGAIN. Exempt
     * with SP_LOCK_APP_PAGE false shows the lock-app panel and sets the flag to true, so later
     * exemptions go straight to STATE_ALL_DONE.
     */
    var mBatteryRequestRunnable =
        Runnable {
            if (!PermissionUtils.isIgnoreingBatteryOptimizations(
                    application
                )
            ) {
                switchState(STATE_BATTERY_TRYAGAIN)
            } else {
                if (!Preferences.getSP()
                        .getValue(SP_LOCK_APP_PAGE, false)
                ) {
                    switchState(STATE_LOCKAPP_MAIN)
                    Preferences.getSP()
                        .putValue(SP_LOCK_APP_PAGE, true)
                } else {
                    switchState(STATE_ALL_DONE)
                }
            }
        }
}
