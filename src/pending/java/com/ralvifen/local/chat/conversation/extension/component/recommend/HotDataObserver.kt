/*
 * Feeds hot data into the recommend panel's list. Null data dismisses a showing panel. A non-null
 * image list is applied only while the panel's input mode is RecommendMode.
 */
package com.ralvifen.local.chat.conversation.extension.component.recommend

import com.ralvifen.local.chat.conversation.extension.InputMode
import com.ralvifen.local.chat.conversation.extension.component.shanmengPanel.SMHotData
import com.ralvifen.local.chat.entity.FlickerMessage
import unnamed.ListUtil
import unnamed.RecommendPannel

class HotDataObserver(private val pannel: RecommendPannel) : (SMHotData?) -> Unit {

    override fun invoke(data: SMHotData?) {
        if (data == null) {
            //愉快的继续忽略
            if (pannel.isShowing) {
                pannel.dismiss()
            }
            return
        }

        val list: List<FlickerMessage>? = data.imageList
        val curMode: InputMode? = pannel.getModel()?.getInputModeLive()?.value

        // A null list, a null mode or any mode other than RecommendMode leaves the panel
        // untouched.
        if (list != null && curMode != null && pannel.getModel()?.getInputModeLive()?.value == InputMode.RecommendMode) {

            // Only extension type 1 sets the total page, clears the items and dismisses the panel
            // before the new images are added; other types append them to the existing items.
            if (pannel.getModel()?.getExtensionType() == 1) {
                pannel.totalPage = data.totalPage
                pannel.items.clear()

                if (ListUtil.isEmpty(list)) {
                    pannel.mRecycleview.scrollToPosition(0)
                    pannel.showTips()
                }

                if (pannel.isShowing) {
                    pannel.dismiss()
                }
            }

            pannel.items.addAll(list)
            pannel.adapter.notifyDataSetChanged()
        }


    }


}
