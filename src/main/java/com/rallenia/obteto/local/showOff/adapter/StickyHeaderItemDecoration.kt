/*
 * Draws a copy of the nearest sticky item at the top of a RecyclerView and pushes it upward as the
 * next sticky item reaches it. The isSticky lambda decides which adapter positions are headers. On
 * each draw pass onDrawOver takes the first visible child and walks back to its header, then
 * builds and measures that header through the adapter. It then draws the header either fixed at
 * the top or shifted by moveHeader. setStickyEnabled switches this on and off at runtime, and
 * while it is off nothing is drawn.
 */
package com.rallenia.obteto.local.showOff.adapter

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderItemDecoration(
    private val context: Context,
    private var isStickyEnabled: Boolean,
    private val isSticky: (position: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0F, 0F)
        header.draw(c)
        c.restore()
    }

    /**
     * Walks backward from itemPosition to 0. With headers at 0 and 5, item 8 gives 5, and with no
     * header at all it gives NO_POSITION.
     */
    private fun findHeaderPositionForItem(itemPosition: Int): Int = (itemPosition downTo 0)
        .firstOrNull { isSticky(it) } ?: RecyclerView.NO_POSITION

    /**
     * The header view is not attached to the list, so it is measured by hand: at the parent's
     * exact width less horizontal padding (subject to its layoutParams) and with unspecified
     * height, which lets it take its content height. It is then laid out at 0,0, so its bottom
     * equals its measured height.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight, view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom, view.layoutParams.height
        )
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /**
     * Returns the first child whose span covers contactPoint, with the top inclusive and the
     * bottom exclusive. It returns null when no child does, such as over a gap between children.
     */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        var childInContact: View? = null
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            if (child.bottom > contactPoint && child.top <= contactPoint) {
                childInContact = child
                break
            }
        }
        return childInContact
    }

    // Creates and binds a fresh view holder for the header at the given position
    @Suppress("UNCHECKED_CAST")
    private fun getHeaderViewForItem(headerPosition: Int, parent: RecyclerView): View {
        // A new holder is created and bound on every draw.
        val headerHolder = parent.adapter?.onCreateViewHolder(parent, parent.adapter?.getItemViewType(headerPosition)!!)
        (parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)
            ?.onBindViewHolder(headerHolder!!, headerPosition)
        return headerHolder!!.itemView
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // With the next header's top at 30 and the current header 50 tall, the shift is -20, which
        // pushes the current header partly off the top.
        c.translate(0F, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (!isStickyEnabled) {
            return
        }
        // An empty list has no child, so nothing is drawn.
        val topChild = parent.getChildAt(0)
            ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }
        val headerPosition = findHeaderPositionForItem(topChildPosition)
        if (headerPosition == RecyclerView.NO_POSITION) {
            return
        }
        val currentHeader = getHeaderViewForItem(headerPosition, parent)
        fixLayoutSize(parent, currentHeader)
        // The contact point is the header's bottom edge, which is its measured height because the
        // header was laid out at 0.
        val childInContact = getChildInContact(parent, currentHeader.bottom)
            ?: return
        // When the row under the header's bottom edge is itself sticky, the old header slides up
        // ahead of it. Otherwise the header is drawn fixed at the top.
        if (isSticky(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, currentHeader, childInContact)
            return
        }
        drawHeader(c, currentHeader)
    }

    fun setStickyEnabled(enabled: Boolean) {
        isStickyEnabled = enabled
    }
}
