/*
 * Stand-in for androidx.databinding.DataBinderMapper (androidx.databinding:databinding-runtime),
 * which this build cannot have: what a module's generated mapper answers. getDataBinder makes the
 * binding class of a layout id for its inflated root view (null when the layout is not the
 * mapper's); collectDependencies names the mappers of the libraries the module's bindings use.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                  int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
                                                  int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
