/*
 * Shows a panel for choosing background music, with an on/off check box, a next-track button, a
 * rotating disc image and a bar visualizer tied to the playing audio session. Playback itself is
 * handed to OnChoiceMusicListener. This fragment only tracks which MusicInfo is current and tells
 * the listener when it changes or is switched off. The check box, the dimmed or disabled controls,
 * the disc animator and the visualizer are kept in step by onViewCreated and by the check box
 * handler, both working on the shared currentSelectedMusicInfo and currentAudioSessionId fields.
 */
package com.rallenia.obteto.editor.image.function

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.material.MusicInfo
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.databinding.LayoutEditorImageChoiceMusicBinding
import com.rallenia.obteto.editor.view.visualizer.BarVisualizer

class ImageChoiceMusicFragment(
    private val mOnChoiceMusicListener: OnChoiceMusicListener,
    private val lastCurrentMusicInfo: MusicInfo?,
    private val lastCurrentAudioSessionId: Int,
    private val musicInfoList: List<MusicInfo>?
) :
    BaseFragment() {

    /**
     * Inflated once, on first use, and reused as the root view on every
     * onCreateView call.
     */
    private val binding by lazy { LayoutEditorImageChoiceMusicBinding.inflate(layoutInflater) }

    private var visualizer: BarVisualizer? = null
    private var animatorRotation: ObjectAnimator? = null
    private var currentSelectedMusicInfo: MusicInfo? = lastCurrentMusicInfo
    /**
     * A value of 0 means no session is known yet; showVisualizer then asks the listener for one.
     */
    private var currentAudioSessionId = lastCurrentAudioSessionId

    interface OnChoiceMusicListener {
        /*播放音乐*/
        fun changeAndPlayMusic(selectedMusicInfo: MusicInfo?, playWhenReady: Boolean)

        /*获得当前播放音频的session id，用于声波动画*/
        fun getAudioSessionId(): Int
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*初始化控件*/
        binding.cbEditorChoiceMusic.isChecked = currentSelectedMusicInfo != null
        binding.tvEditorChoiceMusicName.isSelected = true
        visualizer = view.findViewById(R.id.voiceLineView_editor_choice_music)

        /*如果有默认的歌曲，那么使用默认的歌曲作为初始数据*/
        if (currentSelectedMusicInfo != null) {
            binding.tvEditorChoiceMusicName.text = currentSelectedMusicInfo?.name
            startCDAnim()
            showVisualizer()
        }
        /*如果没有默认歌曲，那么展示随机选出来的一首*/
        if (currentSelectedMusicInfo == null) {
            // With no preset track, a random one is still chosen and passed to the listener with
            // playWhenReady false, so the name shows while the dimmed, disabled controls wait for
            // the check box.
            changeMusic(false)
            hideVisualizer()
            setViewAlpha(0.3f)
            binding.ivEditorChoiceMusicNext.isEnabled = false
            binding.ivEditorChoiceMusicCd.isEnabled = false
        }

        /*初始化按键点击事件*/
        initListener()
    }

    override fun onDestroy() {
        animatorRotation?.cancel()
        animatorRotation = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        showVisualizer()
    }

    override fun onStop() {
        super.onStop()
        visualizer?.pause()
    }

    private fun hideVisualizer() {
        visualizer?.hide()
    }

    /**
     * 随机拿到音乐列表中的某一首歌
     */
    private fun randomMusic(): MusicInfo? {
        // With more than one item, picking repeats until the track differs from the current one by
        // equals. For example, with [A, B, C] and A current, it loops until B or C comes up. A
        // one-item list skips the loop and returns the same track.
        var musicInfo: MusicInfo? = musicInfoList?.random()
        if ((musicInfoList?.size)!! > 1) {
            while (musicInfo == currentSelectedMusicInfo) {
                musicInfo = musicInfoList?.random()
            }
        }
        return musicInfo
    }

    private fun changeMusic(autoPlay: Boolean) {
        currentSelectedMusicInfo = randomMusic()
        binding.tvEditorChoiceMusicName.text = currentSelectedMusicInfo?.name
        mOnChoiceMusicListener.changeAndPlayMusic(currentSelectedMusicInfo, autoPlay)
        if (autoPlay) startCDAnim()
    }

    /**
     * 设置view的透明度
     * @param alpha the view's new alpha value
     */
    private fun setViewAlpha(alpha: Float) {
        binding.tvEditorChoiceMusicName.alpha = alpha
        binding.ivEditorChoiceMusicNext.alpha = alpha
    }

    private fun showVisualizer() {
        visualizer?.apply {
            // Pausing before start resets the visualizer before it is re-attached to the session.
            pause()
            start()
            // The session id is fetched from the listener only once, the first time it is still 0.
            // After that the stored id is reused.
            if (currentAudioSessionId == 0) currentAudioSessionId =
                mOnChoiceMusicListener.getAudioSessionId()
            try {
                setAudioSessionId(currentAudioSessionId)
            } catch (e: Exception) {
                // A failure to attach to the session is only printed, so the panel keeps working
                // without the bars.
                e.printStackTrace()
            }
        }
    }

    private fun startCDAnim() {
        if (animatorRotation == null) {
            animatorRotation =
                ObjectAnimator.ofFloat(binding.ivEditorChoiceMusicCd, "rotation", 360f).apply {
                    duration = 10 * 1000
                    repeatCount = 1000
                    interpolator = LinearInterpolator()
                }
        }
        animatorRotation?.apply {
            // The isRunning check stops a second start from restarting the spin. After cancel it
            // is false, so checking the box again resumes the spin.
            if (!isRunning) start()
        }
    }

    private fun initListener() {
        binding.ivEditorChoiceMusicNext.setOnClickListener {
            changeMusic(true)
        }

        binding.cbEditorChoiceMusic.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (currentSelectedMusicInfo == null) currentSelectedMusicInfo =
                    musicInfoList?.random()
                mOnChoiceMusicListener.changeAndPlayMusic(currentSelectedMusicInfo, true)
                setViewAlpha(1f)
                binding.apply {
                    ivEditorChoiceMusicNext.isEnabled = true
                    ivEditorChoiceMusicCd.isEnabled = true
                    tvEditorChoiceMusicName.text = currentSelectedMusicInfo?.name
                }
                showVisualizer()
                startCDAnim()
            } else {
                // Passing null stops the music, but currentSelectedMusicInfo is kept. Checking the
                // box again therefore replays the same track rather than picking a new one.
                mOnChoiceMusicListener.changeAndPlayMusic(null, false)
                hideVisualizer()
                setViewAlpha(0.3f)
                binding.apply {
                    ivEditorChoiceMusicNext.isEnabled = false
                    ivEditorChoiceMusicCd.isEnabled = false
                }
                animatorRotation?.cancel()
            }
        }
    }
}
