/*
 * Runs a single-shot camera screen: taps take a picture, and long presses record a short video,
 * through a child IMCameraKitsFragment found by tag. The child reports results back through the
 * OnCameraListener methods, and this fragment forwards them to Callback. Camera facing is shared
 * state on the host IMSingleShotActivity. onCreate sets it from arguments or preferences, and the
 * switch button toggles it. onCreate must run before onViewCreated, which wires the buttons,
 * copies the facing argument to the child and fills the reply tips.
 */
package com.rallenia.obteto.main.im

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.camera.im.IMCameraKitsFragment
import com.rallenia.obteto.camera.preview.arch.producer.Detector
import com.rallenia.obteto.camera.util.CameraPreferences
import com.rallenia.obteto.camera.widget.ImRecordButton
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.preference.CommonPreferences
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.local.floating.FloatingTrack
import com.rallenia.obteto.main.R
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap

class IMSingleShotCameraFragment : BaseFragment,
    IMCameraKitsFragment.OnCameraListener {

    companion object {
        const val TAG = "NowPublishCameraFragment"
    }

    interface Callback {
        /**
         * 拍照返回
         */
        fun onPictureTaken(bitmap: Bitmap?, deviceOrientation: Int)

        /**
         * 视频录制完成
         *
         * @param isShortVideo 是否是短视频
         * @param path         视频路径
         */
        fun onVideoRecorded(isShortVideo: Boolean, path: String)
    }

    /**
     * Only the second constructor sets this, so an instance built with the no-arg constructor
     * drops every captured picture and video at the ?. calls.
     */
    private var callback: Callback? = null

    private var currentActivity: IMSingleShotActivity? = null
    private var cameraKitFragment: IMCameraKitsFragment? = null
    private var cameraCapture: ImRecordButton? = null
    private var cameraClose: AppCompatImageView? = null
    private var cameraSwitch: ImageView? = null

    constructor():super()

    constructor(callback: Callback?):this(){
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be IMSingleShotActivity, because any other host makes this cast throw.
        currentActivity = activity as IMSingleShotActivity

        val keyBackFacing = "back_facing"

        // A "back_facing" argument wins over the stored preference, which is used when the key is
        // missing or arguments are null.
        val cameraFacingMode = arguments?.getString(keyBackFacing, CameraPreferences.cameraFacingMode.get())
            ?: CameraPreferences.cameraFacingMode.get()
        // "BACK_FACING" maps to 1, and any other string, such as a front-facing mode, maps to 0.
        currentActivity?.cameraDirection = if (cameraFacingMode == "BACK_FACING") 1 else 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is height over width. For example, 1920/1080 is about 1.778, which is not above
        // 16/9, so it picks the 16_9 layouts. 2400/1080 is about 2.22, which picks the taller
        // layouts.
        val shortAspectRatio = ScreenUtils.getRealScreenHeight(requireContext()).toFloat() / ScreenUtils.getScreenWidth(requireContext())
        val aspectRatio = 16f / 9

        // A missing or empty "from" selects the straight-camera layouts, and any sender name
        // selects the reply layouts.
        val openStraightCam = TextUtils.isEmpty(arguments?.getString("from"))
        val layoutId: Int

        if (openStraightCam) {
            layoutId =  if (shortAspectRatio <= aspectRatio) {
                R.layout.main_fragment_im_single_shot_camera_16_9
            } else {
                R.layout.main_fragment_im_single_shot_camera
            }
        } else {
            layoutId = if (shortAspectRatio <= aspectRatio) {
                R.layout.main_fragment_im_single_shot_camera_reply_16_9
            } else {
                R.layout.main_fragment_im_single_shot_camera_reply
            }
        }

        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inflated layout must hold a child fragment with this tag, or the non-null cast
        // throws.
        cameraKitFragment = childFragmentManager.findFragmentByTag("NowCameraKitFragment") as IMCameraKitsFragment
        // The facing mode is copied only when the child has no arguments of its own and
        // "back_facing" is present, so existing child arguments are never overwritten.
        if (cameraKitFragment?.arguments == null && arguments != null) {
            val keyBackFacing = "back_facing"
            val dataSourceFacingMode = arguments?.getString(keyBackFacing)
            if (dataSourceFacingMode != null && cameraKitFragment != null) {
                val bundle = Bundle()
                bundle.putString(keyBackFacing, dataSourceFacingMode)
                cameraKitFragment?.arguments = bundle
            }
        }

        val showAlbum = arguments?.getBoolean("show_album", false) ?: false
        if (showAlbum) {
            view.findViewById<ImageView>(R.id.iv_im_camera_album).run {
                makeVisible()
                setOnSafeClickListener {
                    if (FloatingTrack.isFloatingScene(arguments)) {
                        FloatingTrack.exchangeNowPhotoActionTrack(FloatingTrack.getFloatingId(arguments), "photo_album")
                    }
                    val service = zap.of<IMediaAbilityService>(
                            "MediaAbilityService")
                  // If the service lookup returns null, the album tap does nothing.
                  if (service != null) {
                    val bundle = Bundle()
                    // All incoming arguments are passed through, and then key_max_size (default 1)
                    // and key_confirm_mode are overwritten.
                    bundle.putAll(arguments)
                    bundle.putInt(
                            "key_max_size",
                            arguments?.getInt("key_max_size", 1) ?: 1)
                    // A floating scene sends confirm mode 12, and everything else sends 7.
                    val fromPhotoAlbum = FloatingTrack.isFloatingScene(arguments)
                    bundle.putInt(
                            "key_confirm_mode",
                      if (fromPhotoAlbum) {
                        12
                      } else {
                        7
                      })
                    service.startActivity("im_gallery", bundle)
                  }
                }
            }
        }

        cameraCapture = view.findViewById(R.id.iv_im_camera_shot)
        cameraCapture?.touchDelay = 300L
        cameraCapture?.recordTime = 10 * 1520L
        cameraCapture?.minRecordTime = 0
        // "support_only_image" sets onlyClick on the button.
        cameraCapture?.onlyClick = arguments?.getBoolean("support_only_image", false) ?: false
        cameraCapture?.recordButtonListener = object : ImRecordButton.RecordButtonListener {
            override fun onClick() {
                // The short-video flag is cleared before taking a picture, and hdMode is passed
                // inverted.
                cameraKitFragment?.isRecordingShortVideo = false
                cameraKitFragment?.onTakePicture(!CommonPreferences.hdMode.get())
            }

            override fun onLongClick() {
                // Any running recording is stopped before the short recording starts. Close and
                // switch are hidden so the screen cannot be left or the camera flipped
                // mid-recording.
                cameraKitFragment?.stopRecordVideo()
                cameraKitFragment?.isRecordingShortVideo = true
                cameraKitFragment?.startRecordVideo(true)

                cameraClose?.makeInVisible()
                cameraSwitch?.makeInVisible()
            }

            override fun onLongClickFinish(result: Int) {
                // The short recording is stopped, then startRecordVideo is called again without
                // the flag before the controls are restored.
                cameraKitFragment?.stopShortRecordVideo()
                cameraKitFragment?.startRecordVideo()

                cameraCapture?.reset()
                cameraClose?.makeVisible()
                cameraSwitch?.makeVisible()
            }
        }

        // The long-press handlers read cameraClose and cameraSwitch when they run, so assigning
        // them after the listener is set still works.
        cameraClose = view.findViewById(R.id.iv_im_camera_back)
        cameraClose?.setOnSafeClickListener {
            activity?.onBackPressed()
        }

        cameraSwitch = view.findViewById(R.id.iv_im_camera_switch)
        cameraSwitch?.setOnSafeClickListener {
            cameraKitFragment?.switchCamera()
            // After switching, the activity's recorded facing is flipped to match.
            updateCameraDirection()
        }


        val photographTips = view.findViewById<TextView>(R.id.tv_im_camera_reply)
        val sendTimeView = view.findViewById<TextView>(R.id.tv_im_camera_send_time)
        val useCustomTips = arguments?.getBoolean("custom_tips", false) ?: false
        // With custom tips, both texts come from "extra_map". If the map is absent, the views keep
        // their layout text.
        if (useCustomTips) {
            val extraMap = arguments?.getSerializable("extra_map") as HashMap<String, String?>?
            if (extraMap != null) {
                photographTips.text = extraMap["photograph_tips"]
                sendTimeView.text = extraMap["time_tips"]
            }
        } else {
            photographTips?.let {
                val reply: String = resources.getString(R.string.message_chat_shot_reply_bottom_replywhom, arguments?.getString("from"))
                it.text = reply
            }

            sendTimeView?.let {
                val time: Long = arguments?.getLong("time") ?: 0L
                // A missing or zero "time" hides the send-time view.
                if (time == 0L) {
                    it.visibility = View.GONE
                } else {
                    // This gives whole minutes since sending. For example, 150 minutes gives hours
                    // = 2 and shows hours. 45 minutes shows "45", and 30 seconds gives 0, which is
                    // shown as 1 minute.
                    val difference = (System.currentTimeMillis() - time) / 1000 / 60
                    val hours = difference / 60
                    val minutes = if (difference < 1) {
                        1
                    } else {
                        difference
                    }
                    val sendTime: String
                    if (hours > 0) {
                        sendTime = resources.getString(R.string.message_chat_shot_reply_bottom_replytime_hours, hours.toString())
                    } else {
                        sendTime = resources.getString(R.string.message_chat_shot_reply_bottom_replytime_minutes, minutes.toString())
                    }
                    it.text = sendTime
                }
            }
        }
    }

    /**
     * Original and effect frames are both forwarded as a taken picture, and the detection data is
     * dropped.
     */
    override fun onOriginalFrameCaptured(
        originalFrame: Bitmap?,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
        callback?.onPictureTaken(originalFrame, deviceOrientation)
    }

    override fun onEffectFrameCaptured(
        effectFrame: Bitmap?,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
        callback?.onPictureTaken(effectFrame, deviceOrientation)
    }

    /**
     * Beauty frames are ignored.
     */
    override fun onBeautyFrameCaptured(
        originalFrame: Bitmap,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
    }

    /**
     * Recording start, progress and errors are not passed to the callback.
     */
    override fun onVideoRecordStart() {

    }

    override fun onVideoRecordUpdate(time: Long) {

    }

    override fun onVideoRecordError() {

    }

    /**
     * Short and regular recordings both reach the callback, told apart by isShortVideo.
     */
    override fun onVideoRecordFinish(isShortVideo: Boolean, videoPath: String) {
        callback?.onVideoRecorded(isShortVideo, videoPath)
    }

    /**
     * 切换记录的摄像头方向
     */
    private fun updateCameraDirection() {
        // This toggles between 1 and 0, and any value other than 1 becomes 1.
        if (currentActivity?.cameraDirection == 1) {
            currentActivity?.cameraDirection = 0
        } else {
            currentActivity?.cameraDirection = 1
        }
        if (FloatingTrack.isFloatingScene(arguments)) {
            FloatingTrack.exchangeNowPhotoActionTrack(FloatingTrack.getFloatingId(arguments), "reverse")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The hidden state is passed on to the camera child so it follows this fragment being
        // hidden or shown.
        cameraKitFragment?.onHiddenChanged(hidden)
    }
}
