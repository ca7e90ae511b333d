/*
 * Caches the sticker menu and sticker pages fetched through StickerAPI, merging every page of one
 * menu into a single StickerItemBean keyed by menuId. getStickerMenu stores the menu it receives.
 * Each getStickerList call either seeds the cache or appends to it, then passes both the merged
 * bean and the fresh page to success.
 */
package com.rallenia.obteto.editor.image

import androidx.lifecycle.ViewModel
import com.rallenia.obteto.common.api.StickerAPI
import com.rallenia.obteto.local.model.StickerItemBean
import com.rallenia.obteto.local.model.StickerMenuBean

class StickerViewModel : ViewModel() {


    private val stickerAPI = StickerAPI()

    var stickerMenuBean: StickerMenuBean? = null
    /**
     * One merged bean per menu id; entries are added or updated here but never removed.
     */
    var stickerListMap = HashMap<Int, StickerItemBean>()


    fun getStickerList(
        menuId: Int,
        menuUnitVersion: Long,
        lastId: Int,
        success: (StickerItemBean, StickerItemBean) -> Unit,
        error: (String) -> Unit
    ) {
        stickerAPI.getStickerList(menuId, menuUnitVersion, lastId, {
            // A null result calls neither success nor error.
            if (it != null) {
                val itemBean: StickerItemBean?
                if (stickerListMap[menuId] == null) {
                    stickerListMap[menuId] = it
                    itemBean = it
                } else {
                    stickerListMap[menuId]!!.apply {
                        this.lastId = it.lastId
                        this.cdnDomain = it.cdnDomain
                        this.u3d_domain = it.u3d_domain
                        // A first page of 20 assets followed by a second page of 20 leaves 40 in
                        // the cached list.
                        assetList.addAll(it.assetList)
                    }.also {
                        stickerListMap[menuId] = it
                    }
                    itemBean = stickerListMap[menuId]
                }
                success(itemBean!!, it)
            }
        }, {
            error(it)
        })
    }


    fun getStickerMenu(
        success: (StickerMenuBean) -> Unit,
        error: (String) -> Unit
    ) {
        stickerAPI.getStickerMenu({
            if (it != null) {
                stickerMenuBean = it
                success(stickerMenuBean!!)
            }
        }, {
            error(it)
        })
    }
}
