/*
 * Hosts one camera mode at a time as a child fragment in the mode container and passes back
 * presses, key events, hidden-state changes and activity results down to it. onCreateView inflates
 * the container layout, hands BaseMode.adjustScreen a callback that clears two top margins, and
 * then installs FastMode as the first mode. switchMode hands the outgoing mode to the incoming
 * one's init and swaps the child fragment synchronously. A mode reports a back press or key press
 * as handled by returning true; otherwise the fragment's default handling runs.
 */
package com.rallenia.obteto.camera.mode

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallenia.obteto.camera.R
import com.rallenia.obteto.camera.mode.fast.FastMode
import com.rallenia.obteto.common.base.BaseFragment

class CameraFragment : BaseFragment() {

    private var contentView: View? = null
    private var currentMode: BaseMode? = null

    override fun onBackPressed(): Boolean {
        val handleBackPressed = currentMode?.onBackPressed()
        if (handleBackPressed == true) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        contentView =
            inflater.inflate(R.layout.fragment_normal_mode_container, container, false)
        // The first lambda sets the top margin to zero on the camera layout and on the mode
        // container, and the other two do nothing. The casts require both views to sit directly in
        // a ConstraintLayout.
        BaseMode.adjustScreen({
            contentView?.findViewById<View>(R.id.camera_layout)
                ?.let {
                    val params = it.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = 0
                    it.layoutParams = params
                }

            contentView?.findViewById<View>(R.id.fl_mode_container)
                ?.let {
                    val params = it.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = 0
                    it.layoutParams = params
                }
        }, {

        }, {

        })

        switchMode(FastMode())
        return contentView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        currentMode?.onHiddenChanged(hidden)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val keyDown = currentMode?.onKeyDown(keyCode, event)
        if (keyDown == true) {
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    @MainThread
    fun switchMode(mode: BaseMode) {
        // On the first call lastMode is null, so init receives null.
        val lastMode = currentMode
        currentMode = mode
        currentMode!!.init(lastMode)
        // If this runs before onCreateView has inflated the layout, the mode is stored and
        // initialized but not attached.
        if (contentView == null || currentMode == null) {
            return
        }
        // commitNowAllowingStateLoss attaches the new mode before switchMode returns, and it still
        // runs after the host state has been saved.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.fl_mode_container, currentMode!!, "CameraMode"
            )
            .commitNowAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result reaches every child fragment, not only the current mode.
        for (fragment in childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
