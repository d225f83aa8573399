/*
 * Binds a list item of an icon and two text views from three values: label, subtitle and
 * badgeCount. u routes variable ids 14, 37 and 6 to those values, and each setter marks its own
 * dirty bit and requests a rebind. executeBindings clears the flags under the lock and updates
 * only the views whose bits, or the bit 8 set by invalidateAll, are present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SummaryItemBinding extends TextImageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;


    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only indices 4 and 5 map from view ids; indices 0 to 3 are read in the constructor as
        // the ConstraintLayout, the icon and the two text views.
        sViewsWithIds.put(2131363082, 4);
        sViewsWithIds.put(2131363923, 5);
    }

    public SummaryItemBinding(@NonNull View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private SummaryItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ImageView icon = (ImageView) bindings[1];
        LinearLayout layout4 = (LinearLayout) bindings[4];
        AppCompatTextView text5 = (AppCompatTextView) bindings[5];
        TextView primary = (TextView) bindings[2];
        TextView secondary = (TextView) bindings[3];
        iconView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        primaryText.setTag((Object) null);
        secondaryText.setTag((Object) null);
        root.setTag(2131362219, this);
        this.invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Dirty bits: 1 label, 2 subtitle, 4 icon, 8 rebind all
        String label = this.label;
        String subtitle = this.subtitle;
        Integer badgeCount = this.badgeCount;
        int iconRes;
        // Mask 12 is bit 4 or bit 8, and safeUnbox gives 0 for a null badgeCount; setIconRes sets
        // bit 4 only, so that pass sets the image and skips both texts.
        if ((dirtyFlags & 12L) != 0L) {
            iconRes = safeUnbox(badgeCount);
        } else {
            iconRes = 0;
        }

        if ((dirtyFlags & 12L) != 0L) {
            iconView.setImageResource(iconRes);
        }

        // Mask 9 is bit 1 from a label change or bit 8; mask 10 below is bit 2 or bit 8, so right
        // after construction, with flags at 8, all three views are set.
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(primaryText, label);
        }

        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(secondaryText, subtitle);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flags to 8 alone is enough, since bit 8 is in each of the 12, 9 and 10
            // masks.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }


    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        // Id 14 sets label inline, 37 goes to setTitleText and 6 to setIconRes; each cast throws
        // ClassCastException on a wrong type, and any other id returns false.
        if (14 == variableId) {
            this.label = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        } else if (37 == variableId) {
            this.setTitleText((String) variable);
        } else {
            if (6 != variableId) {
                return false;
            }

            setIconRes((Integer) variable);
        }

        return true;
    }


    public final void setIconRes(@Nullable Integer iconRes) {
        this.badgeCount = iconRes;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(6);
        this.requestRebind();
    }


    /**
     * Writes the subtitle field, which executeBindings shows in secondaryText under bit 2, and
     * notifies property 37, the id that u routes here.
     */
    public final void setTitleText(@Nullable String title) {
        this.subtitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(37);
        this.requestRebind();
    }
}
