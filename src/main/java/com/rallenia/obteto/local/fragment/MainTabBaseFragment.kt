/*
 * Serves as the base for main-tab fragments: it logs lifecycle events, keeps its layout ID across
 * saved state, and answers false to back events. The constructor argument goes to BaseFragment,
 * while the mutable viewID is written in onSaveInstanceState and read back in onCreate.
 */
package com.rallenia.obteto.local.fragment

import android.os.Bundle
import android.view.View
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.unity.IKeyBackListener
import com.rallenia.obteto.local.utils.permission.DialogConfigUtils

abstract class MainTabBaseFragment(viewID: Int) : BaseFragment(viewID), IKeyBackListener {

    var viewID: Int = viewID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.i("Fragment",this::class.java.name + "  onCreate")
        // The constructor value is kept unless a saved state contains KEY_VIEW_ID, in which case
        // the saved value wins.
        if(savedInstanceState != null && savedInstanceState.containsKey(KEY_VIEW_ID)) {
            viewID = savedInstanceState.getInt(KEY_VIEW_ID)
        }
        // Keyed by the concrete subclass's simple name, not this base class.
        DialogConfigUtils.instance.checkDialogShowPositionFragment(this::class.java.simpleName)
    }

    
    companion object {
        private const val KEY_VIEW_ID = "KEY_VIEW_ID"
    }

    override fun onResume() {
        super.onResume()
        LogUtils.i("Fragment",this::class.java.name + "  onResume")
    }


    override fun onStart() {
        super.onStart()
        LogUtils.i("Fragment",this::class.java.name + "  onStart")
    }

    override fun onStop() {
        super.onStop()
        LogUtils.i("Fragment",this::class.java.name + "  onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.i("Fragment",this::class.java.name + "  onViewCreated")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_VIEW_ID, viewID)
        super.onSaveInstanceState(outState)
    }

    override fun onBackEvent(): Boolean {
        return false;
    }
    

}
