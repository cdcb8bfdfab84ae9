package com.ralbebex.common.widget.dialog;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralbebex.common.R;

/**
 * Dialog around a caller's own view. The buttons live in that view; setListener binds them by id,
 * so it must come after setView.
 */
public class CustomDialog extends AbsDialog<CustomDialog> {

    private final ViewGroup container;
    private View customView;

    public CustomDialog(Context context) {
        super(context);
        container = findView(R.id.ld_custom_view_container);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_custom;
    }

    public CustomDialog setView(@LayoutRes int layoutRes) {
        return setView(LayoutInflater.from(getContext()).inflate(layoutRes, container, false));
    }

    /**
     * Replaces any view set before.
     */
    public CustomDialog setView(View view) {
        container.removeAllViews();
        container.addView(view);
        customView = view;
        return this;
    }

    /**
     * The custom view, or the dialog's own view when none is set.
     */
    public View getView() {
        return customView != null ? customView : container;
    }

    /**
     * The dialog stays open after the click; the listener closes it if needed.
     */
    public CustomDialog setListener(int viewId, View.OnClickListener listener) {
        return setListener(viewId, false, listener);
    }

    /**
     * With closeOnClick the dialog closes after the listener (which may be null) has run. An id
     * that the view does not hold is ignored.
     */
    public CustomDialog setListener(int viewId, boolean closeOnClick, View.OnClickListener listener) {
        View view = getView().findViewById(viewId);
        if (view == null) {
            return this;
        }
        if (closeOnClick) {
            view.setOnClickListener(closeAfter(listener));
        } else {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
