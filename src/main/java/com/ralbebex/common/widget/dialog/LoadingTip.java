/*
 * A modal loading indicator with one message line, which falls back to a string resource when the
 * message is empty. show(String) first makes sure the dialog is showing, so onCreate has found the
 * text view, and then sets the message. dismiss does nothing when the dialog is not showing. A
 * back press closes it only when it comes within 500 ms of the previous back press.
 */
package com.ralbebex.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbebex.common.DrawableResources;
import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.StyleIds;
import com.ralbebex.common.ViewIds;

public class LoadingTip extends Dialog {

    private TextView textView;
    private String message;
    private String defaultMessage;

    public LoadingTip(Context context) {
        super(context, StyleIds.LoadingDialogStyle);

        defaultMessage = context.getString(StringResourceIds.load_data_please_wait);
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_loading);
        textView = findViewById(ViewIds.libs_dialog_loading_tv_msg);
        ViewGroup viewGroup = findViewById(ViewIds.libs_dialog_loading_root);
        // Devices below Lollipop get the linear gradient background; newer ones get the radial
        // gradient.
        viewGroup.setBackground(
                ContextCompat.getDrawable(
                        getContext(),
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                                ? DrawableResources.gradient_rect_linear_theme : DrawableResources.gradient_rect_radial_theme
                )
        );
    }


    private long lastHit = 0;

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Two back presses within 500 ms dismiss the dialog
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // lastHit starts at 0, so the first press normally only records its time. uptimeMillis
            // does not jump when the wall clock is changed.
            if (SystemClock.uptimeMillis() - lastHit < 500) {
                dismiss();
            }
            lastHit = SystemClock.uptimeMillis();
        }

        // The key event still reaches the default dialog handling after this check.
        return super.onKeyDown(keyCode, event);
    }

    public void setMessage(String message) {
        this.message = TextUtils.isEmpty(message) ? defaultMessage : message;
        // Before onCreate the text view is null, so only the field is updated.
        if (textView != null) {
            textView.setText(this.message);
        }
    }

    public void show(String message) {
        if (!isShowing()) {
            super.show();
        }
        setMessage(message);
    }

    @Override
    public void show() {
        show(defaultMessage);
    }
}
