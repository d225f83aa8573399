/*
 * Binds a web view screen whose toolbar comes from an included toolbar_main layout. The public
 * constructor maps the root into six slots, and the private one casts them for the base class,
 * points the included toolbar binding back at this one, clears tags and requests a rebind.
 * Rebinding, pending checks and invalidation all cover the included toolbar as well as this
 * binding's own mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.R;

/**
 * Toolbar over a Web view.
 */
public final class WebViewToolbarBinding extends WebLoaderBinding {

    /**
     * Binding includes.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding
            .IncludedLayouts(6);

    /**
     * View ids.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bit mask for dirty values.
     */
    public long dirtyFlags = -1L;

    static {
        // The arguments pair container slot 1, cast below to a FrameLayout, with slot 2 for
        // toolbar_main, cast below to ToolbarBaseBinding.
        INCLUDES.a(1, new int[]{2}, new int[]{R.layout.toolbar_main}, new String[]{"toolbar_main"});

        VIEW_IDS = new SparseIntArray();
        // Slots 3 to 5 hold the frame, the web view and the progress bar. With the root at 0 and
        // slots 1 and 2 above, the array has six entries.
        VIEW_IDS.put(R.id.toolbar_frame, 3);
        VIEW_IDS.put(R.id.webView, 4);
        VIEW_IDS.put(R.id.progress_bar, 5);
    }

    /**
     * Constructor.
     *
     * @param rootView         root view.
     * @param bindingComponent binding component.
     */
    public WebViewToolbarBinding(@NonNull final View rootView, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 6, INCLUDES, VIEW_IDS));
    }

    /**
     * Constructor with parsed views.
     *
     * @param bindingComponent binding component.
     * @param rootView         root view.
     * @param views            parsed views.
     */
    private WebViewToolbarBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        super(bindingComponent, rootView,
                (FrameLayout) views[3],
                (ToolbarBaseBinding) views[2],
                (ProgressBar) views[5],
                (FrameLayout) views[1],
                (WebView) views[4]);
        ViewDataBinding binding = (ViewDataBinding) this.toolbarBinding;
        if (binding != null) {
            binding.p = this;
        }
        ((LinearLayout) views[0]).setTag(null);
        overlayLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        toolbarBinding.g();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 clears any pending bit 1 from a toolbar change, and the included toolbar
            // is invalidated first so both sides rebind.
            dirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean o(int field, int value, Object changed) {
        // Only field 0 with value 0 sets bit 1 and returns true; o(0, 1, t) and o(2, 0, t) both
        // return false, and the cast toolbar is not read.
        if (field != 0) {
            return false;
        }
        ToolbarBaseBinding toolbarBinding = (ToolbarBaseBinding) changed;
        if (value == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean u(int variableId, Object viewModel) {
        return true;
    }
}
