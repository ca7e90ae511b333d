/*
 * Hosts one camera mode at a time as a child fragment and relays back presses, key presses,
 * hidden-state changes and activity results to it. switchMode records the new mode, hands it the
 * previous one through inheritController and, once the root view exists, places it in
 * fl_mode_container under the tag "CameraMode".
 */
package com.ralvifen.camera.mode

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.camera.R
import com.ralvifen.camera.mode.fast.FastMode
import com.ralvifen.common.base.BaseFragment

class CameraFragment : BaseFragment() {

    private var rootView: View? = null
    private var currentMode: BaseMode? = null
    /**
     * Results are passed on to every fragment iterated from childFragmentManager.u0(), not only
     * the current mode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        childFragmentManager.u0()
            .forEach { fragment ->
                fragment.onActivityResult(requestCode, resultCode, data)
            }
    }

    override fun onBackPressed(): Boolean {
        // The mode gets the first claim, and only an explicit true consumes the press. A null mode
        // or false falls through to the base handling.
        if (currentMode?.onBackPressed() == true) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_normal_mode_container, container, false)
        //清除相机布局与模式容器的顶部边距
        BaseMode.runSafely({
            rootView?.findViewById<View>(R.id.camera_layout)?.run {
                // The cast assumes a ConstraintLayout parent. Assigning layoutParams back makes
                // the zeroed margin apply on the next layout.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 0
                layoutParams = params
            }
            rootView?.findViewById<View>(R.id.fl_mode_container)?.run {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 0
                layoutParams = params
            }
        }, {
        }, {
        })

        switchMode(FastMode())
        return rootView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        currentMode?.onHiddenChanged(hidden)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (currentMode?.onKeyDown(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun switchMode(mode: BaseMode) {
        val last = currentMode
        currentMode = mode
        currentMode?.inheritController(last)
        // Without a root view the mode is only remembered. Because onCreateView always calls
        // switchMode(FastMode()), a mode set earlier is replaced and only passed on as the
        // previous mode.
        if (rootView != null && currentMode != null) {
            childFragmentManager.l().apply {
                u(R.id.fl_mode_container, currentMode!!, "CameraMode")
                m()
            }
        }
    }
}
