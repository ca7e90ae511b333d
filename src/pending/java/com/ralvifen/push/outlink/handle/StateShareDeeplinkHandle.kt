/*
 * Handles a deeplink that points at a user. The JSON is turned into DeeplinkParams, and handling
 * stops at once when the result is not valid. If friendRelationManager finds a relation for the
 * user id, the chat opens. Otherwise an AddFriendFragment gets typed arguments and is shown on the
 * top activity, and its result callback posts an update and shows a toast.
 */
package com.ralvifen.push.outlink.handle

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.FragmentActivity

import com.ralvifen.common.base.show
import com.ralvifen.common.utils.parseOtherValue
import com.ralvifen.common.utils.parseTypeArray
import com.ralvifen.local.fragment.AddFriendFragment
import com.ralvifen.local.helper.EventHelper
import com.rallenia.obteto.R

import java.io.Serializable

import org.json.JSONObject

import service.friend.friendRelationManager

import unnamed.DeeplinkHandle
import unnamed.DeeplinkParams
import unnamed.FriendNavigator
import unnamed.ResourceUtils
import unnamed.ToastUtils

import utils.AppStateObservable
import utils.UserInfoServiceManager

class StateShareDeeplinkHandle : DeeplinkHandle() {
    override fun handle(params: JSONObject) {
        val deeplinkParams = parseDeeplinkParams(params)
        val userId: String = deeplinkParams.userId
        val from: Int = deeplinkParams.from

        // The flag is false only when the user is not logged in, so logged-out users get neither
        // navigation nor a dialog.
        if (!deeplinkParams.valid) {
            return
        }

        if (friendRelationManager().findRelation(userId) != null) {
            FriendNavigator.openChat(userId, "")
        } else {
            // Only the user id and from come from the link; source is fixed at 1, and friendName,
            // previousPage and code are empty.
            val pairs = arrayOf<Pair<String, Any?>>(
                "friendName" to "",
                "friendUserId" to userId,
                "source" to 1,
                "from" to from,
                "previousPage" to "",
                "code" to "",
            )

            val fragment = AddFriendFragment::class.java.newInstance()
            // Put each pair into the arguments according to its value type
            val bundle = Bundle(pairs.size)
            // Branch order matters here: String is both CharSequence and Serializable, and arrays
            // are Serializable too, so the narrower checks must come first. For example,
            // "friendUserId" goes through putCharSequence and "source" = 1 goes through putInt.
            for ((key, value) in pairs) {
                when (value) {
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> parseTypeArray(value, key, bundle)
                    is Serializable -> bundle.putSerializable(key, value)
                    else -> parseOtherValue(value, key, bundle)
                }
            }
            fragment.arguments = bundle
            // Non-null data gives a success toast, and friendsStatus 1 also posts an update for
            // this user id; null data shows the returned message instead.
            fragment.setResultCallback {
                val model = it.data
                if (model != null) {
                    if (model.friendsStatus == 1) {
                        //同步好友
                        EventHelper.postUpdateFriendApply(userId)
                    }
                    ToastUtils.show(ResourceUtils.getString(R.string.application_successful))
                } else {
                    ToastUtils.show(it.message)
                }
            }
            fragment.show(AppStateObservable.topActivity() as FragmentActivity)
        }
    }

    /**
     * When logged in, reads user_id and from out of the nested parameters object and always marks
     * the result valid. With no parameters object you get "" and -1; if the object lacks a key,
     * optString gives "" and optInt gives 0. For example, {"parameters":{"user_id":"42"}} yields
     * ("42", 0, true).
     */
    fun parseDeeplinkParams(params: JSONObject): DeeplinkParams {
        return if (UserInfoServiceManager.isLoggedIn()) {
            val parameters = params.optJSONObject("parameters")
            DeeplinkParams(
                parameters?.optString("user_id") ?: "",
                parameters?.optInt("from") ?: -1,
                true
            )
        } else DeeplinkParams("", -1, false)
    }
}
