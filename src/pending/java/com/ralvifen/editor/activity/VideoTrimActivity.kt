/*
 * Screen that previews a video on a GLSurfaceView and lets the user trim it through
 * TrimBottomView, both driven by the shared VideoTrimManager. onCreate reads the input and output
 * paths and the caller's options from the intent, sizes the player to the video's aspect ratio
 * within 70% of the screen height, then wires the trim listener. Playback starts in onResume and
 * stops in onStop. A successful save forwards the trimmed path and the caller's options to the
 * media service's edit page and finishes; a CloseKitActivityEvent posted on EventBus also finishes
 * the screen.
 */
package com.ralvifen.editor.activity

import android.opengl.GLSurfaceView
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.Keep
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.dialog.LoadingDialogFragment
import com.ralvifen.common.event.CloseKitActivityEvent
import com.ralvifen.common.services.FromType
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.video.VideoClipManager
import com.ralvifen.common.video.VideoTrimManager
import com.ralvifen.editor.R
import com.ralvifen.editor.view.TrimBottomView
import com.ralvifen.util.TimeTraceUtil
import com.gyf.immersionbar.BarHide
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ActivityTracker
import com.gyf.immersionbar.ImmersionBar
import unnamed.MediaAbilityService
import unnamed.ServiceLocator
import unnamed.TrimOperateListener

class VideoTrimActivity : BaseActivity() {
    private var videoPath: String? = null
    private var trimBottomView: TrimBottomView? = null
    private var playerView: GLSurfaceView? = null
    private var loadingDialog: LoadingDialogFragment? = null
    private var outputPath = ""

    private val videoTrimManager by lazy {
        VideoTrimManager.getInstance()
    }

    /**
     * Duration limits passed unchanged to TrimBottomView.setupTrim.
     */
    private var maxDuration: Long = 15000

    private var minDuration: Long = 1000

    /**
     * Forwarded as from_where to the edit page; the intent extra overrides this default.
     */
    private var fromWhere: Int = 1

    private val eventReceiver = EventBusImpl()

    private fun dismissLoadingDialog() {
        // Allows dismissal even after the activity state has been saved.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    private fun setupViews() {
        trimBottomView = findViewById(R.id.video_trim_bottom_view)
        playerView = findViewById(R.id.player_view)
        playerView?.let {
            // The manager is only initialised when both the input and the output path are
            // non-blank; otherwise nothing plays.
            if (!videoPath.isNullOrBlank() && outputPath.isNotBlank()) {
                videoTrimManager.initManager(
                        this,
                        it,
                        videoPath!!,
                        outputPath,
                        true
                )
                videoTrimManager.startPlayback()
            }
        }
        //处理videoplayer尺寸
        videoPath?.also {
            val videoInfo = VideoClipManager.getInstance().getVideoInfo(it)
            // A rotation of 90 or 270 swaps the stored width and height, so the ratio is taken
            // height over width.
            val videoRatio = if ((videoInfo.videoRotation == 90 || videoInfo.videoRotation == 270)) {
                videoInfo.height * 1.0f / videoInfo.width
            } else {
                videoInfo.width * 1.0f / videoInfo.height
            }
            val maxViewHeight = ScreenUtils.getScreenHeight(this) * 0.7f
            val maxViewWidth = ScreenUtils.getScreenWidth(this)
            val maxRatio = maxViewWidth * 1.0f / maxViewHeight

            val lp = playerView?.layoutParams
            // Example: on a 1080x2400 screen the box is 1080x1680, ratio about 0.64; a 1920x1080
            // video (about 1.78) gets width 1080 and height 607, while a 1080x1920 video (0.5625)
            // gets height 1680 and width 945.
            if (maxRatio < videoRatio) {
                lp?.width = maxViewWidth
                lp?.height = (maxViewWidth / videoRatio).toInt()
            } else {
                lp?.height = maxViewHeight.toInt()
                lp?.width = (videoRatio * maxViewHeight).toInt()
            }
            playerView?.layoutParams = lp
        }
    }

    private fun showLoadingDialog() {
        // Dismisses any existing dialog first, so at most one loading dialog is tracked.
        dismissLoadingDialog()
        LoadingDialogFragment().also {
            it.isCancelable = false
            loadingDialog = it
            it.show(supportFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_trim)
        //启动态栏
        ImmersionBar.D0(this)
            .z0()
            .l(true).J(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .s0(com.ralvifen.common.R.color.white)
            .u0(true).M()

        // A missing input file shows a toast and calls finish, but onCreate still runs to the end
        // with videoPath null, so no playback or trim listener is set up.
        videoPath = intent.getStringExtra("key_video_input_path")?.let {
            if (!File(it).exists()) {
                Toast.makeText(this, getString(R.string.video_not_exit), Toast.LENGTH_LONG).show()
                finish()
                return@let null
            } else {
                return@let it
            }
        }
        intent.getStringExtra("key_video_output_path")?.let {
            outputPath = it
        }
        fromWhere = intent.getIntExtra(
            "from_where",
            1
        )

        ActivityTracker.Companion.attach(this)
        setupViews()
        videoPath?.also {
            trimBottomView?.setupTrim(videoTrimManager, it, outputPath, maxDuration, minDuration)
            // Only reached with a valid videoPath; the listener owns the loading dialog's
            // lifecycle during a save.
            trimBottomView!!.setTrimOperateListener(object : TrimOperateListener {
                override fun onSaveVideoStart() {
                    TimeTraceUtil.Companion.getInstance().start()
                    showLoadingDialog()
                }

                override fun onClose() {
                    dismissLoadingDialog()
                    finish()
                }

                override fun onSaveVideoSuccess(path: String?) {
                    TimeTraceUtil.Companion.getInstance().end(" trim video ")
                    dismissLoadingDialog()
                    // A blank result path leaves the screen open with the dialog already
                    // dismissed.
                    if (!path.isNullOrBlank()) {
                        (ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?)?.also {
                            val bundle = Bundle().apply {
                                putString("video_path_key", path)
                                putString("image_path_key", null)
                                putInt("from_where", fromWhere)
                                // Caller options default to needs_edit true, cut_ratio 0.75 and
                                // isFixEditRatio false when the intent lacks them.
                                val needsEdit = intent.getBooleanExtra(
                                    "needs_edit",
                                    true
                                )
                                putBoolean("needs_edit", needsEdit)
                                putFloat(
                                    "cut_ratio",
                                    intent.getFloatExtra(
                                        "cut_ratio",
                                        0.75f
                                    )
                                )
                                putBoolean(
                                    "isFixEditRatio",
                                    intent.getBooleanExtra(
                                        "isFixEditRatio",
                                        false
                                    )
                                )
                                val fromType = intent.getStringExtra("from_type") ?: FromType.NONE.value
                                putString("from_type", fromType)
                                putString(
                                    "image_edit_title_text",
                                    intent.getStringExtra("image_edit_title_text")
                                )
                            }
                            it.navigate("edit_public_picture", bundle)
                        }
                        // The screen finishes even when the media service cannot be found.
                        finish()
                    }
                }

                override fun onSaveVideoFailed(errorCode: Int) {
                    dismissLoadingDialog()
                    // The toast is posted to the UI thread.
                    runOnUiThread {
                        Toast.makeText(this@VideoTrimActivity, getString(R.string.content_shoting_trim_toast_failtotrim), Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
        // Paired with unRegister in onDestroy so the activity is not kept registered after it is
        // destroyed.
        eventReceiver.register()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityTracker.Companion.detach()
        trimBottomView?.release()
        eventReceiver.unRegister()
    }

    override fun onResume() {
        super.onResume()
        videoTrimManager.startPlayback()
    }

    override fun onStop() {
        super.onStop()
        videoTrimManager.stopPlayback()
    }


    @Keep
    inner class EventBusImpl {
        @Subscribe
        fun closePage(event: CloseKitActivityEvent) {
            finish()
        }

        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }
    }
}
