/*
 * Callback contract through which location workers deliver a filled PublishLocalInfoModel to a
 * listener.
 */
package com.rallenia.obteto.local.map.work

import com.rallenia.obteto.local.map.bean.PublishLocalInfoModel

interface IAMapLocations {

    fun onSuccess(data: PublishLocalInfoModel)

}
