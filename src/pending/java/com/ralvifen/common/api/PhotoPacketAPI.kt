/*
 * Wraps four parcel endpoints over SimpleHttpClient, handing each reply's value to a success
 * callback and each failure's message, without its code, to the error callback. When getParcelInfo
 * finds a parcel not yet unpacked, it chains into getPacketList, so the caller's success callback
 * runs once, after the second request.
 */
package com.ralvifen.common.api

import com.ralvifen.common.api.bean.PacketCardCoverBean
import com.ralvifen.common.api.bean.PhotoPacketBean
import com.ralvifen.common.api.bean.PhotoPacketInfo
import com.ralvifen.common.api.bean.ResultBean
import com.ralvifen.common.api.http.SimpleHttpClient

class PhotoPacketAPI : BaseAPI() {
    /**
     * Sets packetList on the bean it was given and passes that same bean on, although this reply
     * is typed as PhotoPacketInfo.
     */
    private fun getPacketList(
        data: PhotoPacketBean,
        success: (PhotoPacketBean) -> Unit,
        error: (String?) -> Unit
    ) {
        val url = super.buildUrl(PATH_PACKET_LIST)
        SimpleHttpClient.getInstance().get(PhotoPacketInfo::class.java, url,
            success = { resultBean: ResultBean<PhotoPacketInfo> ->
                data.packetList = resultBean.list
                success(data)
            },
            error = { code: String?, msg: String? -> error(msg) })
    }

    /**
     * The reply's single object may be null and is passed on unchanged.
     */
    fun getPacketCards(success: (PacketCardCoverBean?) -> Unit, error: (String?) -> Unit) {
        val url = super.buildUrl(PATH_CARD_COVER)
        SimpleHttpClient.getInstance().get(PacketCardCoverBean::class.java, url,
            success = { resultBean: ResultBean<PacketCardCoverBean> -> success(resultBean.one) },
            error = { code: String?, msg: String? -> error(msg) })
    }

    fun getParcelInfo(success: (PhotoPacketBean?) -> Unit, error: (String?) -> Unit) {
        val url = super.buildUrl(PATH_GET_PARCEL_INFO)
        SimpleHttpClient.getInstance().get(PhotoPacketBean::class.java, url,
            success = { resultBean: ResultBean<PhotoPacketBean> ->
               // A parcel that is not unpacked yet also needs its packet list
               if (resultBean.one?.hadUnpacked == 0) {
                   // The !! holds because a null one makes hadUnpacked == 0 false, so a null
                   // result goes to the else branch.
                   getPacketList(resultBean.one!!, success, error)
               } else {
                   // Reached both for an unpacked parcel and for a null result, which calls
                   // success(null).
                   success(resultBean.one)
               }
            },
            error = { code: String?, msg: String? -> error(msg) })
    }

    fun unpack(packId: Int, success: (Int) -> Unit, error: (String?) -> Unit) {
        // Zero or negative ids fail here without sending a request.
        if (packId <= 0) {
            error("pack id is invalid")
            return
        }

        val url = super.buildUrl(PATH_UNPACK)
        val params: MutableMap<String, String> = HashMap()
        params["parcel_id"] = packId.toString()
        // The reply body is ignored, and success gets back the requested id: unpack(7, ...) calls
        // success(7).
        SimpleHttpClient.getInstance().get(Any::class.java, url, params,
            { resultBean: ResultBean<Any?> -> success(packId) },
            { code: String?, msg: String? -> error(msg) })
    }

    companion object {
        const val PATH_CARD_COVER = "/Website/view/fparcel/GetParcelCover"
        const val PATH_GET_PARCEL_INFO = "/Website/view/fparcel/GetMyParcelInfo"
        const val PATH_PACKET_LIST = "/Website/view/fparcel/GetParcelList"
        const val PATH_UNPACK = "/Website/view/fparcel/Unpack"
    }
}
