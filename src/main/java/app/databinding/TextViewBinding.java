/*
 * Plain view binding whose single TextView is also the root, so getRoot returns the view passed to
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView text;

    public TextViewBinding(@NonNull final TextView text) {
        this.text = text;
    }

    @NonNull
    @Override
    public View getRoot() {
        return text;
    }
}
