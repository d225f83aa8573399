package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.R;

/**
 * Binding of base_content (the support centre): slot 1 is the frame holding the toolbar_main include (slot 2); the
 * support rows and their dividers are found by id in BaseContentBinding.
 */
public final class BaseContentBindingImpl extends BaseContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    static {
        sIncludes.setIncludes(1, new String[]{"toolbar_main"}, new int[]{2}, new int[]{R.layout.toolbar_main});
    }

    public BaseContentBindingImpl(@NonNull View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private BaseContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ToolbarBaseBinding) bindings[2], null, null, null, null, (FrameLayout) bindings[1], null, null);
        setContainedBinding(toolbar);
        root.setTag(2131362219, this);
        invalidateAll();
    }
}
