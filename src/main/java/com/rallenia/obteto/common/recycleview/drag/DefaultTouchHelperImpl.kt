/*
 * Drags RecyclerView items with an ItemTouchHelper built in the constructor, reordering
 * adapter.currentDataList one step at a time and notifying the adapter of each move. attach must
 * run first: it fills the lateinit context, recyclerView, adapter and option and, only when
 * option.canOutside is set, creates the WindowDragHelper that the inner callback uses. In that
 * outside mode a drag passes the item view, or one of its children, to WindowDragHelper with this
 * object as listener, and the onStart, onPositionUpdate and onEnd overrides hide the row, track
 * the delete area and show the row again. On release, selectedState decides whether the floating
 * view is sent back to its slot or shrunk into the delete area and its item removed from the
 * adapter.
 */
package com.rallenia.obteto.common.recycleview.drag

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.utils.WindowDragHelper
import com.rallenia.obteto.common.utils.longPressFeedback
import java.util.Collections

/**
 * 默认的拖拽实现类
 */
@Suppress("unused")
class DefaultTouchHelperImpl : TouchHelperInterface, WindowDragHelper.DragStateListener {
    companion object {
        /**
         * Key passed to every windowHelper.startDrag and endDrag call, so the start and end of a
         * drag refer to the same floating drag.
         */
        private const val MAJOR_KEY = "major_key"
        /**
         * Values of selectedState: STATE_DRAG while the dragged view is outside the delete area,
         * STATE_DELETE once it is fully inside; onItemIdle chooses return or removal by it.
         */
        private const val STATE_DRAG = 0
        private const val STATE_DELETE = 1
        const val TAG = "DefaultTouchHelperImpl"
    }
    /**
     * Built once in init but bound to a RecyclerView only in attach.
     */
    private val itemTouchHelper: ItemTouchHelper
    /**
     * These four are set only in attach; reading any of them before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: BaseAdapter<*>
    private lateinit var option: TouchHelperInterface.Option

    /**应用的结果监听**/
    var dragListener: TouchHelperInterface.OnDragListener? = null
    var swipeListener: TouchHelperInterface.OnSwipeListener? = null

    /**当前正在拖动的view**/
    private var currentSelectView: View? = null
    // The item view hidden in onStart, kept until onEnd shows it again.
    private var hiddenView: View? = null
    /**
     * Adapter position of the dragged item, set at drag start and moved to the target in each
     * onMove, so on release it names the slot to return to or remove.
     */
    private var currentPosition = 0
    /**
     * Set only when option.canOutside is true; every read below sits behind that flag, since
     * reading it otherwise throws.
     */
    private lateinit var windowHelper: WindowDragHelper
    private var selectedState = STATE_DRAG
    /**
     * Offset of the dragged child inside its item view, added back when computing the return
     * position; both stay 0 when the whole item view is dragged.
     */
    private var marginLeft = 0
    private var marginTop = 0
    /**删除区域**/
    private var deleteArea: Rect? = null

    init {
        val callback = InnerItemTouchCallback()
        itemTouchHelper = ItemTouchHelper(callback)
    }
    @Suppress("LocalVariableName")
    @SuppressLint("ClickableViewAccessibility")
    override fun attach(context: Context, recyclerView: RecyclerView, adapter: BaseAdapter<*>, option: TouchHelperInterface.Option) {
        this.context = context
        this.recyclerView = recyclerView
        this.adapter = adapter
        this.option = option
        // The RecyclerView is registered with the window helper only if it implements
        // FingerPositionProvider.
        if (this.option.canOutside) {
            windowHelper = WindowDragHelper(context).also {
                if (recyclerView is FingerPositionProvider) {
                    it.registerWindowDrag(recyclerView)
                }
            }
        }
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun attachListener(dragListener: TouchHelperInterface.OnDragListener?,
                                swipeListener: TouchHelperInterface.OnSwipeListener?) {
        this.dragListener = dragListener
        this.swipeListener = swipeListener
    }

    override fun setDeleteArea(deleteArea: Rect) {
        this.deleteArea = deleteArea
    }

    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        // Ignores calls made before attach, while recyclerView is still uninitialised.
        if (::recyclerView.isInitialized) {
            itemTouchHelper.startDrag(viewHolder)
        }
    }

    override fun onStart() {
        if (option.canOutside) {
            // onItemIdle sets currentSelectView to null on release, so onEnd needs this separate
            // reference to show the row again.
            hiddenView = currentSelectView
            currentSelectView?.visibility = View.INVISIBLE
        }
    }

    override fun onPositionUpdate(rect: Rect) {
        // Without a delete area the state stays STATE_DRAG.
        if (deleteArea == null) return
        // contains needs the whole dragged rect inside the area, and the listener hears only
        // changes of state: with area (0,0,200,200), rect (50,50,150,150) switches to delete and
        // rect (150,150,250,250) switches back.
        if (deleteArea?.contains(rect) == true) {
            if (selectedState == STATE_DRAG) {
                selectedState = STATE_DELETE
                dragListener?.onDeleteStateChanged(true)
            }
        }
        if (deleteArea != null && !deleteArea!!.contains(rect)) {
            if (selectedState == STATE_DELETE) {
                selectedState = STATE_DRAG
                dragListener?.onDeleteStateChanged(false)
            }
        }
    }

    /**
     * Shows the row hidden in onStart and drops the reference before reporting that the end
     * animation finished.
     */
    override fun onEnd() {
        if (option.canOutside) {
            hiddenView?.visibility = View.VISIBLE
        }
        hiddenView = null
        dragListener?.onAnimEnd()
    }

    override fun onFingerUp() {
    }

    /**
     * 内部的元素拖动的辅助类
     *
     */
    inner class InnerItemTouchCallback : ItemTouchHelper.Callback() {

        /**
         * Long press starts a drag unless a floating drag is still active; canOutside is checked
         * first because windowHelper exists only in that mode.
         */
        override fun isLongPressDragEnabled(): Boolean {
            if (option.canOutside && windowHelper.isFloating()) {
                return false
            }
            return true
        }

        override fun getAnimationDuration(
            recyclerView: RecyclerView, animationType: Int, animateDx: Float, animateDy: Float
        ): Long {
            // In outside mode ItemTouchHelper's own settle animation gets zero duration; otherwise
            // its default duration applies.
            return if (option.canOutside) {
                0
            } else super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
        }

        /**
         * 监听选中及拖动状态的改变
         * @param viewHolder
         * @param actionState 选中,拖动,闲置
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            /**开始拖动且手指按下的时候**/
            if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                viewHolder?.itemView?.let {
                    // Finishes any earlier selection first, so a still-set currentSelectView is
                    // returned or removed before the new view is recorded.
                    onItemIdle(viewHolder)
                    currentSelectView = it
                }
                if (option.canOutside) {
                    viewHolder?.itemView?.let { connectionView ->
                        /**1. 将连接view分离至windowDrag中**/
                        val findView =
                            if (option.cachePositionInItemView == -1) {
                                marginLeft = 0
                                marginTop = 0
                                connectionView
                            } else {
                                (connectionView as? ViewGroup)?.let {
                                    val childAtView = it.getChildAt(option.cachePositionInItemView)
                                    marginLeft = childAtView.left
                                    marginTop = childAtView.top
                                    childAtView
                                }
                            }
                        /**2. 开始拖动**/
                        findView?.let {
                            // Starting slot of the item; onMove moves it along.
                            currentPosition = viewHolder.adapterPosition
                            windowHelper.startDrag(it, MAJOR_KEY, this@DefaultTouchHelperImpl)
                        }
                    }
                } else {
                    currentSelectView?.let {
                        //长按反馈
                        it.longPressFeedback()
                        //长按拖动时对象放大/缩小
                        if (option.itemScaleGap != 0) {
                            // Grows the item by itemScaleGap pixels of height: height 100 and gap
                            // 20 give 120 / 100 = 1.2 on both axes.
                            val scale =
                                ((it.height + option.itemScaleGap).toFloat() / it.height.toFloat())
                            it.animate().setDuration(100).scaleX(scale).scaleY(scale)
                        }
                    }
                }
                /**开始拖动**/
                selectedState = STATE_DRAG
                // Every new drag starts in STATE_DRAG before the listener hears that the item was
                // picked up.
                dragListener?.onHandCatch(currentSelectView)
            }
            /**结束拖动**/
            if (ItemTouchHelper.ACTION_STATE_IDLE == actionState) {
                // ItemTouchHelper reports IDLE with a null viewHolder, so onItemIdle works from
                // the stored currentSelectView.
                onItemIdle(viewHolder)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        /**
         * 结束拖动后的处理(不是单指放下view, 是手指已经放下后的处理)
         */
        private fun onItemIdle(viewHolder: RecyclerView.ViewHolder?) {
            if (option.canOutside) {
                currentSelectView?.let {
                    if (selectedState == STATE_DRAG) {
                        /**针对默认拖动后view未解绑的情况，必须然view回归到原位置， 并显示**/
                        recyclerView.layoutManager?.findViewByPosition(currentPosition)?.let { currentView ->
                            val screenToWindow = WindowDragHelper.getViewWindowPosition(currentView)
                            // x minus left is the view's current translation; subtracting it aims
                            // at the slot's laid-out position, e.g. window x 300, translation 40,
                            // marginLeft 10 gives 270.
                            val viewX = currentView.x - currentView.left
                            val viewY = currentView.y - currentView.top
                            windowHelper.endDrag(
                                MAJOR_KEY, intArrayOf(
                                    screenToWindow[0] - viewX.toInt() + marginLeft,
                                    screenToWindow[1] - viewY.toInt() + marginTop
                                )
                            )
                        }
                    } else if (selectedState == STATE_DELETE) {
                        /**移除view**/
                        val applyX = deleteArea!!.centerX() - (it.width / 2)
                        // Centres the floating view on the delete area: centre x 500 and width 100
                        // give a left of 450, and y is handled the same way.
                        val applyY = deleteArea!!.centerY() - (it.height / 2)
                        windowHelper.endDrag(
                            MAJOR_KEY, intArrayOf(applyX, applyY),
                            animParams = *arrayOf(
                                WindowDragHelper.AnimParams("alpha", 1.0f, 0.5f),
                                WindowDragHelper.AnimParams("scaleX", 1.0f, 0.5f),
                                WindowDragHelper.AnimParams("scaleY", 1.0f, 0.5f)
                            )
                        )
                        // Removes the item at its last tracked position after passing endDrag the
                        // alpha and scale params from 1.0 to 0.5.
                        adapter.removeItem(currentPosition)
                    }
                }
            } else {
                currentSelectView?.let {
                    // Without outside mode, undoes the scale applied when the item was picked up.
                    it.animate()?.setDuration(100)
                        ?.scaleX(1f)
                        ?.scaleY(1f)
                }
            }
            dragListener?.onHandThrow(currentSelectView)
            // Cleared so a later onItemIdle, such as the one at the next drag start, does nothing
            // for this view.
            currentSelectView = null
        }

        /**
         * 拖动中view的位置(参考dragStart方法的viewHolder), 将拖动效果转换为真实集合中的改变
         * @param viewHolder 移动开始位置
         * @param target 移动结束的位置
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return try {
                currentSelectView = viewHolder.itemView
                // Follows the target so the release step uses the item's final slot.
                currentPosition = target.adapterPosition

                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // Moving down bubbles the item one step at a time: 1 to 4 swaps (1,2), (2,3),
                // (3,4), shifting the items between up by one.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(adapter.currentDataList, i, i + 1)
                    }
                } else {
                    // Moving up swaps downward until index reaches toPosition + 1: 5 to 2 swaps
                    // (5,4), (4,3), (3,2); equal positions skip this.
                    if (toPosition + 1 <= fromPosition) {
                        var index = fromPosition
                        while (true) {
                            Collections.swap(adapter.currentDataList, index, index - 1)
                            if (index == toPosition + 1) {
                                break
                            }
                            index--
                        }
                    }
                }
                dragListener?.onDragMove(viewHolder, target)
                //刷新视图展示变化
                recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
                true
            } catch (e: Exception) {
                // Any exception from swapping or the listener is printed, and the move is still
                // reported as handled.
                e.printStackTrace()
                true
            }
        }

        /**
         * Swipe flags are 0 in getMovementFlags, so ItemTouchHelper starts no swipes.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // 未启用滑动
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Drag directions follow option.orientation: All allows all four, Vertical up and
            // down, Horizontal left and right.
            val dragFlags = if (option.orientation == TouchHelperInterface.Option.Orientation.All) {
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else {
                val isVertical = option.orientation == TouchHelperInterface.Option.Orientation.Vertical
                if (isVertical) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                } else {
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                }
            }
            return makeMovementFlags(dragFlags, 0)
        }

        /**
         * 设置拖动移动的阈值(超出0.1~1范围时使用默认值)
         */
        override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder): Float {
            // The threshold is the fraction of the item's size a drag must cross before onMove is
            // called.
            if (option.moveThreshold < 0.1f || option.moveThreshold > 1f) {
                return super.getMoveThreshold(viewHolder)
            }
            return option.moveThreshold
        }
    }
}
