package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import P3.a_2;

/**
 * Implements a_2 directly instead of extending ViewDataBinding, so it carries no dirty-flag state.
 */
public final class TitleFrameBinding implements a_2 {
    @NonNull
    public final TextView titleView;

    public TitleFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView) {
        super();
        this.titleView = titleView;
    }
}
