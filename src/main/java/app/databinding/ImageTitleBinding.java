/*
 * Binds a CoordinatorLayout screen whose icon, title, subtitle and action button all follow one
 * Boolean, enabled. Setting it through u with id 31 sets flag bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock. If
 * either bit was set, it derives a drawable, two strings and a button visibility from the Boolean
 * and writes them to the views. enabled, button and coordinatorLayout are inherited rather than
 * declared here.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ImageTitleBinding extends ImageTitleBindingBase {

    /**
     * Starts at -1 so every bit reads as dirty, but the constructor's invalidateAll replaces it
     * with 2 straight away.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Only slots 5 to 7 come from view ids; slots 0 to 4 are the views the constructor casts to
     * their bound types and whose tags it clears.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362552, 5);
        viewIds.put(2131363843, 6);
        viewIds.put(2131362695, 7);
    }

    public ImageTitleBinding(@NonNull View v, DataBindingComponent c) {
        this(c, v, ViewDataBinding.mapBindings(c, v, 8, null, viewIds));
    }

    private ImageTitleBinding(DataBindingComponent c, View v, Object[] bindings) {
        super(c, v, (AppCompatButton) bindings[4], (CoordinatorLayout) bindings[0]);
        AppCompatButton actionButton = (AppCompatButton) bindings[4];
        CoordinatorLayout root = (CoordinatorLayout) bindings[0];
        // Views without a field of their own are still cast to their layout types
        ImageView imageView = (ImageView) bindings[5];
        ImageView otherImageView = (ImageView) bindings[7];
        TextView textView = (TextView) bindings[6];
        button.setTag(null);
        coordinatorLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        v.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ImageTitleBinding.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (ImageTitleBinding.this) {
            // Bit 0x2 differs from the 0x1 used by u, yet executeBindings tests both with mask
            // 0x3, so either kind of change refreshes every bound view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean u(int variableId, Object viewModel) {
        boolean variableSet = true;
        // Other ids return false and change nothing; for id 31 a non-Boolean value throws
        // ClassCastException, while null is stored and later reads as false.
        if (31 == variableId) {
            this.enabled = (Boolean) viewModel;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(31);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // A change of enabled that arrives after this copy sets a fresh bit and is applied on
            // the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        Drawable iconDrawable;
        String titleText;
        String subtitleText;
        int buttonVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns a null enabled into false, so null and FALSE render the same.
            boolean enabledValue = safeUnbox(enabled);
            if ((dirtyFlags & 0x3L) != 0) {
                if (enabledValue) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // The button is hidden once enabled
            buttonVisibility = enabledValue ? View.GONE : View.VISIBLE;
            // Example: enabled TRUE gives the button View.GONE and uses the first id of each pair
            // here; FALSE or null gives View.VISIBLE and the second ids.
            iconDrawable = AppCompatResources.getDrawable(iconView.getContext(), enabledValue ? 2131231296 : 2131231727);
            titleText = titleView.getResources().getString(enabledValue ? 2131951775 : 2131953097);
            subtitleText = enabledValue ? subtitleView.getResources().getString(2131951776) : subtitleView.getResources().getString(2131953100);
        } else {
            // With neither bit set, the block below is skipped, so these nulls never reach the
            // views.
            iconDrawable = null;
            subtitleText = null;
            titleText = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setVisibility(buttonVisibility);
            this.iconView.setImageDrawable(iconDrawable);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }

}
