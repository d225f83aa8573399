/*
 * Binds the exchange-selection layout, whose slot array holds a root LinearLayout in slot 0 and a
 * title TextView in slot 1. Its one variable is the activity: setActivity stores it and sets dirty
 * bit 1, while l() sets bit 2 for a full rebind. When f() sees either bit, it points a reusable
 * ActivityClickHandler at the current activity and installs it on the root container, or installs
 * null when no activity is set. Clicks then reach the activity's onItemClick through that handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.sendrecieveaddress.SelectExchangeActivity;

public final class SelectExchangeBinding extends SelectExchangeBaseBinding {

    /**
     * Created lazily by f() on the first rebind with a non-null activity and reused afterwards;
     * only its activity field changes.
     */
    @Nullable
    public ActivityClickHandler clickHandler;
    /**
     * Bit 1 means the activity changed, bit 2 a full rebind; the constructor's l() leaves it at 2.
     */
    public long dirtyFlags = -1L;

    public SelectExchangeBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // 2 covers slot 0, the root, and slot 1, the only entry in viewIdIndexes.
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 2, null, viewIdIndexes));
    }

    private SelectExchangeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root in slot 0 serves as buttonContainer, so the click listener set in f() covers
        // the whole layout.
        super(bindingComponent, view, (LinearLayout) bindings[0], (TextView) bindings[1]);
        buttonContainer.setTag(null);
        view.setTag(2131362219, this);
        l();
    }

    @Override
    public void f() {
        long dirtyFlags;
        // Snapshots and clears the flags in one locked step, so a setActivity during the rebind
        // leaves a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActivityClickHandler clickListener;
        SelectExchangeActivity activity = this.activity;
        clickListener = null;
        // Mask 3 catches either bit. With flags 2 and no activity, the listener stays null; with
        // an activity, the cached handler is retargeted rather than replaced.
        if ((dirtyFlags & 3) != 0 && activity != null) {
            ActivityClickHandler activityClickHandler = clickHandler;
            if (activityClickHandler == null) {
                activityClickHandler = new ActivityClickHandler();
                clickHandler = activityClickHandler;
            }
            activityClickHandler.activity = activity;
            clickListener = activityClickHandler;
        }
        // Runs even when the activity is null, so clearing the activity removes the listener.
        if ((dirtyFlags & 3) != 0) {
            buttonContainer.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean j() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets exactly 2, dropping any pending activity bit; f() treats both bits alike, so the rebind
     * still reads the current activity.
     */
    @Override
    public void l() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        q();
    }

    @Override
    public boolean o(int sourceId, int fields, Object object) {
        return false;
    }

    /**
     * Variable id 2 routes to setActivity, which throws on a value that is not a
     * SelectExchangeActivity; any other id returns false unchanged.
     */
    @Override
    public boolean u(int fields, Object baseViewModel) {
        boolean flag = true;
        if (2 == fields) {
            setActivity((SelectExchangeActivity) baseViewModel);
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * The field is written before the bit is set, so a rebind that sees bit 1 also sees the new
     * activity.
     */
    @Override
    public void setActivity(@Nullable SelectExchangeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        d(2);
        q();
    }

    /**
     * One id maps to slot 1, the title; the root at slot 0 needs no entry.
     */
    public static final SparseIntArray viewIdIndexes;

    private static SparseIntArray initViewIdIndexes() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131364211, 1);
        return sparseIntArray;
    }

    static {
        viewIdIndexes = SelectExchangeBinding.initViewIdIndexes();
    }

    /**
     * Forwards clicks to the activity it holds; f() sets that activity to a non-null value before
     * installing the handler.
     */
    public static final class ActivityClickHandler
            implements View.OnClickListener {
        public SelectExchangeActivity activity;

        @Override
        public final void onClick(View view) {
            activity.onItemClick(view);
        }
    }
}
