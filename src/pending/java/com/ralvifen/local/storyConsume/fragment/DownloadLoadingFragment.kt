/*
 * Dialog fragment that shows download progress and a cancel button. The owner registers a cancel
 * action with setCancelCallback and pushes updates with setProgress. The button runs whichever
 * callback is set when it is clicked, or nothing if none is set. The label starts as a loading
 * text, and progress updates sent before the view exists are dropped.
 */
package com.ralvifen.local.storyConsume.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentDownloadLoadingBinding

class DownloadLoadingFragment : NoLeakDialogFragment() {

    private var cancelCallback: (() -> Unit)? = null
    lateinit var viewBind: FragmentDownloadLoadingBinding

    companion object {
        fun newInstance() = DownloadLoadingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window background so only the inflated layout shows; this is skipped when
        // there is no dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        viewBind = FragmentDownloadLoadingBinding.inflate(inflater, container, false)
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBind.tvProgress.text = getString(R.string.mine_profile_profile_bottom_loading)
        viewBind.btnCancel.setOnClickListener {
            cancelCallback?.invoke()
        }
    }

    fun setCancelCallback(onCancel: () -> Unit) {
        this.cancelCallback = onCancel
    }

    @SuppressLint("SetTextI18n")
    fun setProgress(progress: Int) {
        if (!::viewBind.isInitialized) return
        // Zero or a negative value hides the label; for example, 42 shows it, formatted through
        // the loading_percent string.
        if (progress > 0) {
            viewBind.tvProgress.visibility = View.VISIBLE
            val value = String.format(getString(R.string.loading_percent), progress)
            viewBind.tvProgress.text = value
        } else {
            viewBind.tvProgress.visibility = View.GONE
        }
    }
}
