/*
 * ItemTouchHelper callback that reorders the data list of a BaseRecyItemTouchAdapter as the user
 * drags items. It has optional locks on the first and last positions and an optional vibration on
 * each move step. onMove swaps list entries and sends notifyItemMoved while the drag runs.
 * clearView then sends one notifyDataSetChanged when the drag ends, if anything moved. The adapter
 * passed in must be a BaseRecyItemTouchAdapter, since moves and swipes cast it to reach its list.
 */
package com.rallenia.obteto.common.utils;

import android.content.Context;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.gallery.picker.adapter.BaseRecyItemTouchAdapter;

import java.util.Collections;

public class RecyItemTouchHelperCallback extends ItemTouchHelper.Callback {
    RecyclerView.Adapter mAdapter;
    /**
     * isFirstDragUnable keeps the item at position 0 from being picked up or replaced.
     * isLastDragUnable only refuses drops onto the last position; the last item can still be
     * picked up.
     */
    boolean isSwipeEnable, isFirstDragUnable, isLastDragUnable, isVibrator;
    /**
     * Set by onMove and cleared by clearView, so the full refresh happens once per drag and only
     * when a move took place.
     */
    private boolean mMovedSinceSelect;

    private RecyItemTouchMoveListener listener;

    public RecyItemTouchHelperCallback(RecyclerView.Adapter Adapter, boolean isSwipeEnable, boolean isFirstDragUnable, boolean isLastDragUnable, boolean isVibrator) {
        this.mAdapter = Adapter;
        this.isSwipeEnable = isSwipeEnable;
        this.isFirstDragUnable = isFirstDragUnable;
        this.isLastDragUnable = isLastDragUnable;
        this.isVibrator = isVibrator;
    }

    /**
     * Swipe is on and no position is locked; isVibrator keeps its default of false.
     */
    public RecyItemTouchHelperCallback(RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        this.isSwipeEnable = true;
        this.isFirstDragUnable = false;
        this.isLastDragUnable = false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Once the drag has ended, a full refresh keeps every bound position in line with the data.
        if (mMovedSinceSelect) {
            mMovedSinceSelect = false;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 拖拽方向控制
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final boolean dragLocked = isFirstDragUnable && viewHolder.getAdapterPosition() == 0;
        // Grid items can be dragged in all four directions, and linear lists only along their
        // orientation. Swipe flags are 0 in both branches.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = dragLocked ? 0 : ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int orientation = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
            int dragFlag = 0;
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                dragFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            final int dragFlags = dragLocked ? 0 : dragFlag;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isSwipeEnable;
    }

    /**
     * 设置当用户进行长按操作时图标是否可以被拖拽。
     *
     * @return 返回ture 代表支持拖拽
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press drag stays on; the first item is locked in getMovementFlags.
        return true;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Refusing the move leaves the dragged item where it is. ItemTouchHelper asks again as the
        // drag continues.
        if (isFirstDragUnable && toPosition == 0) {
            return false;
        }
        if (isLastDragUnable && toPosition == mAdapter.getItemCount() - 1) {
            return false;
        }
        // Adjacent swaps carry the item to its target and shift the items in between by one.
        // Moving 1 to 4 swaps (1,2), (2,3) and (3,4), so the old items at 2 to 4 end at 1 to 3.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(((BaseRecyItemTouchAdapter) mAdapter).getDataList(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(((BaseRecyItemTouchAdapter) mAdapter).getDataList(), i, i - 1);
            }
        }
        if (isVibrator) {
            Context context = recyclerView.getContext();
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            VibratorCompat.INSTANCE.vibrate(vibrator, 60);

        }
        // Positions captured before the swaps are passed to notifyItemMoved and to the listener.
        mAdapter.notifyItemMoved(fromPosition, toPosition);
        // The full refresh is deferred to clearView so the drag and move animation are kept.
        mMovedSinceSelect = true;
        if (listener != null) {
            listener.onMoved(fromPosition,toPosition);
        }
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        mAdapter.notifyItemRemoved(position);//移除数据
        ((BaseRecyItemTouchAdapter) mAdapter).getDataList().remove(position);

    }

    public void setOnMovedListener(RecyItemTouchMoveListener listener){
        this.listener = listener;

    }

    /**
     * Receives the source and target adapter positions of each accepted move step.
     */
    public interface RecyItemTouchMoveListener{
        void onMoved(int formPosition, int toPosition);
    }
}
