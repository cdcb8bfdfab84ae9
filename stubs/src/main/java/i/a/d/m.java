// Stand-in for XCL-Charts (known to the code only by its minified names): i.a.d.m = legend layout (row or column).
package i.a.d;

public enum m {
    ROW, COLUMN
}
