/*
 * Shows a dialog that cannot be cancelled, with a title, an animated horizontal progress bar, an
 * optional progress label, a scrollable message area and up to two text buttons. The constructor
 * inflates the layout into a FrameLayout sized for the orientation and caches every child view, so
 * the setters work before the dialog is shown; onCreate then installs that root with its own
 * layout params. Button clicks go through this class's onClick, which forwards them to the
 * listener registered for that button. Nothing here dismisses the dialog on click, so the
 * listeners or the caller must do so.
 */
package com.ralbebex.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.StyleIds;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.widget.progress.HorizontalProgressView;

public class ProgressDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener negativeClick;
    private View.OnClickListener positiveClick;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvProgressText;
    private HorizontalProgressView progressBar;
    private NestedScrollView nsvMsg;
    private View mView;

    public ProgressDialog(@NonNull Context context) {
        super(context, StyleIds.DialogTheme);

        float width;
        // In landscape the width is 60 percent of the screen, so a 2000-pixel-wide screen gives
        // 1200; in portrait the computed width is unused because the root is MATCH_PARENT.
        if (AppUtils.isLandscape(getContext())) {
            width = ScreenUtils.getScreenWidth(getContext()) * 0.6f;
        } else {
            width = ScreenUtils.getScreenWidth(getContext()) * 0.85f;
        }
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(AppUtils.isLandscape(getContext()) ? (int) width
                : FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout decorView = new FrameLayout(context);
        decorView.setLayoutParams(rootParams);
        // With a non-null root, View.inflate attaches the layout to decorView and returns
        // decorView, so mView carries rootParams.
        mView = View.inflate(context, LayoutRes2.dialog_progress, decorView);

        tvTitle = mView.findViewById(ViewIds.tv_title);
        progressBar = mView.findViewById(ViewIds.progress_bar);
        nsvMsg = mView.findViewById(ViewIds.nsv_msg);
        tvProgressText = mView.findViewById(ViewIds.tv_progress_text);
        tvMessage = mView.findViewById(ViewIds.tv_message);
        tvCancel = mView.findViewById(ViewIds.tv_cancel);
        tvConfirm = mView.findViewById(ViewIds.tv_confirm);
    }

    public void appendMessage(CharSequence message) {
        // The message area stays hidden until text is first set or appended.
        if (nsvMsg.getVisibility() != View.VISIBLE) {
            nsvMsg.setVisibility(View.VISIBLE);
        }
        tvMessage.append(message);
        // Scrolls to the bottom so the newest appended text stays in view; setMessage does not
        // scroll.
        nsvMsg.fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is matched by identity against the two cached views; a null listener
        // makes the click do nothing.
        if (view == tvCancel) {
            if (negativeClick != null) {
                negativeClick.onClick(view);
            }
        } else if (view == tvConfirm) {
            if (positiveClick != null) {
                positiveClick.onClick(view);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView, mView.getLayoutParams());
        // Neither the back key nor a touch outside closes the dialog; only a call to dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setMaxProgress(int max) {
        progressBar.setMax(max);
        // Changing the maximum also resets the bar to zero, so call it before setProgress.
        progressBar.setProgress(0);
    }

    public void setMessage(CharSequence message) {
        if (nsvMsg.getVisibility() != View.VISIBLE) {
            nsvMsg.setVisibility(View.VISIBLE);
        }
        tvMessage.setText(message);
    }

    public void setNegativeButton(boolean isVisible, CharSequence text, View.OnClickListener listener) {
        if (isVisible) {
            // A null or empty text falls back to the cancel string resource.
            tvCancel.setText(TextUtils.isEmpty(text) ? getContext().getString(StringResourceIds.cancel) : text);
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setOnClickListener(this);
            negativeClick = listener;
        } else {
            tvCancel.setVisibility(View.GONE);
        }
    }

    public void setPositiveButton(boolean isVisible, CharSequence text, View.OnClickListener listener) {
        if (isVisible) {
            // A null or empty text falls back to the confirm string resource.
            tvConfirm.setText(TextUtils.isEmpty(text) ? getContext().getString(StringResourceIds.confirm) : text);
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setOnClickListener(this);
            positiveClick = listener;
        } else {
            tvConfirm.setVisibility(View.GONE);
        }
    }

    public void setProgress(int progress) {
        // Animates from the bar's current value to the new one, using 220 as the duration
        // argument, instead of jumping straight there.
        progressBar.setProgressInTime(progressBar.getProgress(), progress, 220);
    }

    public void setProgressText(String text) {
        if (tvProgressText.getVisibility() != View.VISIBLE) {
            tvProgressText.setVisibility(View.VISIBLE);
        }
        tvProgressText.setText(text);
    }

    @Override
    public void setTitle(int titleId) {
        tvTitle.setText(getContext().getString(titleId));
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        tvTitle.setText(title);
    }

}
