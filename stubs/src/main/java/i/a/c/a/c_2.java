// Stand-in for XCL-Charts (known to the code only by its minified names): i.a.c.a.c_2 = the position of a pie slice found at a point.
package i.a.c.a;

public class c_2 {
    private final int dataIndex;

    public c_2(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    /** Index of the slice in the data source. */
    public int b() {
        return dataIndex;
    }
}
