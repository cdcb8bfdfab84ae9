/*
 * Lets the user reorder scene items by dragging them, with swiping turned off. As the dragged item
 * passes each neighbour, onMove reorders the adapter's own list in place. onSelectedChanged lifts
 * the dragged view to 8dp, and clearView drops it back to 2dp and then calls the release listener,
 * so the owner can save the final order once the drag ends. While no listener is set, the view is
 * not lifted when picked up and no release callback is made.
 */
package com.ralbebex.android.main.project.scene;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.ralbebex.common.bean.LightSceneBean;
import com.ralbebex.common.util.ScreenUtils;

import java.util.Collections;
import java.util.List;

/**
 * 拖动回调
 */

class SceneDragCallback extends ItemTouchHelper.Callback {

    /**
     * Its getData list is the one onMove reorders in place, so the adapter's own data always
     * matches what is on screen.
     */
    private SceneAdapter adapter;
    /**
     * Set only while drag sorting is active; when null, a picked-up item is not lifted and
     * releases are not reported.
     */
    private ItemReleaseListener releaseListener;

    SceneDragCallback(SceneAdapter adapter) {
        this.adapter = adapter;
    }

    void setReleaseListener(ItemReleaseListener listener) {
        releaseListener = listener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        ViewCompat.setElevation(viewHolder.itemView, ScreenUtils.dpToPx(viewHolder.itemView.getContext(), 2f));
        if (releaseListener != null) {
            releaseListener.onItemReleased(viewHolder);
        }
    }

    interface ItemReleaseListener {
        void onItemReleased(RecyclerView.ViewHolder viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid layout managers can drag in all four directions, others only vertically; the swipe
        // flags are 0, so swiping never starts and onSwiped has nothing to do.
        int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;

        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int formPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        List<LightSceneBean> beanList = adapter.getData();

        // Adjacent swaps shift the item one slot at a time so the others keep their order: moving
        // 1 to 3 in [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B].
        if (formPosition < toPosition) {
            for (int i = formPosition; i < toPosition; i++) {
                Collections.swap(beanList, i, i + 1);
            }
        } else {
            for (int i = formPosition; i > toPosition; i--) {
                Collections.swap(beanList, i, i - 1);
            }
        }
        recyclerView.getAdapter().notifyItemMoved(formPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //do nothing
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state is tested first because ItemTouchHelper passes a null holder when a drag
        // ends.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && releaseListener != null) {
            ViewCompat.setElevation(viewHolder.itemView, ScreenUtils.dpToPx(viewHolder.itemView.getContext(), 8f));
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
