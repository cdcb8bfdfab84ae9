/*
 * Stand-in for the Android data-binding runtime's DataBinderMapper (android.databinding, not served
 * on Maven Central): each module's generated mapper turns a layout id and its inflated root into the
 * binding class of that layout, and names the mappers of the modules it depends on.
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
