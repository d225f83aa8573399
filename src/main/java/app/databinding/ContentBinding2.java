/*
 * Binds a content layout with two icons, a text, and a call-to-action label and text, mapped by id
 * into a 6-slot array. It keeps a single dirty bit: the constructor's invalidateAll sets it and
 * executeBindings clears it. No view receives a bound value, so the binding only tracks whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import ralrevik.application.R;

public final class ContentBinding2 extends BaseLayoutBinding {

    /**
     * Ids fill slots 1 to 5. Slot 0 is the root FrameLayout, which is not listed here; its tag is
     * cleared in the constructor.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.icon, 1);
        viewsWithIds.put(R.id.icon_nebula, 2);
        viewsWithIds.put(R.id.content_text, 3);
        viewsWithIds.put(R.id.label_content_cta, 4);
        viewsWithIds.put(R.id.text_content_cta, 5);
    }

    public long dirtyFlags = -1L;

    public ContentBinding2(@NonNull View root, DataBindingComponent bindingComponent) {
        // No included layouts, so null is passed. The count 6 is one more than the highest slot
        // index in viewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, ContentBinding2.viewsWithIds));
    }

    private ContentBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        final ImageView imageView = (ImageView) bindings[1];
        final ImageView imageView2 = (ImageView) bindings[2];
        final TextView value = (TextView) bindings[5];
        final TextView value2 = (TextView) bindings[4];
        final TextView value3 = (TextView) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers this binding as the root view's tag.
        root.setTag(2131362219, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Sets bit 0 as the only flag, then schedules a rebind.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        // No field is observed, so every change notice is refused with false.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean u(final int variableId, final Object value) {
        return true;
    }
}
