// Stand-in for CustomPopWindow (com.example.zhouwei.library, zhouwei), which the app knows only under
// its minified name c.h.a.a.a_2 and its builder a_2.c_2: a PopupWindow around the view it is given,
// shown below an anchor and dismissed on request, telling the dismiss listener.
package c.h.a.a;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class a_2 {
    private final PopupWindow popupWindow;

    private a_2(c_2 builder) {
        popupWindow = new PopupWindow(builder.contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(builder.focusable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(builder.onDismissListener);
    }

    /** Shows the window below the anchor, shifted by (xOff, yOff). */
    public a_2 a(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /** Dismisses the window. */
    public void a() {
        popupWindow.dismiss();
    }

    /** Builder: content view, focusable flag, dismiss listener; a() creates the window. */
    public static class c_2 {
        private final Context context;
        private View contentView;
        private boolean focusable = true;
        private PopupWindow.OnDismissListener onDismissListener;

        public c_2(Context context) {
            this.context = context;
        }

        public c_2 a(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public c_2 a(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public c_2 a(PopupWindow.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
