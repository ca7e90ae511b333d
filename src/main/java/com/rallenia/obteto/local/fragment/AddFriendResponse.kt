/*
 * Carries a friend-request result: the model or null, plus a message.
 */
package com.rallenia.obteto.local.fragment

import com.rallenia.obteto.local.model.AddFriendsApplyModel

data class AddFriendResponse(val model: AddFriendsApplyModel?, val message: String)
