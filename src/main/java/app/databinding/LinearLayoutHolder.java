package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding holder for a simple linear layout.
 */
public final class LinearLayoutHolder implements ViewBinding {

    /**
     * Held layout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Constructor.
     *
     * @param layout     root view, not stored.
     * @param rootLayout held layout.
     */
    public LinearLayoutHolder(@NonNull final LinearLayout layout, @NonNull final LinearLayout rootLayout) {
        // Nothing is inflated or looked up here; callers pass layouts that already exist.
        this.rootLayout = rootLayout;
    }
}
