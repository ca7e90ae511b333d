/*
 * Holds the snapshot given to initLocalInfo and a LiveData carrying virtual card info, which may
 * be null, for observers to watch.
 */
package com.rallenia.obteto.local.unity.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rallenia.obteto.local.unity.bean.VirtualNewCard
import com.rallenia.obteto.unity.bean.SnapShootBean

class VirtualViewModel : ViewModel() {
    var snapShootBean: SnapShootBean? = null

    var virtualCardInfoLiveData = MutableLiveData<VirtualNewCard?>()

    fun initLocalInfo(snapShootBean: SnapShootBean) {
        this.snapShootBean = snapShootBean
    }

}
