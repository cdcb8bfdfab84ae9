// Stand-in for XCL-Charts (known to the code only by its minified names): i.a.a.d_2 = one pie slice (key, label, percentage, colour, selected).
package i.a.a;

public class d_2 {
    private final String key;
    private final String label;
    private final double percentage;
    private final int color;
    private boolean selected;

    public d_2(String key, String label, double percentage, int color) {
        this.key = key;
        this.label = label;
        this.percentage = percentage;
        this.color = color;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getColor() {
        return color;
    }

    /** Whether the slice is selected. */
    public boolean h() {
        return selected;
    }

    public void a(boolean selected) {
        this.selected = selected;
    }
}
