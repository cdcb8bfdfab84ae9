/*
 * A deprecated PopupWindow subclass that only passes the given Context to PopupWindow and ignores
 * clicks.
 */
package com.ralbebex.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

@Deprecated
public class MessageTypePopup extends PopupWindow implements View.OnClickListener {

    public MessageTypePopup(Context contentView) {
        super(contentView);
    }

    @Override
    public void onClick(View v) {

    }
}
