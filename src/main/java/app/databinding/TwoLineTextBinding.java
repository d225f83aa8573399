/*
 * Binds two strings, primaryValue and secondaryValue, to the primaryText and secondaryText views.
 * Each setter stores its value and raises its own bit (1 for primary, 2 for secondary), and l()
 * replaces the flags with 8. f() updates only the views whose own bit or the full-rebind bit is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TwoLineTextBinding extends TextPairBinding {

    /**
     * The constructor's call to l() replaces this with 8, so the first pass writes both texts.
     */
    public long dirtyFlags = -1L;

    public TwoLineTextBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.n(bindingComponent, root, 3, null, null));
    }

    private TwoLineTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        root.setTag(2131362219, this);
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
            // Snapshot and reset happen together under the lock, so a setter call during this pass
            // keeps its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String primaryValue = this.primaryValue;
        String secondaryValue = this.secondaryValue;
        // Mask 9 is primary plus full rebind and mask 10 is secondary plus full rebind; after only
        // setSecondaryValue the flags are 2, so 2 & 9 is 0 and primaryText is skipped while 2 & 10
        // updates secondaryText.
        long dirtyFlagsNew = dirtyFlags & 10L;
        if((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, primaryValue);
        }

        if(dirtyFlagsNew != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, secondaryValue);
        }
    }

    @Override
    public final void l() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.q();
    }

    @Override
    public final boolean u(int variableId, Object viewModel) {
        boolean validateSet = true;
        // Id 14 must carry a String for the primary value and id 37 one for the secondary value;
        // any other type makes the cast throw ClassCastException.
        if(14 == variableId) {
            this.setPrimaryValue((String) viewModel);
        } else if(37 == variableId) {
            this.setSecondaryValue((String) viewModel);
        } else {
            // Id 6 must carry an Integer or the cast throws ClassCastException; it returns true
            // without changing either text.
            if(6 != variableId) {
                validateSet = false;
                return validateSet;
            }

            Integer value = (Integer) viewModel;
        }
        return validateSet;
    }

    @Override
    public final void setPrimaryValue(String value) {
        // The value is stored before bit 0 is raised under the lock, so a pass that sees the bit
        // reads this value.
        this.primaryValue = value;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.d(14);
        this.q();
    }

    @Override
    public final void setSecondaryValue(String value) {
        // Raises bit 1 only, so the next f() leaves primaryText unchanged unless its own bit or
        // bit 3 is also set.
        this.secondaryValue = value;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.d(37);
        this.q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
