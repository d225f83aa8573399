/*
 * Binds a coin row: a name and a symbol go into two text views, and an Integer rank is used as the
 * icon's image resource. Each input has its own dirty bit (name 0x1, symbol 0x2, rank 0x4), and
 * invalidateAll sets 0x8. executeBindings snapshots and clears the bits, then writes a view only
 * if its own bit or 0x8 is set. Values arrive either through the u dispatcher by id or directly
 * through setSymbol and setRank.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemAmountBinding extends CoinInfoBinding {

    /**
     * Sends three more views to slots 4, 5 and 6 of the seven-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363082, 4);
        sViewsWithIds.put(2131364001, 5);
        sViewsWithIds.put(2131363943, 6);
    }
    public long mDirtyFlags;

    public ItemAmountBinding(@NonNull View root,
                             DataBindingComponent bindingComponent) {
        // Slots 1, 2 and 3 hold the icon, name and address views given to the superclass; slot 0
        // is the root layout.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemAmountBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        LinearLayout defaultRight = (LinearLayout) bindings[4];
        AppCompatTextView percent = (AppCompatTextView) bindings[6];
        AppCompatTextView volumeText = (AppCompatTextView) bindings[5];

        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.name.setTag(null);
        this.address.setTag(null);
        root.setTag(2131362219, this);
        // Sets only 0x8, which is enough for the first pass to write all three views.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nameString = this.mName;
        String symbolString = this.mSymbol;
        Integer iconRes = this.mRank;

        // Each mask is the input's own bit plus the 0x8 invalidation bit. For example, after only
        // setSymbol the flags are 0x2, so 0x2 & 0xa is nonzero and only the address text is
        // rewritten.
        long nameLong = dirtyFlags & 0x9L;
        long symbolLong = dirtyFlags & 0xaL;
        long iconResLong = dirtyFlags & 0xcL;

        // read safeUnbox(iconRes)
        int iconResId = iconResLong != 0 ? ViewDataBinding.safeUnbox(iconRes) : 0;
        // A null rank unboxes to 0, so resource id 0 is passed to the icon.
        if (iconResLong != 0) {
            this.icon.setImageResource(iconResId);
        }
        if (nameLong != 0) {
            TextViewBindingAdapter.setText(this.name, nameString);
        }
        if (symbolLong != 0) {
            TextViewBindingAdapter.setText(this.address, symbolString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is handled inline with the same steps a setter takes: store the value, mark bit
        // 0x1, notify, then request a rebind.
        if (14 == variableId) {
            this.mName = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        } else if (37 == variableId) {
            setSymbol((String) variable);
        } else if (6 == variableId) {
            setRank((Integer) variable);
        } else  {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the rank, marks bit 0x4 and notifies property 6 before scheduling the rebind.
     */
    public final void setRank(Integer Rank) {
        this.mRank = Rank;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    /**
     * Marks bit 0x2 so the next pass rewrites only the address text.
     */
    public final void setSymbol(String Symbol) {
        this.mSymbol = Symbol;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
}
