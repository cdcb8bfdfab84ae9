// Stand-in for XCL-Charts (known to the code only by its minified names): i.a.d.u = vertical alignment.
package i.a.d;

public enum u {
    TOP, MIDDLE, BOTTOM
}
