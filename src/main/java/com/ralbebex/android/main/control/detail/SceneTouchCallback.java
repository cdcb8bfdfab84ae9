/*
 * Lets the user reorder control scenes by dragging in a RecyclerView, with swiping turned off. The
 * dragged item is raised to a higher elevation when a drag starts and dropped back when it is
 * released. onMove swaps entries in the adapter's data list step by step so the list order follows
 * the drag. An optional DragStateListener is told when a drag starts and ends, for example so the
 * caller can save the new order.
 */
package com.ralbebex.android.main.control.detail;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.ralbebex.common.bean.ControlSceneBean;
import com.ralbebex.common.util.ScreenUtils;

import java.util.Collections;
import java.util.List;

class SceneTouchCallback extends ItemTouchHelper.Callback {

    private ControlSceneAdapter adapter;
    private DragStateListener listener;

    SceneTouchCallback(ControlSceneAdapter adapter) {
        this.adapter = adapter;
    }

    void setListener(DragStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        View itemView = viewHolder.itemView;
        // Sets elevation back to the resting 2dp when the item is released; onDragEnd then fires
        // for any drag that was cleared.
        ViewCompat.setElevation(itemView, ScreenUtils.dpToPx(itemView.getContext(), 2.0F));
        if (listener != null) {
            listener.onDragEnd(viewHolder);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // A grid allows dragging in all four directions; any other layout manager allows only
        // vertical dragging.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT
                    | ItemTouchHelper.UP
                    | ItemTouchHelper.RIGHT
                    | ItemTouchHelper.DOWN;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // With no swipe flags, onSwiped is never called.
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        int sourcePosition = source.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();

        List<ControlSceneBean> data = adapter.getData();

        // Adjacent swaps shift every item in between by one place. For source 1 and target 4 the
        // swaps are (1,2), (2,3) and (3,4): the dragged scene ends at index 4 and the old items at
        // 2 to 4 move up to 1 to 3.
        if (sourcePosition < targetPosition) {
            for (int i = sourcePosition; i < targetPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = sourcePosition; i > targetPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }

        // The notify call comes after the data change so the move animation matches the new order.
        recyclerView.getAdapter().notifyItemMoved(sourcePosition, targetPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // do nothing
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The item is raised to 8dp and onDragStart fires only when the drag is active and a
        // listener is set.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && listener != null) {
            View itemView = viewHolder.itemView;
            ViewCompat.setElevation(itemView, ScreenUtils.dpToPx(itemView.getContext(), 8.0F));
            if (listener != null) {
                listener.onDragStart(viewHolder);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    interface DragStateListener {

        void onDragStart(RecyclerView.ViewHolder viewHolder);

        void onDragEnd(RecyclerView.ViewHolder viewHolder);
    }
}
