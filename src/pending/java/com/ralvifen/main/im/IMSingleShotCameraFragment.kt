/*
 * Runs a one-shot IM camera screen. It picks a layout from the screen's shape and whether a "from"
 * sender is given, drives a child IMCameraKitsFragment from an ImRecordButton, and passes captured
 * photos and videos to a CaptureListener. A tap takes a picture, and onRecordStart/onRecordEnd
 * bracket a video recording. Camera facing is kept as an int in the host IMSingleShotActivity's
 * pendingStatus. It is seeded in onCreate and flipped by the switch button. The bottom tips come
 * either from a caller-supplied map or from the "from" and "time" arguments.
 */
package com.ralvifen.main.im

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ralvifen.camera.im.IMCameraKitsFragment
import com.ralvifen.camera.widget.ImRecordButton
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.preference.CommonPreferences
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.main.R
import unnamed.CameraCallbacks
import unnamed.CameraSettings

class IMSingleShotCameraFragment() : BaseFragment(), IMCameraKitsFragment.CameraListener {
    private var listener: CaptureListener? = null
    private var recordButton: ImRecordButton? = null
    private var backButton: AppCompatImageView? = null
    private var switchButton: ImageView? = null
    private var cameraKitsFragment: IMCameraKitsFragment? = null
    private var activity: IMSingleShotActivity? = null

    /**
     * Only this constructor sets listener. With the no-arg constructor, listener stays null and
     * every capture result is dropped.
     */
    constructor(listener: CaptureListener?) : this() {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws unless the host activity is an IMSingleShotActivity.
        activity = getActivity() as IMSingleShotActivity
        // The stored facing setting is both the default for a missing key and the fallback when
        // arguments is null.
        val cameraFacing = arguments?.getString(
            "back_facing", CameraSettings.cameraFacing.get()
        ) ?: CameraSettings.cameraFacing.get()
        // Only the exact string "BACK_FACING" gives 1. Any other value gives 0 (front).
        activity?.pendingStatus = if (cameraFacing == "BACK_FACING") 1 else 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // True when "from" is missing or empty. In that case the non-reply layouts are used.
        val fromNetease = TextUtils.isEmpty(arguments?.getString("from"))
        // Height over width. For example, 1920x1080 gives about 1.78, which is at or under 16/9
        // and picks a _16_9 layout, while 2340x1080 gives the taller layout.
        val scale = ScreenUtils.getRealScreenHeight(requireContext()) / ScreenUtils.getScreenWidth(requireContext())
        val inflate: View = if (fromNetease) {
            if (scale <= 16F / 9) inflater.inflate(R.layout.main_fragment_im_single_shot_camera_16_9, container, false) else inflater.inflate(R.layout.main_fragment_im_single_shot_camera, container, false)
        } else {
            if (scale <= 16F / 9) inflater.inflate(R.layout.main_fragment_im_single_shot_camera_reply_16_9, container, false) else inflater.inflate(R.layout.main_fragment_im_single_shot_camera_reply, container, false)
        }
        return inflate
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        cameraKitsFragment?.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null cast throws if the inflated layout has no child under this tag. The facing
        // is copied only when the child has no arguments yet, so existing child arguments are
        // never overwritten.
        cameraKitsFragment = childFragmentManager.findFragmentByTag("NowCameraKitFragment") as IMCameraKitsFragment
        if (cameraKitsFragment?.getArguments() == null && arguments != null) {
            val facing = arguments?.getString("back_facing")
            if (facing != null) {
                cameraKitsFragment?.arguments = Bundle().apply { putString("back_facing", facing) }
            }
        }
        recordButton = view.findViewById(R.id.iv_im_camera_shot)
        recordButton?.touchDelay = 300
        recordButton?.recordTime = 15200
        recordButton?.minRecordTime = 0
        recordButton?.setOnlyClick(arguments?.getBoolean("support_only_image", false) ?: false)
        recordButton?.setRecordButtonListener(object : ImRecordButton.RecordButtonListener {
            override fun onTap() {
                cameraKitsFragment?.setPublishMode(false)
                // Passes the negation of the hdMode preference.
                cameraKitsFragment?.takePicture(!CommonPreferences.hdMode.get())
            }

            override fun onRecordStart() {
                // Stops any recording that is still running before entering publish mode and
                // starting a new one. Back and switch stay hidden until onRecordEnd shows them
                // again.
                cameraKitsFragment?.stopRecordVideo()
                cameraKitsFragment?.setPublishMode(true)
                cameraKitsFragment?.startRecording(true)
                backButton?.let { makeInVisible(it) }
                switchButton?.let { makeInVisible(it) }
            }

            override fun onRecordEnd(duration: Int) {
                cameraKitsFragment?.stopPublishRecording()
                // The video result does not arrive here. It comes later through onRecordFinished.
                cameraKitsFragment?.restartPreview()
                recordButton?.playCancelAnimation()
                backButton?.let { makeVisible(it) }
                switchButton?.let { makeVisible(it) }
            }
        })

        backButton = view.findViewById(R.id.iv_im_camera_back)
        backButton?.setOnSafeClickListener { getActivity()?.onBackPressed() }
        switchButton = view.findViewById(R.id.iv_im_camera_switch)
        switchButton?.setOnSafeClickListener {
            // toggleCameraFacing changes only the activity's pendingStatus.
            cameraKitsFragment?.resumePreview()
            toggleCameraFacing()
        }

        val tvSniperReply = view.findViewById<TextView>(R.id.tv_im_camera_reply)
        val tvSniperSendTime = view.findViewById<TextView>(R.id.tv_im_camera_send_time)
        // When extra_map is absent, both TextViews keep their layout text.
        if (arguments?.getBoolean("custom_tips", false) == true) {
            val editMap = arguments?.getSerializable("extra_map") as java.util.HashMap<String, String>?
            if (editMap != null) {
                tvSniperReply.text = editMap["photograph_tips"]
                tvSniperSendTime.text = editMap["time_tips"]
            }
        } else {
            tvSniperReply?.text = resources.getString(R.string.message_chat_shot_reply_bottom_replywhom, arguments?.getString("from"))
            // A missing "time" reads as 0, which hides the send-time label.
            val time = arguments?.getLong("time") ?: 0L
            if (time == 0L) {
                tvSniperSendTime?.visibility = View.GONE
            } else {
                // Example: a send time 5400 s ago gives minutes 90 and hours 1, so the hours
                // string shows "1". A time 30 s ago gives minutes 0, which is shown as 1. A future
                // time also shows 1.
                val delta = (System.currentTimeMillis() - time) / 1000
                val minutes = delta / 60
                val hours = minutes / 60
                tvSniperSendTime?.text = when {
                    hours > 0 -> resources.getString(R.string.message_chat_shot_reply_bottom_replytime_hours, hours.toString())
                    else -> resources.getString(R.string.message_chat_shot_reply_bottom_replytime_minutes, (if (minutes < 1) 1 else minutes).toString())
                }
            }
        }
    }

    /**
     * Only onRecordFinished forwards recording results. The start, failure and progress callbacks
     * are ignored.
     */
    override fun onRecordStarted() {}
    override fun onRecordFailed() {}
    override fun onRecordProgress(milliSecond: Long) {}

    override fun onRecordFinished(success: Boolean, videoPath: String) {
        listener?.onVideoTaken(success, videoPath)
    }

    override fun onFrameDetected(result: Bitmap?, rotation: Int, listener: CameraCallbacks.FrameListener?) {
        // The listener parameter shadows the field, so this.listener is needed. A detected frame
        // is reported as a photo, exactly like a captured picture.
        this.listener?.onPhotoTaken(result, rotation)
    }

    override fun onPhotoCaptured(picture: Bitmap?, rotation: Int, cb: CameraCallbacks.FrameListener?) {
        listener?.onPhotoTaken(picture, rotation)
    }

    // 1 means back facing, 0 front facing
    private fun toggleCameraFacing() {
        // A value of 1 flips to 0. Anything else, including null when activity is null, becomes 1.
        // When activity is null, the assignment does nothing.
        val newFacing = when (activity?.pendingStatus) {
            1 -> 0
            else -> 1
        }
        activity?.pendingStatus = newFacing
    }

    companion object

    /**
     * onPhotoTaken receives results from both onPhotoCaptured and onFrameDetected. onVideoTaken
     * receives the success flag and path from onRecordFinished.
     */
    interface CaptureListener {
        fun onPhotoTaken(picture: Bitmap?, rotation: Int)
        fun onVideoTaken(success: Boolean, localPath: String?)
    }
}
