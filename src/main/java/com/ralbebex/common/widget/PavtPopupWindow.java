/*
 * Builds the menu in code as a vertical LinearLayout with one padded TextView per entry in items,
 * on a white, grey-bordered, rounded background. Each row's click handler reads the listener field
 * only when clicked, so the listener may be set after construction. An empty items array yields an
 * empty menu.
 */
package com.ralbebex.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbebex.common.util.ScreenUtils;

/**
 * A small drop-down menu: one row per item text. A tap on a row closes the menu and reports the
 * row's index (0 for the first item).
 */
public class PavtPopupWindow extends PopupWindow {

    public interface onPopupItemClickListener {
        void onPopupItemClick(int index);
    }

    private onPopupItemClickListener listener;

    public PavtPopupWindow(Context context, String[] items) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(1, Color.parseColor("#DDDDDD"));
        // Stroke width is 1 pixel, but the corner radius is converted from 4dp so it scales with
        // screen density.
        background.setCornerRadius(ScreenUtils.dpToPx(context, 4));
        content.setBackground(background);

        int paddingH = ScreenUtils.dpToPx(context, 24);
        int paddingV = ScreenUtils.dpToPx(context, 12);
        for (int i = 0; i < items.length; i++) {
            // The anonymous listener can only capture a final local, so each row keeps its own
            // copy of the loop index.
            final int index = i;
            TextView row = new TextView(context);
            row.setText(items[i]);
            row.setTextColor(Color.parseColor("#333333"));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(paddingH, paddingV, paddingH, paddingV);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is closed before the callback runs, so the listener already sees it
                    // dismissed.
                    dismiss();
                    if (listener != null) {
                        listener.onPopupItemClick(index);
                    }
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets back and taps outside the menu close it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null window background is needed for outside taps to dismiss a PopupWindow on some
        // platform versions. The visible look comes from the content's own background.
        setBackgroundDrawable(new GradientDrawable());
    }

    public void setOnPopupItemClickListener(onPopupItemClickListener listener) {
        this.listener = listener;
    }
}
