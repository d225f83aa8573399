package ui.content;

import app.runtime.MutableState2;
import app.view.ApiResponseListener;
import app.view.OnInsetsApplyListener;

import android.view.View;

public final class InsetsListener implements OnInsetsApplyListener {
    public final MutableState2 filters;

    public InsetsListener(final MutableState2 filters) {
        this.filters = filters;
    }

    @Override
    public final ApiResponseListener onApplyWindowInsets(final View view, final ApiResponseListener apiResponseListener) {
        Boolean value;
        // Stores whether the insets report type mask 8 as visible. The insets are returned exactly
        // as received.
        if (apiResponseListener.compat.isVisible(8)) {
            value = true;
        } else {
            value = false;
        }
        this.filters.setValue(value);
        return apiResponseListener;
    }
}
