/*
 * Shows a dialog whose list lets the user tick several entries, built on AbsDialog with the
 * view_dialog_choice layout. A setItems overload wraps a List or array in a
 * DialogMultiChoiceAdapter, binds it to the list, and only then installs the positive and negative
 * click handlers. Confirm passes the adapter's selected positions to the OnConfirmListener, cancel
 * calls the OnCancelListener, and both then dismiss the dialog. Listeners are read at click time,
 * so they may be set before or after setItems.
 */
package com.ralbebex.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述：
 * 多项选择对话框
 */

public class MultiChoiceDialog extends AbsDialog<MultiChoiceDialog> {

    private DialogMultiChoiceAdapter adapter;
    private Button positiveButton;
    private Button negativeButton;
    private Button neutralButton;
    /**
     * This initialiser runs once super(...) has returned and before either constructor body, so it
     * uses the same findView lookup as the buttons.
     */
    private ListView choicesList = (ListView) findView(ViewIds.ld_choices);
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;


    public MultiChoiceDialog(Context context) {
        super(context);

        positiveButton = (Button) findView(ViewIds.ld_btn_ok);
        negativeButton = (Button) findView(ViewIds.ld_btn_cancel);
        neutralButton = (Button) findView(ViewIds.ld_btn_neutral);
    }

    public MultiChoiceDialog(Context context, int theme) {
        super(context, theme);

        // The themed constructor binds the ld_btn_yes and ld_btn_no views as the positive and
        // negative buttons, where the plain one binds ld_btn_ok and ld_btn_cancel.
        positiveButton = (Button) findView(ViewIds.ld_btn_yes);
        negativeButton = (Button) findView(ViewIds.ld_btn_no);
        neutralButton = (Button) findView(ViewIds.ld_btn_neutral);
    }

    @Override
    protected int getLayout() {
        return LayoutRes2.view_dialog_choice;
    }

    public <T> MultiChoiceDialog setItems(List<T> items) {
        return setItems(items, -1);
    }

    public <T> MultiChoiceDialog setItems(List<T> items, final int checkedPosition) {
        adapter = new DialogMultiChoiceAdapter<>(getContext(),
                LayoutRes2.view_dialog_item_simple_text_multichoice,
                ViewIds.tv_item, items);
        return setItems(adapter);
    }

    public <T> MultiChoiceDialog setItems(T[] items) {
        return setItems(items, -1);
    }

    public <T> MultiChoiceDialog setItems(T[] items, final int checkedPosition) {
        // Arrays.asList wraps the array rather than copying it, so later writes to the array show
        // through in the adapter.
        return setItems(Arrays.asList(items), checkedPosition);
    }

    /**
     * Each call replaces both click handlers, and the handlers use this adapter parameter, so
     * confirm reads from the last adapter bound.
     */
    private <T> MultiChoiceDialog setItems(final DialogMultiChoiceAdapter<T> adapter) {
        choicesList.setAdapter(adapter);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmListener != null) {
                    // Selected positions are read at click time, so they reflect whatever the user
                    // has ticked by then.
                    onConfirmListener.onConfirm(adapter.getSelectedPositionList());
                }
                dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
                dismiss();
            }
        });

        return this;
    }

    public MultiChoiceDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public MultiChoiceDialog setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public interface OnConfirmListener<T> {
        void onConfirm(ArrayList<T> selected);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
