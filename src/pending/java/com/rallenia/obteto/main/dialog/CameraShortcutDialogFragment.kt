/*
 * Bottom-sheet dialog that offers to pin a camera shortcut and loops a preview video. bindView
 * builds an ExoPlayer and prepares its source. It also hooks the player to the TextureView through
 * a listener that wraps each new SurfaceTexture in a Surface. onPause and onResume toggle
 * playback, and onDestroyView releases the player.
 */
package com.rallenia.obteto.main.dialog

import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.rallenia.obteto.common.base.BaseDialogFragment
import com.rallenia.obteto.common.utils.ShortcutHelper
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.main.LocalKit
import com.rallenia.obteto.main.R

class CameraShortcutDialogFragment : BaseDialogFragment() {
    private var videoSurface: Surface? = null
    private var player: SimpleExoPlayer? = null
    private var playerView: TextureView? = null

    override fun getLayoutRes(): Int = R.layout.main_dialog_camera_shortcut

    private fun addShortcut() {
        // The shortcut is created only while LocalKit.mainActivity is non-null; its launch intent
        // carries the extra from_shortcut=true.
        LocalKit.mainActivity?.let {
            ShortcutHelper.createPinnedShortcuts(requireContext(), "FiveCamera", it,
                requireContext().getString(R.string.main_shortcut_camera_name), R.drawable.ic_shortcut_camera
            ) { intent ->
                intent.putExtra("from_shortcut", true)
            }
        }
    }

    private fun showTipDialog() {
        val dialogFragment = AddShortcutTipDialogFragment()
        dialogFragment.show(requireActivity().supportFragmentManager)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getCustomTheme(): Int {
        return R.style.BottomDialog
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun bindView(view: View) {
        val closeView = view.findViewById<View>(R.id.iv_main_camera_shortcut_close)
        closeView.setOnSafeClickListener {
            // 关闭窗口
            dismissAllowingStateLoss()
        }

        val addButton = view.findViewById<View>(R.id.btn_main_camera_shortcut_add)
        // The tip dialog is shown through the activity's fragment manager, so it does not belong
        // to this dialog. requireActivity is called before dismissing, while this fragment is
        // still attached.
        addButton.setOnSafeClickListener {
            addShortcut()
           showTipDialog()
            dismissAllowingStateLoss()
        }
        playerView = view.findViewById(R.id.iv_main_camera_shortcut_content)
        // REPEAT_MODE_ALL loops the clip, and playWhenReady starts playback as soon as prepare
        // completes.
        player = ExoPlayerFactory.newSimpleInstance(requireContext()).apply {
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
        }

        playerView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, i: Int, i1: Int) {}
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            // Any earlier Surface is released before the new texture is wrapped, so only one
            // wrapper stays attached to the player.
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, i: Int, i1: Int) {
                videoSurface?.let {
                    if (it.isValid) it.release()
                }
                val nextSurface = Surface(surface)
                player?.setVideoSurface(nextSurface)
                videoSurface = nextSurface
            }
            // The player is detached first. Returning true lets the TextureView release the
            // SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                player?.setVideoSurface(null)
                videoSurface = null
                return true
            }
        }
        val dataSourceFactory = DefaultDataSourceFactory(requireContext(),
            Util.getUserAgent(requireContext(), requireContext().packageName)
        )
        val videoSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(""))
        player?.prepare(videoSource)
    }


    /**
     * Playback stops while the dialog is paused and restarts in onResume.
     */
    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onDestroyView() {
        // The player is released before the view goes away; after this it must not be used again.
        player?.release()
        super.onDestroyView()
    }
}
