/*
 * Shows one page of an AR guide: a PAG animation loaded from app assets, with a title and
 * subtitle, played once each time the page becomes visible. newInstance writes the video bean and
 * page position into arguments, and initArguments reads them back. initView loads the composition,
 * and initListener reports each finished pass, with its position, to a parent ArGuideFragment.
 * Visibility is set from outside through setVisibleToUser. onPause, onResume, onDestroy and the
 * background listener stop or resume playback, and playCount limits each visible period to one
 * completed pass.
 */
package com.ralvifen.local.map.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.parseOtherValue
import com.ralvifen.common.utils.parseTypeArray
import com.ralvifen.local.explore.ArGuideFragment
import com.ralvifen.local.map.bean.ArGuideVideoBean
import com.ralvifen.local.service.AppLifecycleService
import com.ralvifen.local.service.getLifecycleService
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.databinding.FragmentArGuideBinding
import java.io.Serializable
import org.libpag.PAGFile
import org.libpag.PAGView
import unnamed.toDisplayText

class ArGuideItemFragment : BaseBindFragment<FragmentArGuideBinding>() {
    private var video: ArGuideVideoBean? = null
    private var position = 0
    /**
     * This is stored even before the view exists, so onResume can start playback for a page that
     * was already marked visible.
     */
    private var isVisibleToUser = false
    /**
     * Counts completed passes since the page last became visible; startPlayback plays only while
     * this is 0.
     */
    private var playCount = 0

    private val lifecycleListener = object : AppLifecycleService.LifecycleListener {
        override fun onBackground() {
            // Going to the background stops only the page currently shown; hidden pages are
            // already stopped by setVisibleToUser(false).
            if (!isVisibleToUser) return
            stopPlayback()
        }
    }

    override fun initArguments(bundle: Bundle?) {
        // The keys must match the ones written in newInstance.
        video = arguments?.getParcelable("URL_KEY")
        position = arguments?.getInt("POSITION_KEY", 0).orDefault()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentArGuideBinding.inflate(inflater, container, false)

    override fun initView(bundle: Bundle?) {
        val file = PAGFile.Load(activity?.assets, video?.videoPath)
        viewBind.textureView.setComposition(file)
        // Each play() runs the composition once, so onAnimationEnd fires after a single pass.
        viewBind.textureView.setRepeatCount(1)
        viewBind.titleText.text = video?.titleRes?.toDisplayText()
        viewBind.contentText.text = video?.subtitleRes?.toDisplayText()

    }

    override fun initListener() {
        viewBind.textureView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(pagView: PAGView) {
            }

            // After each pass the parent is told which position ended, and the higher playCount
            // then blocks replays until the page is shown again.
            override fun onAnimationEnd(pagView: PAGView) {
                (parentFragment as? ArGuideFragment)?.onItemAnimationEnd(position)
                playCount++
            }

            override fun onAnimationCancel(pagView: PAGView) = Unit

            override fun onAnimationRepeat(pagView: PAGView) = Unit

            override fun onAnimationUpdate(pagView: PAGView) = Unit
        })
    }

    fun setVisibleToUser(visible: Boolean) {
        isVisibleToUser = visible
        // Before the fragment is attached and bound, only the flag is stored; onResume applies it
        // later.
        if (!isAdded || !isViewBindInitialized()) return
        if (!visible) {
            stopPlayback()
            return
        }

        // The count is reset only when the animation is not already playing, so a repeated visible
        // call does not restart a pass that is running.
        if (!viewBind.textureView.isPlaying) {
            playCount = 0
            startPlayback()
        }
    }

    /**
     * This respects playCount: a page paused mid-pass (count 0) plays again on resume, while a
     * page whose pass finished (count 1) stays still.
     */
    fun resumePlaybackIfVisible() {
        if (!isVisibleToUser) return
        startPlayback()
    }

    // The guide animation is played only once until the page becomes visible again.
    private fun startPlayback() {
        if (!viewBind.textureView.isPlaying && playCount < 1) {
            viewBind.textureView.play()
        }
    }

    private fun stopPlayback() {
        // The binding check lets stopPlayback run safely from onDestroy or from the background
        // callback even when no view was ever bound.
        if (isViewBindInitialized && viewBind.textureView.isPlaying) {
            viewBind.textureView.stop()
        }
    }

    override fun onPause() {
        super.onPause()
        stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        resumePlaybackIfVisible()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPlayback()
        // Removing the listener keeps background events from reaching a destroyed fragment.
        getLifecycleService().removeListener(lifecycleListener)
    }

    companion object {
        fun newInstance(
            data: ArGuideVideoBean,
            position: Int
        ): ArGuideItemFragment {
            val pairs = arrayOf<Pair<String, Any?>>(
                "URL_KEY" to data,
                "POSITION_KEY" to position
            )
            // The fragment is created through its no-arg constructor, and its arguments are
            // attached before it is returned.
            val instance = ArGuideItemFragment::class.java.newInstance()
            val bundle = Bundle(pairs.size)
            for ((key, value) in pairs) {
                // Values are stored by runtime type, and the order matters. Bundle comes before
                // Parcelable, and CharSequence, Parcelable and arrays come before Serializable,
                // since those types also match the later branches. For example, the Int position
                // goes to putInt.
                when (value) {
                    // A null value is still written, as a null String, so the key exists in the
                    // bundle.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> parseTypeArray(value, key, bundle)
                    is Serializable -> bundle.putSerializable(key, value)
                    else -> parseOtherValue(value, key, bundle)
                }
            }
            instance.arguments = bundle
            return instance
        }
    }
}
