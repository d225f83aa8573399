/*
 * Binds a five-slot layout whose close icon and root layout forward clicks to an
 * ArchiveListActivity. setActivity, called directly or through u with id 4, stores the activity,
 * sets bit 0 and schedules a rebind. executeBindings takes a snapshot of the flags and clears
 * them. If bit 0 or 1 was set, it installs one reused ArchiveClickHandler on both views, or null
 * listeners when no activity is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.activity.ArchiveListActivity;

public final class ArchiveListBinding2 extends ArchiveListBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps three ids to slots 2 to 4; slots 0 and 1 are not listed in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362707, 2);
        sViewsWithIds.put(2131364305, 3);
        sViewsWithIds.put(2131364228, 4);
    }

    /**
     * Created on the first pass that has an activity and reused on later passes, so rebinding does
     * not allocate new listeners.
     */
    public ArchiveClickHandler clickHandler;

    public ArchiveListBinding2(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ArchiveListBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        this.closeIcon.setTag(null);
        this.rootLayout.setTag(null);
        // tag the root view with this binding
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 falls inside the 0x3 mask, so the next executeBindings reinstalls both
                // listeners.
                mDirtyFlags = 2;

        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean u(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 4 is the activity
        if (4 == variableId) {
            setActivity((ArchiveListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(ArchiveListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for property 4 before the rebind is requested.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked block means a setActivity arriving after this
            // point sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArchiveListActivity activity = mActivity;
        ArchiveClickHandler activityOnItemClickAndroidx = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                if (clickHandler == null) {
                    clickHandler = new ArchiveClickHandler();
                }
                activityOnItemClickAndroidx = clickHandler;
                // The activity is rewritten on every pass, so a replaced activity takes effect
                // without a new handler.
                clickHandler.activity = activity;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with mActivity null the listener stays null, so both views have their click
            // listeners removed.
            this.closeIcon.setOnClickListener(activityOnItemClickAndroidx);
            this.rootLayout.setOnClickListener(activityOnItemClickAndroidx);
        }
    }

    // forwards clicks to the activity
    public static final class ArchiveClickHandler implements View.OnClickListener {
        public ArchiveListActivity activity;
        @Override
        public final void onClick(View view) {
            // When the handler is installed by executeBindings, its activity has already been set;
            // the clicked view is passed through unchanged.
            this.activity.onItemClick(view);
        }
    }

    // bit 0: activity changed, bit 1: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
