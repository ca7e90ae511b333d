package com.ralvifen.local.unity.dialog.event

import android.content.DialogInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rallenia.obteto.common.base.BaseFragment

/**
 * Written from its callers (EventDetailDialog.showEditFragment; EventEditDialog and its three EventEdit* pages): a
 * page shown inside an event sheet's fragment_container; it posts a result when it is done, and the sheet then takes
 * it away. An edit page holds the sheet's event as JSON (editParams), publishes each change (update) and its final
 * params (finish), which the sheet merges into its event.
 */
open class BaseEventEditFragment : BaseFragment() {

    private val fragmentResult = MutableLiveData<String>()

    fun getFragmentResult(): LiveData<String> = fragmentResult

    protected fun finishPage(result: String = "") {
        fragmentResult.value = result
    }

    var editParams: String? = null

    protected val paramsChangeEvent = MutableLiveData<String?>()
    protected val backEvent = MutableLiveData<String?>()

    protected fun changeChannel(): MutableLiveData<String?> = paramsChangeEvent
    protected fun confirmChannel(): MutableLiveData<String?> = backEvent

    fun updateLiveData(): LiveData<String?> = paramsChangeEvent
    fun finishLiveData(): LiveData<String?> = backEvent

    /** The page's params with its own choices merged in; null while it holds none. */
    open fun getResultParams(): String? = editParams

    open fun saveParams(): String? = getResultParams()

    open fun onPageHide() {}

    /** The sheet is being dragged; no page in the tree acts on it. */
    open fun onSheetSlide() {}

    /** The sheet was cancelled while this page was open; no page in the tree acts on it. */
    open fun onDismiss(dialog: DialogInterface) {}
}
