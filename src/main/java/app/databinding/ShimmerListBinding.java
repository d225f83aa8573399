/*
 * Binds a list screen with shimmer placeholders and two included layouts, a toolbar and an empty
 * view. The constructor builds the slot array from the id map and the include table and passes
 * slot 9 to LinearBaseBinding. It then looks up six views and two included bindings under the root
 * by resource id. After construction the dirty state holds only 0 or 1: l sets 1, f clears it
 * without writing views, and j reports whether it is nonzero.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding extends LinearBaseBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ToolbarBaseBinding toolbarBinding;

  @NonNull
  public final DetailBaseBinding emptyBinding;


    /**
     * Maps view ids to slots 1 to 10. Slot 0 and include slots 11 and 12 are not keyed here.
     */
    public static final SparseIntArray viewIdToIndex;
    /** The toolbar and the empty view are included layouts, bound into slots 11 and 12. */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Starts at -1, so j reports pending work until the first f.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131362093, 1);
        viewIdToIndex.put(2131364144, 2);
        viewIdToIndex.put(2131364143, 3);
        viewIdToIndex.put(2131364159, 4);
        viewIdToIndex.put(2131364160, 5);
        viewIdToIndex.put(2131364140, 6);
        viewIdToIndex.put(2131364076, 7);
        viewIdToIndex.put(2131364073, 8);
        viewIdToIndex.put(2131363158, 9);
        viewIdToIndex.put(2131364086, 10);
        // Ties layout index 0, the root, to slots 11 and 12 with toolbar_main and
        // no_search_layout. Position k in each of the three arrays belongs together.
        sIncludes.a(0, new int[] {11, 12}, new int[] {R.layout.toolbar_main, R.layout.no_search_layout},
                new String[] {"toolbar_main", "no_search_layout"});
    }

    public ShimmerListBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // 13 slots. Slot 0 is the root shimmer frame, slots 1 to 10 are keyed by the view ids
        // above, and 11 and 12 hold the included layouts' bindings.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 13, sIncludes, viewIdToIndex));
    }

    private ShimmerListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 9 must be a LinearLayoutCompat for the superclass. Slots 1 to 8 and 10 are only
        // cast into locals, so a type mismatch throws ClassCastException.
        super(bindingComponent, view, (LinearLayoutCompat) objArr[9]);
        ImageView imageView = (ImageView) objArr[1];
        AppCompatTextView textView = (AppCompatTextView) objArr[8];
        AppCompatTextView textView2 = (AppCompatTextView) objArr[7];
        AppCompatTextView textView3 = (AppCompatTextView) objArr[10];
        AppCompatTextView textView4 = (AppCompatTextView) objArr[6];
        AppCompatTextView textView5 = (AppCompatTextView) objArr[3];
        AppCompatTextView textView6 = (AppCompatTextView) objArr[2];
        AppCompatTextView textView7 = (AppCompatTextView) objArr[4];
        AppCompatTextView textView8 = (AppCompatTextView) objArr[5];
        ((ShimmerFrameLayout) objArr[0]).setTag(null);
        // Stores this binding as a tag on the root view under a fixed key.
        view.setTag(2131362219, this);
        l();
        // These lookups run after l has requested a rebind. Each uses findViewById under
        // getRoot(), so each depends on that id existing in the inflated layout.
        this.shimmerLayout = getRoot().findViewById(R.id.shimmerLayout);
        this.recyclerList = getRoot().findViewById(R.id.recyclerList);
        this.emptyContainer = getRoot().findViewById(R.id.emptyContainer);
        this.footerContainer = getRoot().findViewById(R.id.footerContainer);
        this.contentFrame = getRoot().findViewById(R.id.contentFrame);
        this.itemList = getRoot().findViewById(R.id.itemList);
        // DataBindingUtil.bind returns the binding for the view found by id, typed by the
        // receiving field: ToolbarBaseBinding here, DetailBaseBinding below.
        this.toolbarBinding = DataBindingUtil.bind(getRoot().findViewById(R.id.toolbarBinding));
        this.emptyBinding = DataBindingUtil.bind(getRoot().findViewById(R.id.emptyBinding));
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        q();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean u(int i, Object baseViewModel) {
        return true;
    }

    /**
     * Forwards to u with variable id 0. Since u keeps nothing, this class does not retain the
     * listener.
     */
    public void setViewModel(listeners.ButtonClickListener viewModel) {
        u(0, viewModel);
    }
}
