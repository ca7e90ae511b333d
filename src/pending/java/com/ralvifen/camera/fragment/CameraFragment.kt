/*
 * Coordinates one capture across a camera UI child fragment and a camera kit child fragment, and
 * posts a single TakePictureEvent on EventBus once three separate completions have arrived. The
 * three are the beauty frame written to a temp JPEG, the beauty video finished or failed, and the
 * captured-picture animation ended. Each runWhen* method sets its own flag and runs the action
 * only when the other two flags are set and publishStarted is still false. postTakePictureEvent
 * then sets publishStarted, so later arrivals only log. onCaptureCompleted clears the picture,
 * video and publish flags before the next capture, while the children report frames, clips and
 * filter choices through the listener interfaces.
 */
package com.ralvifen.camera.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentTransaction

import com.ralvifen.camera.R
import com.ralvifen.camera.activity.SettingActivity
import com.ralvifen.camera.core.camerabase.BaseCamera
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.event.TakePictureEvent
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.preference.CommonPreferences
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.MediaSaver
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.ThreadUtils
import com.ralvifen.statistic.StatisticUtils

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.CameraCallbacks

@Deprecated("Deprecated", ReplaceWith("com.ralvifen.camera.mode.CameraFragment"))
class CameraFragment : BaseFragment(),
    CameraUiFragment.CameraUiListener,
    CameraKitFragment.CameraKitListener {
    /**
     * Created in onCreateView and attached at once; it is also handed to the kit fragment so the
     * two can call each other.
     */
    private var cameraUiFragment: CameraUiFragment? = null
    /**
     * Stays null until the permission callback in onCreateView runs, so every use goes through a
     * safe call.
     */
    private var cameraKitFragment: CameraKitFragment? = null
    /**
     * Current filter, set by both onFilterPicked and onFilterInitialized and copied into each
     * TakePictureEvent.
     */
    private var filterItem: FilterDataItem? = null
    /**
     * When true, the kit fragment is paused right after it is created in the permission callback.
     */
    private var startKitOnCreate = false
    private var pictureFinished = false
    private var videoFinished = false
    private var animationFinished = false
    /**
     * Set by postTakePictureEvent so that only the first path to meet all three conditions posts
     * the event.
     */
    private var publishStarted = false
    /**
     * Taken from the latest beauty frame and used for both the preview animation and the event.
     */
    private var deviceOrientation = 0
    private var lastFrame: Bitmap? = null
    private var videoPath: String? = null
    /**
     * Temp JPEG of the beauty frame; while it is null or has an empty path, postTakePictureEvent
     * only logs.
     */
    private var imageFile: File? = null
    fun addCameraKitToTransaction(transaction: FragmentTransaction) {
        // Does nothing until the kit fragment exists.
        cameraKitFragment?.let {
            transaction.u(
                R.id.fl_camera_kit, it,
                "CameraKitFragment"
            )
        }
    }

    fun reportPageExposure() {
        // With no extras or no "from" key, previous_page is sent as an empty string.
        val extras = requireActivity().intent.extras
        val from = extras?.getString("from") ?: ""
        val jo = JSONObject()
        jo.put("page", "PageTakePhoto")
        jo.put("previous_page", from)
        StatisticUtils.onEventStatistic("exposePage", jo)
    }

    private val logTag: String = "CameraFragment"
    /**
     * Resolved once on first use, so a context that is missing at that moment fixes the fallback
     * value for the fragment's lifetime.
     */
    private val tempFilePath: String by lazy {
        context?.externalCacheDir?.absolutePath ?: "null"
    }


    /**
     * The millisecond timestamp keeps names apart between captures, for example
     * temp_1700000000000.jpg under tempFilePath.
     */
    private fun generateTempFilePath() = "$tempFilePath/temp_${System.currentTimeMillis()}.jpg"

    private fun runWhenAnimationFinished(function: () -> Unit) {
        animationFinished = true
        // Picture, video and publish are checked here, so the event waits for the clip when the
        // animation ends first.
        if (pictureFinished && videoFinished && !publishStarted) {
            function()
        } else {
            Logger.d(logTag, "isAnimationFinish save failed")
        }
    }

    // Clips shorter than a second are deleted and only the picture is published.
    private fun postTakePictureEvent() {
        if (!imageFile?.absolutePath.isNullOrEmpty()) {
            publishStarted = true
            // A missing path counts as 0 ms, so an errored clip takes the picture-only branch; for
            // example, 1500 ms attaches the clip and 800 ms deletes it.
            val timeVideo = videoPath?.let { MediaSaver.getVideoTotalTime(it) } ?: 0L
            Logger.d(logTag, "isGoPublishPage: time=$timeVideo")
            if (timeVideo >= 1000) {
                EventBus.getDefault().post(
                    TakePictureEvent(
                        imageFile!!.absolutePath,
                        videoPath,
                        deviceOrientation,
                        filterItem,
                        cameraUiFragment?.isBeautySelected() ?: false,
                        if (cameraKitFragment?.getAspectRatio() == BaseCamera.AspectRatio2.RATIO_1_1) "1:1" else "4:3"
                    )
                )
            } else {
                videoPath?.let {
                    File(it).delete()
                }
                EventBus.getDefault().post(
                    TakePictureEvent(
                        imageFile!!.absolutePath,
                        null,
                        deviceOrientation,
                        filterItem,
                        cameraUiFragment?.isBeautySelected() ?: false,
                        if (cameraKitFragment?.getAspectRatio() == BaseCamera.AspectRatio2.RATIO_1_1) "1:1" else "4:3"
                    )
                )
            }
        } else {
            Logger.d(logTag, "isGoPublishPage save failed")
        }
    }

    private fun runWhenPictureFinished(function: () -> Unit) {
        pictureFinished = true
        if (videoFinished && animationFinished && !publishStarted) {
            function()
        } else {
            Logger.d(logTag, "isPictureFinish save failed")
        }
    }

    private fun runWhenVideoFinished(filePath: String?, function: () -> Unit) {
        videoFinished = true
        videoPath = filePath
        if (pictureFinished && animationFinished && !publishStarted) {
            function()
        } else {
            Logger.d(logTag, "isVideoFinish save failed")
        }
    }


    override fun getFilter(): FilterDataItem? {
        return filterItem
    }

    override fun onEffectFrameCaptured(bitmap: Bitmap?, orientation: Int, callback: CameraCallbacks.FrameListener?) {
        // When the settings flag is on, the effect frame is also saved, with an "effect_" name
        // prefix that adds the filter id and "_" when a filter is set.
        if (SettingActivity.saveEffectPicture.get()) {
            MediaSaver.savePicture(
                activity?.application,
                bitmap,
                "effect_${filterItem?.let { it.id.toString() + "_" } ?: ""}",
                true
            )
        }
        lastFrame = bitmap
        // The preview is shown on the UI thread with deviceOrientation from the last beauty frame,
        // not this method's orientation argument.
        activity?.runOnUiThread {
            cameraUiFragment
                ?.showCapturedPicture(
                    lastFrame,
                    deviceOrientation,
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The animation end is the third condition, so publishing can wait
                            // until the user has seen the captured frame.
                            runWhenAnimationFinished {
                                postTakePictureEvent()
                            }
                        }
                    }
                )
        }
    }

    override fun onCaptureCompleted() {
        // Resets the gates for the next capture; animationFinished is not touched here.
        pictureFinished = false
        videoFinished = false
        publishStarted = false
        // Passes the inverse of the HD-mode preference to the kit fragment.
        cameraKitFragment?.m2(!CommonPreferences.hdMode.get())
    }

    override fun onBeautyVideoFinish(filePath: String) {
        runWhenVideoFinished(filePath) {
            postTakePictureEvent()
        }
    }

    override fun onBeautyFrameCaptured(bitmap: Bitmap?, orientation: Int, callback: CameraCallbacks.FrameListener?) {
        // Skips saving and gating entirely when the activity is gone or finishing.
        if (getActivity() != null && getActivity()?.isFinishing == false) {
                // Encoding and writing the JPEG happen on the IO dispatcher, so the picture gate
                // is tripped from that thread, not the UI thread.
                GlobalScope.launch(ThreadUtils.IO) {
                    if (bitmap != null) {
                        // A null or recycled bitmap leaves imageFile as it was, but the picture
                        // gate is still marked finished below.
                        if (!bitmap.isRecycled) {
                            File(generateTempFilePath())
                                .also {
                                    // Any existing file at the generated path is removed before
                                    // saving at quality 95.
                                    it.delete()
                                    imageFile = it
                                    imageFile?.let { file ->
                                        FileUtils.saveBitmap(
                                            file,
                                            bitmap,
                                            95
                                        )
                                    }

                                }
                        }
                    }
                    deviceOrientation = orientation
                    Logger.d(logTag, "onBeautyFrameCaptured:${this@CameraFragment.deviceOrientation}")
                    runWhenPictureFinished {
                        postTakePictureEvent()
                    }
                }
        }
    }

    override fun onFilterPicked(filter: FilterDataItem?) {
        filterItem = filter
        // Unlike onFilterInitialized, a user pick is also forwarded to the kit fragment.
        cameraKitFragment?.onFilterSelected(filter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val activityResultDispatcher = childFragmentManager.u0()
        // Forwards the result to each element the child manager returns, so child fragments that
        // started activities receive it.
        activityResultDispatcher.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBeautyVideoError() {
        // A failed clip still completes the video gate with no path, so the picture alone can be
        // published.
        runWhenVideoFinished(null) {
            postTakePictureEvent()
        }
    }

    override fun onBackPressed(): Boolean {
        val functionFaceFragment = cameraUiFragment?.functionFaceFragment
        // Back is consumed only while the face panel exists and is visible; otherwise false lets
        // the caller handle it.
        if (functionFaceFragment != null && !functionFaceFragment.isHidden) {
            cameraUiFragment?.removeFunctionFace()
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_camera_new, container, false)
        cameraUiFragment = CameraUiFragment().also {
            it.setCameraUiListener(this)
        }
        val transaction = childFragmentManager.beginTransaction()
        // The callback may run after this method returns, so the kit fragment is added in its
        // own transaction that the callback commits.
        RequestPermissionUtil.requestPermission(requireActivity(),RequestPermissionUtil.CAMERA_PERMISSIONS,{
            // The guard keeps a second kit fragment from being created if the callback runs again.
            if (cameraKitFragment == null) {
                cameraKitFragment = CameraKitFragment().also {
                    it.setCameraKitListener(this)
                    it.setCameraUi(cameraUiFragment)
                    cameraUiFragment?.setCameraKitFragment(it)
                }
                if (startKitOnCreate) {
                    cameraKitFragment?.pauseCamera()
                }
            }
            val kitTransaction = childFragmentManager.beginTransaction()
            addCameraKitToTransaction(kitTransaction)
            kitTransaction.m()
        })

        // The UI fragment is committed straight away, independent of the permission outcome.
        transaction.u(
            R.id.fl_camera_ui,
            cameraUiFragment!!,
            "CameraUiFragment"
        )
        transaction.m()

        return rootView
    }




    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        cameraKitFragment?.onHiddenChanged(hidden)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The kit fragment gets the key first, then the UI fragment, and only an unconsumed key
        // reaches the base class.
        if (cameraKitFragment?.onKeyDown(keyCode, event) == true) {
            return true
        }

        if (cameraUiFragment?.onKeyDown(keyCode, event) == true) {
            return true
        }

        return super.onKeyDown(keyCode, event)
    }



    override fun onResume() {
        super.onResume()
        // Exposure is reported on every resume, not only on first creation.
        reportPageExposure()
    }

    override fun onFilterInitialized(filter: FilterDataItem?) {
        // Unlike onFilterPicked, this only records the filter and does not push it to the kit
        // fragment.
        filterItem = filter
    }

}
