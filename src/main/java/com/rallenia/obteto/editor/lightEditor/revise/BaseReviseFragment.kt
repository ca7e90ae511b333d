/*
 * Base for editor revise panels that keep one content view across view recreations and swap a
 * child fragment in and out of a container managed by another FragmentManager.
 * setContainerFragmentManager must be called before openChildFragment, or opening does nothing.
 * childReviseFragment holds the open child, which closeChildFragment removes and hasChildAttach
 * reports. The fragment also acts as the callback for SingleReviseSubFragment, and it closes the
 * child both on closing and on confirm.
 */
package com.rallenia.obteto.editor.lightEditor.revise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.editor.R

abstract class BaseReviseFragment: BaseFragment(), SingleReviseSubFragment.ActionCallback, ISubReviseFragment.OnStateChangedListener {

    var containerFragmentManager: FragmentManager? = null
    var containerId = -1
    /**
     * Created on first use, once per instance, with this fragment as its action callback.
     */
    val singleReviseSubFragment: SingleReviseSubFragment by lazy {
        SingleReviseSubFragment.newInstance(this)
    }
    var childReviseFragment: Fragment? = null
    var contentView: View? = null

    fun setContainerFragmentManager(fragmentManager: FragmentManager?, @IdRes idRes: Int) {
        containerFragmentManager = fragmentManager
        containerId = idRes
    }

    fun openChildFragment(child: Fragment) {
        containerFragmentManager?.let {
            if(child is ISubReviseFragment) {
                child.onStateChangedListener = this
            }
            childReviseFragment = child
            // replace drops any fragment already in containerId, and commitNow attaches the child
            // before this method returns.
            it.beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_bottom, R.anim.anim_slide_out_bottom)
                .replace(containerId, child)
                .commitNowAllowingStateLoss()
        }
    }

    fun closeChildFragment() {
        childReviseFragment?.let {
            // Cleared before removal, so hasChildAttach reports false even when no container
            // manager is set and nothing is removed.
            childReviseFragment = null
            containerFragmentManager?.let {fragmentManager->
                fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_in_bottom, R.anim.anim_slide_out_bottom)
                    .remove(it)
                    .commitNowAllowingStateLoss()
            }
        }
    }

    fun hasChildAttach(): Boolean {
        return null != childReviseFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView?.let {
            // A view that still has a parent cannot be attached again, so it is detached before
            // being returned.
            val viewGroup = it.parent as ViewGroup?
            viewGroup?.removeView(it)
            return it
        }
        contentView = inflater.inflate(R.layout.layout_editor_revise_base, container, false)
        return  contentView
    }

    override fun onSingleReviseClosing(process: Int) {
        closeChildFragment()
    }

    override fun onSingleReviseConfirm(lastProcess: Int, currentProcess: Int) {
        closeChildFragment()
    }

    /**
     * Empty defaults that subclasses may override.
     */
    override fun onSingleReviseChange(process: Int) {

    }

    override fun onSubStateChanged(visible: Boolean) {

    }
}
