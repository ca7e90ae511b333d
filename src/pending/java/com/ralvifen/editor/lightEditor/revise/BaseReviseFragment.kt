/*
 * Base for revise panels that can open one child fragment in a container owned by another
 * fragment's FragmentManager. setContainer must be called before showChildFragment, because
 * without a manager showing does nothing. Only the latest child is tracked. A revert or confirm
 * callback removes that child. The root view is cached, so later onCreateView calls return the
 * same view instead of inflating a new one.
 */
package com.ralvifen.editor.lightEditor.revise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.editor.R
import unnamed.StateNotifyFragment

abstract class BaseReviseFragment : BaseFragment(), SingleReviseSubFragment.Callback2, StateNotifyFragment.OnStateChangedListener {

    /**
     * Created on first access, with this fragment passed in as its callback.
     */
    val singleSubFragment by lazy {
        SingleReviseSubFragment.Factory.create(this)
    }
    protected var rootView: View? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Stays -1 until setContainer is called.
     */
    private var containerId: Int = -1
    private var childFragment: Fragment? = null

    fun setContainer(fragmentManager: FragmentManager, containerId: Int) {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
    }

    protected fun showChildFragment(fragment: Fragment) {
        fragmentManager?.let {
            // Registering here routes the child's state changes back to this fragment.
            if (fragment is StateNotifyFragment) {
                fragment.setOnStateChangedListener(this)
            }
            // Recorded before the commit, so hasChildFragment is true at once; replace drops
            // whatever was in the container.
            childFragment = fragment
            it.beginTransaction().apply {
                setCustomAnimations(R.anim.anim_slide_in_bottom, R.anim.anim_slide_out_bottom)
                replace(containerId, fragment)
            }.commit()
        }
    }

    fun hasChildFragment(): Boolean {
        return childFragment != null
    }

    protected fun hideChildFragment() {
        // Returns early when no child is shown. Clearing the field first makes a second call a
        // no-op.
        val childFragment = this.childFragment ?: return
        this.childFragment = null
        fragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(R.anim.anim_slide_in_bottom, R.anim.anim_slide_out_bottom)
            remove(childFragment)
        }?.commit()
    }

    /**
     * Empty hook for subclasses.
     */
    override fun onValueChanged(value: Int) {

    }

    /**
     * Both revert and confirm close the child panel, so overrides should call super to keep this.
     */
    override fun onReverted(value: Int) {
        hideChildFragment()
    }

    override fun onConfirmed(used: Int, value: Int) {
        hideChildFragment()
    }

    /**
     * Empty hook for subclasses.
     */
    override fun onSubVisibilityChanged(visibility: Boolean) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cached view must be detached from its old parent, otherwise adding it to the new
        // container throws IllegalStateException.
        rootView?.let {
            if (it.parent != null) (it.parent as ViewGroup).removeView(it)
            return it
        }
        rootView = inflater.inflate(R.layout.layout_editor_revise_base, container, false)
        return rootView
    }

}
