/*
 * Controls one visible behavior: loadingView, the ProgressBar in slot 1, is shown while the
 * ReferralUsagePresenter's isLoading field holds true and hidden otherwise. Setting the presenter
 * through u with id 39 sets dirty bit 2, a change reported on the registered isLoading field sets
 * bit 1 through o, and invalidateAll sets bit 4. executeBindings reacts to any of the three (mask
 * 7), re-registers the current isLoading field as local field 0 and applies the visibility. The
 * constructor builds the 29-slot view array, wraps slot 2 through bindIncludeRow and passes the
 * rest to the SummaryBinding2 constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import androidx.viewbinding.ViewBindings;
import referral.ReferralUsagePresenter;

public final class MainScreenBinding3 extends SummaryBinding2 {

    /**
     * Fills slots 2 to 28; slot 0 (the root) and slot 1 (loadingView) have no entry. The 29 given
     * to mapBindings must stay above the highest slot.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets the value to 4.
     */
    public long dirtyFlags = -1L;

    /**
     * Assigned from slot 1 in the constructor; it is the only view that executeBindings changes.
     */
    @NonNull
    public final ProgressBar loadingView;

    static {
        viewIndexes.put(2131362812, 2);
        viewIndexes.put(2131362658, 3);
        viewIndexes.put(2131363701, 4);
        viewIndexes.put(2131362518, 5);
        viewIndexes.put(2131362517, 6);
        viewIndexes.put(2131363409, 7);
        viewIndexes.put(2131363416, 8);
        viewIndexes.put(2131363410, 9);
        viewIndexes.put(2131363411, 10);
        viewIndexes.put(2131363417, 11);
        viewIndexes.put(2131363415, 12);
        viewIndexes.put(2131362179, 13);
        viewIndexes.put(2131362386, 14);
        viewIndexes.put(2131364477, 15);
        viewIndexes.put(2131363645, 16);
        viewIndexes.put(2131363514, 17);
        viewIndexes.put(2131362037, 18);
        viewIndexes.put(2131363824, 19);
        viewIndexes.put(2131363826, 20);
        viewIndexes.put(2131364416, 21);
        viewIndexes.put(2131363760, 22);
        viewIndexes.put(2131363779, 23);
        viewIndexes.put(2131363806, 24);
        viewIndexes.put(2131362007, 25);
        viewIndexes.put(2131363800, 26);
        viewIndexes.put(2131364367, 27);
        viewIndexes.put(2131363791, 28);
    }

    public MainScreenBinding3(@NonNull final View rootView, @NonNull final DataBindingComponent bindingComponent) {

        this(rootView, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, rootView,
                        29, null, viewIndexes));
    }

    private MainScreenBinding3(final View rootView,
                               final DataBindingComponent bindingComponent,
                               final Object[] binding) {

        // Slot 2 goes through bindIncludeRow, which throws if the included row lacks a required
        // child, so construction fails instead of producing a binding with a half-built row.
        super(bindingComponent, rootView,

                (ImageView) binding[13],

                (CardView) binding[14],

                (Guideline) binding[6],

                bindIncludeRow(binding[2]),

                (TextView) binding[9],
                (TextView) binding[10],
                (TextView) binding[12],

                (CardView) binding[17],
                (CardView) binding[16],

                (Toolbar) binding[4],

                (TextView) binding[22],
                (TextView) binding[23],
                (TextView) binding[28],
                (TextView) binding[26],
                (TextView) binding[24],
                (TextView) binding[19],
                (View) binding[27],
                (View) binding[21],

                (CardView) binding[15]);

        // Views without a field here; the casts still check their types.
        final ConstraintLayout innerLayout = (ConstraintLayout) binding[25];
        final CardView firstCard = (CardView) binding[18];
        final Guideline startGuideline = (Guideline) binding[5];
        final ImageView headerImage = (ImageView) binding[3];
        final CardView secondCard = (CardView) binding[7];
        final ImageView iconImage = (ImageView) binding[8];
        final RelativeLayout rowLayout = (RelativeLayout) binding[11];
        final TextView labelText = (TextView) binding[20];

        ((ConstraintLayout) binding[0]).setTag(null);

        this.loadingView = (ProgressBar) binding[1];

        this.loadingView.setTag(null);

        // Stores this binding as a keyed tag on the root view, so getTag with that key returns it.
        rootView.setTag(2131362219, this);

        // Sets bit 4 and requests the first pass, which reads whatever viewModel is set by then; a
        // null viewModel hides loadingView.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            // Takes a copy and clears the flags under the lock, so bits set later by o or u
            // survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once. With null here, isLoading stays null and the view ends up hidden.
        final ReferralUsagePresenter viewModel = super.viewModel;

        final long dirtyViewModel = dirtyFlags & 7L;

        // 0 is View.VISIBLE; it stays so unless the field reads false or null.
        int visibility = 0;

        if (dirtyViewModel != 0L) {
            Boolean value = null;

            ObservableField isLoading;

            if (viewModel != null) {
                isLoading = viewModel.isLoading();
            } else {
                isLoading = null;
            }

            // Re-registers local field 0 on every pass, including with null. A replaced
            // presenter's old field stops reporting, and changes to the new one reach o as
            // localFieldId 0.
            super.updateRegistration(0, isLoading);

            // safeUnbox turns null into false, so a missing presenter, a null field and a null
            // value all give false.
            final boolean unboxed = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.get() : value);

            if (dirtyViewModel != 0L) {
                dirtyFlags |= (unboxed ? 16L : 8L);
            }

            if (!unboxed) {
                // 8 is View.GONE, so the bar takes no space while not loading. For example, get()
                // returning Boolean.FALSE gives unboxed false and a visibility of 8.
                visibility = 8;
            }
        }

        // Writes only when bit 1, 2 or 4 was set; otherwise the view keeps its current visibility.
        if ((dirtyFlags & 7L) != 0L) {
            this.loadingView.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean o(final int localFieldId,
                           final int fieldId,
                           @Nullable final Object param) {

        switch (localFieldId) {
            default:
                return false;

            case 0:
                // Local field 0 is the isLoading field registered in executeBindings; any other
                // localFieldId returns false.
                return this.onChangeViewModelIsLoading((ObservableField) param, fieldId);
        }
    }

    private boolean onChangeViewModelIsLoading(final ObservableField isLoading, final int fieldId) {

        // Only fieldId 0 sets bit 1 and returns true; other field ids return false and set no bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean u(final int variableId,
                           @Nullable final Object variable) {

        boolean variableSet = true;

        // Only id 39 is accepted. The cast lets null through but throws ClassCastException for any
        // other type.
        if (39 == variableId) {

            this.viewModel = (ReferralUsagePresenter) variable;

            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(39);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Binds the included row layout; every required child view must be present.
    @Nullable
    private static IncludeRowBinding bindIncludeRow(Object obj) {

        // A null slot returns null without any checks.
        if (obj != null) {
            final View includeRoot = (View) obj;

            // id always holds the child about to be checked, so when a check fails it names the
            // first missing view in the exception.
            int id = 2131363698;

            final View topDivider = ViewBindings.findChildViewById(includeRoot, 2131363698);

            if (topDivider != null) {
                id = 2131364185;

                // The two TextViews are only checked for presence; neither is passed to
                // IncludeRowBinding.
                if ((TextView) ViewBindings.findChildViewById(includeRoot, 2131364185) != null) {
                    id = 2131364190;

                    if ((TextView) ViewBindings.findChildViewById(includeRoot, 2131364190) != null) {
                        id = 2131364407;

                        final View bottomDivider = ViewBindings.findChildViewById(includeRoot, 2131364407);

                        if (bottomDivider != null) {
                            // Casts the included root to ConstraintLayout; a root of another type
                            // throws ClassCastException.
                            return new IncludeRowBinding((ConstraintLayout) includeRoot, topDivider, bottomDivider);
                        }
                    }
                }
            }

            String resourceName = includeRoot.getResources().getResourceName(id);

            // For example, if the second TextView is missing, id was set to its id just before the
            // failed check, and the message ends with that view's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return null;
    }
}
