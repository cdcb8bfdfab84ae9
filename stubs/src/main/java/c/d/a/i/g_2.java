// Stand-in for Android-PickerView's OnTimeSelectListener (com.contrarywind / bigkoo), which the app
// knows only under its minified name c.d.a.i.g_2: told the chosen time on confirm.
package c.d.a.i;

import android.view.View;

import java.util.Date;

public interface g_2 {
    void onTimeSelect(Date date, View v);
}
