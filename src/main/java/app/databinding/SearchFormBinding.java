/*
 * Concrete binding for the form whose slot-0 view is a ScrollView. The public constructor gets a
 * 12-slot array from ViewDataBinding.n with the static table. The private constructor casts slots
 * 1 to 11 to the types SearchFormBaseBinding expects, tags the root with itself and calls l(). A
 * single dirtyFlags long, read and written under the instance lock, is set by l(), tested by j()
 * and cleared by f().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import ralrevik.application.views.CircleImageView;

public final class SearchFormBinding extends SearchFormBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    public SearchFormBinding(@NonNull View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.n(component, root, 12, null, viewIdMap));
    }

    private SearchFormBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Each of slots 1 to 11 is used once: 10 is the autocomplete input, 8 and 9 are the amount
        // and note fields, 4 is the avatar and 11 is the action text.
        super(component, root, (FrameLayout) bindings[5], (AutoCompleteTextView) bindings[10],
                (EditText) bindings[8], (EditText) bindings[9], (FrameLayout) bindings[3], (ImageView) bindings[6],
                (CircleImageView) bindings[4], (ImageView) bindings[7], (TextView) bindings[2],
                (TextView) bindings[1], (TextView) bindings[11]);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(2131362219, this);
        l();
    }

    @Override
    public final boolean u(int i, Object viewModel) {
        return true;
    }

    @Override
    public final boolean o(int i, int field, Object object) {
        return false;
    }

    @Override
    public final void l() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.q();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void f() {
        synchronized(this) {
            // Only resets the flag; no view is written here.
            long clean = 0;
            this.dirtyFlags = clean;
        }

    }

    static {
        viewIdMap.put(2131364275, 1);
        viewIdMap.put(2131364217, 2);
        viewIdMap.put(2131362487, 3);
        viewIdMap.put(2131362750, 4);
        viewIdMap.put(2131362040, 5);
        viewIdMap.put(2131362521, 6);
        viewIdMap.put(2131364072, 7);
        viewIdMap.put(2131362287, 8);
        viewIdMap.put(2131362288, 9);
        viewIdMap.put(2131362286, 10);
        viewIdMap.put(2131364289, 11);
    }
}
