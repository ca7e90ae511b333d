/*
 * Runs the fast capture mode. A tap on the capture button starts a shot, and the shot is published
 * only after three separate completions arrive: the beauty frame written to a temp file on an IO
 * coroutine, the beauty video finishing or failing, and the on-screen printer animation ending.
 * Each completion sets its volatile flag and calls a gate that checks the others, and the last one
 * to arrive runs the synchronized isGoPublishPage, which posts one TakePictureEvent on EventBus.
 * onTakePicture must run before each capture to clear the flags from the previous shot. Effect and
 * original frames are also saved to the gallery when the matching settings are on.
 */
package com.rallenia.obteto.camera.mode.fast

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.camera.R
import com.rallenia.obteto.camera.activity.SettingActivity
import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.camera.mode.BaseCameraKit
import com.rallenia.obteto.camera.mode.BaseMode
import com.rallenia.obteto.camera.mode.ICameraKitProxy
import com.rallenia.obteto.camera.preview.arch.producer.Detector
import com.rallenia.obteto.common.Const
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.event.TakePictureEvent
import com.rallenia.obteto.common.material.MaterialManager
import com.rallenia.obteto.common.preference.CommonPreferences
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.ThreadUtils
import com.rallenia.obteto.common.utils.longPressFeedback
import com.rallenia.obteto.common.utils.longPressFeedbackLight
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class FastMode : BaseMode() {

    /**
     * Set by isVideoFinish. It is null after a video error, which makes the publish step send a
     * picture-only event.
     */
    private var videoPath: String? = null
    /**
     * Temp file written by onBeautyFrameCaptured. onTakePicture does not clear it, so it keeps the
     * last written path between captures.
     */
    private var imagePath: File? = null
    /**
     * Written both by the effect-frame callback on the UI thread and by the beauty-frame
     * coroutine, so whichever runs last sets the orientation that is published.
     */
    private var imageOrientation = 0

    /**
     * The completion flags are volatile because they are written from the IO coroutine, the UI
     * thread and the video callbacks.
     */
    @Volatile
    private var isPictureFinish: Boolean = false

    @Volatile
    private var isVideoFinish: Boolean = false
    @Volatile
    private var isAnimationFinish: Boolean = false
    /**
     * Set once the event is posted, so later completions of the same capture cannot publish again.
     */
    @Volatile
    private var isGoPublishPage: Boolean = false

    /**
     * Holds the effect frame for the printer view while its animation plays.
     */
    private var resultBitmap: Bitmap? = null

    /**
     * Only the picture flag is checked here because isGoPublishPage rechecks all three. For
     * example, if the animation ends while the video is still pending, the function runs but posts
     * nothing.
     */
    private fun isAnimationFinish(function: () -> Unit) {
        this.isAnimationFinish = true
        if (isPictureFinish && !isGoPublishPage) {
            function()
        } else {
            Logger.d(
                TAG,
                "isAnimationFinish save failed isPictureFinish=$isPictureFinish isGoPublishPage=$isGoPublishPage"
            )
        }
    }

    /**
     * Records the video result, then publishes only if the picture and the animation have already
     * finished; otherwise the later of those two completes the capture.
     */
    private fun isVideoFinish(videoPath: String?, function: () -> Unit) {
        this.isVideoFinish = true
        this.videoPath = videoPath
        if (isPictureFinish && isAnimationFinish && !isGoPublishPage) {
            function()
        } else {
            Logger.d(
                TAG,
                "isVideoFinish save failed isPictureFinish=$isPictureFinish isAnimationFinish=$isAnimationFinish isGoPublishPage=$isGoPublishPage"
            )
        }
    }

    /**
     * This gate is called from the IO coroutine after the file is written, so when it publishes,
     * imagePath already points at the saved file.
     */
    private fun isPictureFinish(function: () -> Unit) {
        this.isPictureFinish = true
        if (isVideoFinish && isAnimationFinish && !isGoPublishPage) {
            function()
        } else {
            Logger.d(
                TAG,
                "isPictureFinish save failed isVideoFinish=$isVideoFinish isAnimationFinish=$isAnimationFinish isGoPublishPage=$isGoPublishPage"
            )
        }
    }

    /**
     * Synchronized so that checking all flags and setting isGoPublishPage happen as one step. If
     * two completions race here, only the first posts.
     */
    @Synchronized
    private fun isGoPublishPage() {
        if (isAnimationFinish && isVideoFinish && isPictureFinish && !isGoPublishPage) {
            // A null or empty imagePath leaves isGoPublishPage false and only logs, so no event is
            // posted for this capture.
            if (!TextUtils.isEmpty(imagePath?.absolutePath)) {
                isGoPublishPage = true
                // A null videoPath, as after a video error, counts as 0 ms and takes the
                // picture-only branch. For example, a 1500 ms clip is kept and an 800 ms clip is
                // deleted.
                val time = if (videoPath != null) {
                    MediaSaver.getVideoTotalTime(videoPath!!)
                } else {
                    0L
                }
                Logger.d(TAG, "isGoPublishPage: time=$time")
                // Videos shorter than one second are dropped and only the picture is published
                if (time >= 1000L) {
                    // assetFilters is parsed on the first publish, and the event gets its element
                    // at index 1 or null. The aspect string is "1:1" only for ratio1to1 and "4:3"
                    // otherwise, including when cameraProxy is null.
                    EventBus.getDefault().post(
                        TakePictureEvent(
                            imagePath!!.absolutePath, videoPath, imageOrientation,
                            assetFilters?.get(1),
                            beautyIsOpen(),
                            if (cameraProxy?.getAspectRatio() == BaseCamera.AspectRatioGroup.ratio1to1) "1:1" else "4:3",
                            cameraProxy?.getCameraKit()?.flashMode(),
                            cameraProxy?.getCameraKit()?.cameraFacing(),
                        )
                    )
                } else {
                    // The short clip is removed from disk, and the event carries null in place of
                    // the video path.
                    if (videoPath != null) {
                        File(videoPath!!).delete()
                    }

                    EventBus.getDefault().post(
                        TakePictureEvent(
                            imagePath!!.absolutePath,
                            null, imageOrientation,
                            assetFilters?.get(1),
                            beautyIsOpen(),
                            if (cameraProxy?.getAspectRatio() == BaseCamera.AspectRatioGroup.ratio1to1) "1:1" else "4:3",
                            cameraProxy?.getCameraKit()?.flashMode(),
                            cameraProxy?.getCameraKit()?.cameraFacing(),
                        )
                    )

                }
            } else {
                Logger.d(TAG, "isGoPublishPage save failed")
            }
        }
    }

    /**
     * The top inset is 7.3% of the screen height, e.g. 146 px on a 2000 px screen. The bottom
     * inset is 29.8% of the real screen height only in the first adjustScreen branch, the one
     * onCreateView pairs with the 16_9 layout, and 0 in the other two.
     */
    override fun getPositionRect(): Rect {
        return Rect(0, (ScreenUtils.getScreenHeight(requireContext()) * 0.073).toInt(), 0, adjustScreen({
            ScreenUtils.getRealScreenHeight(BaseContext.getContext()) * 0.298F
        }, {
            0F
        }, {
            0F
        }).toInt())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // adjustScreen picks one of three layouts, and the branch order matches getPositionRect.
        return adjustScreen({
            inflater.inflate(R.layout.fragment_fast_mode_16_9, container, false)
        }, {
            inflater.inflate(R.layout.fragment_fast_mode_2960_1440, container, false)
        }, {
            inflater.inflate(R.layout.fragment_fast_mode_3200_1440, container, false)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap acts only when the camera is available. The button is disabled when tryToCapture
        // returns true, so a second tap cannot start an overlapping capture while it stays
        // disabled.
        cameraCapture?.setOnSafeClickListener({
            if (cameraProxy?.isCameraAvailable() == true) {
                cameraCapture?.takeAnimation()
                showOrHideMoreMenu(true)
                RequestPermissionUtil.requestPermission(
                    requireActivity(),
                    RequestPermissionUtil.CAMERA_STORAGE_PERMISSIONS
                )
                cameraCapture?.longPressFeedbackLight()
                val tryToCapture = tryToCapture()
                cameraCapture?.isEnabled = !tryToCapture
            }
        })
    }

    override fun instanceCameraProxy(cameraKit: BaseCameraKit?): ICameraKitProxy {
        // The frame callbacks cast cameraProxy to FastCameraKit to read the filter params, which
        // matches the type returned here.
        return FastCameraKit(this, cameraKit)
    }

    /**
     * Clears the per-capture flags before the camera starts so signals from the previous capture
     * cannot satisfy this one; isAnimationFinish is cleared here as well.
     */
    override fun onTakePicture() {
        isPictureFinish = false
        isVideoFinish = false
        isAnimationFinish = false
        isGoPublishPage = false
        cameraProxy?.onTakePicture(!CommonPreferences.hdMode.get())
    }

    override fun onEffectFrameCaptured(
        originalFrame: Bitmap,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?,
    ) {
        // The file name prefix is "effect_" plus the filter id and an underscore, e.g.
        // "effect_12_" for id 12, or just "effect_" when there are no filter params.
        if (SettingActivity.saveEffectPicture.get()) {
            val filterParams =
                (cameraProxy as FastCameraKit?)?.getFilterParams()
            MediaSaver.savePicture(
                requireActivity().application, originalFrame, "effect_${
                    if (filterParams == null) {
                        ""
                    } else "${filterParams.id}_"
                }", true
            )
        }

        // The view work is posted to the UI thread. If the fragment has no activity, nothing runs,
        // and the animation gate is never set for this capture.
        activity?.runOnUiThread {

            if (splashScreen != null && splashScreen!!.isShow()) {
                splashScreen!!.hide(requireActivity())
            }
            resultBitmap = originalFrame
            this.imageOrientation = deviceOrientation

            // The animation starts inside the sound callback, once playPrinterSound invokes it.
            playPrinterSound {
                photoPrinterView?.setImageBitmap(resultBitmap, imageOrientation)
                photoPrinterView?.startAnimation(400, 200, 0, object : AnimatorListenerAdapter() {
                    // A cancel only stops the sound; the animation gate is set solely in
                    // onAnimationEnd.
                    override fun onAnimationCancel(animation: Animator) {
                        stopPrinterSound()
                        super.onAnimationCancel(animation)
                    }

                    // The end of the animation is the third publish condition, alongside the saved
                    // picture and the finished video.
                    override fun onAnimationEnd(animation: Animator) {
                        stopPrinterSound()
                        photoPrinterView!!.longPressFeedback()
                        super.onAnimationEnd(animation)
                        isAnimationFinish {
                            isGoPublishPage()
                        }
                    }

                    // Pause and resume keep the printer sound in step with the animation.
                    override fun onAnimationPause(animation: Animator) {
                        pauseOrResumePrinterSound(true)
                        super.onAnimationPause(animation)
                    }

                    override fun onAnimationResume(animation: Animator) {
                        pauseOrResumePrinterSound(false)
                        super.onAnimationResume(animation)
                    }
                })
            }


        }
    }

    override fun onOriginalFrameCaptured(
        bitmap: Bitmap?, deviceOrientation: Int, detectData: Detector.DetectedDataWrapper?,
    ) {
        // Uses the same naming as the effect save but with an "original_" prefix; the frame is not
        // used otherwise here.
        if (SettingActivity.saveSourcePicture.get()) {
            val filterParams =
                (cameraProxy as FastCameraKit?)?.getFilterParams()
            MediaSaver.savePicture(
                requireActivity().application,
                bitmap,
                "original_${
                    if (filterParams == null) {
                        ""
                    } else "${filterParams.id}_"
                }",
                false
            )
        }
    }

    override fun onBeautyVideoFinish(videoFile: String?) {
        isVideoFinish(videoFile) {
            isGoPublishPage()
        }
    }

    /**
     * A video error still completes the video gate with a null path, so the capture publishes as a
     * picture-only event.
     */
    override fun onBeautyVideoError() {
        isVideoFinish(null) {
            isGoPublishPage()
        }
    }

    override fun onBeautyFrameCaptured(
        originalFrame: Bitmap,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?,
    ) {
        // Returns before writing when the activity is gone or finishing, so the picture gate is
        // not set for this capture.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        GlobalScope.launch(ThreadUtils.IO) {
            // A recycled bitmap skips the write but still marks the picture as finished, so
            // publishing uses whatever imagePath already holds.
            if (!originalFrame.isRecycled) {
                val file = File(Const.getTempPictureAndLivePath())
                // The old temp file is deleted before the new bitmap is saved at the same path.
                file.delete()
                imagePath = file
                if (imagePath != null) {
                    FileUtils.saveBitmap(imagePath!!, originalFrame, 95)
                }
            }
            this@FastMode.imageOrientation = deviceOrientation

            isPictureFinish() {
                isGoPublishPage()
            }
        }
    }


    companion object {
        const val TAG = "FastMode"
    }


    /**
     * Parsed once on first use. Each item's strength default is replaced by
     * MaterialManager.getSeekBarDefault, and any exception during parsing yields null, so the
     * event then gets a null filter.
     */
    private val assetFilters by lazy {
        try {
            MaterialManager.parseServiceData(MaterialManager.getServiceJson())?.also {
                for (item in it) {
                    item.config?.strength?.default =
                        MaterialManager.getSeekBarDefault(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
