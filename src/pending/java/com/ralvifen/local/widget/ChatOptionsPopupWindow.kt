/*
 * Shows a popup menu of four chat actions and sends each tap to a tracked navigation step. The
 * constructor inflates the layout and sets up the list with MenuAdapter and ItemDivider. It then
 * fills the list with label and icon pairs. initList must run before populateMenu, because the
 * lateinit adapter is only created in initList. A tap goes through onItemClick, which logs a click
 * event, opens the screen or command that matches the list position, and closes the popup.
 * showAnchoredTo measures the content to set a fixed window size, then drops the popup below the
 * anchor.
 */
package com.ralvifen.local.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.local.activity.SelectFriendsListActivity
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R

import unnamed.AudioCommand
import unnamed.ColorResourceUtil
import unnamed.FriendNavigator
import unnamed.PageRouter2

/**
 * 聊天选项弹窗
 */
@SuppressLint("InflateParams")
class ChatOptionsPopupWindow(val ctx: Context) : PopupWindow() {

    /**
     * Assigned in initList. Any use before that throws, so populateMenu has to run after initList.
     */
    private lateinit var adapter: MenuAdapter

    init {
        // These wrap sizes are only a starting point. showAnchoredTo replaces them with the
        // measured size of the content.
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val contentView = LayoutInflater.from(ctx).inflate(
            R.layout.popup_window_chat_options_list, null
        )
        this.contentView = contentView
        this.isOutsideTouchable = true
        initList()
        populateMenu()
    }

    private fun populateMenu() {
        // Each pair holds a label string and a drawable resource id. The order of the pairs must
        // match the when branches in onItemClick: 0 is new chat, 1 is group creation, 2 is scan,
        // and 3 is add friend. Reordering the pairs here without changing those branches sends
        // taps to the wrong action.
        val items = ArrayList<Pair<String, Int>>().apply {
            add(
                Pair(
                    ctx.getString(R.string.message_chatsession_menu_newchat),
                    R.drawable.icon_chat_options_start_session
                )
            )
            add(
                Pair(
                    ctx.getString(R.string.message_chatsession_menu_creategroup),
                    R.drawable.icon_create_group_chat
                )
            )
            add(
                Pair(
                    ctx.getString(R.string.message_chatsession_menu_scan),
                    R.drawable.icon_chat_options_scan_code
                )
            )
            add(
                Pair(
                    ctx.getString(R.string.homepage_square_more_icon_search),
                    R.drawable.homepage_square_more_icon_search_relation
                )
            )
        }
        adapter.I0(items)
    }

    private fun initList() {
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_chat_options)
        // A LinearLayoutManager with default settings stacks the menu rows vertically.
        recyclerView.setLayoutManager(LinearLayoutManager(ctx))

        adapter = MenuAdapter()
        adapter.setOnItemClickListener { quickAdapter, view, i ->
            onItemClick(quickAdapter, view, i)
        }
        recyclerView.setAdapter(adapter)

        // 添加分割线
        val divider = ColorResourceUtil.getDrawable(
            ctx.getResources(),
            R.drawable.bg_0d0b0b0b_line,
            null
        )
        // If the drawable cannot be resolved, no decoration is added and the rows sit directly
        // against each other.
        if (divider != null) {
            recyclerView.addItemDecoration(ItemDivider(divider))
        }
    }

    /**
     * 适配器
     */
    private class MenuAdapter : BaseQuickAdapter<Pair<String, Int>, BaseViewHolder>(R.layout.item_chat_options_list) {

        /**
         * The first value of the pair becomes the row text and the second becomes the icon.
         */
        override fun convert(holder: BaseViewHolder, item: Pair<String, Int>) {
            holder.getView<TextView>(R.id.tv_chat_option).text = item.first
            holder.getView<AppCompatImageView>(R.id.iv_chat_option).setImageResource(item.second)
        }
    }

    /**
     * 分割线
     */
    private class ItemDivider(private val divider: Drawable) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Leaves a strip as tall as the divider's intrinsic height under every row, including
            // the last one.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }

        override fun onDraw(
            c: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            c.save()
            // The divider runs horizontally between the parent's start and end padding, not across
            // the full width.
            val left = parent.paddingStart
            val right = parent.width - parent.paddingEnd
            // Subtracting one leaves the last attached child without a drawn divider. For example,
            // with four visible rows, dividers are drawn under rows 0, 1 and 2.
            val childCount = parent.childCount - 1
            for (index in 0 until childCount) {
                val child = parent.getChildAt(index)
                val rect = Rect()
                // These bounds include the offset added in getItemOffsets. The rect's bottom is
                // therefore the bottom of the reserved strip, and top to bottom covers exactly
                // that strip.
                parent.getDecoratedBoundsWithMargins(child, rect)
                val bottom = rect.bottom
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
            c.restore()
        }
    }

    private fun onItemClick(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // Positions follow the order set in populateMenu. A position outside 0 to 3 matches no
        // branch, but the popup still closes.
        when (i) {
            0 -> {
                // Only this branch logs through clickWidgetLogged with a built value. The other
                // three pass a lambda to clickWidgetAsync.
                LocalTrack.clickWidgetLogged(
                    LocalTrack.PageParams().apply {
                        withPage("PagePrivateLetterList")
                        withCard("corner_menu_card")
                        withActionId("create_private_chat")
                    }.build()
                )
                //发起私信
                SelectFriendsListActivity.start(ctx as Activity)
            }

            1 -> {
                LocalTrack.clickWidgetAsync {
                    LocalTrack.PageParams().apply {
                        withPage("PagePrivateLetterList")
                        withCard("corner_menu_card")
                        withActionId("create_group_chat")
                    }.build()
                }
                AudioCommand("ChatService").apply {
                    action("open_group_create")
                    execute()
                }
            }

            2 -> {
                LocalTrack.clickWidgetAsync {
                    LocalTrack.PageParams().apply {
                        withPage("PagePrivateLetterList")
                        withCard("corner_menu_card")
                        withActionId("scan")
                    }.build()
                }

                PageRouter2.navigate(ctx, "scanCode_Page")
            }

            3 -> {
                LocalTrack.clickWidgetAsync {
                    LocalTrack.PageParams().apply {
                        withPage("PagePrivateLetterList")
                        withCard("corner_menu_card")
                        withActionId("add_friend")
                    }.build()
                }

                //加好友
                FriendNavigator.openAddFriend(ctx, "PagePrivateLetterList")
            }
        }
        // Runs after every branch, so the popup closes after any tap.
        dismiss()
    }

    fun showAnchoredTo(anchorView: View) {
        // Measuring with UNSPECIFIED gives the content's natural size. That size becomes the
        // window's fixed width and height before it is shown.
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        width = contentView.measuredWidth
        height = contentView.measuredHeight
        val marginRight = DensityUtil.dp2px(4f)
        val marginTop = DensityUtil.dp2px(8f)
        // Gravity.END lines the popup up with the anchor's end edge. The negative x offset moves
        // it 4dp toward the start, and the y offset moves it 8dp down.
        showAsDropDown(anchorView, -marginRight, marginTop, Gravity.END)
    }

}
