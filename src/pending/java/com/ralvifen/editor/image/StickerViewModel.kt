/*
 * Wraps the sticker network calls and keeps their results in memory. It holds the menu from the
 * last successful menu load and one accumulated sticker list per menu id, built up page by page.
 * Callers pass success and error lambdas, which receive the API callback values.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.api.StickerAPI
import com.ralvifen.local.model.StickerItemBean
import com.ralvifen.local.model.StickerMenuBean
import unnamed.ViewModelBase

class StickerViewModel : ViewModelBase() {
    private val stickerApi = StickerAPI()
    var menu: StickerMenuBean? = null
    val stickerItems: HashMap<Int, StickerItemBean> = hashMapOf()

    fun loadStickerMenu(success: (StickerMenuBean) -> Unit, error: (String?) -> Unit) {
        stickerApi.getStickerMenu({
            // A null menu result calls neither success nor error, so the caller gets no callback
            // at all.
            it?.run {
                menu = it
                success.invoke(it)
            }
        }, {
            error.invoke(it)
        })
    }

    fun loadStickerList(menuId: Int, lastId: Long, pageSize: Int, success: (StickerItemBean, StickerItemBean) -> Unit, error: (String?) -> Unit) {
        stickerApi.getStickerList(menuId, lastId, pageSize, {
            it?.let { it1 ->
                var item = stickerItems[menuId]
                // The first page for a menu becomes the cached item itself. Later pages are
                // appended to it, so success receives both the running total and the page just
                // loaded.
                if (item == null) {
                    item = it1
                    stickerItems[menuId] = item
                } else {
                    // Merge the newly loaded page into the cached item of this menu
                    item.apply {
                        this.lastId = it1.lastId
                        cdnDomain = it1.cdnDomain
                        u3d_domain = it1.u3d_domain
                        this.assetList.addAll(it1.assetList)
                    }
                    stickerItems[menuId] = item
                }
                success.invoke(item, it1)
            }
        }, {
            error.invoke(it)
        })
    }
}
