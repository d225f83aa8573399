/*
 * Binds a single KyrActivity variable as the click handler of the root ConstraintLayout.
 * setActivity stores the activity, sets bit 1 and requests a rebind. executeBindings then gives
 * the container one reusable ActivityClickListener whose value points at the activity, so a click
 * calls that activity's onItemClick with the clicked view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.kyc.kycIndia.KyrActivity;
import ralrevik.application.views.TitleCaseTextView;

public final class KycIndiaBinding extends KycActivityBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first bind that has a non-null activity and reused after that; later
     * activities only replace its value field.
     */
    public KycIndiaBinding.ActivityClickListener mActivityClickListener;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131364305, 1);
        sViewsWithIds.put(2131364228, 2);
    }

    public KycIndiaBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // Three slots: the root container at 0, and two views found by id at 1 and 2.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private KycIndiaBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[2],
                (TitleCaseTextView) bindings[1]);
        containerLayout.setTag(null);
        // tags the root view with this binding
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        KyrActivity activity = this.activity;
        // Mask 3 covers bit 1 from setActivity and bit 2 from invalidateAll. Example:
        // setActivity(null) gives flags 1, so the container's click listener is set to null; a
        // later setActivity(a) reuses the cached listener with value a.
        long activityFlags = dirtyFlags & 3L;
        KycIndiaBinding.ActivityClickListener activityClickListener;
        if (activityFlags != 0L && activity != null) {
            activityClickListener = mActivityClickListener;
            if (activityClickListener == null) {
                activityClickListener = new KycIndiaBinding.ActivityClickListener();
                mActivityClickListener = activityClickListener;
            }
            activityClickListener.value = activity;
        } else {
            activityClickListener = null;
        }
        if (activityFlags != 0L) {
            containerLayout.setOnClickListener(activityClickListener);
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
            // Assigning 2 replaces any pending bit 1, which does no harm because 2 alone falls
            // inside mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        boolean variableSet;
        // Only id 20 is accepted, the same id setActivity passes to notifyPropertyChanged; any
        // other id returns false.
        if (20 == variableId) {
            setActivity((KyrActivity) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(KyrActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    public static final class ActivityClickListener implements View.OnClickListener {
        public KyrActivity value;

        /**
         * Reads value when the click happens, so a rebind with a new activity redirects clicks
         * without installing a new listener on the view.
         */
        @Override
        public final void onClick(View view) {
            value.onItemClick(view);
        }
    }
}
