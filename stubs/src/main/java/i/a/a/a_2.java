// Stand-in for XCL-Charts (known to the code only by its minified names): i.a.a.a_2 = the arc-line chart. Keeps its arcs and settings.
package i.a.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends e_2 {
    private boolean backgroundApplied;
    private int backgroundColor;
    private float innerRadius;
    private List<b_2> data = new ArrayList<>();

    /** Whether the background colour is applied. */
    public void a(boolean apply) {
        backgroundApplied = apply;
    }

    /** Background colour. */
    public void a(int color) {
        backgroundColor = color;
    }

    /** The arcs to show. */
    public void a(List<b_2> data) {
        this.data = data;
    }

    public List<b_2> getData() {
        return data;
    }

    /** Inner radius of the arcs. */
    public void a(float radius) {
        innerRadius = radius;
    }
}
