/*
 * Fast capture mode: it saves a photo, records an optional video and plays a print animation, then
 * posts a single TakePictureEvent once all three have finished. Each stage sets its own volatile
 * flag and calls tryPublish through its on...Finished helper. tryPublish is synchronized and
 * checks all three flags plus isGoPublishPage again, so only the first call that sees every stage
 * done posts the event. onShutterPressed clears the flags and must run before each new shot, or
 * stale flags from the last shot would let it publish early.
 */
package com.ralvifen.camera.mode.fast

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.camera.R
import com.ralvifen.camera.activity.SettingActivity
import com.ralvifen.camera.core.camerabase.BaseCamera
import com.ralvifen.camera.mode.BaseMode
import com.ralvifen.common.Const
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.event.TakePictureEvent
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.material.MaterialManager
import com.ralvifen.common.preference.CommonPreferences
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.MediaSaver
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.ThreadUtils
import com.ralvifen.common.utils.longPressFeedback
import com.ralvifen.common.utils.longPressFeedbackLight
import com.ralvifen.common.utils.setOnSafeClickListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.CameraCallbacks
import unnamed.CameraController
import unnamed.CameraSettings
import unnamed.FastModeController
import java.io.File

/**
 * 快拍模式：照片、视频与打印动画都完成后才发布拍照事件
 */
class FastMode : BaseMode() {

	/**
	 * FastModeController receives this mode, so its capture and recording callbacks come back into
	 * the overrides below.
	 */
	override fun createController(md: CameraSettings?): CameraController = FastModeController(this, md)

	private var originalFrame: Bitmap? = null
	private var orientation = 0
	@Volatile
	private var isPictureFinish = false

	@Volatile
	private var isVideoFinish = false
	@Volatile
	private var isAnimationFinish = false
	/**
	 * Set once a shot's event is posted, so later callbacks for that shot cannot post a second
	 * one; reset only in onShutterPressed.
	 */
	@Volatile
	private var isGoPublishPage = false
	private var imageFile: File? = null
	private var videoPath: String? = null

	/**
	 * Built on first access and kept afterwards, including a null result when parsing throws. Each
	 * item's strength default is replaced by MaterialManager.getSeekBarDefault before the list is
	 * returned.
	 */
	val assetFilters: ArrayList<FilterDataItem>? by lazy {
		try {
			val jsonByServiceFile = MaterialManager.serviceJson
			val newAssetfilters: ArrayList<FilterDataItem>? = MaterialManager.parseServiceData(jsonByServiceFile)
			newAssetfilters?.forEach { data ->
				data.config?.strength?.default = MaterialManager.getSeekBarDefault(data)
			}
			newAssetfilters
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}
	}

	override fun onBeautyVideoError() {
		// A video error still counts as a finished video, with a null path, so the photo can be
		// published without it.
		onVideoFinished(null) { tryPublish() }
	}

	override fun onBeautyVideoFinish(videoPath: String?) {
		onVideoFinished(videoPath) { tryPublish() }
	}

	override fun onBeautyFrameCaptured(originalFrame: Bitmap, deviceOrientation: Int, listener: CameraCallbacks.FrameListener?) {
		if (activity != null && activity?.isFinishing == false) {
			GlobalScope.launch(ThreadUtils.IO) {
				// A recycled bitmap skips the save and leaves imageFile as it was, yet the picture
				// stage is still marked finished.
				if (!originalFrame.isRecycled) {
					// The temp file is deleted before it is written, so a file left from an
					// earlier shot is not reused.
					imageFile = File(Const.getTempPictureAndLivePath()).apply { delete() }
					imageFile?.let {
						FileUtils.saveBitmap(it, originalFrame, 95)
					}
				}

				orientation = deviceOrientation
				onPictureFinished {
					tryPublish()
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		captureProgress?.let {
			it.setOnSafeClickListener {
				// Taps are ignored while there is no controller or the camera is not ready.
				val c = cameraController ?: return@setOnSafeClickListener
				if (!c.isCameraReady) {
					return@setOnSafeClickListener
				}
				captureProgress?.startPulseAnimation()
				toggleMoreRoot(true)
				RequestPermissionUtil.requestPermission(requireActivity(), RequestPermissionUtil.CAMERA_STORAGE_PERMISSIONS)
				captureProgress?.longPressFeedbackLight()
				// If handleBackPress reports the press as consumed, the button is disabled.
				val consumed = handleBackPress()
				captureProgress?.isEnabled = !consumed
			}
		}
	}

	private fun onPictureFinished(now: () -> Unit) {
		isPictureFinish = true
		if (isVideoFinish && isAnimationFinish && !isGoPublishPage) {
			now()
		} else {
			Logger.d("FastMode", "isPictureFinish save failed isVideoFinish=$isVideoFinish isAnimationFinish=$isAnimationFinish isGoPublishPage=$isGoPublishPage")
		}
	}

	/**
	 * This checks only the picture flag; tryPublish then checks the video flag itself and returns
	 * if the video is not done.
	 */
	private fun onAnimationFinished(now: () -> Unit) {
		isAnimationFinish = true
		if (isPictureFinish && !isGoPublishPage) {
			now()
		} else {
			Logger.d("FastMode", "isAnimationFinish save failed isPictureFinish=$isPictureFinish isGoPublishPage=$isGoPublishPage")
		}
	}

	private fun onVideoFinished(videoPath: String?, now: () -> Unit) {
		isVideoFinish = true
		this.videoPath = videoPath
		if (isPictureFinish && isAnimationFinish && !isGoPublishPage) {
			now()
		} else {
			Logger.d("FastMode", "isVideoFinish save failed isPictureFinish=$isPictureFinish isAnimationFinish=$isAnimationFinish isGoPublishPage=$isGoPublishPage")
		}
	}

	@Synchronized
	private fun tryPublish() {
		if (isAnimationFinish && isVideoFinish && isPictureFinish && !isGoPublishPage) {
			val photoFile = imageFile
			// Without a saved photo path nothing is posted and isGoPublishPage stays false, so a
			// later stage's call can try again.
			if (TextUtils.isEmpty(photoFile?.absolutePath)) {
				Logger.d("FastMode", "isGoPublishPage save failed")
				return
			}
			isGoPublishPage = true
			var time = 0L
			// With no video, time stays 0 and the short-video branch is taken.
			videoPath?.let { videoPath ->
				time = MediaSaver.getVideoTotalTime(videoPath)
			}
			Logger.d("FastMode", "isGoPublishPage: time=$time")
			// 视频不足 1 秒时丢弃视频，只发布图片
			if (time >= 1000) {
				// The event carries the second filter in assetFilters, and the ratio is "1:1" only
				// for SQUARE; every other ratio is sent as "4:3".
				EventBus.getDefault().post(TakePictureEvent(imageFile!!.absolutePath, videoPath, orientation,
						assetFilters?.get(1), isMoreSelected, if (cameraController?.aspectRatio == BaseCamera.AspectRatio2.SQUARE) "1:1" else "4:3", cameraController?.cameraSettings?.styleName, cameraController?.cameraSettings?.templateName))
			} else {
				videoPath?.let { File(it).delete() }
				EventBus.getDefault().post(TakePictureEvent(imageFile!!.absolutePath, null, orientation,
						assetFilters?.get(1), isMoreSelected, if (cameraController?.aspectRatio == BaseCamera.AspectRatio2.SQUARE) "1:1" else "4:3", cameraController?.cameraSettings?.styleName, cameraController?.cameraSettings?.templateName))
			}
		}
	}

	/**
	 * Resets the completion flags for a new shot, including isAnimationFinish, so the new print
	 * animation must end before publishing.
	 */
	override fun onShutterPressed() {
		isPictureFinish = false
		isAnimationFinish = false
		isVideoFinish = false
		isGoPublishPage = false
		// HD is disabled whenever the hdMode preference is false.
		cameraController?.setHdDisabled(!CommonPreferences.hdMode.get())
	}

	override fun onFrameCaptured(bitmap: Bitmap?, deviceOrientation: Int, listener: CameraCallbacks.FrameListener?) {
		if (SettingActivity.getSavePicturePreference().get()) {
			val filter = (cameraController as FastModeController?)?.selectedFilter()
			// The file name prefix includes the selected filter's id when there is one, for
			// example "original_7_" for id 7, and just "original_" otherwise.
			MediaSaver.savePicture(activity?.application, bitmap, "original_${if (filter == null) "" else "${filter.id}_"}", false)
		}
	}

	override fun onEffectFrameCaptured(originalFrame: Bitmap, deviceOrientation: Int, listener: CameraCallbacks.FrameListener?) {
		if (SettingActivity.getSaveEffectPicturePreference().get()) {
			val filter = (cameraController as FastModeController?)?.selectedFilter()
			MediaSaver.savePicture(activity?.application, originalFrame, "effect_${if (filter == null) "" else "${filter.id}_"}", true)
		}
		// View work and the animation must run on the UI thread, because this callback may arrive
		// on another thread.
		activity?.runOnUiThread {
			if (splashScreen?.isVisibleFlag() == true) {
				splashScreen?.restoreBrightnessAndHide(requireActivity())
			}

			// The frame and orientation are kept in fields so the print view reads them when the
			// printer sound's callback runs.
			this.originalFrame = originalFrame
			orientation = deviceOrientation
			playPrinterSound {
				photoPrintView?.setImageBitmap(this@FastMode.originalFrame, this@FastMode.orientation)
				photoPrintView?.playAnimation(400, 200, 0, object : AnimatorListenerAdapter() {
					override fun onAnimationEnd(animation: Animator) {
						stopAudio()
						photoPrintView!!.longPressFeedback()
						super.onAnimationEnd(animation)
						// Only a completed animation marks the animation stage done; after a
						// cancel the flag stays false, so nothing is published for that shot.
						onAnimationFinished {
							tryPublish()
						}
					}

					// Pausing and resuming the animation also pauses and resumes the printer
					// audio, keeping the two in step.
					override fun onAnimationPause(animation: Animator) {
						setAudioPaused(true)
						super.onAnimationPause(animation)
					}

					override fun onAnimationResume(animation: Animator) {
						setAudioPaused(false)
						super.onAnimationResume(animation)
					}

					override fun onAnimationCancel(animation: Animator) {
						stopAudio()
						super.onAnimationCancel(animation)
					}
				})
			}
		}
	}

	/**
	 * Three layout variants are handed to pick, each wrapped in a lambda so a layout is inflated
	 * only if pick calls that lambda.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
			pick({ inflater.inflate(R.layout.fragment_fast_mode_16_9, container, false) },
					{ inflater.inflate(R.layout.fragment_fast_mode_2960_1440, container, false) },
					{ inflater.inflate(R.layout.fragment_fast_mode_3200_1440, container, false) })

	override fun getPositionRect(): Rect {
		// Top inset is 7.3% of the screen height; for example, a height of 2000 px gives 146.
		val top = ScreenUtils.getScreenHeight(requireContext()) * 0.073
		// Only the first variant gets a bottom inset, about 29.8% of the real screen height; the
		// other two variants use 0.
		val bottom = pick({ ScreenUtils.getRealScreenHeight(BaseContext.getContext()) * 0.29799998f }, { 0f }, { 0f })
		return Rect(0, top.toInt(), 0, bottom.toInt())
	}

	companion object {

	}
}
