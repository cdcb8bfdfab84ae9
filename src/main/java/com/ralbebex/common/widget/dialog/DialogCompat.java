/*
 * Adapts a DialogInterface.OnClickListener so it can be passed where a View.OnClickListener is
 * expected, and its dialog-style onClick(dialog, which) passes the call on to the wrapped
 * listener.
 */
package com.ralbebex.common.widget.dialog;

import android.content.DialogInterface;
import android.view.View;

public class DialogCompat {

    public static View.OnClickListener wrap(final DialogInterface.OnClickListener listener) {
        return new DialogOnClickListenerAdapter(listener);
    }

    public static class DialogOnClickListenerAdapter implements View.OnClickListener {

        private DialogInterface.OnClickListener adapted;

        DialogOnClickListenerAdapter(DialogInterface.OnClickListener adapted) {
            this.adapted = adapted;
        }

        @Override
        public void onClick(View v) {

        }

        public void onClick(DialogInterface dialog, int which) {
            // A null wrapped listener is ignored.
            if (adapted != null) {
                adapted.onClick(dialog, which);
            }
        }
    }
}
