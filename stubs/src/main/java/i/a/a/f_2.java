// Stand-in for XCL-Charts (known to the code only by its minified names): the pie's slice-label settings; e() is the label paint.
package i.a.a;

import android.graphics.Paint;

public class f_2 {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint e() {
        return paint;
    }
}
