package com.ralbebex.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.common.R;

/**
 * Base of the builder-style dialogs. The layout from getLayout is inflated in the constructor, so
 * subclasses can look up their views right after super(...). Every setter returns the dialog
 * itself, typed as the subclass, so calls can be chained. The views for the top title, title and
 * message are optional: a layout without one of the ids simply ignores that setter.
 */
public abstract class AbsDialog<T extends AbsDialog> {

    private final View dialogView;
    private final Dialog dialog;

    private final TextView topTitleView;
    private final TextView titleView;
    private final TextView messageView;

    public AbsDialog(Context context) {
        this(context, 0);
    }

    /**
     * theme 0 uses the alert dialog theme of the context.
     */
    public AbsDialog(Context context, int theme) {
        dialogView = LayoutInflater.from(context).inflate(getLayout(), null);
        dialog = new AlertDialog.Builder(context, theme)
                .setView(dialogView)
                .create();
        topTitleView = findView(R.id.ld_top_title);
        titleView = findView(R.id.ld_title);
        messageView = findView(R.id.ld_message);
    }

    protected abstract int getLayout();

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(int id) {
        return (V) dialogView.findViewById(id);
    }

    public Context getContext() {
        return dialogView.getContext();
    }

    public T setTopTitle(@StringRes int title) {
        return setTopTitle(getContext().getString(title));
    }

    public T setTopTitle(CharSequence title) {
        setText(topTitleView, title);
        return self();
    }

    /**
     * Background color of the top title, as a color value (not a resource id).
     */
    public T setTopColor(int color) {
        if (topTitleView != null) {
            topTitleView.setBackgroundColor(color);
        }
        return self();
    }

    public T setTitle(@StringRes int title) {
        return setTitle(getContext().getString(title));
    }

    public T setTitle(CharSequence title) {
        setText(titleView, title);
        return self();
    }

    public T setMessage(@StringRes int message) {
        return setMessage(getContext().getString(message));
    }

    /**
     * An empty message hides the message view.
     */
    public T setMessage(CharSequence message) {
        setText(messageView, message);
        return self();
    }

    /**
     * Text color of the message, as a color value (not a resource id).
     */
    public T setMessageTextColor(int color) {
        if (messageView != null) {
            messageView.setTextColor(color);
        }
        return self();
    }

    /**
     * false keeps the dialog open on back and on taps outside it.
     */
    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return self();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The dialog is built in the constructor, so this only hands it out.
     */
    public Dialog create() {
        return dialog;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Wraps a click listener so that the dialog closes after it runs. A null listener only
     * closes the dialog.
     */
    protected View.OnClickListener closeAfter(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        };
    }

    private void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
