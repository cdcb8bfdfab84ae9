// Stand-in for XCL-Charts (known to the code only by its minified names): i.a.d.x.m = the plot legend: its box, text paint, layout,
// alignment and whether it and its box are shown.
package i.a.d.x;

import android.graphics.Paint;

public class m {
    private final b_2 box = new b_2();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean boxShown = true;
    private boolean shown;
    private i.a.d.m layout = i.a.d.m.ROW;
    private i.a.d.i_2 horizontalAlign = i.a.d.i_2.LEFT;
    private i.a.d.u verticalAlign = i.a.d.u.TOP;

    /** The legend box. */
    public b_2 a() {
        return box;
    }

    /** Hides the legend box. */
    public void h() {
        boxShown = false;
    }

    /** Paint of the legend text. */
    public Paint c() {
        return paint;
    }

    public void a(i.a.d.m layout) {
        this.layout = layout;
    }

    public void a(i.a.d.i_2 align) {
        this.horizontalAlign = align;
    }

    public void a(i.a.d.u align) {
        this.verticalAlign = align;
    }

    /** Shows the legend. */
    public void k() {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isBoxShown() {
        return boxShown;
    }

    public i.a.d.m getLayout() {
        return layout;
    }
}
