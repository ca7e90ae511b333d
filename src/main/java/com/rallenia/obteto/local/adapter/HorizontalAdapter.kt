/*
 * Shows a horizontal lane of conversations, each with a cover image, a name and an online state.
 * Tapping an item ships an open_conversation ticket with the user id, nickname and cover. A long
 * press opens a popup above the item, and its button moves that conversation into the FrequentChat
 * preference and marks its database record. setItemsValue is the only way the list changes. It
 * also shows or hides the attached recyclerView and logs how many users are shown.
 */
package com.rallenia.obteto.local.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.zhouwei.library.CustomPopWindow
import com.md.im.logic.store.ChatDBHelper
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView
import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

import utils.myInfo

import zap.ZapTicket

/**
 * @Desc    横向排列适配器
 */
class HorizontalAdapter : RecyclerView.Adapter<HorizontalAdapter.ViewHolder>() {
    /**
     * Created on first use from the application instance; it is only read when the popup button is
     * pressed.
     */
    val chatDBHelper: ChatDBHelper by lazy {
        ChatDBHelper.getInstance(MainApp.Companion.instance)
    }
    /**
     * Replaced as a whole by setItemsValue, so a position captured earlier can point at a
     * different item after an update.
     */
    private var items: List<ImConversationsBean> = mutableListOf()
    /**
     * Set from outside; setItemsValue hides it when the list is empty and shows it again when the
     * list has items.
     */
    var recyclerView: RecyclerView? = null
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profileImage: UserOnlineStatusHeaderView = itemView.findViewById(R.id.iv_chatListProfile)
        val userName: TextView = itemView.findViewById(R.id.userName)

    }

    override fun onBindViewHolder(
        holder: HorizontalAdapter.ViewHolder,
        @SuppressLint("RecyclerView") position: Int,
    ) {
        val bean = items[position]
        holder.userName.text = bean.conversationName
        holder.profileImage.loadImage(bean.cover ?: "")
        // A missing status counts as offline.
        holder.profileImage.setOnlineStatus(bean.userOnlineStatus?.isOnline() ?: (false))
        holder.itemView.setOnSafeClickListener {
            val json = JSONObject()
            json.put("userId", bean.conversationId)
            json.put("nickname", bean.conversationName)
            json.put("profile", bean.cover ?: "")
            ZapTicket("ChatService").withAction("open_conversation")
                .withServiceParams(json).ship()
            // 用户点击头像跳转
            LocalTrack.clickWidget(
                LocalTrack.Builder()
                    .setPage("PagePrivateLetterList")
                    .setCard("chat_lane_card")
                    .setActionId("click_head")
                    .addParams("friend_id", bean.conversationId)
                    .build()
            )
        }
        // Returning true consumes the long press, so the click listener does not also fire on
        // release after the popup is shown.
        holder.itemView.setOnLongClickListener {
            showItemAction(holder.itemView)
            // 用户长按头像
            LocalTrack.clickWidget(
                LocalTrack.Builder()
                    .setPage("PagePrivateLetterList")
                    .setCard("chat_lane_card")
                    .setActionId("press_head")
                    .addParams("friend_id", bean.conversationId)
                    .build()
            )
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_horizontal_chat_list, parent, false)
        return ViewHolder(view)
    }
    /**
     * Walks up the view parents and returns the nearest RecyclerView ancestor, or null if there is
     * none.
     */
    private fun findParentRecyclerView(view: View): RecyclerView? {
        var current = view.parent
        while (current != null) {
            if (current is RecyclerView) {
                return current
            }
            current = current.parent
        }
        return null
    }
    // 展示长按对话框
    private fun showItemAction(view: View) {
        val context = view.context
        val popupView = View.inflate(context, R.layout.layout_horizontal_chat_list_pop, null)

        // Returns without showing anything unless the item's direct parent is a RecyclerView.
        val parent: RecyclerView? = view.parent as? RecyclerView ?: return

            // This position is captured once and read later by the button handler, which checks it
            // against the current items before using it.
            val position = parent?.getChildAdapterPosition(view) ?: return
        val recyclerView = findParentRecyclerView(view)
        recyclerView?.apply {
            // Scrolling and layout are frozen while the popup is open so the anchor stays in
            // place; the dismiss listener below undoes both.
            this.setNestedScrollingEnabled(false)
            this.suppressLayout(true)
        }

        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWidth = popupView.measuredWidth
        val popupHeight = popupView.measuredHeight

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val offsetX = (location[0] + view.width / 2 - popupWidth / 2)
        // showAsDropDown places the popup under the view's bottom edge, so shifting it up by its
        // own height plus the view height puts it above the item; for a 60 px item and a 200 px
        // popup this is -260.
        val offsetY = - (popupHeight + view.height)

        val popWindow = CustomPopWindow.PopupWindowBuilder(context)
            .contentView(popupView)
            .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .animationStyle(R.style.AlphaWindow200)
            .create()
        popWindow.popupWindow().setOnDismissListener {
            recyclerView?.apply {
                this.setNestedScrollingEnabled(true)
                this.suppressLayout(false)
            }
        }
        // Runs after the popup is laid out, because its location on screen is only known then.
        popupView.post {
            val tv = popupView.findViewById<View>(R.id.tv_top)
            val tvLp = tv.layoutParams
            val topLayoutParams = (tvLp as ConstraintLayout.LayoutParams)
            val iv = IntArray(2)
            view.getLocationOnScreen(iv)
            val popupL = IntArray(2)
            popupView.getLocationOnScreen(popupL)
            // This is the item's horizontal center measured from the popup's left edge.
            val tvOffsetX = iv[0] + view.width / 2 - popupL[0] // tv左边距
            tv.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            ) // 需要用tv宽度矫正一下，避免tv超出popupView
            val tvWidth = tv.measuredWidth
            val defaultMarginStart = context.resources.getDimensionPixelSize(R.dimen.dp_size_31) // 默认距离边缘的左右最小间距
            // Centers tv_top on that point, then keeps it within the popup with the minimum edge
            // margin on both sides, then moves it 12 dp left. For example, with tvOffsetX 300,
            // tvWidth 40, a margin of 93 and a popup 600 wide, 280 lies inside [93, 467] and
            // stays, then 12 dp is taken off.
            topLayoutParams.leftMargin = (tvOffsetX - tvWidth / 2)
                .coerceIn(defaultMarginStart, popupView.measuredWidth - tvWidth - defaultMarginStart) - 12.getDpToPx()
            tv.layoutParams = topLayoutParams
        }
        popupView.findViewById<View>(R.id.tvFirstBtn).setOnSafeClickListener {
            // The id is read before the item is removed, so the tracking event still reports it;
            // it is empty when the position is out of range.
            val friendId = if(position >= 0 && position < items.size){items[position].conversationId} else {""}
            if(position >= 0 && position < items.size){
                val newItems = items.toMutableList()
                // The favorites are stored as one comma-joined string of conversation ids per
                // user; a new id is appended after a comma, or written alone when nothing is
                // stored yet.
                val favorites = SpUtil.with().getString("FrequentChat"+myInfo.userid,"")
                favorites?.let {
                    if (it.isNotEmpty()){
                        SpUtil.with().put("FrequentChat"+myInfo.userid,it+","+newItems[position].conversationId)
                    }else{
                        SpUtil.with().put("FrequentChat"+myInfo.userid,newItems[position].conversationId)
                    }
                } ?:  SpUtil.with().put("FrequentChat"+myInfo.userid,newItems[position].conversationId)

                // Sets swimLineStatus to 1 on the stored record, if one exists, so the change
                // outlasts this adapter.
                val chatListModel = chatDBHelper.quertyChatListModel(newItems[position].conversationId, 0)
                if(chatListModel != null){
                    chatListModel.swimLineStatus = 1
                    chatDBHelper.updateChatListModel(chatListModel)
                }
                // Removes the item from a copy and passes the copy through setItemsValue, which
                // also hides the lane once the last item is gone.
                newItems.removeAt(position)
                setItemsValue(newItems)
            }
            popWindow.popupWindow()?.dismiss()
            // 点击删除打点
            LocalTrack.clickWidget(
                LocalTrack.Builder()
                    .setPage("PagePrivateLetterList")
                    .setCard("chat_lane_card")
                    .setActionId("delete")
                    .addParams("friend_id", friendId)
                    .build()
            )
        }
        // Subtracting the screen x cancels it out, so the x offset relative to the view is
        // view.width / 2 - popupWidth / 2; a 100 px item and a 200 px popup give -50, which
        // centers the popup over the item.
        popWindow.showAsDropDown(view, offsetX - location[0], offsetY)
    }

    override fun getItemCount() = items.size

    /**
     * Counts the positions from first to last visible, both included; first 2 and last 5 give 4.
     * It returns 0 when nothing is visible (-1) or when the layout manager is not linear.
     */
    fun getVisibleItemCount(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

            if (firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1) {
                return 0
            }
            val visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition + 1
            return visibleItemCount
        }
        return 0
    }

    fun setItemsValue(newItems: List<ImConversationsBean>) {
        items = newItems.toMutableList()
        if(items.isEmpty()){
            recyclerView?.visibility = View.GONE
        }else{
            recyclerView?.visibility = View.VISIBLE
            // 联系人展示打点
            LocalTrack.viewCard(
                LocalTrack.Builder()
                    .setPage("PagePrivateLetterList")
                    .setCard("chat_lane_card")
                    .addParams("show_user_number", getVisibleItemCount(recyclerView ?: RecyclerView(MainApp.instance)))
                    .addParams("all_user_number", items.size)
                    .build()
            )
        }
        this.notifyDataSetChanged()
    }
}
