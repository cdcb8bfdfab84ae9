package com.ralbebex.common.widget.dialog;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbebex.common.R;

/**
 * Dialog with one text field. Confirm checks the text with the filter: rejected text shows the
 * filter's error message, accepted text goes to the confirm listener. Confirm does not close the
 * dialog, so the caller can keep it open while a request runs; cancel always closes it.
 */
public class TextInputDialog extends AbsDialog<TextInputDialog> {

    private final EditText inputView;
    private final TextView errorView;
    private final Button confirmButton;
    private final Button negativeButton;

    private TextFilter filter;
    private String errorMessage;

    public TextInputDialog(Context context) {
        super(context);
        inputView = findView(R.id.ld_text_input);
        errorView = findView(R.id.ld_error_message);
        confirmButton = findView(R.id.ld_btn_confirm);
        negativeButton = findView(R.id.ld_btn_negative);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_text_input;
    }

    public TextInputDialog setHint(@StringRes int hint) {
        inputView.setHint(hint);
        return this;
    }

    /**
     * One of the InputType values, e.g. a password field.
     */
    public TextInputDialog setInputType(int inputType) {
        inputView.setInputType(inputType);
        return this;
    }

    public TextInputDialog setInputFilter(@StringRes int errorMessage, TextFilter filter) {
        this.errorMessage = getContext().getString(errorMessage);
        this.filter = filter;
        return this;
    }

    public TextInputDialog setConfirmButton(@StringRes int text, final OnTextInputConfirmListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputView.getText().toString();
                if (filter != null && !filter.check(text)) {
                    errorView.setText(errorMessage);
                    errorView.setVisibility(View.VISIBLE);
                    return;
                }
                errorView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onTextInputConfirmed(text);
                }
            }
        });
        return this;
    }

    public TextInputDialog setConfirmButtonColor(@ColorRes int color) {
        confirmButton.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public TextInputDialog setNegativeButton(@StringRes int text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(closeAfter(listener));
        return this;
    }

    /**
     * Replaces the text and clears an error shown before.
     */
    public TextInputDialog setInitialInput(String text) {
        inputView.setText(text);
        errorView.setVisibility(View.GONE);
        return this;
    }

    /**
     * Puts the cursor after the given text, which the field holds from setInitialInput.
     */
    public void setselection(String text) {
        int length = text == null ? 0 : text.length();
        inputView.setSelection(Math.min(length, inputView.length()));
    }

    public interface OnTextInputConfirmListener {
        void onTextInputConfirmed(String text);
    }

    public interface TextFilter {
        boolean check(String text);
    }
}
