/*
 * Runs a single-capture camera flow. onStart shows the camera screen only if both camera and audio
 * permissions are granted, and otherwise shows the permission screen. A photo or video capture
 * builds a fresh publish fragment from the intent extras plus the capture, then shows it with a
 * back-stack entry. EventBus events either finish the activity or return to the camera. A downward
 * fling on the camera screen closes it. isPublishShown is shared between showFragment, onStart and
 * backToCamera, and keeps onStart from replacing the publish screen when the activity comes back
 * to the foreground.
 */
package com.ralvifen.main.im.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent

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

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CloseCameraEvent
import unnamed.PictureTakenCallBack
import unnamed.w75

class IMSingleCameraActivity : BaseActivity(),
    PictureTakenCallBack,
    CameraPermissionFragment.PermissionCallback {

    private var publishFragment: IMSinglePublishFragment? = null
    private var currentFragment: Fragment? = null
    private var gestureDetector: GestureDetector? = null

    private val cameraPermissionFragment = CameraPermissionFragment(
        1,
        this,
        false
    )
    private val cameraFragment = IMSingleCameraFragment(this)

    /**
     * True only while the last fragment shown through showFragment is the current publishFragment.
     */
    private var isPublishShown: Boolean? = false
    var status: Int? = 0

    private val eventBus = EventBusImpl()

    /**
     * Does nothing for a fragment that is already added, so currentFragment and isPublishShown
     * change only when a new fragment is actually shown.
     */
    fun showFragment(fragment: Fragment, fragmentTag: String, isAddBack: Boolean = false) {
        if (!fragment.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.u(R.id.fl_single_camera_container, fragment, fragmentTag)
            if (isAddBack) {
                transaction.addToBackStack(fragmentTag)
            }
            transaction.k()
            currentFragment = fragment
            isPublishShown = currentFragment == publishFragment
        }
    }

    private fun showNowPublishCamera() {
        showFragment(cameraFragment, "NowPublishCameraFragment")
    }

    override fun onVideoTaken(isPhoto: Boolean, path: String) {
        // A new instance is made for each capture; its Bundle receives all intent extras first,
        // then the video path under key_show_video.
        val publishFragment = IMSinglePublishFragment()
        publishFragment.arguments = Bundle()
        intent.extras?.let { data ->
            publishFragment.arguments?.putAll(data)
        }
        publishFragment.arguments?.putString("key_show_video", path)
        this@IMSingleCameraActivity.publishFragment = publishFragment
        showFragment(publishFragment, "IMSinglePublishFragment", true)
    }

    override fun onPictureTaken(bitmap: Bitmap?, stickerNum: Int) {
        // A null bitmap gives a null snapshot, which is still stored under key_show_bitmap.
        val snapshotBitmap = bitmap?.let {
            BitmapUtils.cropBitmapRatio9To16(
                this,
                bitmap,
                0,
                ScreenUtils.getStatusBarHeight(this)
            )
        }

        val publishFragment = IMSinglePublishFragment()
        publishFragment.arguments = Bundle()
        intent.extras?.let { data ->
            publishFragment.arguments?.putAll(data)
        }
        publishFragment.arguments?.putParcelable("key_show_bitmap", snapshotBitmap)
        this@IMSingleCameraActivity.publishFragment = publishFragment
        showFragment(publishFragment, "IMSinglePublishFragment", true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every touch before normal dispatch, and its result is ignored, so
        // child views still receive the same events.
        gestureDetector?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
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
        fun closeCamera(event: CloseCameraEvent) {
            finish()
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun backToCamera(event: BackToCameraEvent) {
            // Cleared explicitly because showFragment does nothing if the camera fragment is still
            // added, and a stale true would make onStart skip the camera.
            this@IMSingleCameraActivity.isPublishShown = false
            showNowPublishCamera()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unRegister()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result for request code 1000 closes the activity; other results are
        // left to the base class.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 1000) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBus.register()
        val bar = w75.D0(this)
        bar.J(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        bar.u0(false)
        bar.M()
        setContentView(R.layout.main_activity_im_single_camera)

        // The camera fragment receives the same intent extras that later go to each publish
        // fragment.
        cameraFragment.arguments = intent.extras

        gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // Flings with a vertical speed under 100 are consumed with no action, for example
                // velocityY = -80 gives abs 80 < 100.
                if (abs(velocityY) < 100) {
                    return true
                }
                // Swiping down on the camera screen closes it
                if (e2.rawY - e1.rawY > 200) {
                    // Closing happens only when the camera fragment holds the container; a
                    // 250-pixel downward fling on the publish screen is consumed without
                    // finishing.
                    if (supportFragmentManager.findFragmentById(R.id.fl_single_camera_container) == cameraFragment) {
                        finish()
                    }
                    return true
                } else if (e1.rawY - e2.rawY > 200) {
                    return true
                }
                // Flings whose vertical travel is 200 pixels or less in either direction fall
                // through to the default handler.
                return super.onFling(e1, e2, velocityX, velocityY)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        if (RequestPermissionUtil.checkCamera(this) && RequestPermissionUtil.checkAudio(this)) {
            // Returning from the background while the publish screen is showing keeps it, rather
            // than swapping back to the camera.
            if (isPublishShown == true) {
                return
            }
            showNowPublishCamera()
        } else {
            showFragment(cameraPermissionFragment, "CameraPermissionFragment")
        }
    }

    override fun onPermissionGranted() {
        // Called back from the permission screen once access is granted, which moves straight to
        // the camera without waiting for onStart.
        showNowPublishCamera()
    }
}
