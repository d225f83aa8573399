// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime is not served): turns a
// layout's root view(s) into its binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId);

    /** The layout id for a root tag such as "layout/toolbar_main_0", or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** Other mappers this one needs, added with it to a MergedDataBinderMapper. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
