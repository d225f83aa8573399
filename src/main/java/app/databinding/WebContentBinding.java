/*
 * Binds a page layout that shows a WebView with a ProgressBar, two buttons, an included toolbar,
 * an included EmptyStateBaseBinding and a shimmer placeholder block. mapBindings fills eleven
 * slots. Slots 3 and 4 come from includes and are cast to the toolbar and empty-state bindings,
 * and viewIds supplies slots 2 and 5 to 10. footerBinding turns slot 2 into a
 * ShimmerPlaceholderBinding. Dirty state uses three bits: 1 for the empty-state include, 2 for the
 * toolbar include and 4 set by l(). f(), j() and l() also reach into both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;


public final class WebContentBinding extends WebPageBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1, with all bits dirty; the constructor's l() call sets it to 4.
     */
    public long dirtyFlags = -1L;
    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        String[] emptyStateLayout = {"error_message_server"};
        // The slot numbers 4 and 3 in these two calls match the array indexes that the constructor
        // casts to EmptyStateBaseBinding and ToolbarBaseBinding.
        WebContentBinding.includes.a(0, new int[]{4}, new int[]{2131558553}, emptyStateLayout);
        String[] toolbarLayout = {"toolbar_main"};
        WebContentBinding.includes.a(1, new int[]{3}, new int[]{2131559014}, toolbarLayout);

        viewIds = new SparseIntArray();
        WebContentBinding.viewIds.put(2131363522, 2);
        WebContentBinding.viewIds.put(2131362489, 5);
        WebContentBinding.viewIds.put(2131364472, 6);
        WebContentBinding.viewIds.put(2131363371, 7);
        WebContentBinding.viewIds.put(2131362099, 8);
        WebContentBinding.viewIds.put(2131361978, 9);
        WebContentBinding.viewIds.put(2131361989, 10);
    }

    public WebContentBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 11, WebContentBinding.includes, WebContentBinding.viewIds));
    }

    private WebContentBinding(View view, DataBindingComponent bindingComponent, Object[] obj) {
        // Arguments follow the base constructor's order, not slot order. footerBinding is
        // evaluated as an argument to super, so a missing placeholder child throws before any
        // field of this class is set.
        super(bindingComponent, view, (AppCompatButton)obj[9], (AppCompatButton)obj[10],
                (ConstraintLayout)obj[8], (EmptyStateBaseBinding)obj[4], (FrameLayout)obj[5],
                (ToolbarBaseBinding)obj[3], (ProgressBar)obj[7], footerBinding(obj[2]), (FrameLayout)obj[1],
                (WebView)obj[6]);
        // Either include may be missing from the inflated layout, so the p field is assigned only
        // when the included binding is non-null.
        ViewDataBinding binding = this.emptyState;
        if(binding != null) {
            binding.p = this;
        }

        binding = this.toolbar;
        if(binding != null) {
            binding.p = this;
        }

        ((ConstraintLayout)obj[0]).setTag(null);
        this.stateContainer.setTag(null);
        view.setTag(2131362219, this);
        l();
    }

    // Binds the shimmer placeholder layout; a missing required child is reported by its resource name.
    private static ShimmerPlaceholderBinding footerBinding(Object object) {
        // A null slot means mapBindings found no placeholder layout; in that case null is passed
        // to the base class instead of throwing.
        if(object == null) {
            return null;
        }
        View view = (View)object;

        int idView;
        // idView is set before each lookup, so a break leaves it naming the first missing child,
        // and the checks run in the listed order. For example, if the first two children exist but
        // 2131362099 does not, the exception names that id's resource.
        missingId: {
            // The first three ids checked here are also mapped in viewIds, to slots 9, 10 and 8.
            idView = 2131361978;
            View placeholderView1 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView1 == null) {
                break missingId;
            }
            idView = 2131361989;
            View placeholderView2 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView2 == null) {
                break missingId;
            }
            idView = 2131362099;
            // These three children are only checked for presence; the binding built below does not
            // receive them.
            if((ConstraintLayout) ViewBindings.findChildViewById(view, idView) == null) {
                break missingId;
            }
            idView = 2131363518;
            if((ShimmerFrameLayout) ViewBindings.findChildViewById(view, idView) == null) {
                break missingId;
            }
            idView = 2131363701;
            if((ConstraintLayout) ViewBindings.findChildViewById(view, idView) == null) {
                break missingId;
            }
            idView = 2131364386;
            View placeholderView3 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView3 == null) {
                break missingId;
            }
            idView = 2131364387;
            View placeholderView4 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView4 == null) {
                break missingId;
            }
            idView = 2131364388;
            View placeholderView5 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView5 == null) {
                break missingId;
            }
            idView = 2131364394;
            View placeholderView6 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView6 == null) {
                break missingId;
            }
            idView = 2131364422;
            View placeholderView7 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView7 == null) {
                break missingId;
            }
            idView = 2131364429;
            View placeholderView8 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView8 == null) {
                break missingId;
            }
            idView = 2131364430;
            View placeholderView9 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView9 == null) {
                break missingId;
            }
            idView = 2131364431;
            View placeholderView10 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView10 == null) {
                break missingId;
            }
            idView = 2131364432;
            View placeholderView11 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView11 == null) {
                break missingId;
            }
            idView = 2131364446;
            View placeholderView12 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView12 == null) {
                break missingId;
            }
            idView = 2131364447;
            View placeholderView13 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView13 == null) {
                break missingId;
            }
            idView = 2131364448;
            View placeholderView14 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView14 == null) {
                break missingId;
            }
            idView = 2131364449;
            View placeholderView15 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView15 == null) {
                break missingId;
            }
            idView = 2131364450;
            View placeholderView16 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView16 == null) {
                break missingId;
            }
            idView = 2131364457;
            View placeholderView17 = ViewBindings.findChildViewById(view, idView);
            if(placeholderView17 == null) {
                break missingId;
            }
            // Receives the root cast to ConstraintLayout plus the seventeen kept children in
            // lookup order. The cast throws ClassCastException if the placeholder root is of
            // another type.
            return new ShimmerPlaceholderBinding((ConstraintLayout) view, placeholderView1, placeholderView2,
                    placeholderView3, placeholderView4, placeholderView5, placeholderView6, placeholderView7,
                    placeholderView8, placeholderView9, placeholderView10, placeholderView11, placeholderView12,
                    placeholderView13, placeholderView14, placeholderView15, placeholderView16, placeholderView17);
        }
        String resourceName = view.getResources().getResourceName(idView);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void f() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        // After clearing its own bits under the lock, f() calls g() on the toolbar and then on the
        // empty-state binding, outside the lock.
        this.toolbar.g();
        this.emptyState.g();
    }


    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own bits are checked first. Only when they are zero are the toolbar and then the
        // empty-state binding asked, stopping at the first true.
        if (this.toolbar.j()) {
            return true;
        }
        if (this.emptyState.j()) {
            return true;
        }
        return false;
    }


    @Override
    public final void l() {
        synchronized(this) {
            // Assigning 4 replaces any pending 1 or 2 bits rather than adding to them. The two
            // includes then get their own l() calls before q() runs.
            this.dirtyFlags = 4L;
        }

        this.toolbar.l();
        this.emptyState.l();
        this.q();
    }

    @Override
    public final boolean o(int index, int flags, Object ref) {
        boolean z = true;
        // Index 0 casts ref to EmptyStateBaseBinding and sets bit 1. Index 1 casts ref to
        // ToolbarBaseBinding and sets bit 2 through markChildDirty. Any other index returns false.
        if(index != 0) {
            if(index != 1) {
                return false;
            }

            ToolbarBaseBinding toolbarBinding = (ToolbarBaseBinding)ref;
            return this.markChildDirty(flags);
        }

        EmptyStateBaseBinding emptyStateBinding = (EmptyStateBaseBinding)ref;
        // Only flags 0 marks anything; other values return false and leave dirtyFlags alone. For
        // example, starting from 0, o(0, 0, ref) followed by o(1, 0, ref) leaves dirtyFlags at 3.
        if(flags == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
        }
        else {
            return false;
        }

        return z;
    }


    @Override
    public final boolean u(int index, Object viewModel) {
        return true;
    }


    /**
     * Receives the flags value that o() got for the toolbar include. A value of 0 sets bit 2 and
     * returns true; any other value returns false and changes nothing.
     */
    public final boolean markChildDirty(int index) {
        if(index == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }
}
