/*
 * Shows a small dropdown popup listing chat actions, each a label with an icon, and animates it
 * open and closed. The init block inflates the layout and then calls initList before initData,
 * because initData fills the adapter that initList creates. Tapping a row logs a click through
 * LocalTrack, opens the matching screen and then dismisses the popup. showAt measures the content,
 * anchors it below the end edge of a view and scales it up from the top-right corner. The
 * overridden dismiss plays the reverse animation before the window really closes.
 */
package com.rallenia.obteto.local.widget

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
import android.view.animation.PathInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.local.activity.SelectFriendsListActivity
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.track.LocalTrack
import zap.ZapTicket

@SuppressLint("InflateParams")
class ChatOptionsPopupWindow(private val ctx: Context) : PopupWindow() {

    /**
     * Assigned only in initList, so anything that touches it before initList has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ChatOptionsAdapter

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT   // 设置宽度为WRAP_CONTENT，即根据内容自动调整宽度
        height = ViewGroup.LayoutParams.WRAP_CONTENT  // 设置高度为WRAP_CONTENT，即根据内容自动调整高度
        // The layout is inflated with no parent, so the root's own layout params are dropped;
        // showAt later measures the content to find its real size.
        val view = LayoutInflater.from(ctx).inflate(R.layout.popup_window_chat_options_list, null)
        contentView = view
        isOutsideTouchable = true  // 设置点击外部区域可以关闭PopupWindow
        initList()
        initData()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Each pair holds a label and a drawable resource id. Their order sets the positions 0, 1
        // and 2 that the click listener in initList switches on.
        val list = arrayListOf(
            Pair(
                first = ctx.getString(R.string.message_chatsession_menu_newchat),
                second = R.drawable.icon_chat_options_start_session,
            ),
            Pair(
                first = ctx.getString(R.string.message_chatsession_menu_creategroup),
                second = R.drawable.icon_create_group_chat,
            ),
            Pair(
                first = ctx.getString(R.string.global_operate_general_scan),
                second = R.drawable.icon_chat_options_scan_code,
            ),
        )
        adapter.setList(list)
    }

    /**
     * 初始化list
     */
    private fun initList() {
        val rv = contentView.findViewById<RecyclerView>(R.id.rv_chat_options)
        rv.layoutManager = LinearLayoutManager(ctx)
        adapter = ChatOptionsAdapter()
        // The position is the row index in the list from initData. Each branch logs a click with
        // the same page and card but its own action id, and then navigates. dismiss runs after
        // every tap, whichever branch matched.
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                // This branch casts ctx to Activity, so it needs the popup to be built with an
                // Activity context.
                0 -> {
                    // 发起新私聊
                    LocalTrack.clickWidget(
                        params = LocalTrack.Builder()
                            .setPage("PagePrivateLetterList")
                            .setCard("corner_menu_card")
                            .setActionId("create_private_chat")
                            .build()
                    )
                    // 选择好友创建私聊
                    SelectFriendsListActivity.gotoSelectFriendsListActivity(ctx as Activity)
                }

                1 -> {
                    // 发起新群聊
                    LocalTrack.clickWidget { LocalTrack.Builder().setPage("PagePrivateLetterList").setCard("corner_menu_card").setActionId("create_group_chat").build() }
                    // 打开创建群聊
                    ZapTicket("ChatService").withAction("open_group_create").ship()
                }

                2 -> {
                    // 扫一扫
                    LocalTrack.clickWidget{ LocalTrack.Builder().setPage("PagePrivateLetterList").setCard("corner_menu_card").setActionId("scan").build() }
                    NavigatorManager.push(ctx, "scanCode_Page")
                }

                3 -> {
                    // 添加好友
                    LocalTrack.clickWidget { LocalTrack.Builder().setPage("PagePrivateLetterList").setCard("corner_menu_card").setActionId("add_friend").build() }
                    NavigatorPageRoute.toAddFriendPage(ctx, "PagePrivateLetterList")
                }
            }
            // This calls the overridden dismiss, so the popup stays visible until the closing
            // animation ends.
            dismiss()
        }
        rv.adapter = adapter
        // If the drawable can't be loaded, getDrawable gives null and no divider decoration is
        // added.
        val drawable = ResourcesCompat.getDrawable(
            ctx.resources,
            R.drawable.bg_0d0b0b0b_line,
            null
        )
        drawable?.let {
            val decor = ChatOptionsItemDecorator(it)
            rv.addItemDecoration(decor)
        }
    }

    /**
     * Fades and shrinks the content to zero over 200 ms. super.dismiss is called only in the end
     * action, so the window stays showing while the animation runs. The shrink heads toward the
     * pivot that showAt set.
     */
    override fun dismiss() {
        contentView.animate()
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(200)
            .setInterpolator(PathInterpolator(0.25f, 0.1f, 0.25f, 1f))
            .withEndAction { super.dismiss() }
            .start()
    }

    fun dismissWithAnim(callback: () -> Unit) {
    }

    /**
     * 显示的位置
     */
    fun showAt(anchorView: View) {
        // Measuring with UNSPECIFIED gives the content its natural size. Setting exact width and
        // height then lets showAsDropDown with Gravity.END line the popup's end edge up with the
        // anchor's end edge, moved 4 dp to the left and 8 dp down.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        width = contentView.measuredWidth
        height = contentView.measuredHeight
        showAsDropDown(
            anchorView,
            -DensityUtil.dp2px(4f),
            DensityUtil.dp2px(8f),
            Gravity.END
        )
        // Starting at zero scale before the first frame keeps the popup from briefly showing at
        // full size before the animation begins.
        contentView.scaleX = 0f
        contentView.scaleY = 0f
        contentView.doOnPreDraw {
            // The pivot needs the laid-out width, which is why it is set in doOnPreDraw. For
            // example, a width of 300 px gives pivotX 300, so the popup grows out of its top-right
            // corner next to the anchor.
            contentView.pivotX = contentView.width.toFloat()
            contentView.pivotY = 0f
            contentView.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .setInterpolator(PathInterpolator(0.25f, 0.1f, 0.25f, 1f))
                .start()
        }
    }

    interface ClickActionCallback {
        fun clickActionCallback()
    }

    /**
     * 私聊选项列表的适配器
     */
    class ChatOptionsAdapter : BaseQuickAdapter<Pair<String, Int>, BaseViewHolder>(
        R.layout.item_chat_options_list
    ) {
        /**
         * Binds the pair: first becomes the label text and second the icon resource.
         */
        override fun convert(holder: BaseViewHolder, item: Pair<String, Int>) {
            holder.getView<TextView>(R.id.tv_chat_option).text = item.first
            holder.getView<AppCompatImageView>(R.id.iv_chat_option).setImageResource(item.second)
        }
    }

    class ChatOptionsItemDecorator(private val divider: Drawable) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Leaves space for the divider below every item, the last one included. onDraw paints
            // only between items, so the last row gets blank space of the same height.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }

        override fun onDraw(
            c: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            c.save()
            // The divider spans the list's width minus its start and end padding.
            val left: Int = parent.paddingStart
            val right: Int = parent.width - parent.paddingEnd
            val childCount: Int = parent.childCount
            // Stops before the last attached child so no line is drawn under the final row. With
            // zero or one child the loop does nothing.
            for (i in 0 until childCount - 1) {
                val child: View = parent.getChildAt(i)
                val params = Rect()
                // The decorated bounds include the bottom offset from getItemOffsets, so the
                // divider fills that reserved strip. For example, a bottom of 120 with an
                // intrinsic height of 1 gives top 119.
                parent.getDecoratedBoundsWithMargins(child, params)
                val bottom: Int = params.bottom
                val top: Int = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
            c.restore()
        }
    }
}
