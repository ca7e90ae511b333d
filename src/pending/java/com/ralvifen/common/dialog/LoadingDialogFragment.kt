/*
 * Shows a full-screen loading overlay as a plain fragment placed over the activity's content view,
 * not as a dialog. show adds it through a fragment transaction and dismissAllowingStateLoss
 * removes it. Tapping the container also removes it while isCancelable is true. Each new view
 * starts a linear rotation on the dialog view, and onDestroyView cancels and drops it.
 */
package com.ralvifen.common.dialog

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.ralvifen.common.R
import com.ralvifen.common.base.BaseFragment

class LoadingDialogFragment : BaseFragment() {
    var isCancelable: Boolean = true

    private fun bindView(view: View) {
        view.findViewById<ConstraintLayout>(R.id.loading_container).setOnClickListener {
            if (isCancelable) {
                dismissAllowingStateLoss()
            }
        }
        // The animator is created for each new view, since onDestroyView drops the old one; the
        // isRunning check avoids restarting it.
        if (animatorRotation == null) {
            animatorRotation = ObjectAnimator.ofFloat(view.findViewById<View>(R.id.dialog), "rotation", 360f).apply {
                // One turn takes 3000 ms and repeats 1000 more times, so 1001 turns × 3 s ≈ 50
                // minutes before it stops.
                duration = 3000
                repeatCount = 1000
                interpolator = LinearInterpolator()
            }
        }
        if (animatorRotation?.isRunning == false) {
            animatorRotation?.start()
        }

    }

    fun show(fragmentManager: FragmentManager?) {
        // Returns early when already added, so calling show on a visible overlay does nothing.
        if (isAdded) return
        fragmentManager?.beginTransaction()?.apply {
            add(android.R.id.content, this@LoadingDialogFragment)
        }?.commit()
    }

    fun dismissAllowingStateLoss() {
        // Goes through the fragment's own manager, so nothing happens if the fragment is not
        // attached.
        fragmentManager?.beginTransaction()?.apply {
            remove(this@LoadingDialogFragment)
        }?.commit()
    }

    var animatorRotation: ObjectAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_common_loading_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animatorRotation?.cancel()
        animatorRotation = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
    }
}
