/*
 * Callback through which a chosen sex item is reported as a SexItemModel.
 */
package com.rallenia.obteto.local.dialog

import com.rallenia.obteto.local.model.SexItemModel

interface OnSexSelectedListener {

    fun onSexSelected(sexItemModel: SexItemModel)
}
