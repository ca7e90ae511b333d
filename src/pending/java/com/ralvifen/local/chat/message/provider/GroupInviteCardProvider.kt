/*
 * Draws a group-invitation card in the chat list. It shows who sent the invite, the group name and
 * a live countdown until the invite expires, and it opens the invite detail screen on tap. Binding
 * first reads an expiry status from the message's remote extra JSON and then picks alignment,
 * colors and texts by direction. It then either starts a CountDownTimer or shows the expired text.
 * Each timer is stored in timerMap under its invite id and also tagged on the time TextView, so a
 * later bind or countdown can cancel it. release cancels and drops them all.
 */
package com.ralvifen.local.chat.message.provider

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.entity.GroupInviteCardMessage
import com.ralvifen.local.chat.imhepler.IMUserManager
import com.ralvifen.local.chat.ui.group.GroupInviteDetailActivity
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BaseMessageProvider
import unnamed.ChatTypeCheck
import unnamed.ColorUtils
import unnamed.ItemCallback
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.UiMessage
import unnamed.ViewHolder
import utils.UserInfoServiceManager

class GroupInviteCardProvider : BaseMessageProvider<GroupInviteCardMessage>() {

    /**
     * One timer per invite id. An entry is replaced when startCountdown runs again for the same
     * id, and entries are removed only by release.
     */
    private var timerMap = HashMap<String, CountDownTimer>()

    init {
        // Set once at construction, so the flag applies to every card this provider binds.
        config.showReadState = false
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        otherHolder: ViewHolder?,
        message: GroupInviteCardMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        callback: ItemCallback<UiMessage?>?
    ) {
        // If any of these is null, nothing is bound and a recycled row keeps whatever it showed
        // before.
        if (holder == null) return
        if (uiMessage == null) return
        if (message == null) return
        val userInfo = IMUserManager.getInstanceLazy().getCachedUserInfo()

        val groupName = message.groupName
        val inviteTime = message.inviteTime
        val remoteExtra = uiMessage.getRemoteExtra()
        // status 3 means the invitation has expired
        val status = if (remoteExtra.isNullOrBlank()) {
            0
        } else {
            // For a remote extra such as {"status":"3"} this yields 3. A missing key or a
            // non-numeric value throws and falls back to 0, the same as a blank extra.
            try {
                val status = JSONObject(remoteExtra).getString("status")
                status.toInt()
            } catch (e: Exception) {
                0
            }
        }

        setContentBackground(holder.getView(R.id.rl_content), uiMessage.getDirection())

        // Starts from the cached user's name. The lookup below only runs when there is no cached
        // user.
        var nikeName = userInfo?.name

        // Sends {"userIds":[targetId]} to FriendService. The hint and title below read nikeName
        // right after execute() returns, so they show the fetched nickname only if onResult has
        // already run by then.
        if(userInfo == null){//查缓存中没查到，再查接口
            val bus = ServiceLocator.getInstance().getService("FriendService")

            bus.setMethod("getFriendInfo")

            val j1 = JSONObject()
            val userIds = JSONArray().put(uiMessage.getMessage().targetId)
            j1.put("userIds", userIds)
            bus.setParams(j1)

            bus.onResult {
                // The result is parsed as a JSON array string, and only the nickname under
                // user_info in its first element is used.
                val list = it.getData() as? String
                val obj = JSONArray(list)
                if(!obj.isNull(0)){
                    val userInfo = obj.optJSONObject(0).optJSONObject("user_info")
                    nikeName = userInfo?.optString("nickname")
                }
            }
            bus.execute()
        }

        val rcGroupTitle = holder.getView(R.id.rc_group_title) as TextView
        val rcGroupInvite = holder.getView(R.id.rc_group_invite_card) as LinearLayout
        val rcGroupName = holder.getView(R.id.rc_group_name) as TextView
        val rcGroupTime = holder.getView(R.id.rc_group_time) as TextView


        // Outgoing cards sit at the end, have no arrow, and show a 12sp dimmed title over a 14sp
        // white name. Incoming cards below sit at the start, add an arrow, and swap those sizes
        // and colors.
        if (isOutgoing) {
            holder.setText(R.id.rc_group_invite_top_hint,
                String.format(
                    holder.context.getString(
                        R.string.you_send_group_invitation_to_someone,
                        nikeName
                    )
                )
            )

            rcGroupInvite.apply {
                val params = layoutParams as LinearLayout.LayoutParams
                params.gravity = Gravity.END
            }


            rcGroupTitle.apply {
                val params = layoutParams as LinearLayout.LayoutParams
                params.gravity = Gravity.START
                setCompoundDrawables(null, null, null, null)

                text = String.format(
                    holder.context.getString(R.string.invite_someone_join_group),
                    nikeName
                )
                setTextColor(ColorUtils.getColor(holder.context, R.color.white_60))
                textSize = 12f
            }

            rcGroupName.apply {
                val params = layoutParams as LinearLayout.LayoutParams
                params.gravity = Gravity.START
                setTextColor(ColorUtils.getColor(holder.context, R.color.white))
                textSize = 14f

            }

            rcGroupTime.apply {
                val params = layoutParams as LinearLayout.LayoutParams
                params.gravity = Gravity.START
            }

        } else {

            rcGroupInvite.apply {
                val params = layoutParams as LinearLayout.LayoutParams
                params.gravity = Gravity.START
            }

            holder.setText(R.id.rc_group_invite_top_hint,
                String.format(
                    holder.context.getString(R.string.someone_send_group_invitation_to_you),
                    nikeName
                )
            )

            rcGroupTitle.apply {

                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first. If no drawable is found, null is passed and the title
                // shows no arrow.
                ColorUtils.getDrawable(holder.context, R.drawable.group_invite_gray_arrow)?.apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }.run {
                    setCompoundDrawables(null, null, this, null)
                }


                text = holder.context.getString(R.string.invite_you_join_group)
                setTextColor(ColorUtils.getColor(holder.context, R.color.white))
                textSize = 14f
            }

            rcGroupName.apply {

                setTextColor(ColorUtils.getColor(holder.context, R.color.white_60))
                textSize = 12f
            }
        }

        // An empty or null group name falls back to the generic group chat string.
        rcGroupName.text = if (TextUtils.isEmpty(groupName)) holder.context.getString(R.string.group_chat) else groupName
        // c is the remaining time in milliseconds. The countdown runs only when the status is not
        // 3 and some time is left. For example, status 0 with 90 000 ms left starts a timer
        // showing 01:30.
        val c = ChatTypeCheck.getRemainingTime(inviteTime)
        if (status != 3 && c > 0) {
            setCountdownText(rcGroupTime, c)
            startCountdown(rcGroupTime, c, message.inviteId)
        } else {
            // Both the invite's timer and the one tagged on this TextView are cancelled. Otherwise
            // a timer still running from an earlier bind would overwrite the expired text on its
            // next tick.
            timerMap[message.inviteId]?.cancel()
            (rcGroupTime.getTag(R.id.rc_group_time) as? CountDownTimer)?.cancel()
            rcGroupTime.text = holder.context.getString(R.string.lose_efficacy)
        }
        // Passes the group id, invite id, the whole message and the sender flag to the detail
        // screen.
        holder.setOnClickListener(R.id.rc_group_invite_card) {

            Intent(
                holder.context,
                GroupInviteDetailActivity::class.java
            ).run {
                putExtra("group_id", message.groupId)
                putExtra("invite_id", message.inviteId)
                putExtra("message", uiMessage.getMessage())
                putExtra("is_sender", uiMessage.isSender())
                holder.context.startActivity(this)
            }

        }
    }

    override fun onCreateMessageContentViewHolder(group: ViewGroup?, viewType: Int): ViewHolder {
        // The row's width is fixed to the screen width minus 32dp. On a 1080px screen at density
        // 3, that is 1080 − 96 = 984px.
        val view = LayoutInflater.from(group?.context).inflate(R.layout.rc_item_group_invite_card_message, group, false)
        view.findViewById<LinearLayout>(R.id.rc_layout).layoutParams.width =
            DensityUtil.getScreenWidth() - DensityUtil.dp2px(32f)
        return ViewHolder(group?.context, view)
    }

    override fun getSummary(context: Context?, message: GroupInviteCardMessage?, s: String?, conversation: Conversation?): CharSequence {

        // The summary wording depends only on whether s equals the id returned by
        // UserInfoServiceManager.getUserId(). The message itself is not read.
        return if (s == UserInfoServiceManager.getUserId()){
            ResourceUtil.getString(R.string.invite_him_join_group_space)
        } else{
            ResourceUtil.getString(R.string.invite_you_join_group_space)
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setCountdownText(rcGroupTime: TextView, millisecond: Long) {
        // Milliseconds are truncated to whole seconds. Minutes and seconds are padded to two
        // digits, while hours are shown only when non-zero and are never padded. For example, 3
        // 725 000 ms gives 1:02:05 and 125 000 ms gives 02:05, each after the remaining-time
        // prefix.
        var c = millisecond / 1000        //转化成秒
        var hour = c / 3600
        var minute = (c - hour * 3600) / 60
        var second = c - hour * 3600 - minute * 60


        rcGroupTime.text = "${rcGroupTime.context.getString(R.string.surplus_of_time)}${if (hour > 0) "${hour}:" else ""}${
            if (minute.toString().length > 1) "${minute}" else "0${minute}"}:${if (second.toString().length > 1) "${second}" else "0${second}"}"
    }

    private fun startCountdown(rcGroupTime: TextView, millisecond: Long, inviteId: String) {


        var countDownTimer: CountDownTimer? = timerMap[inviteId]
        // A recycled row cancels the timer its TextView last ran and any timer for the same
        // invite first, so two timers never write to the same TextView.
        (rcGroupTime.getTag(R.id.rc_group_time) as? CountDownTimer)?.cancel()
        timerMap[inviteId]?.cancel()

        // The extra 80 ms keeps each tick's remaining value just above a whole second. For 5000 ms
        // the ticks come near 5080, 4080 and so on, which floor to 5, 4 and so on rather than
        // dropping a second early.
        countDownTimer = object : CountDownTimer(millisecond + 80, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(l: Long) {
                setCountdownText(rcGroupTime, l)
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                // When the time runs out, the text switches to the same expired string the bind
                // path uses.
                rcGroupTime.text = "${rcGroupTime.context.getString(R.string.lose_efficacy)}"
            }

        }.also {
            // The timer is registered in both places before it starts, so the next bind of this
            // invite or of this recycled TextView can cancel it.
            timerMap[inviteId] = it
            rcGroupTime.setTag(R.id.rc_group_time, it)
        }
        countDownTimer.start()

    }

    override fun isItemViewType(content: MessageContent?) = content is GroupInviteCardMessage

    override fun onItemClick(
        holder: ViewHolder?,
        content: GroupInviteCardMessage?,
        uiMessage: UiMessage?,
        i: Int,
        list: List<UiMessage?>?,
        callback: ItemCallback<UiMessage?>?
    ) = true


    /**
     * Stops every timer still tracked so none keeps writing to its TextView, then empties the map.
     */
    override fun release() {
        timerMap.values.forEach {
            it.cancel()
        }

        timerMap.clear()
    }

}
