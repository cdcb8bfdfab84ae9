// Stand-in for XCL-Charts (known to the code only by its minified names): i.a.a.b_2 = one arc of the arc-line chart (key, label, value, colour).
package i.a.a;

public class b_2 {
    private final String key;
    private final String label;
    private final double value;
    private final int color;

    public b_2(String key, String label, double value, int color) {
        this.key = key;
        this.label = label;
        this.value = value;
        this.color = color;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public double getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
