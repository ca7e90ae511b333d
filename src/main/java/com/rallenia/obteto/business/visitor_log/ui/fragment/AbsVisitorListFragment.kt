/*
 * Base for the visitor list screens. Each subclass shares the activity-scoped VisitorLogViewModel
 * and registers as a refresh and load-more listener. Each subclass reuses a lazily built
 * end-of-list footer, whose text depends on VIP status and on whether the fragment is a
 * WhoSeeMeFragment. An inner item decoration reserves space below every row and paints a divider
 * into that space.
 */
package com.rallenia.obteto.business.visitor_log.ui.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.rallenia.obteto.business.R
import com.rallenia.obteto.business.visitor_log.VisitorLogViewModel
import com.rallenia.obteto.business.visitor_log.widget.VisitorLogClassicsFooter
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.UserInfoServiceManager

abstract class AbsVisitorListFragment<VB: ViewBinding>: BaseBindFragment<VB>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * activityViewModels scopes the model to the host activity, so the container and both list
     * fragments get the same instance.
     */
    internal val viewModel: VisitorLogViewModel by activityViewModels()
    /**
     * Built on first access, which must happen while the fragment is attached, because
     * createLoadMoreEndFooter calls requireContext and getString.
     */
    val footerLoadMoreEndView: VisitorLogClassicsFooter by lazy {
        createLoadMoreEndFooter(this)
    }

    companion object {
        fun createLoadMoreEndFooter(fragment: AbsVisitorListFragment<*>): VisitorLogClassicsFooter {
            val footer = VisitorLogClassicsFooter(fragment.requireContext(), null)
            footer.content(fragment.getString(
                if(UserInfoServiceManager.isVip() || fragment !is WhoSeeMeFragment) {
                    R.string.mine_personalspace_visitrecordpage_end_range
                } else {
                    R.string.mine_personalspace_visitrecordpage_end_content
                }
            ))

            return footer
        }
    }

    /**
     * getItemOffsets and onDraw work together: the offset opens a gap under each row, and onDraw
     * fills that gap with dividerColor.
     */
    inner class VisitorLogItemDecoration(
        context: Context,
        private val dividerHeight: Int,
        @ColorInt private val dividerColor: Int,
        private val showTimeLineDecoration: Boolean = false
    ) : RecyclerView.ItemDecoration() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = dividerColor
            style = Paint.Style.FILL
        }

        private val timelinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFFCCCCCC.toInt()
            style = Paint.Style.FILL
            strokeWidth = 2f
        }
        private val timelineCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFF888888.toInt()
            style = Paint.Style.FILL
        }
        private val timelinePadding = 16 * context.resources.displayMetrics.density
        private val timelineCircleRadius = 4 * context.resources.displayMetrics.density

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the bottom offset is set, so rows get no extra space on the other sides and the
            // last row also gets a gap.
            outRect.bottom = dividerHeight.dpToPx
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {


            // The divider spans the list's width inside its left and right padding, not the
            // child's own width.
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                // Children that are being removed or animated out can report NO_POSITION; skipping
                // them means no divider is drawn under a vanishing row.
                if (position == RecyclerView.NO_POSITION) continue

                // 绘制分割线
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts below the row's bottom margin. For example, child.bottom 300
                // with bottomMargin 8 and dividerHeight 1 fills y 308 to 309.
                val top = child.bottom + params.bottomMargin
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + dividerHeight).toFloat(), paint)
            }
        }
    }

}
