/*
 * A FrameLayout that inflates an unlock panel layout into itself and fills its text, icon and
 * background on request. Taps on the whole panel and on the close icon are passed to an optional
 * listener. Each of the three constructors repeats the same inflate, bind and listener setup, so
 * any change to that setup must be made in all three.
 */
package com.ralvifen.local.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ralvifen.common.utils.setOnSafeClickListener
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.LayoutUnlockPanelBinding
import unnamed.ImageLoader
import unnamed.UnlockPanelListener

class UnlockPanelView : FrameLayout {
    lateinit var binding: LayoutUnlockPanelBinding

    var clickListener: UnlockPanelListener? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_unlock_panel, this)
        // Inflating with this view as parent attaches the layout as a child, so getChildAt(0) is
        // its root when the view starts empty; binding that root gives typed access to its child
        // views.
        binding = LayoutUnlockPanelBinding.bind(getChildAt(0))
        binding.root.setOnClickListener {
            // clickListener is read at tap time, so a listener set after construction still
            // receives taps; while it is null, taps are ignored.
            clickListener?.onPanelClick(it)
        }
        binding.ivClose.setOnSafeClickListener {
            clickListener?.onCloseClickListener()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_unlock_panel, this)
        binding = LayoutUnlockPanelBinding.bind(getChildAt(0))
        binding.root.setOnClickListener {
            clickListener?.onPanelClick(it)
        }
        binding.ivClose.setOnSafeClickListener {
            clickListener?.onCloseClickListener()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_unlock_panel, this)
        binding = LayoutUnlockPanelBinding.bind(getChildAt(0))
        binding.root.setOnClickListener {
            clickListener?.onPanelClick(it)
        }
        binding.ivClose.setOnSafeClickListener {
            clickListener?.onCloseClickListener()
        }
    }

    /**
     * Each call overwrites the text, loads the icon from imgUrl and replaces the background with
     * the color int, so it can be called again to refresh the panel.
     */
    fun showPanel(content: String, imgUrl: String, color: Int) {
        binding.contentText.text = content
        ImageLoader.with(context).load(imgUrl).into(binding.iconView)
        binding.root.setBackgroundColor(color)
    }
}
