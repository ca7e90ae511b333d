/*
 * Handles long-press drag reordering and swipe removal for a RecyclerView whose adapter must also
 * be a PhotoSource, since onMove and onSwiped cast it to reach the item list. getMovementFlags
 * picks the drag directions from the layout manager and can lock the first item. onMove swaps the
 * list stepwise, reports the move and marks the drag. clearView does one full refresh once the
 * drag ends. Vibration and a move listener are optional.
 */
package com.ralvifen.common.utils;

import android.app.Service;
import android.os.Vibrator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import unnamed.ItemTouchAttacher;
import unnamed.PhotoSource;

public class RecyItemTouchHelperCallback extends ItemTouchAttacher.Callback {
    public RecyclerView.Adapter mAdapter;
    public RecyItemTouchMoveListener listener;


    // 配置项
    // 是否开启滑动
    public boolean isSwipeEnable;
    // 第一个元素是否禁用拖动
    public boolean isFirstDragUnable;
    // 最后一个元素是否禁用拖动
    public boolean isLastDragUnable;
    // 是否在拖动时震动一下
    public boolean isVibrator;
    /**
     * Set by each accepted onMove and cleared in clearView, so the full refresh runs once per drag
     * and only if something moved.
     */
    private boolean mMovedSinceSelect;

    /**
     * The vibrate option keeps its default of false here.
     */
    public RecyItemTouchHelperCallback(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        isSwipeEnable = true;
        isFirstDragUnable = false;
        isLastDragUnable = false;
    }

    public RecyItemTouchHelperCallback(RecyclerView.Adapter adapter, boolean isSwipeEnable,
        boolean isFirstDragUnable, boolean isLastDragUnable, boolean isVibrator) {
        mAdapter = adapter;
        this.isSwipeEnable = isSwipeEnable;
        this.isFirstDragUnable = isFirstDragUnable;
        this.isLastDragUnable = isLastDragUnable;
        this.isVibrator = isVibrator;
    }

    /**
     * view被拖动后或者滑动后要还原成最初状态
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Once the drag has ended, a full refresh keeps every bound position in line with the data.
        if (mMovedSinceSelect) {
            mMovedSinceSelect = false;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 配置拖动或者滑动的方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Locks only the holder now at position 0; isLastDragUnable is not checked here but in
        // onMove, as a drop target.
        final boolean dragLocked = isFirstDragUnable && viewHolder.getAdapterPosition() == 0;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // 上下左右
            final int gridDrag = 15;
            return makeMovementFlags(dragLocked ? 0 : gridDrag, 0);
        } else {
            // Any layout manager that is not a grid is cast to LinearLayoutManager, so any other
            // kind throws ClassCastException.
            final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 横向时左右拖动，否则上下拖动
            int orientation = manager.getOrientation();
            int dragFlag =
                orientation == LinearLayoutManager.HORIZONTAL ? 12 : 3;
            return makeMovementFlags(dragLocked ? 0 : dragFlag, 0);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isSwipeEnable;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press drag stays on; the first item is locked in getMovementFlags.
        return true;
    }

    /**
     * 当移动的时候调用 交换位置
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        final int fromPosition = source.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();

        // Rejects drops onto a locked first or last position, leaving the list unchanged and the
        // listener not called.
        if (isFirstDragUnable && toPosition == 0) {
            return false;
        }
        if (isLastDragUnable && toPosition == mAdapter.getItemCount() - 1) {
            return false;
        }

        // Adjacent swaps shift the items in between: moving from 1 to 4 swaps (1,2), (2,3) and
        // (3,4), so the dragged item lands at 4 and items 2 to 4 each move up one place.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(((PhotoSource) mAdapter).getItems(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(((PhotoSource) mAdapter).getItems(), i, i - 1);
            }
        }
        if (isVibrator) {
            Vibrator vibrator = (Vibrator) recyclerView.getContext().getSystemService(Service.VIBRATOR_SERVICE);
            // Vibrates for 60 ms on each accepted move step.
            VibratorCompat.INSTANCE.vibrate(vibrator, 60L);
        }
        // Notifies after the list has changed, so the adapter and its data agree on the new order.
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        // The full refresh is deferred to clearView so the drag and move animation are kept.
        mMovedSinceSelect = true;

        // The listener gets the same from and to positions passed to notifyItemMoved.
        if (listener != null) {
            listener.onMoved(fromPosition, toPosition);
        }

        return true;
    }

    /**
     * 选定ItemView的时候调用 表示被选中或者拖动的时候的状态
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 当滑动删除时调用
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Reads the holder's current adapter position, then removes that entry from the
        // PhotoSource list.
        final int position = viewHolder.getAdapterPosition();
        mAdapter.notifyItemRemoved(position);
        ((PhotoSource) (mAdapter)).getItems().remove(position);
    }

    public interface RecyItemTouchMoveListener {
        /**
         * 移动到新位置的监听
         * @param fromPosition 起点
         * @param newPosition 终点
         */
        void onMoved(int fromPosition, int newPosition);
    }

    /**
     * 为Recyclerview添加一个拖动的监听事件。
     */
    public void setOnMovedListener(RecyItemTouchMoveListener listener) {
        // Holds one listener; a later call replaces it, and null stops the callbacks.
        this.listener = listener;
    }

}
