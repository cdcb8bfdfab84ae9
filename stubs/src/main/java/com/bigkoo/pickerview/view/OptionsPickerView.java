// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind / bigkoo), which is not
// served here; its members are known to the app only under minified names: a(List) sets the
// options, m() shows them. It shows the options in one wheel (NumberPicker) over the activity's
// content and calls the select listener with the chosen index on confirm.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    /**
     * Kept but never applied to the wheel, unlike the library, where it sets the spacing between
     * the wheel's rows.
     */
    private final float lineSpacingMultiplier;
    private final List<T> options = new ArrayList<>();
    private final FrameLayout overlay;
    private final NumberPicker wheel;
    private final Button submit;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, float lineSpacingMultiplier) {
        this.context = context;
        this.listener = listener;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        submit = new Button(context);
        submit.setText(android.R.string.ok);
        submit.setOnClickListener(v -> {
            if (this.listener != null && !options.isEmpty()) {
                // The second and third indexes are always 0 because this stub has one wheel,
                // unlike the library's up to three linked wheels.
                this.listener.a(wheel.getValue(), 0, 0, v);
            }
            dismiss();
        });
        topBar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(topBar);
        content.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> dismiss());
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** The options of the one wheel, shown by their text. */
    public void a(List<T> items) {
        options.clear();
        options.addAll(items);
        String[] texts = new String[Math.max(1, options.size())];
        texts[0] = "";
        for (int i = 0; i < options.size(); i++) {
            texts[i] = String.valueOf(options.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    /** Shows the picker over the activity's content. */
    public void m() {
        if (overlay.getParent() != null || !(context instanceof Activity)) {
            return;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
    }
}
