/*
 * Opens a state-share deep link for a logged-in user. The handler reads user_id and from out of
 * the link parameters. It then goes straight to the profile page if that user is already a local
 * friend. Otherwise it shows AddFriendFragment on the top activity, and that fragment's response
 * toasts the outcome.
 */
package com.rallenia.obteto.push.outlink.handle

import androidx.fragment.app.FragmentActivity

import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.show
import androidx.core.os.bundleOf
import com.rallenia.obteto.local.fragment.AddFriendFragment
import com.rallenia.obteto.local.helper.EventHelper
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util

import org.json.JSONObject

import service.friend.getFriendRelationManager

import utils.AppStateObservable
import utils.UserInfoServiceManager

class StateShareDeeplinkHandle : BaseDeepLinkHandle() {

    /**
     * A logged-out user gives an invalid result, so nothing opens. With no parameters object,
     * userId is "" and from is -1. If the object exists but lacks the keys, the opt defaults give
     * "" and 0. An empty userId still counts as valid.
     */
    private fun checkParams(params: JSONObject): StateShareDeepLinkData {
        if (!UserInfoServiceManager.isLogin()) {
            return StateShareDeepLinkData("", -1, false)
        }
        val parameters = params.optJSONObject("parameters")
        val userId = parameters?.optString("user_id") ?: ""
        val from = parameters?.optInt("from") ?: -1
        return StateShareDeepLinkData(userId, from, true)
    }

    override fun handle(params: JSONObject) {
        val linkData = checkParams(params)
        val userId = linkData.userId
        val from = linkData.from
        if (!linkData.valid) return

        val localUser = getFriendRelationManager().getFriend(userId)
        if (localUser != null) {
            NavigatorPageRoute.toProfilePage(userid = userId, previousPage = "")
        } else {
            // These become the fragment arguments; source is fixed at 1 and from comes from the
            // link.
            val pairArr = arrayOf(
                "friendName" to "",
                "friendUserId" to userId,
                "source" to 1,
                "from" to from,
                "previousPage" to "",
                "code" to "",
            )
            // Arguments are set inside apply, before the fragment is shown.
            AddFriendFragment::class.java.newInstance().apply {
                arguments = bundleOf(*(pairArr))
                response {
                    // A response with a model counts as success, and friendsStatus 1 also posts a
                    // friends-apply event. Without a model, the response message is toasted.
                    it.model?.let { model ->
                        if (model.friendsStatus == 1) {
                            EventHelper.postFriendsApplyEvent(userId)
                        }
                        ToastUtils.show(Util.f(R.string.application_successful))
                    } ?: run { ToastUtils.show(it.message) }
                }
            }.show(AppStateObservable.getTopActivity() as FragmentActivity)
        }
    }
}
