package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the archive list's leading row (row_archive_image): it binds no views or variables
 * of its own.
 */
public final class ArchiveImageBinding extends ViewDataBinding {

    public long mDirtyFlags = -1L;

    public ArchiveImageBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        super(0, view, bindingComponent);
        view.setTag(null);
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean u(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
