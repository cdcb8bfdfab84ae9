// Stand-in for XCL-Charts (known to the code only by its minified names): i.a.d.r = where slice labels are placed.
package i.a.d;

public enum r {
    INSIDE, OUTSIDE, HIDE
}
