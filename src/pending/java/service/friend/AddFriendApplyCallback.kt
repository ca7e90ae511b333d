/*
 * Handles the add-friend application response by passing its data model and message to the
 * resolver.
 */
package service.friend

import com.ralvifen.local.helper.EventHelper
import com.ralvifen.local.model.AddFriendsApplyModel
import java.net.HttpURLConnection
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.ApiResponse
import unnamed.ToastUtils

/**
 * 加好友申请回调
 */
internal class AddFriendApplyCallback(
    private val params: JSONObject,
    private val resolver: ActionResolver
) :
    Function1<ApiResponse, Unit> {

    override fun invoke(response: ApiResponse) {
        onAddFriendApply(response.data(), response.message())
    }

    private fun onAddFriendApply(
        model: AddFriendsApplyModel?, msg: String?
    ) {
        if (model != null) {
            val status = model.getFriendsStatus()
            // Only status 1 posts the friend-apply update, keyed by the friends_userid string from
            // params.
            if (status != null && status == 1) {
                EventHelper.postUpdateFriendApply(params["friends_userid"] as String)
            }
            resolver.success(model)
        } else {
            // With no model, the resolver fails with HTTP 404 and the server message, which is
            // also shown as a toast.
            resolver.fail(HttpURLConnection.HTTP_NOT_FOUND, msg, "")
            ToastUtils.show(msg)
        }
    }
}
