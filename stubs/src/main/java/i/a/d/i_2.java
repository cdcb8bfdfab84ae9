// Stand-in for XCL-Charts (known to the code only by its minified names): i.a.d.i_2 = horizontal alignment.
package i.a.d;

public enum i_2 {
    LEFT, CENTER, RIGHT
}
