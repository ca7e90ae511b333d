/*
 * Shows a cancellable loading dialog whose text starts as a generic loading message and switches
 * to a percentage as the caller pushes progress. The cancel callback can be set before or after
 * the dialog is shown, because it is read only on click.
 */
package com.rallenia.obteto.local.storyConsume.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.databinding.FragmentDownloadLoadingBinding

class DownloadLoadingFragment : NoLeakDialogFragment() {

    private lateinit var viewBind: FragmentDownloadLoadingBinding

    private var onCancel: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        viewBind = FragmentDownloadLoadingBinding.inflate(inflater, container, false)
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBind.tvProgress.text = getString(R.string.global_content_general_loading)
        // The click reads onCancel at that moment, so a listener set later still applies; with
        // none set, nothing happens.
        viewBind.tvCancel.setOnClickListener { onCancel?.invoke() }
    }

    fun setOnCancelListener(onCancel: (() -> Unit)) {
        this.onCancel = onCancel
    }

    @SuppressLint("SetTextI18n")
    fun setProgress(progress: Int) {
        // Calls made before onCreateView are ignored.
        if (!::viewBind.isInitialized) return
        // Zero or negative progress hides the text; 45 fills loading_percent with 45.
        if (progress > 0) {
            viewBind.tvProgress.visibility = View.VISIBLE
            viewBind.tvProgress.text = String.format(getString(R.string.loading_percent), progress)
        } else {
            viewBind.tvProgress.visibility = View.GONE
        }
    }

    companion object {

        fun newInstance(): DownloadLoadingFragment {
            return DownloadLoadingFragment()
        }
    }

}
