/*
 * Lets the user trim a source video and hands the result on to an editing screen. onCreate checks
 * the input file from the intent, then initViews binds a GL preview to the shared VideoTrimManager
 * and starts playback when both paths are set. After that it gives the bottom trim view its data
 * and a listener. Trim start shows a non-cancelable loading dialog. Success passes the saved path
 * and the intent's launch options to the media ability service's "edit_public_picture" screen and
 * closes this page, while failure shows a toast. An inner EventBus subscriber also closes the page
 * on CloseKitActivityEvent.
 */
package com.rallenia.obteto.editor.activity

import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle

import androidx.annotation.Keep
import androidx.annotation.RequiresApi

import com.ralvifen.common.video.VideoClipManager
import com.ralvifen.common.video.VideoTrimManager
import com.ralvifen.editor.view.TrimBottomView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.dialog.LoadingDialogFragment
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.videoclip.CameraContext
import com.rallenia.obteto.editor.videoclip.OnTrimBottomOperateListener
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.util.TimeTraceUtil
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.rallenia.obteto.common.R as CommonR

class VideoTrimActivity : BaseActivity() {

    /**
     * Holds at most one dialog at a time and is null whenever none is shown.
     */
    private var processingDialog: LoadingDialogFragment? = null

    /**
     * Stays null when the input extra is missing or the file does not exist, and every later setup
     * step is skipped on null.
     */
    private var srcVideoPath: String? = null

    private var totalDuration: Long = 0L

    private var trimBottomView: TrimBottomView? = null

    private var playerView: GLSurfaceView? = null

    /**
     * Empty when the output extra is missing, in which case initViews does not start playback.
     */
    private var editVideoPath: String = ""

    /**
     * Resolved on first use to the shared manager instance, which both the preview and the trim
     * view use.
     */
    private val videoTrimManager: VideoTrimManager by lazy {
        VideoTrimManager.instance
    }

    // 目前支持最长的剪辑时长是 15s ，最短的剪辑时长是 1s
    private var maxTrimRange = 15 * 1000L
    private var minTrimRange = 1 * 1000L

    private var videoWidth = -1
    private var videoHeight = -1

    /**
     * Passed on unchanged as "from_where" to the next screen, and defaults to 1.
     */
    private var fromWhere = 1

    private val eventBusImpl = EventBusImpl()

    // ----------------------------- LifeCycle -----------------------------

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_trim)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarColor(CommonR.color.white)
            .statusBarDarkFont(true)
            .init()
        // finish() only schedules closing and onCreate keeps running, so srcVideoPath is left null
        // to stop the later setup blocks.
        intent.getStringExtra("key_video_input_path")?.let {
            if (File(it).exists()) {
                srcVideoPath = it
            } else {
                ToastUtils.show(R.string.video_not_exit.getStrRes())
                finish()
            }
        }

        editVideoPath = intent.getStringExtra("key_video_output_path") ?: ""

        fromWhere = intent.getIntExtra("from_where", 1)
        // Initialised before the views and released again in onDestroy.
        CameraContext.init(this)
        initViews()

        srcVideoPath?.let { srcVideoPath ->
            trimBottomView?.initData(videoTrimManager, srcVideoPath, editVideoPath, maxTrimRange, minTrimRange)

            trimBottomView!!.setTrimOperateListener(object : OnTrimBottomOperateListener {

                override fun onVideoRangeChanged(startTime: Long, endTime: Long) {
                }

                override fun onTrimStart() {
                    // The timing started here is ended only in onSaveVideoSuccess.
                    TimeTraceUtil.instance.traceStart()
                    showLoadingDialog()
                }

                override fun onTrimClose() {
                    hideLoadingDialog()
                    finish()
                }

                override fun onSaveVideoSuccess(path: String?) {
                    TimeTraceUtil.instance.traceEnd(" trim video ")
                    hideLoadingDialog()
                    // When the path is blank, the dialog is hidden but the page stays open and
                    // nothing further is launched.
                    if (!path.isNullOrBlank()) {
                        (zap.of("MediaAbilityService") as IMediaAbilityService?)?.let { videoAbility ->
                            Bundle().apply {
                                putString("video_path_key", path)
                                // The image path is set to null because the output here is a
                                // video.
                                putString("image_path_key", null)
                                putInt("from_where", fromWhere)
                                putBoolean(
                                    "needs_edit", intent.getBooleanExtra(
                                        "needs_edit",
                                        true
                                    )
                                )
                                // Defaults to 0.75F when the caller gave no ratio.
                                putFloat(
                                    "cut_ratio",
                                    intent.getFloatExtra("cut_ratio", 0.75F)
                                )
                                putBoolean(
                                    "isFixEditRatio",
                                    intent.getBooleanExtra("isFixEditRatio", false)
                                )
                                putString(
                                    "from_type",
                                    intent.getStringExtra("from_type") ?: FromType.NONE.value
                                )
                                putString(
                                    "image_edit_title_text",
                                    intent.getStringExtra("image_edit_title_text")
                                )
                            }.also { bundle ->
                                videoAbility.startActivity("edit_public_picture", bundle)
                            }
                        }
                        finish()
                    }
                }

                override fun onSaveVideoFailed(code: Int) {
                    hideLoadingDialog()
                    // Only the toast goes through runOnUiThread, and the page stays open after a
                    // failure.
                    runOnUiThread {
                        ToastUtils.show(R.string.content_shoting_trim_toast_failtotrim.getStrRes())
                    }
                }
            })
        }
        // Registered even when finish() was called earlier, so the unregister in onDestroy always
        // has a matching register.
        eventBusImpl.register()
    }

    override fun onDestroy() {
        super.onDestroy()
        CameraContext.onDestroy()
        trimBottomView?.removeSelf()
        eventBusImpl.unRegister()
    }

    // ----------------------------- Internal  -----------------------------

    private fun initViews() {
        playerView = findViewById(R.id.player_view)

        trimBottomView = findViewById(R.id.video_trim_bottom_view)
        // Needs a non-blank source and output path before initManager binds the surface and
        // startPlayback begins.
        playerView?.takeIf { srcVideoPath != null && !srcVideoPath.isNullOrBlank() && editVideoPath.isNotBlank() }?.also {
            videoTrimManager.initManager(
                this,
                it,
                srcVideoPath!!,
                editVideoPath,
                true
            )
            videoTrimManager.startPlayback()
        }
        srcVideoPath?.let {
            VideoClipManager.instance.getVideoInfo(it)
            ScreenUtils.getScreenHeight(this)
            val screenWidth = ScreenUtils.getScreenWidth(this)
            // Makes the preview square at screen width, so a 1080 px wide screen gives 1080×1080.
            // The params are then assigned back so the view lays itself out again.
            playerView?.layoutParams?.apply {
                width = screenWidth
                height = screenWidth
            }?.also {
                playerView?.layoutParams = it
            }
        }
    }

    private fun showLoadingDialog() {
        // Dismisses any earlier dialog first, so repeated trim starts do not stack dialogs.
        hideLoadingDialog()
        // A's LoadingDialogFragment is a plain fragment; its cancel flag is the property isCancelable.
        processingDialog = LoadingDialogFragment().apply {
            isCancelable = false
        }.also {
            it.show(supportFragmentManager)
        }

    }

    private fun hideLoadingDialog() {
        // dismissAllowingStateLoss lets the dismiss go through even after the activity's state has
        // been saved.
        processingDialog?.dismissAllowingStateLoss()
        processingDialog = null
    }

    // ----------------------------- Inner Class -----------------------------

    @Keep
    inner class EventBusImpl {

        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }

        @Subscribe
        fun closePage(event: CloseKitActivityEvent) {
            // Any CloseKitActivityEvent closes this page, whatever its content.
            finish()
        }
    }
}
