package com.rallenia.obteto.live.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obteto.liveroom.proto.api.party.ApiRoomBaseCreate
import com.obteto.liveroom.proto.api.party.ApiRoomUserInto
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass.RoomIntoInfo
import com.rallenia.obteto.common.utils.to64String
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.ActivityLiveBinding
import com.rallenia.obteto.live.ui.fragment.LiveFragment
import com.rallenia.obteto.local.storyConsume.activity.BaseViewBindActivity

/**
 * The live room's screen, written from its callers (the tree holds it nowhere but in its binding and the
 * LiveConfig check of its name): it hosts LiveFragment, whose view model reads the extras these starters put
 * ("fromScene" 1 create, 2 prepare, 3 back from the floating window, else into; the protocol responses as
 * to64String, as LiveNetRequestManager.getMessageLiteExtra reads them).
 */
class LiveActivity : BaseViewBindActivity<ActivityLiveBinding>() {

    private val liveFragment by lazy { LiveFragment.newInstance(intent.extras ?: Bundle()) }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        supportFragmentManager.beginTransaction()
            .replace(R.id.activity_live, liveFragment, LiveFragment.TAG)
            .commitAllowingStateLoss()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The room's fragment (its view model) takes the back key first: it asks before leaving.
        if (liveFragment.isAdded && liveFragment.onBackEvent()) return
        super.onBackPressed()
    }

    companion object {
        /** After LiveCreateFragment created the room: the creator enters as its anchor. */
        fun openLiveActivityFromStart(activity: Activity, response: ApiRoomBaseCreate.Response) {
            activity.startActivity(Intent(activity, LiveActivity::class.java).apply {
                putExtra("fromScene", 1)
                putExtra("createResponse", response.to64String())
                putExtra("roomId", response.intoInfo.roomInfo.roomId)
                putExtra("roomType", response.intoInfo.roomInfo.roomType)
                putExtra("roomBizType", response.intoInfo.roomInfo.roomBizType)
            })
        }

        /** Back to full screen from the floating window, with the bundle the room saved when it floated. */
        fun openLiveActivityFromFloating(activity: Activity, data: ApiRoomUserInto.Response, extra: Bundle?) {
            activity.startActivity(Intent(activity, LiveActivity::class.java).apply {
                extra?.let { putExtras(it) }
                putExtra("fromScene", 3)
                putExtra("intoResponse", data.to64String())
            })
        }

        /** Entering a room by its route ("voiceroom_page"): after prepare (intoFrom 2) or after into (0). */
        fun openLiveActivity(
            context: Context,
            intoFrom: Int,
            roomId: String,
            gameScope: String,
            showId: String,
            roomType: Int,
            roomBizType: Int,
            prepareResponse: String? = null,
            userInfo: String? = null,
            roomOwner: String,
            roomUserInfo: RoomIntoInfo,
        ) {
            context.startActivity(Intent(context, LiveActivity::class.java).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("fromScene", intoFrom)
                putExtra("roomId", roomId)
                putExtra("gameId", gameScope)
                putExtra("showId", showId)
                putExtra("roomType", roomType)
                putExtra("roomBizType", roomBizType)
                putExtra("roomOwner", roomOwner)
                prepareResponse?.let { putExtra("prepareResponse", it) }
                userInfo?.let { putExtra("intoResponse", it) }
                putExtra("roomUserInfo", roomUserInfo.to64String())
            })
        }
    }
}
