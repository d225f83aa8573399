/*
 * Mirrors window inset visibility into a Compose MutableState each time insets are applied to the
 * view.
 */
package ui.content;

import androidx.compose.runtime.MutableState;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import android.view.View;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final MutableState filters;

    public InsetsListener(final MutableState filters) {
        this.filters = filters;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat apiResponseListener) {
        Boolean value;
        // Stores true when insets of type mask 8 are visible and false otherwise, then hands the
        // same insets back unchanged.
        if (apiResponseListener.isVisible(8)) {
            value = true;
        } else {
            value = false;
        }
        this.filters.setValue(value);
        return apiResponseListener;
    }
}
