/*
 * Binds a layout of seven ImageViews, four TextViews, two LinearLayouts and a plain View under a
 * FrameLayout root, with no bound variables. mapBindings fills seventeen slots: slot 0 is the root
 * and slots 1 to 16 come from viewIds. The private constructor casts fifteen of these slots into
 * the typed views that the IconRowBaseBinding constructor expects. Dirty tracking is one long
 * guarded by this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class CardListItemBinding extends IconRowBaseBinding {

    /**
     * Starts at -1, with all bits dirty; l() at the end of construction sets it to 1.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIds;

    static  {
        viewIds = new SparseIntArray();
        viewIds.put(2131363041, 1);
        viewIds.put(2131362709, 2);
        viewIds.put(2131362762, 3);
        viewIds.put(2131363032, 4);
        viewIds.put(2131364192, 5);
        viewIds.put(2131362689, 6);
        viewIds.put(2131362690, 7);
        viewIds.put(2131364445, 8);
        viewIds.put(2131363133, 9);
        viewIds.put(2131364301, 10);
        viewIds.put(2131364300, 11);
        viewIds.put(2131362720, 12);
        viewIds.put(2131362721, 13);
        viewIds.put(2131364228, 14);
        viewIds.put(2131362217, 15);
        viewIds.put(2131362751, 16);
    }

    public CardListItemBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, viewIds));
    }

    private CardListItemBinding(View view, DataBindingComponent bindingComponent, Object[] objects) {
        // Arguments follow the base constructor's order, not slot order. Each cast must match the
        // view type at that slot in the inflated layout, or construction fails with
        // ClassCastException. A slot whose view was not found arrives as null.
        super(bindingComponent, view, (FrameLayout)objects[0], (ImageView)objects[6],
                (ImageView)objects[7], (ImageView)objects[2], (ImageView)objects[12],
                (ImageView)objects[13], (ImageView)objects[16], (ImageView)objects[3],
                (LinearLayout)objects[4], (LinearLayout)objects[9], (TextView)objects[5],
                (TextView)objects[14], (TextView)objects[11], (TextView)objects[10],
                (View)objects[8]);
        this.rootFrame.setTag(null);
        view.setTag(2131362219, this);
        l();
    }

    @Override
    public final void f() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public final boolean j() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void l() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        q();
    }


    @Override
    public final boolean o(int index, int flags, Object ref) {
        return false;
    }


    @Override
    public final boolean u(int index, Object viewModel) {
        return true;
    }
}
