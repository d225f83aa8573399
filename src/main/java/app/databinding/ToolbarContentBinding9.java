/*
 * Drives a layout that nests an included toolbar binding and has no variables of its own. The
 * constructor maps eight slots using the include and id tables, links the nested binding back to
 * this one, tags the root and invalidates. invalidateAll and hasPendingBindings also act on the
 * nested binding. executeBindings clears its own mask, then calls the nested binding's g(). Change
 * events from the nested binding arrive through o and set dirty bit 0x1.
 */
package app.databinding;

import ralrevik.application.R;

public final class ToolbarContentBinding9 extends ToolbarListBinding2  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has eight slots: slot 1 holds the included binding, and slots 2 to 7 are
        // filled from the id map below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.a(0, new int[]{1}, new int[]{2131559014}, new String[]{"toolbar_main"});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.listTitle2, 3);
        sViewsWithIds.put(R.id.listTitle1, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(2131363668, 6);
        sViewsWithIds.put(R.id.appCompatImageView, 7);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ToolbarContentBinding9(@androidx.annotation.NonNull android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolbarContentBinding9(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (ToolbarBaseBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Link the included toolbar binding to this one
        androidx.databinding.ViewDataBinding binding = this.toolbarBinding;
        if (binding != null) {
            // Linking the nested binding to this one lets the data-binding base route the nested
            // binding's rebind requests through this outer binding.
            binding.mContainingBinding = this;
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tag the root view with this binding
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding as well keeps a full refresh from leaving the toolbar
        // stale.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding counts as pending while the nested binding has pending work, even when
        // its own mask is zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every variable id and returns true without storing anything.
     */
    @Override
    public final boolean u(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    private boolean onChangeToolbarInclude(ToolbarBaseBinding ToolbarInclude, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other field id returns false and
        // leaves the mask unchanged.
        switch (fieldId) {
            // any property of the included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the included toolbar binding, which is cast here; any other local id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((ToolbarBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // This binding sets no views of its own, so a pass only clears its mask before handing
        // work to the nested binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        toolbarBinding.g();
    }
}
