/*
 * Binds an order-summary screen of about fifty views, an included shimmer binding, a ScrollView
 * and a ProgressBar, all passed to the superclass, plus a loading flag that switches between the
 * shimmer and the scroll content. setLoading stores the value, marks bit 2 and requests a rebind.
 * executeBindings then reads and clears the flags under the lock and, when bit 2 or bit 8 is set,
 * shows the shimmer's e view and hides scrollView while loading, or the reverse otherwise. The
 * included binding is invalidated, checked for pending work and executed alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryViewModel;

public final class OrderSummaryBinding4 extends DetailScreenBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    static {
        // IncludedLayouts is sized 54, the same slot count given to mapBindings; the single entry
        // puts the shimmer layout at index 2 under slot 0, and the constructor reads that index as
        // a LinearBaseBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        sIncludes.a(0, new int[]{2}, new int[]{2131558762}, new String[]{"layout_order_summary_open_detail_shimmer"});
        sViewsWithIds = new SparseIntArray();
        // Indices 3 to 53 each map from one view id; indices 0 to 2 are not listed and are read in
        // the constructor as a ConstraintLayout, the ScrollView and the included binding.
        sViewsWithIds.put(2131363157, 3);
        sViewsWithIds.put(2131364086, 4);
        sViewsWithIds.put(2131362677, 5);
        sViewsWithIds.put(2131364144, 6);
        sViewsWithIds.put(2131364143, 7);
        sViewsWithIds.put(2131364159, 8);
        sViewsWithIds.put(2131362683, 9);
        sViewsWithIds.put(2131364160, 10);
        sViewsWithIds.put(2131362682, 11);
        sViewsWithIds.put(2131364076, 12);
        sViewsWithIds.put(2131364073, 13);
        sViewsWithIds.put(2131364173, 14);
        sViewsWithIds.put(2131364174, 15);
        sViewsWithIds.put(2131364147, 16);
        sViewsWithIds.put(2131364148, 17);
        sViewsWithIds.put(2131364149, 18);
        sViewsWithIds.put(2131364082, 19);
        sViewsWithIds.put(2131364083, 20);
        sViewsWithIds.put(2131364164, 21);
        sViewsWithIds.put(2131364127, 22);
        sViewsWithIds.put(2131364106, 23);
        sViewsWithIds.put(2131364107, 24);
        sViewsWithIds.put(2131362530, 25);
        sViewsWithIds.put(2131364120, 26);
        sViewsWithIds.put(2131364180, 27);
        sViewsWithIds.put(2131364121, 28);
        sViewsWithIds.put(2131363644, 29);
        sViewsWithIds.put(2131364163, 30);
        sViewsWithIds.put(2131364146, 31);
        sViewsWithIds.put(2131364165, 32);
        sViewsWithIds.put(2131363713, 33);
        sViewsWithIds.put(2131363711, 34);
        sViewsWithIds.put(2131364169, 35);
        sViewsWithIds.put(2131364170, 36);
        sViewsWithIds.put(2131364111, 37);
        sViewsWithIds.put(2131364113, 38);
        sViewsWithIds.put(2131363342, 39);
        sViewsWithIds.put(2131362430, 40);
        sViewsWithIds.put(2131362429, 41);
        sViewsWithIds.put(2131362678, 42);
        sViewsWithIds.put(2131364109, 43);
        sViewsWithIds.put(2131364110, 44);
        sViewsWithIds.put(2131364142, 45);
        sViewsWithIds.put(2131364138, 46);
        sViewsWithIds.put(2131364139, 47);
        sViewsWithIds.put(2131362161, 48);
        sViewsWithIds.put(2131363742, 49);
        sViewsWithIds.put(2131364179, 50);
        sViewsWithIds.put(2131364178, 51);
        sViewsWithIds.put(2131362375, 52);
        sViewsWithIds.put(2131364103, 53);
    }

    public OrderSummaryBinding4(@NonNull View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 54, sIncludes, sViewsWithIds));
    }

    private OrderSummaryBinding4(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, for example slot
        // 48 second and slot 2, the included binding, eleventh; a change to the superclass
        // signature must be matched cast by cast.
        super(component, root, (ConstraintLayout) bindings[0], (View) bindings[48], (ConstraintLayout) bindings[52], (View) bindings[40], (ConstraintLayout) bindings[41], (ConstraintLayout) bindings[25], (ImageView) bindings[5], (ImageView) bindings[42], (ImageView) bindings[11], (ImageView) bindings[9], (LinearBaseBinding) bindings[2], (FrameLayout) bindings[3], (ProgressBar) bindings[39], (ScrollView) bindings[1], (ConstraintLayout) bindings[29], (View) bindings[33], (ConstraintLayout) bindings[34], (ConstraintLayout) bindings[49], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[20], (TextView) bindings[4], (AppCompatTextView) bindings[53], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[43], (AppCompatTextView) bindings[44], (AppCompatTextView) bindings[37], (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[46], (AppCompatTextView) bindings[47], (AppCompatTextView) bindings[45], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[35], (AppCompatTextView) bindings[36], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[51], (AppCompatTextView) bindings[50]);
        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
        View view48 = (View) bindings[48];
        ConstraintLayout layout52 = (ConstraintLayout) bindings[52];
        View view40 = (View) bindings[40];
        ConstraintLayout layout41 = (ConstraintLayout) bindings[41];
        ConstraintLayout layout25 = (ConstraintLayout) bindings[25];
        ImageView image5 = (ImageView) bindings[5];
        ImageView image42 = (ImageView) bindings[42];
        ImageView image11 = (ImageView) bindings[11];
        ImageView image9 = (ImageView) bindings[9];
        LinearBaseBinding shimmer = (LinearBaseBinding) bindings[2];
        FrameLayout frame3 = (FrameLayout) bindings[3];
        ProgressBar progress39 = (ProgressBar) bindings[39];
        ScrollView scroll1 = (ScrollView) bindings[1];
        ConstraintLayout layout29 = (ConstraintLayout) bindings[29];
        View view33 = (View) bindings[33];
        ConstraintLayout layout34 = (ConstraintLayout) bindings[34];
        ConstraintLayout layout49 = (ConstraintLayout) bindings[49];
        AppCompatTextView text13 = (AppCompatTextView) bindings[13];
        AppCompatTextView text12 = (AppCompatTextView) bindings[12];
        AppCompatTextView text19 = (AppCompatTextView) bindings[19];
        AppCompatTextView text20 = (AppCompatTextView) bindings[20];
        TextView text4 = (TextView) bindings[4];
        AppCompatTextView text53 = (AppCompatTextView) bindings[53];
        AppCompatTextView text23 = (AppCompatTextView) bindings[23];
        AppCompatTextView text24 = (AppCompatTextView) bindings[24];
        AppCompatTextView text43 = (AppCompatTextView) bindings[43];
        AppCompatTextView text44 = (AppCompatTextView) bindings[44];
        AppCompatTextView text37 = (AppCompatTextView) bindings[37];
        AppCompatTextView text38 = (AppCompatTextView) bindings[38];
        AppCompatTextView text26 = (AppCompatTextView) bindings[26];
        AppCompatTextView text28 = (AppCompatTextView) bindings[28];
        AppCompatTextView text22 = (AppCompatTextView) bindings[22];
        AppCompatTextView text46 = (AppCompatTextView) bindings[46];
        AppCompatTextView text47 = (AppCompatTextView) bindings[47];
        AppCompatTextView text45 = (AppCompatTextView) bindings[45];
        AppCompatTextView text7 = (AppCompatTextView) bindings[7];
        AppCompatTextView text6 = (AppCompatTextView) bindings[6];
        AppCompatTextView text31 = (AppCompatTextView) bindings[31];
        AppCompatTextView text16 = (AppCompatTextView) bindings[16];
        AppCompatTextView text17 = (AppCompatTextView) bindings[17];
        AppCompatTextView text18 = (AppCompatTextView) bindings[18];
        AppCompatTextView text8 = (AppCompatTextView) bindings[8];
        AppCompatTextView text10 = (AppCompatTextView) bindings[10];
        AppCompatTextView text30 = (AppCompatTextView) bindings[30];
        AppCompatTextView text21 = (AppCompatTextView) bindings[21];
        AppCompatTextView text32 = (AppCompatTextView) bindings[32];
        AppCompatTextView text35 = (AppCompatTextView) bindings[35];
        AppCompatTextView text36 = (AppCompatTextView) bindings[36];
        AppCompatTextView text14 = (AppCompatTextView) bindings[14];
        AppCompatTextView text15 = (AppCompatTextView) bindings[15];
        AppCompatTextView text51 = (AppCompatTextView) bindings[51];
        AppCompatTextView text50 = (AppCompatTextView) bindings[50];
        AppCompatTextView text27 = (AppCompatTextView) bindings[27];
        // contentLayout and scrollView are superclass fields; their tags are cleared here before
        // root gets this binding as its tag.
        contentLayout.setTag((Object) null);
        // Link the included shimmer binding to this one
        ViewDataBinding included = emptyStateView;
        if (included != null) {
            included.p = this;
        }

        scrollView.setTag((Object) null);
        root.setTag(2131362219, this);
        this.invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and resets the flags in one locked step, so a setLoading from another thread
            // after this point leaves bit 2 set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Mask 10 is bit 2 from setLoading plus bit 8 from invalidateAll; bit 1, set by o for a
        // field change in the included binding, is outside it.
        Boolean loading = this.loading;
        long loadingDirty = dirtyFlags & 10L;
        int shimmerVisibility;
        int contentVisibility;
        if (loadingDirty != 0L) {
            // safeUnbox turns a null loading value into false, so with no value set the screen
            // shows content and hides the shimmer.
            boolean isLoading = safeUnbox(loading);
            if (loadingDirty != 0L) {
                if (isLoading) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            boolean notLoading = !isLoading;
            // 0 and 8 are View.VISIBLE and View.GONE; loading true gives shimmer 0 and content 8,
            // loading false gives shimmer 8 and content 0, so exactly one of the two is shown.
            shimmerVisibility = isLoading ? 0 : 8;
            if ((dirtyFlags & 10L) != 0L) {
                if (notLoading) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            contentVisibility = notLoading ? 0 : 8;
        } else {
            // Reached only when neither bit 2 nor bit 8 is set, and the setVisibility calls below
            // use the same test, so these values do not reach any view.
            shimmerVisibility = 0;
            contentVisibility = 0;
        }

        // While loading, show the shimmer layout and hide mboundView1
        if ((dirtyFlags & 10L) != 0L) {
            // After construction the flags are 8 and loading is unset, so e gets 8 and scrollView
            // gets 0; a later setLoading(true) sets bit 2 and flips them to 0 and 8.
            this.emptyStateView.e.setVisibility(shimmerVisibility);
            this.scrollView.setVisibility(contentVisibility);
        }

        // g is called on the included binding on every pass, including passes where only bit 1 was
        // set and no visibility changes.
        this.emptyStateView.g();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock; if this binding has nothing pending, the answer falls
            // through to the included binding.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.emptyStateView.hasPendingBindings() ? true : false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 8 alone, dropping bits 1 and 2, because bit 8 already
            // falls inside the 10 mask and forces the visibility update.
            this.mDirtyFlags = 8L;
        }

        // Invalidating the included binding here matches hasPendingBindings and executeBindings,
        // which also consult it.
        this.emptyStateView.invalidateAll();
        this.requestRebind();
    }


    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field id 0 is handled, with the object cast to LinearBaseBinding; any other
        // id returns false and changes nothing.
        if (localFieldId != 0) {
            return false;
        } else {
            LinearBaseBinding shimmer = (LinearBaseBinding) object;
            // Field id 0 sets bit 1 and reports a change; other field ids of that object leave the
            // flags alone and return false.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }

            return changed;
        }
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        // Variable id 19 forwards to setLoading; the Boolean cast throws ClassCastException for a
        // value of another type.
        if (19 == variableId) {
            this.setLoading((Boolean) variable);
        } else {
            // Id 39 is accepted after casting to OrderSummaryViewModel, so a wrong type throws;
            // any id other than 19 and 39 returns false.
            if (39 != variableId) {
                return false;
            }

            OrderSummaryViewModel viewModel = (OrderSummaryViewModel) variable;
        }

        return true;
    }



    /**
     * loading is a superclass field; this setter writes it before marking bit 2, so
     * executeBindings reads the new value once it runs.
     */
    @Override
    public final void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Property 19 is the same id that u routes to this setter.
        notifyPropertyChanged(19);
        this.requestRebind();
    }
}
