package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds one TextView passed in by the caller; no lookup is done here.
 */
public final class TextViewBinding implements P3.a_2 {
    @NonNull
    public final TextView text;

    public TextViewBinding(@NonNull final TextView text) {
        this.text = text;
    }
}
