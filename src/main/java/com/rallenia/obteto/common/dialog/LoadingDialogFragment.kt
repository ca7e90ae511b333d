/*
 * Shows a loading overlay as a plain fragment added on top of android.R.id.content rather than as
 * a dialog window. show adds it once and dismissAllowingStateLoss removes it through a fragment
 * transaction, both committing even after state is saved. Each created view starts a rotation
 * animation, which onDestroyView cancels and discards; a tap on the container removes the overlay
 * while isCancelable is true.
 */
package com.rallenia.obteto.common.dialog

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.base.BaseFragment

class LoadingDialogFragment : BaseFragment() {
    private var animatorRotation: ObjectAnimator? = null
    /**
     * Checked on each tap of the container, so it can be changed after show.
     */
    var isCancelable = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_common_loading_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
    }

    private fun bindView(view: View) {
        view.findViewById<ConstraintLayout>(R.id.loading_container).setOnClickListener {
            if (isCancelable) {
                dismissAllowingStateLoss()
            }
        }
        // One full turn every 3000 ms, repeated 1000 times after the first run, so about 50
        // minutes in all.
        if (animatorRotation == null) {
            animatorRotation =
                ObjectAnimator.ofFloat(view.findViewById<View>(R.id.dialog), "rotation", 360f)
            animatorRotation!!.duration = 3000
            animatorRotation!!.repeatCount = 1000
            animatorRotation!!.interpolator = LinearInterpolator()
        }
        // A new view gets a new animator, since onDestroyView drops the old one; checking
        // isRunning keeps a running animator from being restarted.
        if (animatorRotation != null && !animatorRotation!!.isRunning) {
            animatorRotation!!.start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        animatorRotation?.cancel()
        animatorRotation = null
    }

    /**
     * Show.
     *
     * @param fragmentManager the fragment manager
     */
    // 关闭是remove
    fun show(fragmentManager: FragmentManager?) {
        // Keeps a second show from adding the same instance again.
        if (this.isAdded) {
            return
        }
        fragmentManager?.beginTransaction()
            ?.add(android.R.id.content, this)
            ?.commitAllowingStateLoss()
    }

    /**
     * Dismiss allowing state loss.
     *
     */
    fun dismissAllowingStateLoss() {
        // With no manager, as before the fragment is added, nothing happens.
        val manager = fragmentManager
        manager?.beginTransaction()
            ?.remove(this)
            ?.commitAllowingStateLoss()
    }


}
