// Stand-in for XCL-Charts (known to the code only by its minified names): i.a.b.a_2 = DensityUtil, dp to pixels.
package i.a.b;

import android.content.Context;

public class a_2 {
    /** dp to whole pixels, rounded. */
    public static int a(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
