/*
 * Runs a single-shot capture flow in fl_single_shot_container. onStart shows
 * CameraPermissionFragment until camera and audio permissions are both granted; after that,
 * onPermissionGranted or a later onStart shows IMSingleShotCameraFragment. The camera fragment
 * reports back through CaptureListener. Each result builds a new IMSingleShotPublishFragment whose
 * arguments are the intent extras plus the photo bitmap or video path. showFragment records in
 * publishShown whether the publish fragment is the one shown, which keeps onStart from putting the
 * camera back over it.
 */
package com.ralvifen.main.im

import android.graphics.Bitmap
import android.os.Bundle

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.event.BackToCameraEvent
import com.ralvifen.common.utils.BitmapUtils
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.main.R
import com.ralvifen.main.fragment.CameraPermissionFragment
import com.gyf.immersionbar.BarHide

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.w75

class IMSingleShotActivity : BaseActivity(), IMSingleShotCameraFragment.CaptureListener, CameraPermissionFragment.PermissionCallback {

    /**
     * Both fragments are created once with the activity and reused, so every showFragment call
     * works on the same instances.
     */
    private val permissionFragment = CameraPermissionFragment(1, this, false)
    private val cameraFragment = IMSingleShotCameraFragment(this)
    private var publishFragment: IMSingleShotPublishFragment? = null

    override fun onPhotoTaken(bitmap: Bitmap?, orientation: Int) {
        // A null bitmap stays null and is stored as null under key_show_bitmap; otherwise it is
        // cropped to 9:16, with the status bar height passed to the crop.
        val edit9To16Bitmap = bitmap?.run {
            BitmapUtils.cropBitmapRatio9To16(
                this@IMSingleShotActivity,
                this,
                0,
                ScreenUtils.getStatusBarHeight(this@IMSingleShotActivity),
            )
        }
        publishFragment = IMSingleShotPublishFragment().apply {

            arguments = Bundle().apply {
                // Intent extras go in first, so the capture key added after them wins on any
                // clash.
                intent.extras?.let {
                    putAll(it)
                }
                putParcelable("key_show_bitmap", edit9To16Bitmap)
            }
        }
        // Also sets publishShown to true, because this fragment is the current publishFragment.
        showFragment(publishFragment!!, "IMSingleShotPublishFragment",  true)
    }

    override fun onVideoTaken(isSuc: Boolean, path: String?) {
        publishFragment = IMSingleShotPublishFragment().apply {

            arguments = Bundle().apply {
                intent.extras?.let {
                    putAll(it)
                }
                // The path is stored as given, including null.
                putString("key_show_video", path)
            }
        }
        showFragment(publishFragment!!, "IMSingleShotPublishFragment",  true)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        // The default back handling runs first; the activity is finished only when n0() then
        // reports 0.
        if (supportFragmentManager.n0() == 0) {
            finish()
        }
    }

    /**
     * Set only by showFragment; while true, onStart with permissions granted does not show the
     * camera fragment.
     */
    private var publishShown = false
    private val eventBus: EventBusImpl = EventBusImpl()
    var pendingStatus: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBus.register()
        w75.D0(this)
            .J(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .u0(false)
            .M()
        setContentView(R.layout.main_activity_im_single_shot)
        // Set in onCreate, before onStart first shows the fragment, so the camera starts with the
        // intent extras.
        cameraFragment.arguments =  intent.extras
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unRegister()
    }

    override fun onStart() {
        super.onStart()
        // Both permissions are checked on every start, so losing either one later brings back the
        // permission fragment.
        if (RequestPermissionUtil.checkCamera(this) && RequestPermissionUtil.checkAudio(this)) {
            if (!publishShown) {
                showCameraFragment()
            }
        } else {
            showFragment(permissionFragment, "CameraPermissionFragment")
        }
    }

    override fun onPermissionGranted() {
        showCameraFragment()
    }

    private fun showCameraFragment() {
        // Added to the back stack once; a later onStart leaves it alone while it is still added.
        if (cameraFragment.isAdded) return
        showFragment(cameraFragment, "NowPublishCameraFragment", true)
    }

    private fun showFragment(fragment: Fragment, tag: String, addToStack: Boolean = false) {
        supportFragmentManager.l()
            .u(R.id.fl_single_shot_container, fragment, tag).apply {
                if (addToStack) {
                    h(tag)
                }
            }.k()
        // e.g. showing the camera or permission fragment sets this to false, and showing the
        // publish fragment just built sets it to true.
        publishShown = fragment == publishFragment
    }

    @Keep
    inner class EventBusImpl {
        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun backToCamera(@Suppress("UNUSED_PARAMETER") event: BackToCameraEvent) {
            // currently does nothing
        }
    }
}
