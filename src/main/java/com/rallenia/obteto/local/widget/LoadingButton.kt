package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Retry button of the network-error panel: startLoading disables it while the reload runs, stopLoading
 * makes it clickable again.
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var loading = false

    /** Enters the loading state and runs [onLoading]; a click while loading does not run it again. */
    fun startLoading(onLoading: () -> Unit) {
        if (loading) return
        loading = true
        isEnabled = false
        onLoading()
    }

    fun stopLoading() {
        loading = false
        isEnabled = true
    }
}
