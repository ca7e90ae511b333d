package com.ralvifen.local.unity.dialog.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rallenia.obteto.common.base.BaseFragment

/**
 * Written from its caller (EventDetailDialog.showEditFragment): a page shown inside an event sheet's
 * fragment_container; it posts a result when it is done, and the sheet then takes it away.
 */
open class BaseEventEditFragment : BaseFragment() {

    private val fragmentResult = MutableLiveData<String>()

    fun getFragmentResult(): LiveData<String> = fragmentResult

    protected fun finishPage(result: String = "") {
        fragmentResult.value = result
    }
}
