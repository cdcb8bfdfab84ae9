/*
 * Stand-in for the Android data-binding runtime's DataBindingComponent (android.databinding, not
 * served on Maven Central): the per-app component handed to the bindings. The app declares no
 * binding adapters, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
