/*
 * Binds a scrolling detail form with a LinearLayoutCompat root and no variables. mapBindings finds
 * nineteen views by id and puts them in slots 1 to 19. The private constructor hands seventeen of
 * them to the base binding in the order that base constructor expects. executeBindings only clears
 * the single flag bit set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

public final class ScrollFormBinding extends DetailScreenBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array; the last two entries use raw numeric
        // ids and land in slots 18 and 19.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.ivBanner, 2);
        sViewsWithIds.put(R.id.tvServeType, 3);
        sViewsWithIds.put(R.id.tvServiceType, 4);
        sViewsWithIds.put(R.id.layoutPremium, 5);
        sViewsWithIds.put(R.id.ivPremiumTick, 6);
        sViewsWithIds.put(R.id.tvPremiumText, 7);
        sViewsWithIds.put(R.id.tvPoweredBy, 8);
        sViewsWithIds.put(R.id.tvPowerDesc, 9);
        sViewsWithIds.put(R.id.layoutAccountInfo, 10);
        sViewsWithIds.put(R.id.tvSwitchAcount, 11);
        sViewsWithIds.put(R.id.layoutKycInfo, 12);
        sViewsWithIds.put(R.id.tvHead, 13);
        sViewsWithIds.put(R.id.layoutIdentity, 14);
        sViewsWithIds.put(R.id.layoutIdentityHead, 15);
        sViewsWithIds.put(R.id.tvIdentityHead, 16);
        sViewsWithIds.put(R.id.tvSubMessage, 17);
        sViewsWithIds.put(2131363059, 18);
        sViewsWithIds.put(2131363901, 19);
    }

    public long dirtyFlags = -1L;

    public ScrollFormBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // 20 is one more than the highest slot, so slot 0 is left for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private ScrollFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. Each cast must match
        // the view's actual class, or a ClassCastException is thrown here. Slots 12 and 13 are
        // found but never passed on.
        super(bindingComponent, root,
                (ScrollView) bindings[1],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[14],
                (TextView) bindings[10],
                (TextView) bindings[19],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (TextView) bindings[2],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[8],
                (TextView) bindings[15],
                (TextView) bindings[17]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Stores this binding on the root view under a fixed key, so it can be read back with
        // getTag.
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1 replaces any earlier bits; the value is nonzero, so hasPendingBindings
            // returns true until the next executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
