package com.ralvifen.local.spaceprop.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.rallenia.obteto.databinding.MusicRecordLayoutBinding

/**
 * A music record: the album cover on its record with the tape and playing marks
 * (music_record_layout, inflated into this frame).
 */
class MusicRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = MusicRecordLayoutBinding.inflate(LayoutInflater.from(context), this, true)
}
