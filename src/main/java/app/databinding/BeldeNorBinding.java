/*
 * Binds a tax detail screen in which taxEnabled switches the visibility of taxContainer and of a
 * view from the included loading binding. A Boolean arrives through u() or setTaxEnabled, which
 * set bit 0x4 in dirtyFlags; the constructor's l() sets 0x8, and o() sets 0x1 or 0x2 for local
 * fields 0 and 1. f() snapshots and clears the flags under the lock, recomputes visibility only
 * when 0x4 or 0x8 was set, and always passes on to the toolbar and loading bindings. j() is true
 * while this binding or either included binding has pending flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Tax detail binding with one variable, taxEnabled (field id 19), and two included layouts,
 * toolbar_main and layout_beldenor_loading.
 */
public final class BeldeNorBinding extends TaxDetailBinding {

    /**
     * Holds two include entries: toolbar_main at index 4 and layout_beldenor_loading at index 5.
     * The private constructor casts those array entries to ToolbarBaseBinding and
     * EmptyBindingBase.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are indices 6 to 21, the positions the private
     * constructor reads from its array.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayoutCompat taxContainer;
    /**
     * Starts with every bit set, and the constructor's l() replaces it with 0x8. Bits come from
     * four places: 0x1 and 0x2 from o(), 0x4 from setTaxEnabled and 0x8 from l().
     */
    public long dirtyFlags = -1L;

    static {
        // 22 is one more than the highest index used, 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        final int[] iArray = new int[1];
        iArray[0] = 4;

        final int[] iArray2 = new int[1];
        iArray2[0] = 5;

        sIncludes.a(1, iArray, new int[]{2131559014}, new String[]{"toolbar_main"});
        sIncludes.a(2, iArray2, new int[]{2131558774}, new String[]{"layout_beldenor_loading"});

        (sViewsWithIds = new SparseIntArray()).put(2131363927, 6);
        sViewsWithIds.put(2131364012, 7);
        sViewsWithIds.put(2131363899, 8);
        sViewsWithIds.put(2131364006, 9);
        sViewsWithIds.put(2131364009, 10);
        sViewsWithIds.put(2131364007, 11);
        sViewsWithIds.put(2131364010, 12);
        sViewsWithIds.put(2131362037, 13);
        sViewsWithIds.put(2131364008, 14);
        sViewsWithIds.put(2131364011, 15);
        sViewsWithIds.put(2131363048, 16);
        sViewsWithIds.put(2131363886, 17);
        sViewsWithIds.put(2131363913, 18);
        sViewsWithIds.put(2131363059, 19);
        sViewsWithIds.put(2131364014, 20);
        sViewsWithIds.put(2131363901, 21);
    }


    public BeldeNorBinding(
            @NonNull
                    View view, DataBindingComponent bindingComponent) {
        // The 22 here matches the array size the private constructor indexes, 0 to 21, with the
        // root at 0.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private BeldeNorBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Indices map to superclass fields as follows: 4 to toolbar, 16 to contentLayout, 19 to
        // summaryLayout, 5 to loadingState and 1 to detailsContainer. The thirteen text views
        // follow in parameter order, starting with title from 17.
        super(bindingComponent, view, (ToolbarBaseBinding) objArr[4]
                , (LinearLayout) objArr[16]
                , (LinearLayout) objArr[19]
                , (EmptyBindingBase) objArr[5]
                , (FrameLayout) objArr[1]
                , (TextView) objArr[17]
                , (TextView) objArr[8]
                , (TextView) objArr[21]
                , (TextView) objArr[18]
                , (TextView) objArr[6]
                , (TextView) objArr[9]
                , (TextView) objArr[11]
                , (TextView) objArr[14]
                , (TextView) objArr[10]
                , (TextView) objArr[12]
                , (TextView) objArr[15]
                , (TextView) objArr[7]
                , (TextView) objArr[20]
        );

        final CardView cardView = (CardView) objArr[13];

        // Either include entry may be null, so each assignment of p is guarded.
        ViewDataBinding toolbarBinding = toolbar;
        if(toolbarBinding != null ){
            toolbarBinding.p = this;
        }
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        ((FrameLayout) objArr[2]).setTag(null);
        // taxContainer is declared in this class rather than in TaxDetailBinding, so it can only
        // be assigned after the superclass constructor returns.
        taxContainer = (LinearLayoutCompat)objArr[3];
        taxContainer.setTag( null);
        ViewDataBinding loadingStateBinding = loadingState;
        if(loadingStateBinding != null ){
            loadingStateBinding.p = this;
        }
        detailsContainer.setTag( null);
        // tag the root view with this binding
        view.setTag(2131362219, this);
        // This runs last because l() calls into toolbar and loadingState, which must already be
        // assigned.
        l();
    }


    /**
     * Replaces the flags with 0x8 rather than OR-ing them in, and f() treats 0x8 like a new
     * taxEnabled value. The same call is then made on both included bindings before q().
     */
    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 0x8;
        }
        toolbar.l();
        loadingState.l();
        this.q();
    }

    /**
     * The lock covers only this binding's flags. The included bindings are asked outside it,
     * toolbar first, and the first true wins.
     */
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
        if (loadingState.j()) {
            return true;
        }
        return false;
    }

    /**
     * Only field id 19 is accepted. Its value must be a Boolean or null, or the cast throws
     * ClassCastException; any other id returns false and changes nothing.
     */
    @Override
    public final boolean u(int fieldId, Object flag) {
        switch ( fieldId ) {
            case 19 :
                setTaxEnabled ((Boolean) flag);
                return true;
        }
        return false;
    }

    /**
     * The field is written before the lock is taken, so only the flag update is synchronized. Bit
     * 0x4 makes the next f() recompute both visibilities.
     */
    @Override
    public final void setTaxEnabled (@Nullable Boolean flag) {
        this.taxEnabled = flag;
        synchronized(this) {
            this.dirtyFlags |= 0x4;
        }
        this.d( 19);
        this.q();
    }

    /**
     * The flags are snapshotted and cleared under the lock, so a change made while f() runs sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    public final void f() {

        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        int contentVisibility = 0;
        boolean taxEnabled = false;
        int listVisibility = 0;

        final Boolean visibility = this.taxEnabled;
        // 0xc is 0x4 | 0x8, meaning a new taxEnabled value or a full reset. When only 0x1 or 0x2
        // from o() is set, this block is skipped and visibility stays as it was.
        if ((dirty & 0xc) != 0) {
            taxEnabled = ViewDataBinding.s(visibility);


            if ((dirty & 0xc) != 0) {

                if (taxEnabled) {
                    dirty |= 0x80;
                } else {
                    dirty |= 0x40;
                }
            }

            // For example, taxEnabled true gives contentVisibility 0 (View.VISIBLE) and
            // listVisibility 8 (View.GONE), so taxContainer is hidden and loadingState.e is shown;
            // false gives the reverse.
            contentVisibility = taxEnabled ? 0 : 8;

            listVisibility = taxEnabled ? 8 : 0;

            if ((dirty & 0xc) != 0) {

                if (!taxEnabled) {
                    dirty |= 0x20;
                } else {
                    dirty |= 0x10;
                }
            }
        }

        // the flag shows the loading state and hides the content, or the other way round
        if ((dirty & 0xc) != 0) {
            taxContainer.setVisibility(listVisibility);
            loadingState.e.setVisibility( contentVisibility );
        }

        // These calls run on every pass, whatever bits were set, so the included bindings always
        // get their own pass.
        toolbar.g();
        loadingState.g();
    }

    /**
     * Local field 0 is cast to the loading binding and field 1 to the toolbar binding. Each sets
     * its bit only when the second argument is 0, and otherwise returns false; any other field id
     * also returns false.
     */
    @Override
    public final boolean o(int localFieldId, int mInputs1, Object instance) {
        switch (localFieldId) {
            case 0:
                EmptyBindingBase fields = (EmptyBindingBase) instance;

                if (mInputs1 == 0x0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                    }
                    return true;
                }
                return false;
            case 1:
                ToolbarBaseBinding fields1 = (ToolbarBaseBinding) instance;

                return onLoadingChanged(mInputs1);
        }
        return false;
    }

    /**
     * Sets 0x2, the bit for local field 1, when state is 0; any other state leaves the flags
     * unchanged and returns false.
     */
    public final boolean onLoadingChanged(int state) {
        if (state == 0x0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }

        return false;
    }
}
