/*
 * Binds a layout with a tab bar, a list and shimmer placeholders that embeds four included
 * layouts, each with its own binding. Dirty state is a bit set. Bits 1, 2, 4 and 8 record a change
 * reported by the InstantTrade, TextImage, CoinInfo and DetailBase includes, and bit 16 marks a
 * full rebind. l sets 16 and calls l on all four includes. j checks this binding and then each
 * include for pending work. f clears the flags and calls g on each include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class HomeTabsBinding extends BaseActivityBinding {

    /**
     * Table of included layouts by layout index. Index 0 owns slots 4, 5 and 6, and index 1 owns
     * slot 3. It is sized 15 like the slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slots 2 and 7 to 14.
     */
    public static final SparseIntArray viewIds;
    /**
     * Replaced by 16 when the constructor calls l.
     */
    public long dirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includes = includedLayouts;
        // The root, at index 0, includes layout_fav_logged_out, no_search_layout and
        // layout_fav_no_coins in slots 4, 5 and 6. The three arrays must stay aligned position by
        // position.
        includedLayouts.a(0, new int[]{4, 5, 6}, new int[]{2131558747, 2131558941, 2131558748}, new String[]{"layout_fav_logged_out", "no_search_layout", "layout_fav_no_coins"});
        // The view at index 1, the FrameLayout, includes quick_trade_home_header in slot 3.
        includes.a(1, new int[]{3}, new int[]{2131558963}, new String[]{"quick_trade_home_header"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131362776, 2);
        viewIds.put(2131363627, 7);
        viewIds.put(2131363628, 8);
        viewIds.put(2131363385, 9);
        viewIds.put(2131364409, 10);
        viewIds.put(2131364406, 11);
        viewIds.put(2131363517, 12);
        viewIds.put(2131363523, 13);
        viewIds.put(2131363387, 14);
    }

    public HomeTabsBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // Same slot count of 15 that sized the include table. Slot 0 is the root LinearLayout and
        // slot 1 the FrameLayout.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 15, includes, viewIds));
    }

    private HomeTabsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 4, 6, 5 and 3 are cast to their include binding classes. Slots 1 and 0 are the
        // FrameLayout and LinearLayout, and 11 and 10 are plain Views. A type mismatch throws
        // ClassCastException.
        super(bindingComponent, view, (FrameLayout) objArr[1], (CoinInfoBinding) objArr[4], (TextImageBinding) objArr[6], (DetailBaseBinding) objArr[5], (InstantTradeBinding) objArr[3], (LinearLayout) objArr[0], (View) objArr[11], (View) objArr[10]);
        // Slot 2 may be null, so HeaderViewBinding.bind runs only when that view was found.
        if (objArr[2] != null) {
            HeaderViewBinding.bind((View) objArr[2]);
        }
        // Slots 9, 14, 12, 13, 7 and 8 are cast but not kept.
        TabLayout tabLayout = (TabLayout) objArr[9];
        RecyclerView recyclerView = (RecyclerView) objArr[14];
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) objArr[12];
        LinearLayout linearLayout = (LinearLayout) objArr[13];
        ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) objArr[7];
        LinearLayout linearLayout2 = (LinearLayout) objArr[8];
        this.contentFrame.setTag(null);
        // Link the included bindings to this containing binding
        ViewDataBinding binding = this.headerInclude;
        if (binding != null) {
            binding.p = this;
        }
        ViewDataBinding binding1 = this.footerInclude;
        if (binding1 != null) {
            binding1.p = this;
        }
        ViewDataBinding binding2 = this.navigationInclude;
        if (binding2 != null) {
            binding2.p = this;
        }
        ViewDataBinding binding3 = this.panelInclude;
        if (binding3 != null) {
            binding3.p = this;
        }
        this.buttonRow.setTag(null);
        view.setTag(2131362219, this);
        // Runs last: l also calls l on each include field, and the superclass constructor has
        // already set those fields.
        l();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.panelInclude.g();
        this.headerInclude.g();
        this.navigationInclude.g();
        this.footerInclude.g();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.panelInclude.j()) {
            return true;
        }
        if (this.headerInclude.j()) {
            return true;
        }
        if (this.navigationInclude.j()) {
            return true;
        }
        if (this.footerInclude.j()) {
            return true;
        }
        return false;
    }

    @Override
    public final void l() {
        synchronized (this) {
            // 16 is the full-rebind bit, kept apart from the per-include bits 1, 2, 4 and 8.
            this.dirtyFlags = 16L;
        }
        this.panelInclude.l();
        this.headerInclude.l();
        this.navigationInclude.l();
        this.footerInclude.l();
        q();
    }

    @Override
    public final boolean o(int i, int i2, Object obj) {
        if (i == 0) {
            InstantTradeBinding instantTradeBinding = (InstantTradeBinding) obj;
            boolean changed = false;
            // Inline version of the helpers below, setting bit 1 for the InstantTrade include.
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    changed = true;
                }
            }
            return changed;
        }
        if (i == 1) {
            TextImageBinding textImageBinding = (TextImageBinding) obj;
            return onTextImageChange(i2);
        }
        if (i == 2) {
            CoinInfoBinding favLoggedOutBinding = (CoinInfoBinding) obj;
            return onFavLoggedOutChange(i2);
        }
        if (i != 3) {
            return false;
        }
        DetailBaseBinding detailBaseBinding = (DetailBaseBinding) obj;
        return onDetailBaseChange(i2);
    }

    @Override
    public final boolean u(int i, Object baseViewModel) {
        return true;
    }

    /**
     * Handles local field 2, the CoinInfoBinding, and sets bit 4 only for property id 0.
     */
    public final boolean onFavLoggedOutChange(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Handles local field 1, the TextImageBinding, and sets bit 2 only for property id 0.
     */
    public final boolean onTextImageChange(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Handles local field 3, the DetailBaseBinding, and sets bit 8 only for property id 0.
     */
    public final boolean onDetailBaseChange(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }
}
