// Stand-in for Android-PickerView's (com.contrarywind / bigkoo) view ids, which the app knows only
// under their minified name c.d.a.b_2. As in any library R, the values are the app's own: they are
// looked up by name when a time picker is built (c.d.a.k.c_2).
package c.d.a;

import android.content.Context;

public final class b_2 {
    public static int rv_topbar;
    public static int timepicker;

    private b_2() {
    }

    public static void resolve(Context context) {
        rv_topbar = context.getResources().getIdentifier("rv_topbar", "id", context.getPackageName());
        timepicker = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
    }
}
