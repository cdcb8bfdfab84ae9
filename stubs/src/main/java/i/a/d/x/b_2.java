// Stand-in for XCL-Charts (known to the code only by its minified names): the legend's box (border/background); a(int) sets its colour.
package i.a.d.x;

public class b_2 {
    private int color;

    public void a(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
