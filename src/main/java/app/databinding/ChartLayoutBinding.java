/*
 * Binds a chart screen whose root is a RelativeLayout holding a LinearLayout, a WebView and three
 * included layouts (a chart bar, chart buttons and a server error message). It has no variables of
 * its own, so f only clears its flags and then calls g on each include. j and l also cover the
 * includes, and o records changes reported for the three observable slots as bits 0x1, 0x2 and
 * 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ChartLayoutBinding extends WebViewBinding2  {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the three includes at 1 to 3 registered under the root, and
        // the ids mapped to 4 and 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
            // The positions line up: layout_chart_bar goes with slot 1 (cast to
            // WalletCardBaseBinding), layout_chart_button with 2 (TwoButtonBinding), and
            // error_message_server with 3 (EmptyStateBaseBinding).
            INCLUDES.a(0, new int[]{1, 2, 3}, new int[]{2131558739,2131558740,2131558553}, new String[]{"layout_chart_bar","layout_chart_button","error_message_server"});
            sViewsWithIds = new SparseIntArray();
            // These two ids fill slots 5 and 4, the LinearLayout and WebView the constructor
            // casts.
            ChartLayoutBinding.sViewsWithIds.put(2131363103, 5);
            ChartLayoutBinding.sViewsWithIds.put(2131364471, 4);
    }
    
    /**
     * Bits 0x1, 0x2 and 0x4 come from o, and 0x8 is the full-rebind bit from l; f clears them
     * without reading any.
     */
    public long mDirtyFlags;
    
    public ChartLayoutBinding(@NonNull final View v, final DataBindingComponent dataBindingComponent) {
        this(v, dataBindingComponent, ViewDataBinding.n(dataBindingComponent, v, 6, ChartLayoutBinding.INCLUDES, ChartLayoutBinding.sViewsWithIds));
    }
    
    // Receives the views mapped once from the layout.
    private ChartLayoutBinding(final View v, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        // The argument order to the base differs from the slot order: slot 2 comes before slot 1,
        // and the WebView in slot 4 is passed last.
        super(dataBindingComponent, v, (TwoButtonBinding)bindings[2], (WalletCardBaseBinding)bindings[1], (EmptyStateBaseBinding)bindings[3], (LinearLayout)bindings[5], (WebView)bindings[4]);
        this.mDirtyFlags = -1L;
        // Stores this binding in the p field of each include that is not null.
        final ViewDataBinding chartButtonBinding = this.tradeBookButtons;
        if (chartButtonBinding != null) {
            chartButtonBinding.p = (ViewDataBinding)this;
        }
        final ViewDataBinding chartBarBinding = this.chartToolbar;
        if (chartBarBinding != null) {
            chartBarBinding.p = (ViewDataBinding)this;
        }
        final ViewDataBinding errorMessageBinding = this.errorLayout;
        if (errorMessageBinding != null) {
            errorMessageBinding.p = (ViewDataBinding)this;
        }
        ((RelativeLayout)bindings[0]).setTag((Object)null);
        v.setTag(2131362219, (Object)this);
        // Runs last because it calls l on the includes, which must already be assigned.
        this.l();
    }
    
    @Override
    public final void f() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Same include order as l and j: chartToolbar, tradeBookButtons, errorLayout.
        this.chartToolbar.g();
        this.tradeBookButtons.g();
        this.errorLayout.g();
    }
    
    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.chartToolbar.j()) {
            return true;
        } else if (this.tradeBookButtons.j()) {
            return true;
        } else if (this.errorLayout.j()) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public final void l() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.chartToolbar.l();
        this.tradeBookButtons.l();
        this.errorLayout.l();
        this.q();
    }
    
    @Override
    public final boolean o(final int n, final int n2, final Object o) {
        boolean changed = false;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    return false;
                } else {
                    return this.onChartButtonChanged(n2);
                }
            } else {
                return this.onChartBarChanged(n2);
            }
        } else {
            if (n2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }
            return changed;
        }
    }
    
    @Override
    public final boolean u(final int n, final Object value) {
        return true;
    }
    
    public final boolean onChartButtonChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }
    
    public final boolean onChartBarChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
