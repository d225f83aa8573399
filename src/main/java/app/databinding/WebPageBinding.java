/*
 * Binds a web page screen with an included toolbar and four views, and has no variables: u()
 * accepts any id, and f() only clears flags and passes on to the toolbar binding. l() sets 0x2 and
 * also resets the toolbar. o() sets 0x1 when local field 0 reports a second argument of 0, and j()
 * is true while this binding or the toolbar has pending flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class WebPageBinding extends WebViewBinding {

    /**
     * Describes the included toolbar_main layout, which fills slot 2. The constructor casts that
     * slot to ToolbarBaseBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Indices 3, 4 and 5 by view resource id. The root is 0, container 1 and the toolbar include
     * 2, for 6 in all.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 comes from o() and bit 0x2 from l().
     */
    public long dirtyFlags = -1L;

    static {
        final String[] includedLayouts = {"toolbar_main"};
        (sIncludes = new ViewDataBinding.IncludedLayouts(6)).a(1, new int[]{2}, new int[]{2131559014}, includedLayouts);
        (sViewsWithIds = new SparseIntArray()).put(2131362489, 3);
        sViewsWithIds.put(2131363371, 5);
        sViewsWithIds.put(2131364472, 4);
    }

    public WebPageBinding(
            @NonNull
                    View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (FrameLayout) objArr[3],
                (ToolbarBaseBinding) objArr[2],
                (ProgressBar) objArr[5],
                (FrameLayout) objArr[1],
                (WebView) objArr[4]
                );

        // The toolbar entry may be null, so the assignment of p is guarded.
        ViewDataBinding objectAccessor = toolbar;
        if(objectAccessor != null ){
            objectAccessor.p = this;
        }
        ((LinearLayout) objArr[0]).setTag(null);
        container.setTag(null);
        // tag the root view with this binding
        view.setTag(2131362219, this);
        l();
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 0x2;
        }
        toolbar.l();
        this.q();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0) {
                return true;
            }
        }
        if (toolbar.j()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean u(int fieldId, Object flag) {
        return true;
    }


    /**
     * No view of this binding is written. The flags are cleared, and the toolbar binding then does
     * its own pass.
     */
    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0x0;
        }
        toolbar.g();
    }

    @Override
    public final boolean o(int localFieldId, int mInputs1, Object instance) {
        switch (localFieldId) {
            case 0:
                ToolbarBaseBinding fields = (ToolbarBaseBinding) instance;


                // A non-zero second argument falls out of the switch and returns false.
                if (mInputs1 == 0x0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                    }
                    return true;
                }
        }
        return false;
    }
}
