/*
 * Base for fragments hosted in SubpageActivity. It keeps the layout id given to the constructor,
 * saves it across instance-state restoration and sends finish and back actions to the host when
 * the host is a SubpageActivity.
 */
package com.rallenia.obteto.local.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.local.activity.SubpageActivity

open class SubpageFragment(viewID: Int) : BaseFragment(viewID) {
    var viewID = 0
    lateinit var rootView: View

    init {
        this.viewID = viewID
    }

    /**
     * Does nothing when the fragment is detached or the host is not a SubpageActivity.
     */
    open fun finishActivity() {
        subpageActivity?.realFinish()
    }

    val subpageActivity: SubpageActivity?
        get() = activity as? SubpageActivity

    val intent: Intent?
        get() = activity?.intent

    /**
     * Always reports the back press as handled, even when no SubpageActivity received it.
     */
    override fun onBackPressed(): Boolean {
        subpageActivity?.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved id replaces the constructor value only when the key is present.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_VIEW_ID)) {
            viewID = savedInstanceState.getInt(KEY_VIEW_ID)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_VIEW_ID, viewID)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rootView is lateinit and assigned only here, so reading it before onViewCreated throws.
        rootView = view
    }

    companion object {
        private const val KEY_VIEW_ID = "KEY_VIEW_ID"
    }
}
