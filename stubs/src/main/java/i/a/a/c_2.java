// Stand-in for XCL-Charts (known to the code only by its minified names): i.a.a.c_2 = the pie chart. Keeps its slices and settings and
// finds the slice at a point of the view: the pie fills the plot area's centre, slices run clockwise from
// 3 o'clock and together sweep the current total angle (a(float)).
package i.a.a;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends e_2 {
    private i.a.d.r labelStyle = i.a.d.r.INSIDE;
    private final f_2 labels = new f_2();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<d_2> data = new ArrayList<>();
    private float totalAngle = 360f;
    private boolean borderShown;
    private boolean listenItemClick;

    /** Where slice labels go. */
    public void a(i.a.d.r style) {
        labelStyle = style;
    }

    /** Slice-label settings. */
    public f_2 m() {
        return labels;
    }

    /** The slices to show. */
    public void a(List<d_2> data) {
        this.data = data;
    }

    public List<d_2> getData() {
        return data;
    }

    /** Total angle the slices sweep (grows during the opening animation). */
    public void a(float angle) {
        totalAngle = angle;
    }

    public float getTotalAngle() {
        return totalAngle;
    }

    /** Shows the slice borders. */
    public void t() {
        borderShown = true;
    }

    /** Paint of the slice borders. */
    public Paint D() {
        return borderPaint;
    }

    /** Starts listening for slice taps. */
    public void x() {
        listenItemClick = true;
    }

    /** Whether slice taps are listened for. */
    public boolean v() {
        return listenItemClick;
    }

    /** The slice at x, y, or null when the point is on none. */
    public i.a.c.a.c_2 i(float x, float y) {
        if (!listenItemClick || data == null || data.isEmpty()) return null;
        float plotWidth = width - paddingLeft - paddingRight;
        float plotHeight = height - paddingTop - paddingBottom;
        if (plotWidth <= 0 || plotHeight <= 0) return null;
        double cx = paddingLeft + plotWidth / 2.0;
        double cy = paddingTop + plotHeight / 2.0;
        double radius = Math.min(plotWidth, plotHeight) / 2.0;
        double dx = x - cx;
        double dy = y - cy;
        if (dx * dx + dy * dy > radius * radius) return null;
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) angle += 360;
        double total = 0;
        for (d_2 slice : data) total += slice.getPercentage();
        if (total <= 0) return null;
        double start = 0;
        for (int index = 0; index < data.size(); index++) {
            double sweep = data.get(index).getPercentage() / total * totalAngle;
            if (angle >= start && angle < start + sweep) return new i.a.c.a.c_2(index);
            start += sweep;
        }
        return null;
    }
}
