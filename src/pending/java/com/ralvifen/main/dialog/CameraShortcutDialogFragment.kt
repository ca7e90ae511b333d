/*
 * Bottom-sheet dialog that loops a preview video on a TextureView and offers to pin a camera
 * shortcut to the launcher. bindView builds the player, points its video output at whatever
 * Surface the TextureView currently provides, and prepares the media; the lifecycle overrides
 * pause, resume and release that same player. Tapping add pins the shortcut, opens the tip dialog,
 * then dismisses this one.
 */
package com.ralvifen.main.dialog

import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralvifen.common.base.BaseDialogFragment
import com.ralvifen.common.utils.ShortcutHelper
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.main.LocalKit
import com.ralvifen.main.R
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class CameraShortcutDialogFragment: BaseDialogFragment() {

    private var textureView: TextureView? = null

    private var player: SimpleExoPlayer? = null

    /**
     * Wraps the TextureView's current SurfaceTexture and is kept so it can be released when a new
     * texture arrives.
     */
    private var surface: Surface? = null

    override val layoutRes: Int
        get() = R.layout.main_dialog_camera_shortcut

    override fun getDimAmount(): Float = 0.5f

    override fun getCustomTheme(): Int = R.style.BottomDialog

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun bindView(root: View) {
        val closeIv = root.findViewById<ImageView>(R.id.iv_main_camera_shortcut_close)
        closeIv.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        val addShortcutBtn = root.findViewById<TextView>(R.id.btn_main_camera_shortcut_add)
        addShortcutBtn.setOnSafeClickListener {
            createPinnedShortcut()
            showAddShortcutTip()
            dismissAllowingStateLoss()
        }

        textureView = root.findViewById(R.id.iv_main_camera_shortcut_content)

        val player = ExoPlayerFactory.newSimpleInstance(requireContext())
        // Repeat-one together with playWhenReady makes the clip loop and start as soon as
        // preparation finishes.
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.playWhenReady = true
        this.player = player

        textureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                val oldSurface = this@CameraShortcutDialogFragment.surface
                // Releases a leftover Surface from an earlier texture before wrapping the new one;
                // invalid ones are skipped.
                oldSurface?.takeIf { it.isValid }?.release()
                val newSurface = Surface(surface)
                this@CameraShortcutDialogFragment.player?.setVideoSurface(newSurface)
                this@CameraShortcutDialogFragment.surface = newSurface
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Detaches the player before the texture goes away; returning true lets the
                // TextureView release the SurfaceTexture itself.
                this@CameraShortcutDialogFragment.player?.setVideoSurface(null)
                this@CameraShortcutDialogFragment.surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

        }

        val dataSourceFactory = DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), requireContext().packageName))
        val uri = Uri.parse("")
        val mediaSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        // Preparation is asynchronous, and frames reach the screen only once the texture listener
        // has set a surface.
        player.prepare(mediaSource)

    }

    override fun onDestroyView() {
        // Release happens with the view because bindView builds a new player each time the view is
        // created.
        player?.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and resuming in onResume ties playback to the fragment being in the
        // foreground.
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    private fun createPinnedShortcut() {
        // Nothing is pinned when LocalKit.targetClass is null, yet the caller still shows the tip
        // dialog.
        LocalKit.targetClass?.let {
            ShortcutHelper.createPinnedShortcuts(
                ctx = requireContext(),
                id = "FiveCamera",
                target = it,
                label = requireContext().getString(R.string.main_shortcut_camera_name),
                iconRes = R.drawable.ic_shortcut_camera
            ) { intent ->
                intent.putExtra("from_shortcut", true)
            }
        }
    }

    private fun showAddShortcutTip() {
        // Shown through the activity's fragment manager, so the tip stays up after this dialog
        // dismisses itself.
        AddShortcutTipDialogFragment()
            .show(requireActivity().supportFragmentManager)
    }

}
