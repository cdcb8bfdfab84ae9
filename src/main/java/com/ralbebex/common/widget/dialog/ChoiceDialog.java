/*
 * Shows a list of choices in a dialog where one row can be selected, then reports the chosen
 * position and item to a confirm listener or notifies a cancel listener. The public setItems
 * overloads all lead into the private adapter overload, which installs a DialogSingleChoiceAdapter
 * on the list and wires the positive and negative buttons. The button handlers in this class are
 * attached only there. Listeners can be set before or after setItems, because the handlers read
 * the listener fields at click time, and both buttons dismiss the dialog after calling their
 * listener.
 */
package com.ralbebex.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.ViewIds;

import java.util.Arrays;
import java.util.List;

public class ChoiceDialog extends AbsDialog<ChoiceDialog> {

    private ListView                       choicesList;
    private DialogSingleChoiceAdapter      adapter;
    private OnCancelListener               onCancelListener;
    private OnConfirmListener              onConfirmListener;
    private Button                         positiveButton;

    private Button negativeButton;

    private Button neutralButton;

    public ChoiceDialog(Context context) {
        super(context);
        // The default layout's buttons are found by the ok/cancel ids.
        choicesList = findView(ViewIds.ld_choices);
        positiveButton = findView(ViewIds.ld_btn_ok);
        negativeButton = findView(ViewIds.ld_btn_cancel);
        neutralButton = findView(ViewIds.ld_btn_neutral);
    }
    /**
     * Takes a caller-supplied layout, whose positive and negative buttons are looked up by the
     * yes/no ids instead, so such a layout must provide those ids.
     */
    public ChoiceDialog(Context context, int layoutId) {
        super(context, layoutId);
        choicesList = findView(ViewIds.ld_choices);
        positiveButton = findView(ViewIds.ld_btn_yes);
        negativeButton = findView(ViewIds.ld_btn_no);
        neutralButton = findView(ViewIds.ld_btn_neutral);
    }

    @Override
    protected int getLayout() {
        return LayoutRes2.view_dialog_choice;
    }

    public <T> ChoiceDialog setItems(List<T> items) {
        // Position -1 starts with no row checked, because no row index equals -1 in the adapter's
        // check.
        return setItems(items,-1);
    }

    public <T> ChoiceDialog setItems(List<T> items,int position) {
        // The position argument is the row that starts checked, and each item is shown as its
        // toString text in the simple text row layout.
        adapter = new DialogSingleChoiceAdapter<>(getContext(), LayoutRes2.view_dialog_item_simple_text, ViewIds.tv_item, items,position);
        return setItems(adapter);
    }


    /**
     * Calling this again replaces the adapter and re-attaches both button handlers, each of which
     * closes over the new adapter instance.
     */
    private <T> ChoiceDialog setItems(final DialogSingleChoiceAdapter<T> adapter) {
        this.adapter = adapter;
        choicesList.setAdapter(adapter);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChoiceDialog.this.onConfirmListener != null) {
                    // The selection is read at click time, so it reflects the last row the user
                    // tapped, or the starting position if none was tapped.
                    ChoiceDialog.this.onConfirmListener.onConfirm(adapter.getmSelectedPosition(), adapter.getItem(adapter.getmSelectedPosition()));
                }
                dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChoiceDialog.this.onCancelListener != null) {
                    ChoiceDialog.this.onCancelListener.onCancel();
                }
                dismiss();
            }
        });
        return this;
    }

    public <T> ChoiceDialog setItems(T[] items) {
        return setItems(items,-1);
    }
    public <T> ChoiceDialog setItems(T[] items,int position) {
        // Arrays.asList wraps the array as a fixed-size list without copying it.
        return setItems(Arrays.asList(items),position);
    }

    public ChoiceDialog setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public ChoiceDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public interface OnConfirmListener<T> {
        void onConfirm(int position, T item);
    }

    public interface OnCancelListener {
        void onCancel();
    }

}
