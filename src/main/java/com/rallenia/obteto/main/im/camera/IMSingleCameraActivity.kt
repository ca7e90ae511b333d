/*
 * Runs a single-shot camera flow in one container, showing a permission screen when camera or
 * audio access is missing, the camera fragment otherwise, and a publish fragment built from each
 * captured picture or recorded video. Every swap goes through replaceFragment, which records the
 * current fragment and whether the publish screen is showing. onStart reads that flag, so coming
 * back to the activity keeps an open publish screen. EventBus events, registered in onCreate and
 * unregistered in onDestroy, send the user back to the camera or close the activity, and a
 * downward fling on the camera screen also closes it.
 */
package com.rallenia.obteto.main.im.camera

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.base.IPageBottomAnimator
import com.rallenia.obteto.common.event.BackToCameraEvent
import com.rallenia.obteto.common.utils.BitmapUtils
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.gallery.picker.event.FinishCameraEvent
import com.rallenia.obteto.main.R
import com.rallenia.obteto.main.fragment.CameraPermissionFragment
import com.rallenia.obteto.main.im.PictureTakenCallBack
import com.rallenia.obteto.main.im.IMSingleShotPublishFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class IMSingleCameraActivity : BaseActivity(),
    PictureTakenCallBack,
    CameraPermissionFragment.Callback,
    IPageBottomAnimator {

    private val permissionFragment = CameraPermissionFragment(1, this, false)
    private val cameraFragment = IMSingleCameraFragment(this)
    private var publishFragment: IMSingleShotPublishFragment? = null
    private var currentFragment: Fragment? = null
    /**
     * Set by replaceFragment and by the back-to-camera event. onStart reopens the camera only when
     * this is not true.
     */
    private var publishShowing: Boolean? = false
    private val eventBusImpl = EventBusImpl()
    var cameraDirection: Int? = 0
    private var mGestureDetector: GestureDetector? = null

    @Keep
    inner class EventBusImpl {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun backToCamera(event: BackToCameraEvent) {
            // Cleared here as well because replaceFragment returns early when the camera fragment
            // is already added, which would leave the flag stale.
            publishShowing = false
            showCameraFragment()
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun closeCamera(event: FinishCameraEvent) {
            finish()
        }

        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every touch before child views do. Its result is ignored, so normal
        // dispatch always runs as well.
        mGestureDetector?.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBusImpl.register()

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarDarkFont(false)
            .init()

        this.setContentView(R.layout.main_activity_im_single_camera)
        // The camera fragment gets the launching intent's extras. This has to happen before the
        // fragment is first added.
        cameraFragment.arguments = intent.extras

        // Swiping down on the camera page closes it
        mGestureDetector =
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    startEvent: MotionEvent?,
                    endEvent: MotionEvent,
                    velocityX: Float,
                    velocityY: Float,
                ): Boolean {
                    // Slow flings are consumed with no action. For example, velocityY of -80 gives
                    // 80, which is below 100, so the method returns true.
                    abs(velocityY).let {
                        if (it < 100) return true
                    }

                    // A downward travel of more than 200 px (start 300, end 550, a difference of
                    // 250) closes the activity only while the container holds the camera fragment.
                    // On other screens the fling is still consumed.
                    if (endEvent.rawY - startEvent!!.rawY > 200) {
                        if (supportFragmentManager.findFragmentById(R.id.fl_single_camera_container) == cameraFragment) finish()
                        return true
                    }

                    // An upward travel of more than 200 px is consumed so it does nothing.
                    if (startEvent.rawY - endEvent.rawY > 200) {
                        return true
                    }

                    return super.onFling(startEvent, endEvent, velocityX, velocityY)
                }
            })
    }

    override fun onStart() {
        super.onStart()

        val cameraAllow = RequestPermissionUtil.checkCamera(this)
        // Both camera and audio permission are required. If either is missing, the permission
        // fragment is shown instead.
        if (cameraAllow && RequestPermissionUtil.checkAudio(this)) {
            if (publishShowing != true)
                showCameraFragment()
        } else {
            replaceFragment(permissionFragment, "CameraPermissionFragment")
        }
    }

    private fun replaceFragment(fragment: Fragment, tag: String, addToStack: Boolean = false) {
        // Skipping an already-added fragment stops repeated onStart calls from recommitting it. In
        // that case currentFragment and publishShowing are left unchanged.
        if (fragment.isAdded) return

        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_single_camera_container, fragment, tag)
            .apply {
                // Only the publish fragments pass true here, so pressing back from a publish
                // screen pops back to the camera.
                if (addToStack) addToBackStack(tag)
            }
            .commitAllowingStateLoss()
        currentFragment = fragment
        // True only when the fragment just shown is the most recently built publish fragment.
        publishShowing = fragment == publishFragment
    }

    private fun showCameraFragment() {
        replaceFragment(cameraFragment, "NowPublishCameraFragment")
    }

    override fun onClickToSetting() {
    }

    override fun onPermissionCancel() {
    }

    override fun onPermissionDialogShow() {
    }

    /**
     * A null bitmap stays null and still opens the publish screen. Otherwise the bitmap is cropped
     * to 9:16 using the status bar height.
     */
    override fun onPictureTaken(bitmap: Bitmap?, rotation: Int) {
        val bitmapFinal =
            bitmap?.let {
                BitmapUtils.cropBitmapRatio9To16(this, it, 0, ScreenUtils.getStatusBarHeight(this))
            }
        // A new publish fragment is built for every capture. It gets all the activity's extras
        // plus the cropped bitmap under key_show_bitmap.
        publishFragment =
            IMSingleShotPublishFragment().apply {
                arguments = Bundle().apply {
                    intent.extras?.let { bundle ->
                        this.putAll(bundle)
                    }

                    this.putParcelable("key_show_bitmap", bitmapFinal)
                }
            }
        replaceFragment(publishFragment!!, "IMSingleShotPublishFragment", true)
    }

    override fun onVideoRecorded(isTimeLimit: Boolean, path: String) {
        // Same as for pictures, but the recorded file path goes under key_show_video.
        publishFragment =
            IMSingleShotPublishFragment().apply {
                arguments = Bundle().apply {
                    intent.extras?.let { bundle ->
                        this.putAll(bundle)
                    }

                    this.putString("key_show_video", path)
                }
            }
        replaceFragment(publishFragment!!, "IMSingleShotPublishFragment", true)
    }

    override fun onPermissionDenied(alwaysDeny: Boolean) {
    }

    override fun onPermissionGranted() {
        showCameraFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 0 for request 1000 closes the activity. Other results are ignored.
        if (resultCode == 0 && requestCode == 1000) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBusImpl.unRegister()
    }
}
