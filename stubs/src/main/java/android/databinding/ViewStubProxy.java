/*
 * Stand-in for the Android data-binding runtime's ViewStubProxy (android.databinding, not served on
 * Maven Central): holds a ViewStub of a bound layout and, once the stub is inflated, the binding of
 * the inflated layout.
 */
package android.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {

    private ViewStub viewStub;

    private ViewDataBinding viewDataBinding;

    private ViewDataBinding containingBinding;

    private final ViewStub.OnInflateListener proxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            DataBindingComponent component = containingBinding == null ? null : containingBinding.bindingComponent;
            viewDataBinding = DataBindingUtil.bind(component, inflated, stub.getLayoutResource());
            viewStub = null;
            if (containingBinding != null) {
                containingBinding.invalidateAll();
            }
        }
    };

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
        this.viewStub.setOnInflateListener(proxyListener);
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    /** The stub, until it is inflated; null afterwards. */
    public ViewStub getViewStub() {
        return viewStub;
    }

    /** The binding of the inflated layout, or null before inflation or for a layout no mapper knows. */
    public ViewDataBinding getBinding() {
        return viewDataBinding;
    }
}
