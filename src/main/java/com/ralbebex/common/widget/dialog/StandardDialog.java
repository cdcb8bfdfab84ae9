/*
 * Builds a message dialog on AbsDialog from the dialog_standard layout. The constructor looks up
 * the positive, negative and neutral buttons by id. Each fluent setter ends in setButton, which
 * gives the button its text, makes it visible and installs the listener wrapped by closeAfter.
 */
package com.ralbebex.common.widget.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Button;

import com.ralbebex.common.R;

/**
 * Message dialog with up to three buttons. A button shows only once it is set; each one runs its
 * listener (which may be null) and then closes the dialog.
 */
public class StandardDialog extends AbsDialog<StandardDialog> {

    private final Button positiveButton;
    private final Button negativeButton;
    private final Button neutralButton;

    public StandardDialog(Context context) {
        super(context);
        positiveButton = findView(R.id.ld_btn_yes);
        negativeButton = findView(R.id.ld_btn_no);
        neutralButton = findView(R.id.ld_btn_neutral);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_standard;
    }

    /**
     * Resolves the string resource through the dialog's context, then delegates to the String
     * overload, so both forms share setButton.
     */
    public StandardDialog setPositiveButton(@StringRes int text, View.OnClickListener listener) {
        return setPositiveButton(getContext().getString(text), listener);
    }

    public StandardDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positiveButton, text, listener);
        return this;
    }

    public StandardDialog setNegativeButton(@StringRes int text, View.OnClickListener listener) {
        return setNegativeButton(getContext().getString(text), listener);
    }

    public StandardDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negativeButton, text, listener);
        return this;
    }

    /**
     * The neutral button has only a string resource form, and it calls setButton directly.
     */
    public StandardDialog setNeutralButton(@StringRes int text, View.OnClickListener listener) {
        setButton(neutralButton, getContext().getString(text), listener);
        return this;
    }

    /**
     * A second call for the same button replaces its text and listener. setButton only ever makes
     * a button visible and never hides one.
     */
    private void setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(closeAfter(listener));
    }
}
