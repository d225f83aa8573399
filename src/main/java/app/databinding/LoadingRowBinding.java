/*
 * Drives a layout made of a frame container and three text views, with no bound variables, so its
 * update cycle only tracks whether a rebind is pending. The constructor maps the views into a
 * four-slot array, passes slots 0 to 3 to the superclass, tags the root with this binding and
 * schedules a first rebind. invalidateAll sets the single dirty bit and hasPendingBindings reports
 * it. executeBindings clears the bit without touching any view.
 */
package app.databinding;

import ralrevik.application.R;

public final class LoadingRowBinding extends FrameTextBinding3  {

    /**
     * Assigns slots 1 to 3 of the bindings array by view id; slot 0, the container passed first to
     * the superclass, has no entry here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.txt_error, 2);
        sViewsWithIds.put(R.id.txt_list_title, 3);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x1.
     */
    public long mDirtyFlags = -1L;

    public LoadingRowBinding(@androidx.annotation.NonNull android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LoadingRowBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.containerLayout.setTag(null);
        // Tag the root view with this binding
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variable id and returns true without storing anything, because this layout has
     * nothing to bind.
     */
    @Override
    public final boolean u(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
