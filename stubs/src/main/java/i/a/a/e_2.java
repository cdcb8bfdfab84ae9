// Stand-in for XCL-Charts (known to the code only by its minified names): the chart base shared by the pie and arc-line charts. It keeps
// paddings, title, title alignment, legend and the view size; b(Canvas) draws nothing.
package i.a.a;

import android.graphics.Canvas;
import android.graphics.Paint;

import i.a.d.x.m;

public abstract class e_2 {
    protected float paddingLeft;
    protected float paddingTop;
    protected float paddingRight;
    protected float paddingBottom;
    protected int width;
    protected int height;
    private String title = "";
    private i.a.d.u titleAlign = i.a.d.u.MIDDLE;
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final m legend = new m();

    /** Paddings: left, top, right, bottom. */
    public void b(float left, float top, float right, float bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /** Title. */
    public void a(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** Title alignment. */
    public void a(i.a.d.u align) {
        this.titleAlign = align;
    }

    /** Paint of the title. */
    public Paint y() {
        return titlePaint;
    }

    /** The legend. */
    public m k() {
        return legend;
    }

    /** Size of the view the chart is drawn in. */
    public void d(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Renders the chart: nothing is drawn here. */
    public boolean b(Canvas canvas) {
        return canvas != null;
    }

    /** Whether x, y lies inside the plot area (the view less its paddings). */
    public boolean h(float x, float y) {
        return x >= paddingLeft && x <= width - paddingRight && y >= paddingTop && y <= height - paddingBottom;
    }
}
