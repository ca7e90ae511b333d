/*
 * Hosts the camera screen by nesting a UI child fragment and a camera-kit child fragment, and
 * relays the kit's capture callbacks plus key, back and activity-result events between them. A
 * shot starts at onTakePicture, which clears four volatile flags. The beauty frame (saved to a
 * temp JPEG on an IO coroutine), the video result and the UI success animation each set one flag
 * through a gate method. Whichever gate finds the other two set calls isGoPublishPage, which posts
 * one TakePictureEvent on EventBus. The kit fragment exists only after camera permission is
 * granted, so pause requests made before then are held in needPauseCamera.
 */
package com.rallenia.obteto.camera.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.rallenia.obteto.camera.R
import com.rallenia.obteto.camera.activity.SettingActivity
import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.camera.preview.arch.producer.Detector
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.event.TakePictureEvent
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.preference.CommonPreferences
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.ThreadUtils
import com.rallenia.obteto.statistic.StatisticUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.io.File

@Suppress("DEPRECATION")
@Deprecated(
    message = "Deprecated",
    replaceWith = ReplaceWith("com.rallenia.obteto.camera.mode.CameraFragment")
)
class CameraFragment : BaseFragment(), CameraUiFragment.OnCameraUiListener,
    CameraKitFragment.OnCameraKitListener {

    /**
     * Created in the permission callback, so it stays null until camera permission is granted;
     * every use goes through a safe call.
     */
    private var cameraKitFragment: CameraKitFragment? = null
    private var cameraUiFragment: CameraUiFragment? = null
    /**
     * Set by onInitFilter and swapFilterAndMakeup; its id prefixes the debug file names and it is
     * carried in the TakePictureEvent.
     */
    private var curFilterParams: FilterDataItem? = null
    /**
     * Set when onPauseCamera runs before the kit exists, and read once when the kit is built.
     */
    private var needPauseCamera: Boolean = false
    /**
     * Temp JPEG of the beauty frame; isGoPublishPage posts nothing while this is null or its path
     * is empty.
     */
    private var imagePath: File? = null
    private var imageOrientation = 0
    private var videoPath: String? = null
    private var resultBitmap: Bitmap? = null

    /**
     * The gate flags are written from the UI thread, an IO coroutine and kit callbacks;
     * isGoPublishPage marks that the current shot's event was already posted.
     */
    @Volatile
    private var isPictureFinish = false
    @Volatile
    private var isVideoFinish = false
    @Volatile
    private var isAnimationFinish = false
    @Volatile
    private var isGoPublishPage = false
    private val TAG = "CameraFragment"

    /**
     * If the context is null when this is first read, the path becomes the text "null", and that
     * value is cached for the fragment's lifetime.
     */
    // Renamed from tempFilePath: its JVM getter clashed with getTempFilePath() below.
    private val tempCacheDirPath: String by lazy {
        "${context?.externalCacheDir?.absolutePath}"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_camera_new, container, false)
        //构建uiFragment
        cameraUiFragment = CameraUiFragment()
        cameraUiFragment?.setCameraUiListener(this)
        //构建cameraKitFragment
        val transaction = childFragmentManager.beginTransaction()
        // The callback runs only once permission is granted, while the UI fragment below is
        // committed whatever the outcome.
        RequestPermissionUtil.requestPermission(requireActivity(), RequestPermissionUtil.CAMERA_PERMISSIONS, {
            // Guard so a repeated callback reuses the existing kit instead of building a second
            // one.
            if (cameraKitFragment == null) {
                CameraKitFragment().apply {
                    cameraKitListener = this@CameraFragment
                    this.uiFragment = this@CameraFragment.cameraUiFragment
                    // Wires both directions: the kit knows the UI fragment and the UI fragment can
                    // drive the kit.
                    this@CameraFragment.cameraUiFragment?.setCameraKit(this)
                    cameraKitFragment = this
                    // Replays a pause that was requested before the kit existed.
                    if (needPauseCamera) onPauseCamera()
                }
            }
            // The kit is added in its own transaction, since permission may still be pending when
            // the transaction below is committed.
            val kitTransaction = childFragmentManager.beginTransaction()
            addCameraFragmentToLayout(kitTransaction)
            kitTransaction.commitAllowingStateLoss()
        })
        transaction.replace(R.id.fl_camera_ui, cameraUiFragment!!, "CameraUiFragment")
        // The synchronous commit attaches the UI fragment before the view is returned.
        transaction.commitNowAllowingStateLoss()
        return view
    }

    private fun addCameraFragmentToLayout(transaction: FragmentTransaction) {
        // No-op until the kit exists.
        val fragment = cameraKitFragment ?: return
        transaction.replace(R.id.fl_camera_kit, fragment, "CameraKitFragment")
    }

    override fun getFilterParams(): FilterDataItem? {
        return curFilterParams
    }

    override fun onInitFilter(first: FilterDataItem?) {
        curFilterParams = first
    }

    /**
     * Optionally saves the effect frame when the debug setting is on, keeps the bitmap, and plays
     * the success animation on the UI thread; the animation's end closes the animation gate. The
     * name prefix is "effect_" with no filter, or "effect_12_" for filter id 12.
     */
    override fun onEffectFrameCaptured(
        bitmap: Bitmap?,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
        if (SettingActivity.saveEffectPicture.get()) {
            MediaSaver.savePicture(
                requireActivity().application, bitmap,
                "effect_${if (curFilterParams == null) "" else "${curFilterParams?.id}_"}",
                true
            )
        }
        resultBitmap = bitmap
        // If the activity is already gone, no animation runs and isAnimationFinish stays false, so
        // this shot posts no event.
        if (activity == null) return
        activity!!.runOnUiThread {
            cameraUiFragment?.onPictureTakenSuccess(resultBitmap, imageOrientation,
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimationFinish {
                            isGoPublishPage()
                        }
                    }
                })
        }
    }

    /**
     * Only writes an "original_" copy when its setting is on; it plays no part in the gates.
     */
    override fun onOriginalFrameCaptured(
        bitmap: Bitmap?,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {
        if (SettingActivity.saveSourcePicture.get()) {
            MediaSaver.savePicture(
                requireActivity().application, bitmap,
                "original_${if (curFilterParams == null) "" else "${curFilterParams?.id}_"}",
                false
            )
        }
    }

    override fun onBeautyFrameCaptured(
        bitmap: Bitmap?,
        deviceOrientation: Int,
        detectData: Detector.DetectedDataWrapper?
    ) {

        // Returning here leaves isPictureFinish false for this shot.
        if (activity == null || activity?.isFinishing == true) return
        // The picture gate is closed only after saveBitmap returns, so isGoPublishPage reads a
        // path whose write has finished.
        GlobalScope.launch(ThreadUtils.IO) {
            //保存原始大图，用于发布时处理
            if (!(bitmap == null || bitmap.isRecycled)) {
                // delete() removes any file already at this timestamped path before the bitmap is
                // written at JPEG quality 95.
                imagePath = File(getTempPicturePath()).apply {
                    delete()
                    imagePath = this
                }
                imagePath?.let {
                    FileUtils.saveBitmap(it, bitmap, 95)
                }
            }
            imageOrientation = deviceOrientation
            Logger.d(TAG, "onBeautyFrameCaptured:$imageOrientation")
            isPictureFinish {
                isGoPublishPage()
            }
        }
    }

    /**
     * An error still closes the video gate, with a null path, so the photo can be published alone.
     */
    override fun onBeautyVideoError() {
        isVideoFinish(null) {
            isGoPublishPage()
        }
    }

    override fun onBeautyVideoFinish(path: String) {
        isVideoFinish(path) {
            isGoPublishPage()
        }

    }

    /**
     * Stores the path (null on error) before the check, so isGoPublishPage reads it; only the last
     * of the three gates to arrive triggers navigation, and the earlier ones just log.
     */
    private fun isVideoFinish(path: String?, function: () -> Unit) {
        isVideoFinish = true
        videoPath = path
        if (isPictureFinish && isAnimationFinish && !isGoPublishPage) {
            function()
        } else {
            Logger.d(TAG, "isVideoFinish save failed")
        }
    }

    /**
     * Resets the per-shot gates so that callbacks from the new capture can trigger navigation
     * again; isAnimationFinish is cleared here as well.
     */
    override fun onTakePicture() {
        isPictureFinish = false
        isVideoFinish = false
        isAnimationFinish = false
        isGoPublishPage = false
        val hdMode = !CommonPreferences.hdMode.get()
        cameraKitFragment?.onTakePicture(hdMode)
    }


    /**
     * Keeps a local copy so the event and file names match the filter sent to the kit.
     */
    override fun swapFilterAndMakeup(params: FilterDataItem?) {
        curFilterParams = params
        cameraKitFragment?.swapFilterAndMakeup(params)
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        cameraKitFragment?.onHiddenChanged(hidden)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The kit gets the first chance at the key, then the UI fragment, then the base class.
        return if (cameraKitFragment?.onKeyDown(keyCode, event) == true) {
            true
        } else cameraUiFragment?.onKeyDown(keyCode, event) == true
                || super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to each child fragment so that requests started by the kit or UI
        // reach them.
        for (fragment in childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed(): Boolean {
        // 如果处于美颜模块, 则退出美颜模块
        val functionFaceFragment: Fragment? = cameraUiFragment?.functionFaceFragment
        // Back closes a visible beauty panel and is consumed; returning false lets the host handle
        // it.
        if (functionFaceFragment != null && !functionFaceFragment.isHidden) {
            cameraUiFragment?.hideBeautyDialog()
            return true
        }
        return false
    }

    /**
     * Before the kit exists, the request is stored and replayed in the permission callback;
     * onResumeCamera clears it.
     */
    fun onPauseCamera() {
        if (cameraKitFragment == null) {
            needPauseCamera = true
        }
        cameraKitFragment?.onPauseCamera()
    }

    fun onResumeCamera() {
        needPauseCamera = false
        cameraKitFragment?.onResumeCamera()
    }


    override fun onResume() {
        super.onResume()
        doExposeStatistics()
    }

    /**
     * Runs on every resume; previous_page is the host activity's "from" extra, or "" when it is
     * absent.
     */
    private fun doExposeStatistics() {
        val arguments = requireActivity().intent.extras
        val from = arguments?.getString("from") ?: ""
        StatisticUtils.onEventStatistic(
            "exposePage",
            JSONObject().apply {
                put("page", "PageTakePhoto")
                put("previous_page", from)
            }
        )
    }

    private fun getTempFilePath(): String {
        return tempCacheDirPath
    }

    private fun getTempPicturePath(): String {
        // With cache dir /x/cache and time 12345 this gives /x/cache/temp_12345.jpg; the timestamp
        // keeps names distinct across shots.
        return getTempFilePath() + "/temp_" + System.currentTimeMillis() + ".jpg"
    }

    /**
     * Same pattern as the video gate: sets its own flag, then fires only if the other two are set.
     */
    private fun isPictureFinish(function: () -> Unit) {
        isPictureFinish = true
        if (isVideoFinish && isAnimationFinish && !isGoPublishPage) {
            function()
        } else {
            Logger.d(TAG, "isPictureFinish save failed")
        }
    }

    private fun isAnimationFinish(function: () -> Unit) {
        isAnimationFinish = true
        // Like the other two gates, this one waits for the picture and the video to finish.
        if (isPictureFinish && isVideoFinish && !isGoPublishPage) {
            function()
        } else {
            Logger.d(TAG, "isAnimationFinish save failed")
        }
    }

    /**
     * Synchronized with a re-check of isGoPublishPage, so two gates finishing on different threads
     * still post at most one event until onTakePicture resets the flag.
     */
    @Synchronized
    private fun isGoPublishPage() {
        if (!isGoPublishPage && !TextUtils.isEmpty(imagePath?.absolutePath)) {
            isGoPublishPage = true
            var time: Long = 0
            // Without a video path, time stays 0 and the else branch posts a photo-only event.
            videoPath?.let {
                time = MediaSaver.getVideoTotalTime(videoPath!!)
            }
            Logger.d(TAG, "isGoPublishPage: time=$time")
            // A clip measuring under 1000 by getVideoTotalTime, for example 800, is deleted and
            // the event carries a null video. The aspect string is "1:1" only for ratio1to1, and
            // "4:3" for any other ratio or when the kit is null.
            if (time >= 1000) {
                EventBus.getDefault().post(
                    TakePictureEvent(
                        imagePath!!.absolutePath, videoPath, imageOrientation, curFilterParams,
                        cameraUiFragment?.beautyIsOpen() ?: false,
                        if (cameraKitFragment?.currentAspectRatio()
                            == BaseCamera.AspectRatioGroup.ratio1to1
                        ) "1:1" else "4:3"
                    )
                )
            } else {
                videoPath?.let {
                    File(videoPath!!).delete()
                }
                EventBus.getDefault().post(
                    TakePictureEvent(
                        imagePath!!.absolutePath, null, imageOrientation, curFilterParams,
                        cameraUiFragment?.beautyIsOpen() ?: false,
                        if (cameraKitFragment?.currentAspectRatio()
                            == BaseCamera.AspectRatioGroup.ratio1to1
                        ) "1:1" else "4:3"
                    )
                )
            }
        } else {
            // Reached when the event was already posted or no image path exists, so later
            // callbacks of the same shot cannot post again.
            Logger.d(TAG, "isGoPublishPage save failed")
        }
    }

}
