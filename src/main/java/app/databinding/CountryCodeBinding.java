/*
 * Binds a country code row: a LinearLayout container with two text views, and a
 * SelectCountryCodeActivity variable (id 2) that receives clicks on the container. setActivity
 * stores the activity, marks bit 0x1 and calls d and q. f then points a reused ClickHandler at the
 * activity and installs it on the container. l sets bit 0x2, so the first pass installs the
 * listener too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.user.verifymobile.SelectCountryCodeActivity;

public final class CountryCodeBinding extends CountryCodePickerBinding
{
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created the first time it is needed and kept, so later passes retarget the same instance
     * instead of allocating a new one.
     */
    public CountryCodeBinding.ClickHandler clickHandler;
    public long mDirtyFlags;
    
    public CountryCodeBinding(@NonNull final View view, final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.n(dataBindingComponent, view, 3, null, CountryCodeBinding.sViewsWithIds));
    }
    
    // Receives the views mapped once from the layout.
    private CountryCodeBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        super(dataBindingComponent, view, (LinearLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag((Object)null);
        view.setTag(2131362219, (Object)this);
        this.l();
    }
    
    @Override
    public final void f() {
        final long mDirtyFlags;
        ClickHandler clickHandler = null;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SelectCountryCodeActivity activity = this.activity;
        // Runs for either 0x1 (activity changed) or 0x2 (full rebind), and only when the activity
        // is not null.
        if ((mDirtyFlags & 0x3L) != 0x0L && activity != null) {
            if ((clickHandler = this.clickHandler) == null) {
                clickHandler = new ClickHandler();
                this.clickHandler = clickHandler;
            }
            clickHandler.activity = activity;
        }
        // With a null activity the local clickHandler is still null here, so the container's
        // listener is cleared rather than left pointing at the previous activity.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            this.container.setOnClickListener((View.OnClickListener)clickHandler);
        }
    }
    
    @Override
    public final boolean j() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void l() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.q();
    }
    
    @Override
    public final boolean o(final int n, final int n2, final Object o) {
        return false;
    }
    
    @Override
    public final boolean u(final int n, final Object value) {
        // Only variable id 2 is handled, and any other id returns false; a value that is not a
        // SelectCountryCodeActivity throws ClassCastException.
        if (2 != n) {
            return false;
        }
        this.setActivity((SelectCountryCodeActivity)value);
        return true;
    }
    
    @Override
    public final void setActivity(final SelectCountryCodeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.d(2);
        this.q();
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(2131364211, 2);
        // Two ids, mapped to slots 1 and 2, the text views passed to the base.
        CountryCodeBinding.sViewsWithIds.put(2131364209, 1);
    }
    
    /**
     * Forwards each click, with the clicked view, to the activity's onItemClick. f sets activity
     * before installing the handler on the container.
     */
    public static final class ClickHandler implements View.OnClickListener
    {
        public SelectCountryCodeActivity activity;
        
        @Override
        public final void onClick(final View view) {
            this.activity.onItemClick(view);
        }
    }
}
