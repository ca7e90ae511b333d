/*
 * Shows an on/off music choice for the image editor, with a random track from the supplied list, a
 * spinning disc image and a bar visualizer that plays while music is on. The checkbox drives the
 * state: checking it reports the current track to the listener with play set to true, brightens
 * and enables the controls, and starts the visualizer and rotation. Unchecking it reports null,
 * dims and disables the controls and cancels the rotation. The visualizer is found in
 * onViewCreated, and attachVisualizer does nothing until then.
 */
package com.ralvifen.editor.image.function

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.material.MusicInfo
import com.ralvifen.editor.R
import com.ralvifen.editor.databinding.LayoutEditorImageChoiceMusicBinding
import com.ralvifen.editor.view.visualizer.BarVisualizer
import com.ralvifen.editor.view.visualizer.BaseVisualizer

class ImageChoiceMusicFragment(val mOnChoiceMusicListener: MusicChoiceListener, var currentMusic: MusicInfo?,
                               var audioSessionId: Int, val musicList: List<MusicInfo>?) : BaseFragment() {


    private var visualizer: BarVisualizer? = null
    private val binding by lazy { LayoutEditorImageChoiceMusicBinding.inflate(layoutInflater) }
    private var rotationAnimator: ObjectAnimator? = null

    interface MusicChoiceListener {
        fun getAudioSessionId(): Int
        fun onMusicChanged(music: MusicInfo?, play: Boolean)
    }

    /**
     * Draws a random entry and, when the list has more than one entry, redraws until it differs
     * from currentMusic; with a single entry the current track can come back. Expects a non-null,
     * non-empty musicList.
     */
    private fun pickRandomMusic(): MusicInfo? {
        var music: MusicInfo? = musicList?.random()
        if (musicList!!.size > 1) {
            while (music == currentMusic) {
                music = musicList.random()
            }
        }

        return music
    }

    private fun setViewsAlpha(alpha: Float) {
        binding.nameText.alpha = alpha
        binding.nextImage.alpha = alpha
    }

    private fun pauseVisualizer() {
        visualizer?.pause()
    }

    /**
     * Builds the animator once and reuses it: one full turn takes 10 s and repeats 1000 times. The
     * running check keeps repeated calls from restarting a turn already in progress.
     */
    private fun startRotation() {
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(binding.cdImage, "rotation", 360f).apply {
                duration = 10000L
                repeatCount = 1000
                interpolator = LinearInterpolator()
            }
        }
        rotationAnimator?.takeIf { !it.isRunning }?.start()
    }

    /**
     * Releasing and then enabling resets the visualizer before it is bound again. A zero session
     * id is treated as unknown, so it is fetched from the listener and kept in audioSessionId. A
     * failing setAudioSessionId is printed and swallowed, and the visualizer stays without a
     * session.
     */
    private fun attachVisualizer() {
        visualizer?.let { visualizer ->
            visualizer.release()
            visualizer.enable()
            if (audioSessionId == 0) {
                audioSessionId = mOnChoiceMusicListener.getAudioSessionId()
            }
            try {
                visualizer.setAudioSessionId(audioSessionId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The disc only spins when playback is requested; the initial silent pick in onViewCreated
     * passes false.
     */
    private fun chooseRandomMusic(autoPlay: Boolean) {
        currentMusic = pickRandomMusic()
        binding.nameText.text = currentMusic?.name
        mOnChoiceMusicListener.onMusicChanged(currentMusic, autoPlay)
        if (autoPlay) {
            startRotation()
        }
    }

    private fun initListener() {
        binding.nextImage.setOnClickListener {
            chooseRandomMusic(true)
        }
        binding.choiceBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // With no track yet, any entry is taken, with nothing excluded.
                if (currentMusic == null) {
                    currentMusic = musicList?.random()
                }
                mOnChoiceMusicListener.onMusicChanged(currentMusic, true)

                // open
                setViewsAlpha(1f)
                binding.nextImage.isEnabled = true
                binding.cdImage.isEnabled = true

                binding.nameText.text = currentMusic?.name
                attachVisualizer()
                startRotation()
            } else {
                // Reporting null with play false tells the listener that music is off.
                mOnChoiceMusicListener.onMusicChanged(null, false)
                pauseVisualizer()

                // close
                setViewsAlpha(0.3f)
                binding.nextImage.isEnabled = false
                binding.cdImage.isEnabled = false
                rotationAnimator?.cancel()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Cancelling and dropping the animator stops it from running on the disc view after the
     * fragment is gone.
     */
    override fun onDestroy() {
        rotationAnimator?.cancel()
        rotationAnimator = null
        super.onDestroy()
    }

    /**
     * The visualizer is bound on start and released on stop, so it only runs while the fragment is
     * started.
     */
    override fun onStart() {
        super.onStart()
        attachVisualizer()
    }

    override fun onStop() {
        super.onStop()
        visualizer?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initListener, so this initial state does not fire the change callback.
        binding.choiceBox.isChecked = currentMusic != null
        binding.nameText.isSelected  = true
        visualizer = view.findViewById(R.id.voiceLineView_editor_choice_music)
        currentMusic?.let {
            binding.nameText.text = it.name
            startRotation()
            attachVisualizer()
        }

        // With no track passed in, one is preselected without playing, and the controls are shown
        // dimmed and disabled, matching the unchecked state.
        if (currentMusic == null) {
            chooseRandomMusic(false)

            pauseVisualizer()
            setViewsAlpha(0.3f)
            binding.nextImage.isEnabled = false
            binding.cdImage.isEnabled = false
        }

        initListener()
    }
}
