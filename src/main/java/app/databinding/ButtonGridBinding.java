/*
 * Fills ActionPanelBinding's seven views from an inflated layout and has no bindable variables.
 * The flag cycle is minimal: the constructor's l() sets dirtyFlags to 0x1, j() reports whether it
 * is non-zero, and f() clears it. No view is written by f(), so the panel's contents are never set
 * from here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ButtonGridBinding extends ActionPanelBinding {

    /**
     * Maps view resource ids to indices 1 to 10. The root takes index 0, which is why 11 is
     * requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362483, 1);
        sViewsWithIds.put(2131363086, 2);
        sViewsWithIds.put(2131362747, 3);
        sViewsWithIds.put(2131364306, 4);
        sViewsWithIds.put(2131364226, 5);
        sViewsWithIds.put(2131363143, 6);
        sViewsWithIds.put(2131362748, 7);
        sViewsWithIds.put(2131364307, 8);
        sViewsWithIds.put(2131364227, 9);
        sViewsWithIds.put(2131361981, 10);
    }


    public ButtonGridBinding(
            @NonNull
                    View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.n(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private ButtonGridBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Index 10 becomes actionButton, and 3 and 7 the left and right icons. Indices 5, 9, 4 and
        // 8 become the title, subtitle, value and caption texts.
        super(bindingComponent, view, (Button) objArr[10]
                , (ImageView) objArr[3]
                , (ImageView) objArr[7]
                , (TextView) objArr[5], (TextView) objArr[9], (TextView) objArr[4], (TextView) objArr[8]);

        ((FrameLayout) objArr[0]).setTag(null);

        // tag the root view with this binding
        view.setTag(2131362219, this);
        l();
    }


    public final void f() {
        synchronized (this) {
            dirtyFlags = 0x0;
        }
    }

    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        q();
    }

    public final boolean j() {
        synchronized (this) {
            return this.dirtyFlags != 0x0;
        }
    }

    /**
     * Returns true for every id and ignores the value, so setting any variable is reported as
     * handled although nothing is stored.
     */
    public final boolean u(int i, Object var) {
        return true;
    }


    /**
     * No local field ids exist here, so every change report returns false.
     */
    public final boolean o(int i, int fieldId, Object var) {
        return false;
    }

}
