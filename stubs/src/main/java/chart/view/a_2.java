// Stand-in for XCL-Charts (known to the code only by its minified names): chart.view.a_2 = the chart view base. A plain View whose
// onDraw hands the canvas to a(Canvas), which subclasses override to render their chart; c() asks for a redraw.
package chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public abstract class a_2 extends View {
    public a_2(Context context) {
        super(context);
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public a_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Renders the chart on the canvas. */
    public void a(Canvas canvas) {
    }

    /** Redraws the chart. */
    public void c() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        a(canvas);
    }
}
