/*
 * Loads a paged list of room members for one of three list kinds and turns it into display rows
 * that carry a user, a row kind, button text, button enablement and button visibility. Callers run
 * init first to set the room ids and the list kind. They then call fetchUserList with refresh true
 * for the first page and false to append later pages; the cursor np and the accumulated userList
 * are shared between these calls. Rows, the online count, an end-of-list flag and the UI state are
 * sent out through shared flows, and the two removal methods emit the uid only when the server
 * returns code 1.
 */
package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.liveroom.proto.api.party.ApiRoomMultiKick
import com.obteto.liveroom.proto.api.party.ApiRoomOnlineUsers
import com.obteto.liveroom.proto.api.party.ApiRoomUserKick
import com.obteto.liveroom.proto.common.RoomUserOuterClass.RoomUser
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole
import com.md.im.MDLog
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.entity.UserItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import service.friend.FriendRelationManager
import utils.UserInfoServiceManager

class UserListViewModel(application: Application) : AndroidViewModel(application) {
    val TAG = "UserListViewModel"

    /**
     * Chooses the request type sent to the server and the action button each row shows: follow for
     * ONLINE_USERS, kick-out for ROOM_USERS and get-off for MULTIPLE_USERS.
     */
    enum class UserListType {
        ONLINE_USERS,
        ROOM_USERS,
        MULTIPLE_USERS
    }

    /**
     * Emitted on uiState: NORMAL and EMPTY only after a successful refresh, and ERROR after any
     * failed fetch.
     */
    enum class UIState {
        NORMAL,
        EMPTY,
        ERROR,
    }

    /**
     * Maps each kind to the server's type number explicitly, because the enum's declaration order
     * (ONLINE_USERS first) does not match these wire values, so ordinal cannot be used.
     */
    private fun getTypeValue(): Int {
        return when (type) {
            UserListType.ROOM_USERS -> 0
            UserListType.MULTIPLE_USERS -> 1
            UserListType.ONLINE_USERS -> 2
        }
    }

    /**
     * The current user never gets a button on their own row. In the kick and get-off lists the
     * anchor's row has none either, while in the online list every other user has one.
     */
    private fun displayButton(user: RoomUser): Boolean {
        return when (type) {
            UserListType.ONLINE_USERS -> UserInfoServiceManager.getUserId() != user.uid
            UserListType.ROOM_USERS,
            UserListType.MULTIPLE_USERS -> user.role != StreamRole.ANCHOR && UserInfoServiceManager.getUserId() != user.uid
        }
    }

    /**
     * Checked in the same order as getFollowText. A friend or an already-followed user gets a
     * disabled button, while follow-back and plain follow both stay enabled.
     */
    private fun getButtonEnableOnline(user: RoomUser): Boolean {
        return if (FriendRelationManager.instance.isFriend(user.uid)) {
            false
        } else if (isFollowing(user)) {
            false
        } else if (isFollowed(user)) {
            true
        } else {
            true
        }
    }

    /**
     * Friend status is tested first, so a friend shows the friend label even when followStatus is
     * also 1.
     */
    private fun getFollowText(user: RoomUser): String {
        return if (FriendRelationManager.instance.isFriend(user.uid)) {
            getStrRes("global_share_popup_destination_myfriends")
        } else if (isFollowing(user)) {
            getStrRes("global_relationship_management_button_followed")
        } else if (isFollowed(user)) {
            getStrRes("global_relationship_management_button_followback")
        } else {
            getStrRes("global_relationship_management_button_follow")
        }
    }

    /**
     * Only a status of exactly 1 counts, and any other value, including the proto default 0, reads
     * as false.
     */
    private fun isFollowed(user: RoomUser): Boolean = user.followedStatus == 1

    private fun isFollowing(user: RoomUser): Boolean = user.followStatus == 1


    /**
     * These flows use the default MutableSharedFlow settings, so nothing is replayed. A value
     * emitted with no collector attached is dropped, and emit suspends until the current
     * collectors take it.
     */
    var userListFlow = MutableSharedFlow<List<UserItem>>()
    var onlineNum = MutableSharedFlow<Long>()
    var noMoreData = MutableSharedFlow<Boolean>()
    var uiState = MutableSharedFlow<UIState>()
    var kickOutResponse = MutableSharedFlow<Pair<String, Int>>()
    var removeMultiResponse = MutableSharedFlow<Pair<String, Int>>()

    private val userList = mutableListOf<UserItem>()

    /**
     * Paging cursor: -1 asks for the first page, and each successful response's np replaces it.
     */
    private var np = -1L

    var type: UserListType = UserListType.ONLINE_USERS

    private var roomId: String = ""
    private var roomType: Int = 0
    private var roomBizType: Int = 0

    /**
     * Must run before any fetch or removal call. Missing Bundle keys leave roomId empty and both
     * room ints at 0.
     */
    fun init(data: Bundle, type: UserListType) {
        roomId = data.getString("roomId", "")
        roomType = data.getInt("roomType", 0)
        roomBizType = data.getInt("roomBizType", 0)
        this.type = type
    }

    fun getButtonText(user: RoomUser): String {
        return when (type) {
            UserListType.ROOM_USERS -> {
                getStrRes("bonshow_roomowner_button_usermanagement_kickout")
            }

            UserListType.MULTIPLE_USERS -> {
                getStrRes("bonshow_roompage_popup_button_getoff")
            }

            UserListType.ONLINE_USERS -> {
                getFollowText(user)
            }
        }
    }

    fun getButtonEnable(user: RoomUser): Boolean {
        return when (type) {
            UserListType.ROOM_USERS,
            UserListType.MULTIPLE_USERS -> {
                true
            }

            UserListType.ONLINE_USERS -> {
                getButtonEnableOnline(user)
            }
        }
    }

    // Item kinds: 0 = section title, 1 = user row, 2 = list footer
    fun fetchUserList(refresh: Boolean) {
        // A refresh ignores the saved cursor and asks from the start; otherwise the next page is
        // requested from the last np.
        val requestNp = if (refresh) -1L else np
        viewModelScope.launch {
            val pair = LiveNetRequestManager.requestOnlineUsers(
                ApiRoomOnlineUsers.Request.newBuilder()
                    .setRoomId(roomId)
                    .setNp(requestNp)
                    .setType(
                        getTypeValue()
                    )
                    .build()
            )

            val code = pair.first

            // On failure the existing rows and cursor are kept, so a failed load-more can be
            // retried with the same np, and only ERROR is emitted.
            if (code != 1) {
                MDLog.d(TAG, "fetchUserList: requestOnlineUsers failed with code $code")
                uiState.emit(UIState.ERROR)
                return@launch
            }

            // The list is cleared only after a successful reply, so the old rows stay intact when
            // a refresh fails.
            if (refresh) {
                userList.clear()
            }

            // A null body is treated as an empty response: no users and an np of 0, which takes
            // the no-more-data branch below.
            val response = pair.second ?: ApiRoomOnlineUsers.Response.getDefaultInstance()

            val newNp = response.np
            np = newNp
            MDLog.d(
                TAG,
                "fetchUserList: requestOnlineUsers success, np: $newNp, user list size : ${response.onlineUsersList.size}"
            )

            onlineNum.emit(response.onlineNum)

            // Rows from multiUsersList are added before online users, and only these rows get
            // their isBff flag looked up; online users always get false.
            userList.addAll(
                response.multiUsersList.map {
                    UserItem(
                        it,
                        1,
                        isBff = FriendRelationManager.instance.isBff(it.uid),
                        buttonText = getButtonText(it),
                        buttonEnable = getButtonEnable(it),
                        displayButton = displayButton(it)
                    )
                }.toMutableList().apply {
                    // Section titles appear only on a refresh of the room-user list and only above
                    // a non-empty section, so appended pages never repeat a title.
                    if (this.isNotEmpty() && type == UserListType.ROOM_USERS && refresh) {
                        add(
                            0,
                            UserItem(
                                null,
                                0,
                                getStrRes("bonshow_roomowner_button_usermanagement_user")
                            )
                        )
                    }
                }
            )

            userList.addAll(
                response.onlineUsersList.map {
                    UserItem(
                        it,
                        1,
                        isBff = false,
                        buttonEnable = getButtonEnable(it),
                        buttonText = getButtonText(it),
                        displayButton = displayButton(it)
                    )
                }.toMutableList().apply {
                    // At this point userList holds only the first section, so the audience title
                    // gets a 16 dp top margin only when a users section sits above it.
                    if (this.isNotEmpty() && type == UserListType.ROOM_USERS && refresh) {
                        add(
                            0,
                            UserItem(
                                null,
                                0,
                                getStrRes("bonshow_roomowner_usermanagement_audience"),
                                titleMarginTop = if (userList.isNotEmpty()) 16.getDpToPx() else 0
                            )
                        )
                    }
                }
            )

            // An np of zero or less from the server marks the last page.
            if (newNp <= 0) {
                // The size counts title rows too. With 4 users split over two titled sections, the
                // list has 6 rows and gets the footer; lists of 5 rows or fewer get none.
                if (userList.isNotEmpty() && userList.size > 5) {
                    userList.add(
                        UserItem(
                            null,
                            2,
                            getStrRes("bonshow_roomowner_usermanagement_no_more_data")
                        )
                    )
                }
                noMoreData.emit(true)
            } else {
                noMoreData.emit(false)
            }

            // Emits the backing list itself, not a copy, so collectors hold the same instance that
            // later fetches clear and extend.
            userListFlow.emit(userList)

            // Load-more calls leave the UI state unchanged; only a refresh decides between NORMAL
            // and EMPTY.
            if (refresh) {
                if (userList.isNotEmpty()) {
                    uiState.emit(UIState.NORMAL)
                } else {
                    uiState.emit(UIState.EMPTY)
                }
            }
        }
    }

    /**
     * Sends roomId together with the room type values from init. A failed kick is only logged, and
     * nothing is emitted.
     */
    fun kickOutUser(uid: String) {
        viewModelScope.launch {
            val pair = LiveNetRequestManager.requestUserKick(
                ApiRoomUserKick.Request.newBuilder()
                    .setRoomId(roomId)
                    .setRoomType(roomType)
                    .setRoomBizType(roomBizType)
                    .setUid(uid)
                    .build()
            )

            val code = pair.first

            if (code != 1) {
                MDLog.d(TAG, "kickOutUser: requestUserKick failed with code $code")
                return@launch
            }
            // The second value is always 1, the success code checked above, because failures never
            // reach this emit.
            kickOutResponse.emit(Pair(uid, 1))
        }
    }

    /**
     * Follows the same flow as kickOutUser, but sends a multi-kick request and reports on
     * removeMultiResponse.
     */
    fun removeMultiUser(uid: String) {
        viewModelScope.launch {
            val pair = LiveNetRequestManager.requestMultiKick(
                ApiRoomMultiKick.Request.newBuilder()
                    .setRoomId(roomId)
                    .setRoomType(roomType)
                    .setRoomBizType(roomBizType)
                    .setUid(uid)
                    .build()
            )

            val code = pair.first

            if (code != 1) {
                MDLog.d(TAG, "removeMultiUser: requestMultiKick failed with code $code")
                return@launch
            }

            removeMultiResponse.emit(Pair(uid, 1))
        }
    }
}
