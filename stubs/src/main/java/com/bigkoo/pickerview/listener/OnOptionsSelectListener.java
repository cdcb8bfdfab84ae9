// Stand-in for Android-PickerView's OnOptionsSelectListener (com.contrarywind / bigkoo), which is
// not served here; its one method is known to the app only under the minified name a: told the
// chosen option indexes on confirm.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void a(int options1, int options2, int options3, View v);
}
