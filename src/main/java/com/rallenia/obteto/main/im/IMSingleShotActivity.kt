/*
 * Runs a single-shot capture flow. A camera-permission screen is shown until camera access is
 * held, and audio access too outside the floating scene; then the camera fragment, then a publish
 * fragment carrying the captured bitmap or video path. Every screen swaps through one container,
 * and replaceFragment records whether the publish fragment is current so onStart does not push the
 * camera over it. In the floating scene most callbacks also send FloatingTrack events. An inner
 * EventBus subscriber, registered in onCreate and removed in onDestroy, finishes the activity on a
 * matching picture-selection event.
 */
package com.rallenia.obteto.main.im

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.event.BackToCameraEvent
import com.rallenia.obteto.common.utils.BitmapUtils
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.local.floating.FloatingTrack
import com.rallenia.obteto.main.R
import com.rallenia.obteto.main.fragment.CameraPermissionFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IMSingleShotActivity : BaseActivity(), IMSingleShotCameraFragment.Callback, CameraPermissionFragment.Callback {

    private var publishFragment: IMSingleShotPublishFragment? = null

    var cameraDirection: Int? = 0

    /**
     * Becomes 2 in onCreate for the floating scene. The lazy permissionFragment is first built in
     * onStart, after onCreate, so it receives the updated value.
     */
    private var permissionType = 1

    private val permissionFragment: CameraPermissionFragment by lazy {
        CameraPermissionFragment(permissionType, this, false)
    }

    private val cameraFragment = IMSingleShotCameraFragment(this)

    /**
     * Set by every replaceFragment call; onStart reads it to avoid covering the publish screen
     * with the camera.
     */
    private var publishShowing: Boolean? = false

    private val eventBusImpl = EventBusImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBusImpl.register()
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarDarkFont(false)
            .init()
        setContentView(R.layout.main_activity_im_single_shot)
        // The camera fragment gets the launch extras unchanged.
        cameraFragment.arguments = intent.extras
        if (FloatingTrack.isFloatingScene(intent.extras)) {
            permissionType = 2
        }
        track()
    }

    override fun onStart() {
        super.onStart()
        // In the floating scene (permissionType 2) a missing audio permission still lets the
        // camera open.
        if (RequestPermissionUtil.checkCamera(this)
            && (RequestPermissionUtil.checkAudio(this) || permissionType == 2)) {
            if (publishShowing != true) showCameraFragment()
        } else {
            // The permission screen is not put on the back stack, so backing out of it counts
            // toward finishing.
            replaceFragment(permissionFragment, "CameraPermissionFragment")
        }
    }

    override fun onBackPressed() {
        // super pops the top back-stack entry when there is one. With camera and publish both
        // stacked, the first back returns to the camera (count 1) and the second leaves count 0,
        // which finishes.
        super.onBackPressed()
        // In the floating scene this "cancel" event is sent on every back press, not only the one
        // that finishes.
        if (FloatingTrack.isFloatingScene(intent.extras)) {
            FloatingTrack.exchangeNowPhotoActionTrack(
                FloatingTrack.getFloatingId(intent.extras),
                "cancel"
            )
        }
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    private fun showCameraFragment() {
        // Added to the back stack once; a later onStart leaves it alone while it is still added.
        if (cameraFragment.isAdded) return
        replaceFragment(cameraFragment, "NowPublishCameraFragment", true)
    }

    private fun replaceFragment(fragment: Fragment, tag: String, addToStack: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.fl_single_shot_container, fragment, tag)
        if (addToStack) transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
        // True only when the fragment just shown is the most recently created publish fragment.
        publishShowing = fragment == publishFragment
    }

    private fun track() {
        if (FloatingTrack.isFloatingScene(intent.extras)) {
            FloatingTrack.exchangeNowPhotoExposeTrack(FloatingTrack.getFloatingId(intent.extras))
        }
    }

    override fun onPictureTaken(bitmap: Bitmap?, deviceOrientation: Int) {
        if (FloatingTrack.isFloatingScene(intent.extras)) {
            FloatingTrack.exchangeNowPhotoActionTrack(
                FloatingTrack.getFloatingId(intent.extras),
                "photo"
            )
        }
        // A null bitmap skips cropping and yields null. Otherwise the image is cut to 9:16, with
        // the status-bar height passed as an offset.
        val showBitmap = bitmap?.let {
            BitmapUtils.cropBitmapRatio9To16(
                this, bitmap, 0, ScreenUtils.getStatusBarHeight(this)
            )
        }
        val fragment = IMSingleShotPublishFragment()
        fragment.arguments = Bundle()
        // Launch extras are copied first, so the bitmap key put next overrides any same-named
        // extra.
        intent.extras?.let { fragment.arguments?.putAll(it) }
        fragment.arguments?.putParcelable("key_show_bitmap", showBitmap)
        publishFragment = fragment
        replaceFragment(fragment, "IMSingleShotPublishFragment", true)
    }

    override fun onVideoRecorded(isShortVideo: Boolean, path: String) {
        val fragment = IMSingleShotPublishFragment()
        fragment.arguments = Bundle()
        intent.extras?.let { fragment.arguments?.putAll(it) }
        // Same assembly as for a photo, but the publish screen receives the recorded file path
        // instead of a bitmap.
        fragment.arguments?.putString("key_show_video", path)
        publishFragment = fragment
        replaceFragment(fragment, "IMSingleShotPublishFragment", true)
    }

    override fun onClickToSetting() {
        if (FloatingTrack.isFloatingScene(intent.extras)) {
            FloatingTrack.clickFloatingPermissionCameraDialogTrack("set")
        }
    }

    override fun onPermissionDenied(never: Boolean) {
        if (FloatingTrack.isFloatingScene(intent.extras)) {
            // never tells apart a denial with "don't ask again" from a plain denial, and each is
            // tracked under its own label.
            if (never) {
                FloatingTrack.clickFloatingPermissionCameraDialogTrack("not_allow_remind")
            } else {
                FloatingTrack.clickFloatingPermissionCameraDialogTrack("not_allow")
            }
        }
    }

    override fun onPermissionDialogShow() {
        if (FloatingTrack.isFloatingScene(intent.extras)) {
            FloatingTrack.viewFloatingPermissionCameraDialogTrack()
        }
    }

    override fun onPermissionGranted() {
        // The camera is shown before the "allow" event is tracked.
        showCameraFragment()
        if (FloatingTrack.isFloatingScene(intent.extras)) {
            FloatingTrack.clickFloatingPermissionCameraDialogTrack("allow")
        }
    }

    override fun onPermissionCancel() {
        if (FloatingTrack.isFloatingScene(intent.extras)) {
            FloatingTrack.clickFloatingPermissionCameraDialogTrack("cancel")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBusImpl.unRegister()
    }

    @Keep
    inner class EventBusImpl {

        fun register() = EventBus.getDefault().register(this)

        fun unRegister() = EventBus.getDefault().unregister(this)

        /**
         * 事件的 requestId 与本页 intent 中的 requestId 相同时 finish
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onSelectPictureEvent(event: SelectedPicturesEvent) {
            // TextUtils.equals treats two nulls as equal, so an event without a requestId also
            // finishes a page launched without one.
            if (TextUtils.equals(intent.getStringExtra("requestId"), event.requestId)) {
                finish()
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun backToCamera(event: BackToCameraEvent) {
            // do nothing
        }
    }
}
