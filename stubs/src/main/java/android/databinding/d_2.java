/*
 * Stand-in for the Android data-binding runtime (android.databinding, not served on Maven Central):
 * d_2 is the minified name of DataBindingComponent, under which some generated bindings take their
 * component. DataBindingComponent extends it, so the mappers' components reach those bindings.
 */
package android.databinding;

public interface d_2 {
}
