/*
 * Pairs two overrides that share the divider field and the isLast test: getItemOffsets reserves a
 * strip the size of the drawable's intrinsic height or width under or right of each item, and
 * onDraw paints the drawable into that strip. No strip is reserved until setDrawable has been
 * called. Any orientation value other than 1 takes the horizontal branch.
 */
package com.ralbebex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider between list items, drawn with the drawable given to setDrawable. orientation 1
 * (vertical) puts it under each item and uses the drawable's height; 0 (horizontal) puts it right
 * of each item and uses its width. Nothing is drawn after the last item.
 */
public class PavtDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    private final int orientation;
    private Drawable divider;
    /**
     * A scratch rectangle that getDecoratedBoundsWithMargins refills for each child.
     */
    private final Rect bounds = new Rect();

    public PavtDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    private boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // True also when there is no adapter or the child has no adapter position, so such
        // children get no divider. With 5 items, position 4 >= 4 counts as last.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || parent.getLayoutManager() == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // Decorated bounds include the offset added in getItemOffsets, so their bottom or
            // right edge is the outer edge of the reserved strip.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == VERTICAL) {
                // Adding the translation keeps the divider with an item while it is animated.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                // Example: bounds.bottom 200, no translation and an intrinsic height of 2 give a
                // strip from 198 to 200.
                divider.setBounds(child.getLeft(), bottom - divider.getIntrinsicHeight(), child.getRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), child.getTop(), right, child.getBottom());
            }
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no drawable, no space is reserved, matching onDraw, which then draws nothing.
        if (divider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
