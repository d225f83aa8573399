/*
 * Binds a buy/sell layout's views to the superclass fields and has no bound expressions of its
 * own. The public constructor collects views into a 24-slot array through ViewDataBinding.n. The
 * private constructor casts those slots in superclass order, tags the root view with this binding
 * and calls l(). The overridden callbacks track only one dirty bit, and f() clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.BuySellButton;

public final class BuySellFragmentBinding extends app.databinding.SendDetailBaseBinding {

    /**
     * Maps 23 view ids to slots 1 to 23 of the bindings array, and slot 0 holds the root
     * NestedScrollView.
     */
    public static final SparseIntArray viewsWithIds;
    
    /**
     * Starts at -1 with every bit set; the constructor's call to l() replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131363074, 1);

        viewsWithIds.put(2131362387, 2);
        viewsWithIds.put(2131362388, 3);
        viewsWithIds.put(2131362010, 4);
        viewsWithIds.put(2131364203, 5);
        viewsWithIds.put(2131363667, 6);
        viewsWithIds.put(2131362284, 7);
        viewsWithIds.put(2131362390, 8);
        viewsWithIds.put(2131363436, 9);
        viewsWithIds.put(2131364085, 10);
        viewsWithIds.put(2131362205, 11);
        viewsWithIds.put(2131362285, 12);
        viewsWithIds.put(2131362389, 13);
        viewsWithIds.put(2131363435, 14);
        viewsWithIds.put(2131364084, 15);
        viewsWithIds.put(2131362207, 16);
        viewsWithIds.put(2131362283, 17);
        viewsWithIds.put(2131362198, 18);
        viewsWithIds.put(2131363357, 19);
        viewsWithIds.put(2131363433, 20);
        viewsWithIds.put(2131362011, 21);
        viewsWithIds.put(2131362702, 22);
        viewsWithIds.put(2131364241, 23);
    }

    public BuySellFragmentBinding(@NonNull View rootView, DataBindingComponent bindingComponent) {
        // The count 24 covers the root at slot 0 plus the 23 mapped ids.
        this(rootView, bindingComponent, ViewDataBinding.n(bindingComponent, rootView, 24, null, viewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private BuySellFragmentBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView, (RelativeLayout) bindings[4], (AppCompatTextView) bindings[21],
                (TextView) bindings[18], (TextView) bindings[11], (TextView) bindings[16], (EditText) bindings[17],
                (EditText) bindings[7], (EditText) bindings[12], (BuySellButton) bindings[2], (CardView) bindings[13],
                (CardView) bindings[8], (LinearLayout) bindings[1], (NestedScrollView) bindings[0],
                (CardView) bindings[19], (RelativeLayout) bindings[14], (TextView) bindings[6],
                (TextView) bindings[15], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[23]);

        ((NestedScrollView) bindings[0]).setTag(null);

        // Stores this binding on the root view under a fixed tag key.
        rootView.setTag(2131362219, this);

        l();
    }

    /**
     * Returns true for every variable id and stores nothing.
     */
    @Override
    public final boolean u(int i, Object baseViewModel) {
        return true;
    }

    /**
     * Only clears the dirty bits, because this binding has no view properties to update.
     */
    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns false for every field change, so no observed change ever sets a bit here.
     */
    @Override
    public final boolean o(int i, int i2, Object obj) {
        return false;
    }

    /**
     * Reports pending work from the moment l() sets the bit until f() clears it.
     */
    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the single bit that j() checks and then calls q().
     */
    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        q();
    }

}
