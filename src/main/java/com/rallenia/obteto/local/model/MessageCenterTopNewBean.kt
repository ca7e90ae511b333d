package com.rallenia.obteto.local.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MessageCenterTopNewBean(
	val type: Int = 0,
	val interactions: Interactions = Interactions(),
	@SerializedName("new_friends")
	val newFriends: NewFriends = NewFriends(),
	var boopUnreadNum: Int = 0,
) : Parcelable
