/*
 * A dialog with a title, a message, an optional Cancel button and a Confirm button, each with its
 * own callback. The views are inflated in the constructor, so setTitle and setMessage work before
 * show and return the dialog for chaining.
 */
package com.ralbebex.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StyleIds;
import com.ralbebex.common.ViewIds;

public class MessageDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvCancel;
    private TextView tvConfirm;

    private boolean autoDismiss = true;
    private boolean hasCancel = true;

    private View mView;

    private View.OnClickListener onDialogCancel;
    private View.OnClickListener onConfirmClick;

    public MessageDialog(@NonNull Context context) {
        super(context, StyleIds.DialogTheme);

        mView = View.inflate(context, LayoutRes2.dialog_message_tip, null);

        tvTitle = mView.findViewById(ViewIds.tv_title);
        tvMessage = mView.findViewById(ViewIds.tv_message);
        tvCancel = mView.findViewById(ViewIds.tv_cancel);
        tvConfirm = mView.findViewById(ViewIds.tv_confirm);

        // Cancel closes the dialog first and then calls the callback. dismiss does not fire the
        // cancel listener set in onCreate, so the callback runs once.
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (onDialogCancel != null) {
                onDialogCancel.onClick(v);
            }
        });

        tvConfirm.setOnClickListener(v -> {
            // The callback runs before the dialog closes. With autoDismiss false the dialog stays
            // open after Confirm, and the caller must close it.
            if (onConfirmClick != null) {
                onConfirmClick.onClick(v);
            }
            if (autoDismiss) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        // A cancel by back press or outside touch also calls onDialogCancel, passing the root view
        // because no button was clicked.
        setOnCancelListener(dialog -> {
            if (onDialogCancel != null) {
                onDialogCancel.onClick(mView);
            }
        });
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setHasCancel(boolean hasCancel) {
        this.hasCancel = hasCancel;
    }

    public MessageDialog setMessage(CharSequence message) {
        tvMessage.setText(message);
        return this;
    }

    public void setOnConfirmClick(View.OnClickListener onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    public void setOnDialogCancel(View.OnClickListener onDialogCancel) {
        this.onDialogCancel = onDialogCancel;
    }

    public MessageDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Visibility is applied on each show, so a call to setHasCancel takes effect at the next
        // show.
        tvCancel.setVisibility(hasCancel ? View.VISIBLE : View.GONE);
    }
}
