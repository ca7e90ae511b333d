package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class NewFriendUnread(
	@SerializedName("msg_data")
	val msgDatas: ArrayList<MsgData> = arrayListOf(),
) {
	data class MsgData(
		@SerializedName("msg_id")
		val msgId: String,
		@SerializedName("friend_userid")
		val friendUserId: String,
		@SerializedName("show_type")
		val showType: Int,
		@SerializedName("profile")
		val profile: String,
	) {
		override fun equals(other: Any?): Boolean {
			val otherMsg = other as? MsgData ?: return false
			return this.msgId == otherMsg.msgId
		}

		override fun hashCode(): Int {
			return this.msgId.hashCode()
		}
	}

	val count: Int
		get() = msgDatas.size

	@Synchronized
	fun merge(data: NewFriendUnread): Boolean {
		var isChanged = false
		data.msgDatas.forEach {
			when (it.showType) {
				1 -> {
					if (msgDatas.contains(it)) {
						return@forEach
					}
					msgDatas.add(0, it)
					isChanged = true
				}

				2 -> {
					val index = msgDatas.indexOf(it)
					if (index <= -1) {
						return@forEach
					}
					msgDatas.removeAt(index)
					isChanged = true
				}
			}
		}
		return isChanged
	}

	fun removeMsgById(msgId: String): Boolean {
		val msgData = msgDatas.find {
			it.msgId == msgId
		}
		if (msgData != null) {
			return merge(NewFriendUnread(arrayListOf(msgData.copy(showType = 2))))
		}
		return false
	}
}
