/*
 * Wraps the photo parcel endpoints in callback methods that build a URL from a path constant,
 * request it through the shared SimpleHttpClient and turn a null error message into an empty
 * string. Loading parcel info may chain a second request: while hadUnpacked is 0, the packet list
 * is fetched and stored on the same bean before success runs. Unpacking rejects non-positive ids
 * locally and echoes the id back on success.
 */
package com.rallenia.obteto.common.api

import com.rallenia.obteto.common.api.bean.PacketCardCoverBean
import com.rallenia.obteto.common.api.bean.PhotoPacketBean
import com.rallenia.obteto.common.api.bean.PhotoPacketInfo
import com.rallenia.obteto.common.api.http.SimpleHttpClient

/**
 * photo packet api
 */
class PhotoPacketAPI : BaseAPI() {

	companion object {
		@Deprecated("Deprecated")
		private const val PATH_CARD_COVER = "/Website/view/fparcel/GetParcelCover"

		@Deprecated("Deprecated")
		private const val PATH_PACKET_LIST = "/Website/view/fparcel/GetParcelList"

		@Deprecated("Deprecated")
		private const val PATH_GET_PARCEL_INFO = "/Website/view/fparcel/GetMyParcelInfo"

		@Deprecated("Deprecated")
		private const val PATH_UNPACK = "/Website/view/fparcel/Unpack"
	}

	fun getPacketCards(success: (PacketCardCoverBean?) -> Unit, error: (String) -> Unit) {
		val url = buildUrl(PATH_CARD_COVER)
		SimpleHttpClient.instance.get(PacketCardCoverBean::class.java, url, success = { bean ->
			@Suppress("UNCHECKED_CAST")
			success(bean.one as PacketCardCoverBean?)
		}, error = { _, message ->
			error(message ?: "")
		})
	}

	/**
	 * Loads the parcel info; a parcel not yet unpacked also gets its packet list.
	 */
	fun getParcelInfo(success: (PhotoPacketBean?) -> Unit, error: (String) -> Unit) {
		val url = buildUrl(PATH_GET_PARCEL_INFO)
		SimpleHttpClient.instance.get(PhotoPacketBean::class.java, url, success = { bean ->
			val photoPack = bean.one as PhotoPacketBean?
			if (photoPack != null && photoPack.hadUnpacked == 0) {
				// photoPack is the same object as bean.one, so once getPacketList fills its
				// packetList, success receives the parcel with the list attached. If the second
				// request fails, error runs and success is not called.
				getPacketList(photoPack, success = {
					success(bean.one as PhotoPacketBean?)
				}, error = {
					error(it)
				})
			} else {
				success(bean.one as PhotoPacketBean?)
			}
		}, error = { _, message ->
			error(message ?: "")
		})
	}

	private fun getPacketList(
		data: PhotoPacketBean,
		success: (PhotoPacketBean) -> Unit,
		error: (String) -> Unit
	) {
		val url = buildUrl(PATH_PACKET_LIST)
		SimpleHttpClient.instance.get(PhotoPacketInfo::class.java, url, success = { bean ->
			data.packetList = bean.list
			success(data)
		}, error = { _, message ->
			error(message ?: "")
		})
	}

	fun unpack(packId: Int, success: (Int) -> Unit, error: (String) -> Unit) {
		// An id of 0 or less never reaches the network; the caller gets a fixed message instead.
		if (packId <= 0) {
			error("pack id is invalid")
			return
		}

		val url = buildUrl(PATH_UNPACK)
		val params = hashMapOf<String, String>().apply {
			put("parcel_id", "$packId")
		}
		// Success passes back packId rather than anything from the response, which is typed as Any
		// and ignored.
		SimpleHttpClient.instance.get(Any::class.java, url, params, success = {
			success(packId)
		}, error = { _, message ->
			error(message ?: "")
		})
	}

}
