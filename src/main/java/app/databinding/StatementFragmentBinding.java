/*
 * Drives a statement screen from a ValteRiaViewModel. It watches four observable fields (two date
 * strings, a loading flag and a selected-types flag) and toggles shimmer, progress, content and
 * hint visibility. It also routes three click targets to a ValteRiaView listener. Field changes
 * arrive through o(), which sets one dirty bit per field, and u() installs the presenter or
 * listener. f() takes and clears the bits, then updates only the views whose mask matches. A
 * toolbar and six shimmer placeholders are nested bindings, and this binding chains its j(), l()
 * and f() work to each of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import clicklistener.ClickAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.valteria.ValteRiaView;
import app.valteria.ValteRiaViewModel;

/**
 * onClick dispatches on the same ids 1 to 3 that the constructor gives the three ClickAdapter
 * instances.
 */
public final class StatementFragmentBinding extends ShimmerListBaseBinding implements ClickAdapter.PositionCallback {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    
    /**
     * The bits are 0x1 toDate, 0x2 fromDate, 0x4 typesLoading, 0x8 hasSelectedTypes, 0x10 toolbar,
     * 0x20 listener, 0x40 presenter and 0x80 full rebind from l(). The value starts at -1 until
     * the constructor calls l().
     */
    public long dirtyFlags = -1L;

    static {
        // The slot numbers given here, 10 and 11 to 16, are the ones the constructor casts to the
        // toolbar and the six shimmer bindings, and the shimmer layout name repeats once for each
        // of those six.
        includedLayouts = new IncludedLayouts(28);
        includedLayouts.a(1, new int[]{10}, new int[]{2131559014}, new String[]{"toolbar_main"});
        includedLayouts.a(6, new int[]{11, 12, 13, 14, 15, 16}, new int[]{2131558773, 2131558773, 2131558773, 2131558773, 2131558773, 2131558773}, new String[]{"layout_statement_type_shimmer", "layout_statement_type_shimmer", "layout_statement_type_shimmer", "layout_statement_type_shimmer", "layout_statement_type_shimmer", "layout_statement_type_shimmer"});

        // Maps eleven view ids to slots 17 to 27. Together with slots 0 to 16 this makes the 28
        // slots passed to ViewDataBinding.n.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362880, 17);
        viewsWithIds.put(2131363888, 18);
        viewsWithIds.put(2131363983, 19);
        viewsWithIds.put(2131363857, 20);
        viewsWithIds.put(2131362453, 21);
        viewsWithIds.put(2131364004, 22);
        viewsWithIds.put(2131363907, 23);
        viewsWithIds.put(2131363521, 24);
        viewsWithIds.put(2131363519, 25);
        viewsWithIds.put(2131363526, 26);
        viewsWithIds.put(2131362452, 27);
    }

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView statusText;
    /**
     * Built once in the constructor with ids 1, 2 and 3, and attached to title, actionLabel and
     * hintLabel only when f() sees bit 0x80.
     */
    public final ClickAdapter firstClickListener;
    public final ClickAdapter secondClickListener;
    public final ClickAdapter thirdClickListener;

    /**
     * Each of the six is a copy of the same included shimmer layout from slots 11 to 16, and each
     * is chained into this binding's j(), l() and f().
     */
    public final app.databinding.PlainBaseBinding statementShimmer1;
    public final app.databinding.PlainBaseBinding statementShimmer2;
    public final app.databinding.PlainBaseBinding statementShimmer3;
    public final app.databinding.PlainBaseBinding statementShimmer4;
    public final app.databinding.PlainBaseBinding statementShimmer5;
    public final app.databinding.PlainBaseBinding statementShimmer6;

    public StatementFragmentBinding(@NonNull View rootView, DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.n(bindingComponent, rootView, 28, includedLayouts, viewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private StatementFragmentBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // The casts are positional: each slot must hold the type of the layout element mapped to
        // it, or this line throws ClassCastException.
        super(bindingComponent, rootView, (LinearLayout) bindings[21], (app.databinding.ToolbarBaseBinding) bindings[10],
                (ShimmerFrameLayout) bindings[5], (View) bindings[25], (View) bindings[26], (FrameLayout) bindings[1],
                (AppCompatTextView) bindings[3], (ShimmerFrameLayout) bindings[8], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[4]);

        // Each nested binding gets this binding stored in its p field, and a null check guards
        // against a missing slot.
        if (this.toolbarBinding != null) {
            this.toolbarBinding.p = this;
        }
        this.loadingShimmer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // scrollView and statusText are final fields of this class, so they must be assigned here,
        // from slots 2 and 7.
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);

        this.statementShimmer1 = (app.databinding.PlainBaseBinding) bindings[11];
        if (this.statementShimmer1 != null) {
            this.statementShimmer1.p = this;
        }

        statementShimmer2 = (app.databinding.PlainBaseBinding) bindings[12];
        if (statementShimmer2 != null) {
            statementShimmer2.p = this;
        }
        statementShimmer3 = (app.databinding.PlainBaseBinding) bindings[13];
        if (statementShimmer3 != null) {
            statementShimmer3.p = this;
        }
        statementShimmer4 = (app.databinding.PlainBaseBinding) bindings[14];
        if (statementShimmer4 != null) {
            statementShimmer4.p = this;
        }
        statementShimmer5 = (app.databinding.PlainBaseBinding) bindings[15];
        if (statementShimmer5 != null) {
            statementShimmer5.p = this;
        }
        statementShimmer6 = (app.databinding.PlainBaseBinding) bindings[16];
        if (statementShimmer6 != null) {
            statementShimmer6.p = this;
        }

        this.statusText = (AppCompatTextView) bindings[7];
        this.statusText.setTag(null);

        this.dropdown.setTag(null);
        this.title.setTag(null);
        this.progressBar.setTag(null);
        this.hintLabel.setTag(null);
        this.actionLabel.setTag(null);

        // Stores this binding on the root view under a fixed tag key.
        rootView.setTag(2131362219, this);

        // The adapters must exist before any f() run that sees bit 0x80, which l() sets next;
        // otherwise title and both labels would get null click listeners.
        firstClickListener = new ClickAdapter(StatementFragmentBinding.this, 1);
        secondClickListener = new ClickAdapter(StatementFragmentBinding.this, 2);
        thirdClickListener = new ClickAdapter(StatementFragmentBinding.this, 3);

        l();
    }

    /**
     * Variable id 22 goes to setListener. Id 39 stores the presenter and sets bit 0x40, which
     * every mask in f() includes, so all views refresh on the next pass. Any other id returns
     * false.
     */
    @Override
    public final boolean u(int i, Object baseViewModel) {

        if (22 == i) {
            setListener((ValteRiaView) baseViewModel);
            return true;
        } else if (39 == i) {
            presenter = (ValteRiaViewModel) baseViewModel;

            synchronized (this) {
                dirtyFlags |= 0x40L;
            }

            d(39);
            q();
            return true;
        }
        return false;
    }

    @Override
    public final void f() {

        long dirtyFlag;
        // Takes and clears the bits in one locked step, so a change that arrives while views are
        // updating sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null presenter leaves all four fields null, so both texts become null and both lengths
        // are 0, which keeps showHint false.
        ValteRiaViewModel viewModel = this.presenter;
        int loadingVisibility = 0;
        String toDateText;
        String fromDateText;
        int hintVisibility;
        int contentVisibility;

        // 0xCF covers the four observed fields plus the presenter (0x40) and full rebind (0x80)
        // bits.
        if ((0xCFL & dirtyFlag) != 0) {

            ObservableField toDate;
            ObservableField fromDate;
            ObservableField typesLoading;
            ObservableField hasSelectedTypes;
            if (viewModel != null) {
                toDate = viewModel.toDate;
                fromDate = viewModel.fromDate;
                typesLoading = viewModel.typesLoading;
                hasSelectedTypes = viewModel.hasSelectedTypes;
            } else {
                toDate = null;
                fromDate = null;
                typesLoading = null;
                hasSelectedTypes = null;
            }
            // The indices 0 to 3 here match the cases in o(), which set bits 0x1 to 0x8 for
            // toDate, fromDate, typesLoading and hasSelectedTypes.
            v(0, toDate);
            v(1, fromDate);
            v(2, typesLoading);
            v(3, hasSelectedTypes);

            toDateText = toDate != null ? (String) toDate.get() : null;
            fromDateText = fromDate != null ? (String) fromDate.get() : null;
            Boolean typesLoadingValue = typesLoading != null ? (Boolean) typesLoading.get() : null;
            Boolean hasSelectedTypesValue = hasSelectedTypes != null ? (Boolean) hasSelectedTypes.get() : null;

            // A null date yields length 0, which on its own keeps the hint hidden.
            int toDateLength = toDateText != null ? toDateText.length() : 0;
            int fromDateLength = fromDateText != null ? fromDateText.length() : 0;

            boolean isLoading = ViewDataBinding.s(typesLoadingValue);
            boolean typesSelected = ViewDataBinding.s(hasSelectedTypesValue);

            if ((0xC4L & dirtyFlag) != 0) {
                dirtyFlag |= isLoading ? 0x200L | 0x800L : 0x100L | 0x400L;
            }

            // The hint label shows only when both dates are set, types are selected and nothing is loading
            final boolean showHint = (toDateLength != 0) & (fromDateLength != 0) & typesSelected & !isLoading;

            if ((dirtyFlag & 0xCFL) != 0) {
                dirtyFlag |= showHint ? 0x2000L : 0x1000L;
            }

            // For example, two non-null dates of nonzero length, types selected and typesLoading
            // false give VISIBLE; switching typesLoading to true turns it GONE.
            hintVisibility = showHint ? View.VISIBLE : View.GONE;

            // Loading and content visibility are opposite. When isLoading is true, the shimmer and
            // progress bar are VISIBLE and the scroll view and status text are GONE; when it is
            // false, the reverse holds.
            if ((0xC4L & dirtyFlag) != 0) {
                loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
                contentVisibility = isLoading ? View.GONE : View.VISIBLE;
            } else {
                contentVisibility = 0;
            }
        } else {
            // With none of the 0xCF bits set, these placeholders are never read, because every
            // view update below sits behind a mask inside 0xCF.
            contentVisibility = 0;
            hintVisibility = 0;
            toDateText = null;
            fromDateText = null;
        }

        if ((0xC4L & dirtyFlag) != 0) {

            this.loadingShimmer.setVisibility(loadingVisibility);

            this.scrollView.setVisibility(contentVisibility);
            this.statusText.setVisibility(contentVisibility);

            this.progressBar.setVisibility(loadingVisibility);
        }

        // Only a full rebind (bit 0x80 from l()) attaches the click listeners; data changes leave
        // them alone.
        if ((0x80L & dirtyFlag) != 0) {

            this.title.setOnClickListener(this.firstClickListener);

            this.hintLabel.setOnClickListener(this.thirdClickListener);
            this.actionLabel.setOnClickListener(this.secondClickListener);
        }

        // title shows the fromDate text and reruns only for bit 0x2, the presenter bit or a full
        // rebind.
        if ((0xC2L & dirtyFlag) != 0) {
            TextViewBindingAdapter.setText(this.title, fromDateText);
        }

        if ((0xCFL & dirtyFlag) != 0) {

            this.hintLabel.setVisibility(hintVisibility);
        }

        // actionLabel shows the toDate text and reruns only for bit 0x1, the presenter bit or a
        // full rebind.
        if ((0xC1L & dirtyFlag) != 0) {
            TextViewBindingAdapter.setText(this.actionLabel, toDateText);
        }
        // g() is called on the toolbar and all six shimmers on every pass, whatever bits were set
        // here.
        this.toolbarBinding.g();
        this.statementShimmer1.g();
        this.statementShimmer2.g();
        this.statementShimmer3.g();
        this.statementShimmer4.g();
        this.statementShimmer5.g();
        this.statementShimmer6.g();
    }

    /**
     * Cases 0 to 3 are the presenter's observable fields and case 4 is the toolbar. A change
     * counts only when i2 is 0, and then it sets the matching bit and returns true.
     */
    @Override
    public final boolean o(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                if (i2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeFromDate(i2);
            case 2:
                return onChangeTypesLoading(i2);
            case 3:
                return onChangeHasSelectedTypes(i2);
            case 4:
                return onChangeToolbarBinding(i2);
        }
        return false;
    }

    /**
     * Reports pending work if this binding's own bits remain or if the toolbar or any shimmer
     * reports pending, checking them in the same order l() resets them.
     */
    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.j()) {
            return true;
        }

        if (statementShimmer1.j()) {
            return true;
        }
        if (statementShimmer2.j()) {
            return true;
        }
        if (statementShimmer3.j()) {
            return true;
        }
        if (statementShimmer4.j()) {
            return true;
        }
        if (statementShimmer5.j()) {
            return true;
        }
        if (statementShimmer6.j()) {
            return true;
        }
        return false;
    }

    /**
     * 128 is bit 0x80 alone, and it replaces any earlier bits. Every mask in f() includes it, so
     * the next pass refreshes every view and attaches the click listeners.
     */
    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        this.toolbarBinding.l();

        this.statementShimmer1.l();
        this.statementShimmer2.l();
        this.statementShimmer3.l();
        this.statementShimmer4.l();
        this.statementShimmer5.l();
        this.statementShimmer6.l();

        q();
    }

    public final boolean onChangeToolbarBinding(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Each onChange helper ignores nonzero sub ids and otherwise sets one bit: toolbar 0x10,
     * fromDate 0x2, typesLoading 0x4, hasSelectedTypes 0x8.
     */
    public final boolean onChangeFromDate(int sub) {
        if (sub != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    public final boolean onChangeTypesLoading(int sub) {
        if (sub != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    public final boolean onChangeHasSelectedTypes(int sub) {
        if (sub != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * onClick reads listener at click time, so a new listener takes effect without the click
     * adapters being attached again.
     */
    @Override
    public final void setListener(ValteRiaView sendView1) {
        this.listener = sendView1;

        synchronized (this) {
            dirtyFlags |= 0x20L;
        }

        d(22);
        q();
    }


    /**
     * Maps adapter ids to listener calls: 1 to onTitleClick, 2 to onActionLabelClick, 3 to
     * onHintLabelClick. With no listener set, a click does nothing.
     */
    @Override
    public final void onClick(int i) {
        boolean f1 = false;
        switch (i) {
            case 1:

                f1 = listener != null;
                if (f1) {
                    listener.onTitleClick();
                }
                break;
            case 2:

                f1 = listener != null;
                if (f1) {
                    listener.onActionLabelClick();
                }
                break;
            case 3:

                f1 = listener != null;
                if (f1) {
                    listener.onHintLabelClick();
                }
                break;
        }
    }

}
