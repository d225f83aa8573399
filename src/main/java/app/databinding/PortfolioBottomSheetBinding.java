/*
 * Fills a bottom sheet from a PortfolioBottomSheetDialogState: an icon, a heading, a subheading,
 * and two text-and-size pairs taken from the login and sign-up button fields. setState stores the
 * state and raises bit 0, and l() replaces the flags with bit 1. f() takes and clears the flags
 * under the lock, then rebinds every view when either bit is set. A null state or null button
 * fields fall back to string resources and a size of 5.0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import sizebinding.SizeBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ralrevik.application.ui.main.ui.portfolio.PortfolioBottomSheetDialogState;

public final class PortfolioBottomSheetBinding extends PortfolioSheetBinding {

    /**
     * Static table set at class load with values 8 and 9, the same slots the constructor reads as
     * the two LinearLayouts.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    /**
     * Bit 0 marks a new state and bit 1 a full rebind; the l() call in the constructor replaces
     * this -1 with 2.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView changeView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;


    static {
        sparseIds.put(2131363027, 8);
        sparseIds.put(2131363028, 9);
    }

    public PortfolioBottomSheetBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 10, null, sparseIds));
    }

    private PortfolioBottomSheetBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order matters: slots 6, 7, 4 and 5 must hold TextViews and slots 8 and 9
        // LinearLayouts, or the casts throw ClassCastException.
        super(bindingComponent, root, (TextView) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[4], (TextView) bindings[5]);
        firstText.setTag(null);
        secondText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slots 1 to 3 become this class's own icon, title and change views; slot 0 is the
        // LinearLayout root.
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        changeView = (TextView) bindings[3];
        changeView.setTag(null);
        firstContainer.setTag(null);
        secondContainer.setTag(null);
        root.setTag(2131362219, this);
        // Runs last, so the flags read 2 when construction ends and the first f() binds every
        // view.
        l();
    }

    @Override
    public final boolean j() {
        boolean has;
        synchronized(this) {
            has = dirtyFlags != 0L;
        }

        return has;
    }

    @Override
    public final void f() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and reset happen in one locked step, so a setState that runs during this pass
            // sets a bit that survives for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PortfolioBottomSheetDialogState state = this.state;
        // Bits 0 and 1 mean the state changed or a full rebind was requested
        long dirtyFlagsNew = dirtyFlags & 3L;
        int btnSignUpSizeNull;
        String subHeading;
        String heading;
        int btnLoginSizeNull;
        String btnSignUpText;
        String btnLoginText;
        Float btnLoginSize;
        Float btnSignUpSize;
        int alertImage;
        int btnSignUpTextNull;
        int btnLoginTextNull;
        // When neither bit is set, the else branch zeroes the locals and nothing below touches a
        // view.
        if(dirtyFlagsNew != 0L) {
            Integer alertImageValue;
            if(state != null) {
                btnSignUpSize = state.getBtnSignUpSize();
                btnLoginSize = state.getBtnLoginSize();
                btnLoginText = state.getBtnLoginText();
                btnSignUpText = state.getBtnSignUpText();
                heading = state.getHeading();
                subHeading = state.getSubHeading();
                alertImageValue = state.getAlertImage();
            } else {
                alertImageValue = null;
                subHeading = null;
                btnSignUpSize = null;
                btnLoginSize = null;
                btnLoginText = null;
                btnSignUpText = null;
                heading = null;
            }

            // The null checks are kept as 1 or 0 and reused by the fallback choices further down.
            btnSignUpSizeNull = btnSignUpSize == null ? 1 : 0;
            btnLoginSizeNull = btnLoginSize == null ? 1 : 0;
            btnLoginTextNull = btnLoginText == null ? 1 : 0;
            btnSignUpTextNull = btnSignUpText == null ? 1 : 0;
            alertImage = ViewDataBinding.r(alertImageValue);
            if(dirtyFlagsNew != 0L) {
                dirtyFlags |= btnSignUpSizeNull != 0 ? 512L : 256L;
            }

            // ORing only adds bits, so bits 0 and 1 keep their values and each of these guarded
            // blocks runs whenever the outer block runs.
            if((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= btnLoginSizeNull != 0 ? 8L : 4L;
            }

            if((dirtyFlags & 3L) != 0L) {
                if(btnLoginTextNull != 0) {
                    dirtyFlags = dirtyFlags | 0x20L | 128L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 64L;
                }
            }

            if((dirtyFlags & 3L) != 0L) {
                if(btnSignUpTextNull != 0) {
                    dirtyFlags = dirtyFlags | 0x800L | 8192L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 4096L;
                }
            }
        } else {
            btnSignUpTextNull = 0;
            subHeading = null;
            btnLoginSizeNull = 0;
            heading = null;
            alertImage = 0;
            btnSignUpSize = null;
            btnLoginSize = null;
            btnLoginText = null;
            btnSignUpText = null;
            btnLoginTextNull = 0;
            btnSignUpSizeNull = 0;
        }

        long dirtyFlagsFinal = dirtyFlags & 3L;
        float signUpSize;
        float loginSize;
        String secondTextValue;
        String firstContainerValue;
        String firstTextValue;
        if(dirtyFlagsFinal != 0L) {
            // The sign-up size defaults to 5.0 and is replaced only when btnSignUpSize is
            // non-null; a null btnLoginSize with btnSignUpSize 12.0 gives the login views 5.0 and
            // the sign-up views 12.0.
            signUpSize = 5.0F;
            if(btnLoginSizeNull != 0) {
                loginSize = 5.0F;
            } else {
                // Unboxing is reached only when the null flag is 0, so a null Float is never
                // unboxed here.
                loginSize = btnLoginSize;
            }

            // secondText and firstValue share the login text and fall back to the same string
            // resource when btnLoginText is null.
            secondTextValue = btnLoginTextNull != 0 ? this.secondText.getResources().getString(2131952840) : btnLoginText;
            firstContainerValue = btnLoginTextNull != 0 ? this.firstContainer.getResources().getString(2131952840) : btnLoginText;
            if(btnSignUpSizeNull == 0) {
                signUpSize = btnSignUpSize;
            }

            // firstText and secondValue share the sign-up text; btnSignUpText is reused to hold
            // secondValue's text, including its fallback.
            firstTextValue = btnSignUpTextNull != 0 ? this.firstText.getResources().getString(2131953581) : btnSignUpText;
            if(btnSignUpTextNull != 0) {
                btnSignUpText = this.secondContainer.getResources().getString(2131953581);
            }
        } else {
            loginSize = 0.0F;
            signUpSize = 0.0F;
            firstContainerValue = null;
            secondTextValue = null;
            firstTextValue = null;
            btnSignUpText = null;
        }

        if(dirtyFlagsFinal != 0L) {
            // Sizes pair crosswise: firstText and secondValue take the sign-up size, and
            // secondText and firstValue take the login size.
            SizeBindingAdapter.setSize(this.firstText, signUpSize);
            TextViewBindingAdapter.setText(this.firstText, firstTextValue);
            SizeBindingAdapter.setSize(this.secondText, loginSize);
            TextViewBindingAdapter.setText(this.secondText, secondTextValue);
            this.iconView.setImageResource(alertImage);
            TextViewBindingAdapter.setText(this.titleView, heading);
            TextViewBindingAdapter.setText(this.changeView, subHeading);
            SizeBindingAdapter.setSize(this.firstValue, loginSize);
            TextViewBindingAdapter.setText(this.firstValue, firstContainerValue);
            SizeBindingAdapter.setSize(this.secondValue, signUpSize);
            TextViewBindingAdapter.setText(this.secondValue, btnSignUpText);
        }

    }

    @Override
    public final void l() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 0 is dropped; bit 1 still starts the same
            // full rebind in f().
            this.dirtyFlags = 2L;
        }

        this.q();
    }

    @Override
    public final boolean u(int variableId, Object viewModel) {
        boolean validateSet = true;
        // Id 36 must carry a PortfolioBottomSheetDialogState or the cast throws
        // ClassCastException; any other id returns false and leaves the state as it was.
        if(36 == variableId) {
            this.setState((PortfolioBottomSheetDialogState) viewModel);
        } else {
            validateSet = false;
        }

        return validateSet;
    }

    @Override
    public final void setState(PortfolioBottomSheetDialogState state) {
        // The field is written before bit 0 is raised under the lock, so a pass that sees the bit
        // also reads this state.
        this.state = state;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.d(36);
        this.q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
